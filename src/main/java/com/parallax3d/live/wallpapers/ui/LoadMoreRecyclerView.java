package com.parallax3d.live.wallpapers.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks its listener for more once the last item is shown, while auto-load is on, not all is loaded
 * and no load is pending.
 */
public class LoadMoreRecyclerView extends RecyclerView {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnLoadMoreListener listener;
    private boolean autoLoadMore;
    private boolean hasLoadAll;
    private boolean loading;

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

    /** Ends the pending load. */
    public void setLoadedCount(int count) {
        loading = false;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        if (autoLoadMore && !hasLoadAll && !loading && listener != null && last == getAdapter().getItemCount() - 1) {
            loading = true;
            listener.onLoadMore();
        }
    }
}
