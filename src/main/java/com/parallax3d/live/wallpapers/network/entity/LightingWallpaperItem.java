/*
 * Gson shape of a page reply, which is a data list of items. Items are Serializable so they can
 * travel in intents. Two items are equal exactly when their ids match, so equals, indexOf and sets
 * compare items by id alone.
 */
package com.parallax3d.live.wallpapers.network.entity;

import java.io.Serializable;
import java.util.List;

public class LightingWallpaperItem {

    public List<DataBean> data;

    public static class DataBean implements Serializable {
        public int id;
        public int is_free;
        public String name;
        private boolean lock;

        public int getId() {
            return id;
        }

        public boolean hasLock() {
            return lock;
        }

        public void setLock(boolean lock) {
            this.lock = lock;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof DataBean && ((DataBean) o).id == id;
        }

        @Override
        public int hashCode() {
            return id;
        }
    }
}
