/*
 * RecyclerView that asks its listener for the next page when the last item becomes visible. It
 * asks only when auto-load is on, not everything has been loaded and no earlier request is
 * pending. setLoadedCount clears the pending flag, so callers must call it once each page arrives,
 * or no further page will ever be requested.
 */
package com.parallax3d.live.wallpapers.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.*;

public class LoadMoreRecyclerView extends RecyclerView {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnLoadMoreListener listener;
    private boolean autoLoadMore, hasLoadAll, loading;

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    public void setAutoLoadMoreEnable(boolean enable) {
        autoLoadMore = enable;
    }

    public void setHasLoadAll(boolean hasLoadAll) {
        this.hasLoadAll = hasLoadAll;
    }

    public void setLoadedCount(int count) {
        loading = false;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        // Requires a LinearLayoutManager or a subclass of it, because any other manager fails this
        // cast.
        int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        if (autoLoadMore && !hasLoadAll && !loading && last == getAdapter().getItemCount() - 1) {
            loading = true;
            listener.onLoadMore();
        }
    }
}
