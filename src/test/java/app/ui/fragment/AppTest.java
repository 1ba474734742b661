/*
 * Robolectric tests of the list and settings screens, run against the local wallpaper server that
 * Launcher starts. Each test starts FourDActivity and waits for the adapter to reach a page
 * boundary. It then clicks and checks the adapter, dialogs, preferences, log and started intents.
 * Pages hold 21 items and the loaded counts step through 21, 42 and 50. Log lines from the
 * trackers and the ad network act as counters.
 */
package app.ui.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.os.*;
import android.view.*;
import android.widget.TextView;

import com.parallax3d.live.wallpapers.fourdwallpaper.*;
import com.parallax3d.live.wallpapers.network.RetrofitNetwork;
import com.parallax3d.live.wallpapers.network.entity.GrayStatus;
import com.parallax3d.live.wallpapers.network.entity.LightingWallpaperItem.DataBean;
import com.wallpaper4d.video.clock.parallax4d.pixel3d.android.live.wallpaper.pro.R;

import org.junit.Test;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.*;

import app.wallpaper.live.core.data.DataManager;

/** The app's jobs; the start is the inherited launch(). */
public class AppTest extends Launcher {

    /**
     * Returns the index of the first shown item whose lock flag equals locked. If none matches,
     * getItem runs past the end and throws, so the page must contain such an item.
     */
    static int firstWith(LightingFragment list, boolean locked) {
        int i = 0;
        while (list.adapter.getItem(i).hasLock() != locked)
            i++;
        return i;
    }

    /**
     * Scrolls the row into view and waits until it is bound, because scrollToPosition only lays
     * out on a later pass. Returns that row's view.
     */
    static View cell(LightingFragment list, int index) throws Exception {
        list.recyclerView.scrollToPosition(index);
        waitFor(() -> list.recyclerView.findViewHolderForAdapterPosition(index) != null);
        return list.recyclerView.findViewHolderForAdapterPosition(index).itemView;
    }

    /**
     * Flushes the pending transaction so settings is already added. findFragmentById returns the
     * fragment added most recently to the container, which is settings.
     */
    static SettingsFragment openSettings(FourDActivity activity) {
        activity.findViewById(R.id.bt_settings).performClick();
        activity.getFragmentManager().executePendingTransactions();
        return (SettingsFragment) activity.getFragmentManager().findFragmentById(R.id.fl_container);
    }

    /**
     * Counts service_live_interface_total events, which the tests treat as one per page request.
     */
    static long requests() {
        return ShadowLog.getLogsForTag("AnalyticsTracker").stream().filter(log -> log.msg.equals("service_live_interface_total")).count();
    }

    /**
     * Returns the data of the next started intent; each call takes one intent off the queue.
     */
    static String opened(FourDActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void firstPageShowsWithLocksExceptForVip() throws Exception {
        FourDActivity activity = start();
        LightingFragment list = loaded(activity, 21);
        assertTrue(list.refreshLayout.isEnabled());
        // An item is locked exactly when its is_free is 0.
        shown(list).forEach(item -> assertEquals(item.is_free == 0, item.hasLock()));
        assertTrue(cell(list, firstWith(list, true)).findViewById(R.id.tv_lock).isShown());
        // commitNow swaps in a VIP list under the same tag, so list() and loaded() find the new
        // fragment.
        activity.getFragmentManager().beginTransaction().replace(R.id.fl_container, LightingFragment.newInstance(true), "list").commitNow();
        // firstWith still reads the old adapter. Its index points at a locked item here because
        // the saved sort seed gives both lists the same first page.
        assertFalse(cell(loaded(activity, 21), firstWith(list, true)).findViewById(R.id.tv_lock).isShown());
    }

    @Test
    public void sortSeedAndMergedCacheLastAcrossARestart() throws Exception {
        List<DataBean> page = shown(loaded(start(), 21));
        // The sort seed is stored under sort_live; -1 marks it as missing, and a valid seed lies
        // from 0 to 19.
        int seed = DataManager.getInstance().preferences.getInt("sort_live", -1);
        assertTrue(seed >= 0 && seed < 20);
        List<DataBean> cache = DataManager.getInstance().getLightingItems();
        assertEquals(1, cache.get(0).id);
        // The shown items are the very objects held in the cache: indexOf finds them by id, and
        // assertSame checks identity.
        page.forEach(item -> assertSame(item, cache.get(cache.indexOf(item))));
        // Re-initialising drops the cached list, so the next read parses the JSON saved in
        // preferences.
        DataManager.init(RuntimeEnvironment.getApplication());
        assertEquals(cache, DataManager.getInstance().getLightingItems());
        // A fresh activity shows the same first page, which shows the seed was kept too.
        assertEquals(page, shown(loaded(start(), 21)));
    }

    @Test
    public void scrollingLoadsPagesUntilOneIsEmptyAndRefreshLoadsPageOne() throws Exception {
        FourDActivity activity = start();
        // Reaching each page's last row loads the next page: 21 items, then 42, then 50 with a
        // final page of 8.
        cell(loaded(activity, 21), 20);
        cell(loaded(activity, 42), 41);
        cell(loaded(activity, 50), 49);
        // Four requests are expected: three pages plus one that comes back empty and ends the
        // loading.
        waitFor(() -> requests() == 4);
        // This pause gives any extra request time to be logged before the count is checked again.
        Thread.sleep(500);
        cell(list(activity), 0);
        // Reaching the end again must not send another request once everything is loaded.
        cell(list(activity), 49);
        assertEquals(4, requests());
        // A refresh starts over, so the list drops back to one page of 21.
        list(activity).onRefresh();
        loaded(activity, 21);
    }

    @Test
    public void offlineShowsTheFailLayoutAndReloadLoads() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        FourDActivity activity = start();
        assertTrue(list(activity).failLayout.isShown());
        activity.findViewById(R.id.tv_reload).performClick();
        loaded(activity, 21);
    }

    @Test
    public void failedRequestSlicesTheCache() throws Exception {
        // This is one default item with id 0, repeated thirty times in the cache.
        DataManager.getInstance().setLightingItems(new ArrayList<>(Collections.nCopies(30, new DataBean())));
        // The request now goes to missing/live, which the server has no handler for, so no body
        // arrives and the callback falls back to the cache. setUp restores baseUrl before the next
        // test.
        RetrofitNetwork.baseUrl += "missing/";
        FourDActivity activity = start();
        // The first slice shows 21 of the 30 cached items, and the next page adds the remaining 9.
        cell(loaded(activity, 21), 20);
        assertEquals(DataManager.getInstance().getLightingItems(), shown(loaded(activity, 30)));
    }

    @Test
    public void withoutStorageNoSdcardShows() {
        // With storage removed before the activity starts, the list fragment's root view is a
        // single text view that holds the message.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        assertEquals("No storage is mounted.", text(list(start()).getView()));
    }

    @Test
    public void freeItemOpensItsPreviewAndALockedOneUnlocksForGoodAfterTheAd() throws Exception {
        // These switches are turned on for this test only; Launcher's setUp resets them before
        // every test.
        GrayStatus.ad_on = GrayStatus.wallpaper_detail_back = GrayStatus.wallpaper_detail_back_control = true;
        FourDActivity activity = start();
        LightingFragment list = loaded(activity, 21);
        int index = firstWith(list, false);
        cell(list, index).performClick();
        // A free item starts the preview for a result with request code 8.
        assertEquals(8, shadowOf(activity).peekNextStartedActivityForResult().requestCode);
        // Builds the preview from the exact intent the list sent, then reads the name shown in its
        // only child view.
        LightingPreViewActivity preview = Robolectric.buildActivity(LightingPreViewActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals(list.adapter.getItem(index).name, text(((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0)));
        index = firstWith(list, true);
        cell(list, index).performClick();
        assertEquals(activity.getString(R.string.add_this_wallpaper_to_phone), text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)));
        // Confirming leads, through the reward, to the preview of that same item.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals(list.adapter.getItem(index), shadowOf(activity).getNextStartedActivity().getSerializableExtra("item"));
        // The item just unlocked is no longer locked, so this picks the next locked one. Across
        // the whole test, the rv slot is then logged once as an interstitial.
        cell(list, firstWith(list, true)).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertEquals(1, ShadowLog.getLogsForTag("AdNetwork").stream().filter(log -> log.msg.equals("interstitial rv")).count());
        // A new activity reads lt_unlock_ids back, so the item stays unlocked after a restart.
        assertFalse(loaded(start(), 21).adapter.getItem(index).hasLock());
    }

    @Test
    public void rangeShowsItsSavedValueMovingSavesItAndBackShowsTheList() {
        SettingsFragment settings = openSettings(start());
        // Range and speed both show 10 when nothing has been saved.
        assertEquals("10", text(settings.rangeText));
        assertEquals("10", text(settings.speedText));
        // setProgress fires the range listener, which saves 30 at once, so a new activity reads
        // 30.
        settings.rangeSeekBar.setProgress(30);
        FourDActivity activity = start();
        assertEquals("30", text(openSettings(activity).rangeText));
        activity.findViewById(R.id.iv_setting_back).performClick();
        assertTrue(list(activity).isVisible());
    }

    @Test
    public void rateUsAndTheLinksOpenAndSwitchesShowTheMoreRowAndTheAd() {
        FourDActivity activity = start();
        SettingsFragment settings = openSettings(activity);
        settings.ratingLayout.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles the main looper so whatever the click posted has run before the started intent is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=" + activity.getPackageName(), opened(activity));
        // With the more switch off, the version row is hidden and nothing is inflated into the
        // native ad view.
        assertFalse(settings.versionLayout.isShown());
        assertEquals(0, ((ViewGroup) settings.nativeAdView).getChildCount());
        // A new settings screen is opened after the switches change, so it is built with them set.
        GrayStatus.visible_more = GrayStatus.ad_on = true;
        GrayStatus.link_url_more = "https://example.com/more";
        settings = openSettings(activity);
        // The text names slot banner_1, the name getAdSlot gives for bannerSlot with index 1.
        assertEquals("Ad: banner_1", text(((ViewGroup) settings.nativeAdView).getChildAt(0)));
        settings.versionLayout.performClick();
        assertEquals(GrayStatus.link_url_more, opened(activity));
        settings.privacyText.performClick();
        assertEquals("https://example.com/privacy", opened(activity));
        // checkActivities(true) makes startActivity throw when no activity matches. The second
        // privacy click must therefore be handled, and settings must stay visible.
        shadowOf(activity.getApplication()).checkActivities(true);
        settings.privacyText.performClick();
        assertTrue(settings.isVisible());
    }


}
