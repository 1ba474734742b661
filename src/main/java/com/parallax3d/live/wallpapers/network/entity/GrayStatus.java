package com.parallax3d.live.wallpapers.network.entity;

/** The app's remote switches. */
public class GrayStatus {
    public static boolean ad_on;
    public static boolean wallpaper_detail_back;
    public static boolean wallpaper_detail_back_control;
    public static boolean visible_more;
    public static boolean visible_more_ad_flag;
    public static String link_url_more;
}
