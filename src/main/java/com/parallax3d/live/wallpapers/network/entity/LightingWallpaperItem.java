package com.parallax3d.live.wallpapers.network.entity;

import java.io.Serializable;
import java.util.List;

/** The server's answer: one page of wallpapers under "data". */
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

        /** Items are the same wallpaper when their ids match. */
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
