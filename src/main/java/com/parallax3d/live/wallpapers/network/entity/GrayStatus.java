/*
 * Global switches and a link held in static fields; by Java defaults they start false and null.
 */
package com.parallax3d.live.wallpapers.network.entity;

public class GrayStatus {
    public static boolean ad_on, wallpaper_detail_back, wallpaper_detail_back_control, visible_more, visible_more_ad_flag;
    public static String link_url_more;
}
