/*
 * Backs the lighting list with an ordered list of items and one item_lighting row per item. Each
 * row shows the item's name and a lock badge, and it reports clicks to itemClickListener. setData
 * replaces everything, while addData appends a page and announces only the inserted range, so
 * existing rows stay bound.
 */
package app.wallpaper.live.core.adapter;

import android.content.Context;
import android.view.*;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.parallax3d.live.wallpapers.network.entity.LightingWallpaperItem.DataBean;
import com.wallpaper4d.video.clock.parallax4d.pixel3d.android.live.wallpaper.pro.R;

import java.util.*;

public class LightingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ItemClickListener {
        void onItemClick(int index, int key, DataBean item);
    }

    /**
     * Must be set before any row is clicked, because the click handler calls it without a null
     * check.
     */
    public ItemClickListener itemClickListener;
    private final boolean isVipUser;
    private final List<DataBean> items = new ArrayList<>();

    public LightingAdapter(Context context, boolean isVipUser) {
        this.isVipUser = isVipUser;
    }

    public void setData(List<DataBean> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<DataBean> data) {
        items.addAll(data);
        // Example: with 21 items, appending a page of 21 gives 42 items and an insert notice from
        // position 21 for a count of 21.
        notifyItemRangeInserted(items.size() - data.size(), data.size());
    }

    public DataBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lighting, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DataBean item = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(item.name);
        // VIP users never see the badge, whatever the item's lock flag is.
        holder.itemView.findViewById(R.id.tv_lock).setVisibility(!isVipUser && item.hasLock() ? View.VISIBLE : View.GONE);
        // The index is read when the row is clicked, not when it is bound, so it matches the row's
        // current position in the list.
        holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.getAdapterPosition(), item.getId(), item));
    }
}
