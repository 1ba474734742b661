/*
 * Builds the settings screen: the motion range control, the speed value, the rate, more and
 * privacy entries, and an optional native ad. onActivityCreated finds the views, hides parts
 * depending on the package name and remote flags, loads the native ad when ads are on, and shows
 * the stored motion values. Seek bar changes go to RangeSeekListener, and taps are routed by view
 * id in onClick.
 */
package app.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.parallax3d.live.wallpapers.fourdwallpaper.FourDActivity;
import com.parallax3d.live.wallpapers.network.entity.GrayStatus;
import com.parallax3d.live.wallpapers.ui.INativeControllerView;
import com.wallpaper4d.video.clock.parallax4d.pixel3d.android.live.wallpaper.pro.R;

import app.wallpaper.live.core.ads.AdHelper;
import app.wallpaper.live.core.data.DataManager;
import app.wallpaper.live.core.data.analytics.AnalyticsTracker;
import base.io.FileUtils;

public class SettingsFragment extends BaseSettingsFragment implements View.OnClickListener {

    public SeekBar rangeSeekBar;
    public ImageView speedIcon;
    public TextView rangeText;
    public TextView speedText;
    public LinearLayout versionLayout;
    public TextView privacyText;
    public LinearLayout ratingLayout;

    /**
     * Filled with a native ad only when GrayStatus.ad_on is set.
     */
    public INativeControllerView nativeAdView;

    public static SettingsFragment newInstance(boolean isVipUser) {
        SettingsFragment fragment = new SettingsFragment();
        Bundle args = new Bundle();
        args.putBoolean("is_vip_user", isVipUser);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Assigned in onActivityCreated before the stored range and speed are read from its
     * preferences.
     */
    public DataManager dataManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // /☆☆☆☆☆☆☆☆☆ 埋点【设置页】UV 日志 setting_page_show ☆☆☆☆☆☆☆☆☆/
        // @param1 setting_page_show
        AnalyticsTracker.getInstance().logEvent("setting_page_show");

        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getBoolean("is_vip_user");
        }

        rangeSeekBar = findView(R.id.sb_range);
        speedIcon = findView(R.id.sb_speed);
        rangeText = findView(R.id.tv_range);
        speedText = findView(R.id.tv_speed);
        versionLayout = findView(R.id.tv_version);
        privacyText = findView(R.id.tv_privacy);

        ratingLayout = findView(R.id.rating_layout);
        ratingLayout.setOnClickListener(this);

        nativeAdView = findView(R.id.fl_native_ad_container);
        // The back button belongs to the host activity's layout, so it is looked up there rather
        // than in this fragment's view.
        getActivity().findViewById(R.id.iv_setting_back).setOnClickListener(v -> getActivity().onBackPressed());
        // For the listed package names the settings title row is hidden.
        boolean hideTitle = (getContext().getPackageName().equals("com.wallpapers.free.fictions") || getContext().getPackageName().equals("com.marvels.heroes.background")
                || getContext().getPackageName().equals("com.parallax.live3d.wallpapers.hd.game.android"));
        if (hideTitle)
            findView(R.id.ll_setting_title).setVisibility(View.GONE);
        if (!FileUtils.isRatingSupported())
            ratingLayout.setVisibility(View.GONE);

        if (GrayStatus.ad_on) {
            AdHelper.showBannerAd(nativeAdView, "", "banner_setting_click_control", R.layout.layout_native_ad_setting);
            nativeAdView.loadAd(getActivity(), AdHelper.getAdSlot(AdHelper.bannerSlot, 1), null);
            AnalyticsTracker.getInstance().logEvent("wallpapersetting_native_ads_show");
        }
        dataManager = DataManager.getInstance();
        versionLayout.setOnClickListener(this);
        versionLayout.setVisibility(GrayStatus.visible_more ? View.VISIBLE : View.GONE);
        // The link is underlined only when visible_more is set; otherwise OR-ing with 0 leaves the
        // paint flags unchanged.
        privacyText.setPaintFlags(privacyText.getPaintFlags() | (GrayStatus.visible_more ? Paint.UNDERLINE_TEXT_FLAG : 0));
        privacyText.setOnClickListener(this);
        // The default range applies only when "moving_range" has never been stored: 20 for one
        // package, 10 for all others.
        int defaultRangeValue = getContext().getPackageName().equals("com.hotwallpaper3d.hd.light") ? 20 : 10;
        int range = dataManager.preferences.getInt("moving_range", defaultRangeValue);
        int speed = dataManager.preferences.getInt("moving_speed", 10);
        rangeSeekBar.setProgress(range);
        rangeText.setText(String.valueOf(range));
        // Speed is only displayed as text here; only the range has a seek bar listener.
        speedText.setText(String.valueOf(speed));
        rangeSeekBar.setOnSeekBarChangeListener(new RangeSeekListener(this));
        speedIcon.setVisibility(GrayStatus.visible_more_ad_flag ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The cast requires the host to be FourDActivity; any other host throws
            // ClassCastException here.
            case R.id.rating_layout:
                // /☆☆☆☆☆☆☆☆☆ 埋点【设置页】【Rate us】的点击数 ☆☆☆☆☆☆☆☆☆/
                // @param1 setting_page_rate_us_cilck
                AnalyticsTracker.getInstance().logEvent("setting_page_rate_us_cilck");
                ((FourDActivity) getActivity()).showRateDialog(false);
                break;
            case R.id.tv_version:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // If no app can open the remote link, the exception is caught and printed, and the
                // tap has no visible effect.
                intent.setData(Uri.parse(GrayStatus.link_url_more));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_privacy:
                Intent privacyIntent = new Intent();
                privacyIntent.setAction(Intent.ACTION_VIEW);
                // Same handling as the version entry, but the address comes from a string resource
                // instead of a remote flag.
                privacyIntent.setData(Uri.parse(getString(R.string.privacy_url)));
                try {
                    startActivity(privacyIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

}
