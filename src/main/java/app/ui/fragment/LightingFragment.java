/*
 * Shows a grid of lighting wallpapers that are fetched page by page and can be unlocked through an
 * ad dialog or opened in a preview screen. Setup runs in onActivityCreated, and only when external
 * storage is mounted. It wires the views, the tip dialog and the adapter, fills the cached list
 * from a bundled asset if the cache is empty, and then calls loadPage when the network is up.
 * loadPage sends a request whose response goes to LightingPageCallback. showItems sets each item's
 * lock flag, then replaces or appends the adapter data and advances page. When useLocalData is
 * true, onLoadMore slices the cached list 21 items at a time instead of asking the server.
 */
package app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;
import com.parallax3d.live.wallpapers.fourdwallpaper.LightingPreViewActivity;
import com.parallax3d.live.wallpapers.network.RetrofitNetwork;
import com.parallax3d.live.wallpapers.network.entity.GrayStatus;
import com.parallax3d.live.wallpapers.network.entity.LightingWallpaperItem;
import com.parallax3d.live.wallpapers.ui.LoadMoreRecyclerView;
import com.wallpaper4d.video.clock.parallax4d.pixel3d.android.live.wallpaper.pro.R;

import app.wallpaper.live.core.adapter.LightingAdapter;
import app.wallpaper.live.core.ads.AdHelper;
import app.wallpaper.live.core.ads.AdSlot;
import app.wallpaper.live.core.dialog.TipDialog;
import app.wallpaper.live.core.util.AppUtils;
import app.wallpaper.live.core.decoration.SpaceItemDecoration;
import app.wallpaper.live.core.data.DataManager;
import app.wallpaper.live.core.data.LightingListTypeToken;
import app.wallpaper.live.core.data.analytics.AnalyticsTracker;
import app.wallpaper.live.core.data.analytics.FacebookTracker;
import base.io.FileUtils;
import app.common.tools.logging.LogUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class LightingFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, LoadMoreRecyclerView.OnLoadMoreListener {

    public LightingAdapter adapter;
    public LoadMoreRecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public LinearLayout loadingLayout;
    public LinearLayout failLayout;
    public boolean loadingMore;

    /**
     * Ids that no longer need unlocking, copied from the stored "lt_unlock_ids" set. showItems
     * locks a non-free item unless its id is in here.
     */
    public Set<Integer> unlockIds;
    /**
     * Index of the last clicked item, saved before the tip dialog or the preview opens.
     */
    public int clickedPosition;
    public TipDialog tipDialog;
    /**
     * Number of pages shown so far. While it is 0, the next showItems replaces the adapter data
     * instead of appending, and loadPage sends page + 1 as a 1-based page number.
     */
    public int page = 0;
    public boolean isVipUser = false;
    /**
     * When true, onLoadMore pages through the cached list instead of the network; onRefresh sets
     * it back to false.
     */
    public boolean useLocalData = false;
    public TipDialog.TipDialogListener tipListener = new LightingTipListener(this);
    /**
     * Stored sort seed, where -1 means none chosen yet; loadPage picks and saves one on first use,
     * so later launches send the same value.
     */
    public int sort = DataManager.getInstance().preferences.getInt("sort_live", -1);

    /**
     * The VIP flag travels in the arguments and is read back in onActivityCreated, then handed to
     * the adapter.
     */
    public static LightingFragment newInstance(boolean isVipUser) {

        Bundle args = new Bundle();
        args.putBoolean("is_vip_user", isVipUser);

        LightingFragment fragment = new LightingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onActivityCreated repeats this check, so its view lookups run only when the lighting
        // layout was the one inflated.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return inflater.inflate(R.layout.fragment_lighting, container, false);
        } else {
            return inflater.inflate(R.layout.fragment_no_sdcard, container, false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null)
            isVipUser = arguments.getBoolean("is_vip_user");

        AnalyticsTracker.getInstance().logEvent("lighting_wallpaper_page_show");

        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            refreshLayout = findView(R.id.refresh_layout);

            refreshLayout.setColorSchemeResources(R.color.green);
            refreshLayout.setOnRefreshListener(this);
            // Pull-to-refresh stays off until the first page arrives; showItems turns it on when
            // page is 0.
            refreshLayout.setEnabled(false);
            recyclerView = findView(R.id.rv_lighting);
            loadingLayout = findView(R.id.ll_loading);
            failLayout = findView(R.id.ll_fail);
            findView(R.id.tv_reload).setOnClickListener(this);
            boolean visible = getContext().getPackageName().equals("com.hotwallpaper3d.hd.light");
            findView(R.id.wallpaper_live_title).setVisibility(visible ? View.VISIBLE : View.GONE);
            tipDialog = new TipDialog(getActivity(), AdHelper.adSlot, AdSlot.adSlotRv);
            tipDialog.listener = tipListener;
            // Confirm and cancel both go through maybeShowAd, so either way of closing the dialog
            // can trigger an ad.
            tipDialog.onConfirm = this::maybeShowAd;
            tipDialog.onCancel = this::maybeShowAd;
            showAd(AdHelper.adSlotTop);

            adapter = new LightingAdapter(getContext(), isVipUser);
            adapter.itemClickListener = this::onItemClick;
            SpaceItemDecoration itemDecoration = new SpaceItemDecoration(AppUtils.dpToPx(this, 8.0F));
            recyclerView.addItemDecoration(itemDecoration);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), getContext().getResources().getInteger(R.integer.fragment_item_index)));
            recyclerView.setAdapter(adapter);
            recyclerView.setOnLoadMoreListener(this);
            showAdIn(recyclerView, AdSlot.adSlotRv);

            // Copied into a new HashSet so this fragment holds its own mutable set.
            unlockIds = new HashSet<>(DataManager.getInstance().getStringSet("lt_unlock_ids"));
            // Fall back to the bundled list when nothing is cached yet
            if (CollectionUtils.isEmpty(DataManager.getInstance().getLightingItems())) {
                // The asset list is stored only if it parses to a non-empty list, so a bad or
                // empty asset leaves the cache as it was.
                String json = FileUtils.readAssetFile(getContext(), "live.json");
                List<LightingWallpaperItem.DataBean> list = new Gson().fromJson(json, new LightingListTypeToken().getType());
                if (!CollectionUtils.isEmpty(list))
                    DataManager.getInstance().setLightingItems(list);
            }

            if (AppUtils.isNetworkAvailable(getContext())) {
                loadingLayout.setVisibility(View.VISIBLE);
                failLayout.setVisibility(View.GONE);
                loadPage();
            } else {
                loadingLayout.setVisibility(View.GONE);
                failLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * With both flags on, a stored counter goes up on every call and only odd counts show the ad:
     * stored 0 becomes 1 and shows, 1 becomes 2 and skips. With the control flag off, every call
     * shows the ad; with wallpaper_detail_back off, none do.
     */
    public final void maybeShowAd() {
        if (GrayStatus.wallpaper_detail_back) {
            int interstitialLiveClickNum = DataManager.getInstance().preferences.getInt("I_Lt", 0);
            if (GrayStatus.wallpaper_detail_back_control) {
                DataManager.getInstance().preferences.edit().putInt("I_Lt", ++interstitialLiveClickNum).apply();
                if (interstitialLiveClickNum % 2 == 0)
                    return;
            }

            showAd(AdSlot.adSlotRv);
        }
    }

    /**
     * Null items are ignored. A locked item opens the tip dialog only when ads are on and the
     * dialog exists; otherwise the preview opens directly. The two tracker calls at the end run in
     * both cases.
     */
    public void onItemClick(int index, int key, LightingWallpaperItem.DataBean item) {
        if (item == null) return;
        clickedPosition = index;
        // /☆☆☆☆☆☆☆☆☆ 埋点【全局】【动态壁纸】点击数 ☆☆☆☆☆☆☆☆☆/
        LogUtils.logEvent("img_live_click", "all_img_click");
        // /☆☆☆☆☆☆☆☆☆ 埋点【全局】【动态壁纸】【新用户】点击数 ☆☆☆☆☆☆☆☆☆/
        if (DataManager.newUser)
            LogUtils.logEvent("new_img_live_click", "new_img_click");
        // /☆☆☆☆☆☆☆☆☆ 埋点【动态壁纸】单张点击数 ☆☆☆☆☆☆☆☆☆/
        // @param1 click_lighting_img_1
        AnalyticsTracker.getInstance().logEvent(new StringBuilder("click_lighting_img_").append(item.getId()).toString());
        if (GrayStatus.ad_on && item.hasLock() && tipDialog != null) {
            // 需要通过广告解锁
            tipDialog.show(getString(R.string.add_this_wallpaper_to_phone));
            AnalyticsTracker.getInstance().logEvent("show_popup_live");
        } else
            startPreview(key, item);
        // /☆☆☆☆☆☆☆☆☆ Facebook埋点【动态壁纸】点击 ☆☆☆☆☆☆☆☆☆/
        FacebookTracker.getInstance().logContentEvent(getString(R.string.fb_content_event_decription));
        FacebookTracker.getInstance().logEvent("wallpaperlive_preview_click");
    }

    public final void startPreview(int key, LightingWallpaperItem.DataBean item) {
        LightingPreViewActivity.start(this, 8, key, item);
    }

    /**
     * The first call with sort still at -1 picks a value from 0 to 19 and stores it under
     * "sort_live" before building the request.
     */
    public final void loadPage() {
        if (-1 == sort) {
            sort = new Random().nextInt(20);
            DataManager.getInstance().preferences.edit().putInt("sort_live", sort).apply();
        }

        // /☆☆☆☆☆☆☆☆☆ 埋点【服务器】动态壁纸接口总请求数 service_xxx_interface_total ☆☆☆☆☆☆☆☆☆/
        AnalyticsTracker.getInstance().logEvent("service_live_interface_total");
        // This only logs the missing network; the request below is still sent.
        if (!AppUtils.isNetworkAvailable(getContext())) {
            // /☆☆☆☆☆☆☆☆☆ 埋点【服务器】动态壁面接口中网络异常的数量 service_xxx_network_anomaly ☆☆☆☆☆☆☆☆☆/
            AnalyticsTracker.getInstance().logEvent("service_live_network_anomaly");
        }
        Map<String, String> options = new HashMap<>();
        options.put("packageName", getContext().getPackageName());
        options.put("versionCode", AppUtils.getVersionCode(getContext()));
        // Matches the 21-item slice size used by sliceItems, so server pages and local pages line
        // up.
        int pageSize = 21;
        options.put("pageSize", Integer.toString(pageSize));
        // Example: after one shown page, page is 1 and the request asks for page 2.
        options.put("page", Integer.toString(page + 1));
        options.put("sort", Integer.toString(sort));
        RetrofitNetwork
                .INSTANCE
                .getRequest()
                .getLightingWallpaper(options)
                .enqueue(new LightingPageCallback(this));
    }

    @Override
    public void onRefresh() {
        // Resetting page to 0 makes the next showItems replace the list. It also leaves local mode
        // and clears the load-all flag so paging can resume.
        page = 0;
        useLocalData = false;
        recyclerView.setHasLoadAll(false);
        // /☆☆☆☆☆☆☆☆☆ 埋点【服务器】动态壁面接口中下拉刷新的数量 ☆☆☆☆☆☆☆☆☆/
        // @param1 service_live_interface_pull_refresh
        AnalyticsTracker.getInstance().logEvent("service_live_interface_pull_refresh");
        loadPage();
    }

    @Override
    public void onLoadMore() {
        if (useLocalData) {
            showItems(sliceItems(page));
        } else {
            // /☆☆☆☆☆☆☆☆☆ 埋点【服务器】动态壁面接口中上拉加载的数量 service_xxx_interface_pagination_loading ☆☆☆☆☆☆☆☆☆/
            AnalyticsTracker.getInstance().logEvent("service_live_interface_pagination_loading");
            loadPage();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_reload:
                loadingLayout.setVisibility(View.VISIBLE);
                failLayout.setVisibility(View.GONE);
                loadPage();
                break;
        }
    }

    /**
     * Returns the 21-item window for a page of the cached list. With 50 cached items, page 1
     * covers indices 21 to 42, page 2 is clipped to 42 to 50 (8 items), and page 3 starts at 63
     * and gets an empty list. The result is a subList view of the cached list.
     */
    public final List<LightingWallpaperItem.DataBean> sliceItems(int page) {
        List<LightingWallpaperItem.DataBean> items = DataManager.getInstance().getLightingItems();
        int fromIndex = page * 21;
        if (fromIndex >= items.size()) return Collections.emptyList();
        int endIndex = fromIndex + 21;
        if (endIndex > items.size()) endIndex = items.size();
        return items.subList(fromIndex, endIndex);
    }

    /**
     * An item is locked when is_free is 0 and its id is not in unlockIds. The first page also
     * hides the loading and fail layouts, ends the refresh spinner and enables auto load-more.
     */
    public final void showItems(List<LightingWallpaperItem.DataBean> data) {
        if (data == null) data = Collections.emptyList();
        for (LightingWallpaperItem.DataBean item : data)
            item.setLock(item.is_free == 0 && !unlockIds.contains(item.getId()));

        if (page == 0) {
            loadingLayout.setVisibility(View.GONE);
            failLayout.setVisibility(View.GONE);
            refreshLayout.setEnabled(true);
            refreshLayout.setRefreshing(false);
            recyclerView.setAutoLoadMoreEnable(true);
            adapter.setData(data);
        } else {
            adapter.addData(data);
        }
        // An empty batch tells the list there is nothing more to load, which stops further
        // onLoadMore calls.
        if (data.size() == 0) recyclerView.setHasLoadAll(true);
        recyclerView.setLoadedCount(data.size());
        // page moves forward only on a non-empty batch, so the first page logs
        // "show_lighting_page_1".
        if (data.size() > 0) {
            page++;
            AnalyticsTracker.getInstance().logEvent(new StringBuilder("show_lighting_page_").append(page).toString());
        }
    }

    /**
     * Folds a new batch into the cached list: an item equal to a cached one replaces it in place,
     * and any other item is appended. Example: cached [A, B] plus new [B', C], where B' equals B,
     * gives [A, B', C]. Nothing happens if either list is empty, so this never creates the cache
     * from nothing.
     */
    public final void mergeItems(List<LightingWallpaperItem.DataBean> data) {
        List<LightingWallpaperItem.DataBean> oldData = DataManager.getInstance().getLightingItems();
        if (CollectionUtils.isEmpty(oldData) || CollectionUtils.isEmpty(data))
            return;
        for (LightingWallpaperItem.DataBean dataBean : data) {
            int index = oldData.indexOf(dataBean);
            if (index > -1)
                oldData.set(index, dataBean);
            else
                oldData.add(dataBean);
        }
        DataManager.getInstance().setLightingItems(oldData);
    }

}
