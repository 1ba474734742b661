package app.wallpaper.live.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.parallax3d.live.wallpapers.network.entity.LightingWallpaperItem;
import com.wallpaper4d.video.clock.parallax4d.pixel3d.android.live.wallpaper.pro.R;

import java.util.ArrayList;
import java.util.List;

/** Grid cells with each wallpaper's name and, unless the user is VIP, its lock. */
public class LightingAdapter extends RecyclerView.Adapter<LightingAdapter.Holder> {

    public interface ItemClickListener {
        /** key is the item's id. */
        void onItemClick(int index, int key, LightingWallpaperItem.DataBean item);
    }

    public ItemClickListener itemClickListener;
    private final Context context;
    private final boolean isVipUser;
    private final List<LightingWallpaperItem.DataBean> items = new ArrayList<>();

    public LightingAdapter(Context context, boolean isVipUser) {
        this.context = context;
        this.isVipUser = isVipUser;
    }

    public void setData(List<LightingWallpaperItem.DataBean> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<LightingWallpaperItem.DataBean> data) {
        int start = items.size();
        items.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public LightingWallpaperItem.DataBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_lighting, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        LightingWallpaperItem.DataBean item = items.get(position);
        holder.name.setText(item.name);
        holder.lock.setVisibility(!isVipUser && item.hasLock() ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.getAdapterPosition(), item.getId(), item));
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final View lock;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_name);
            lock = view.findViewById(R.id.tv_lock);
        }
    }
}
