/*
 * Shows a list of BatteryUsageStats rows in a RecyclerView, each with a rounded icon, a title, a
 * total-time line and an optional percentage with a progress bar. Callers pass a whole list to
 * setItems, which copies it into the adapter's own list and redraws every row. RecyclerView then
 * uses getItemCount, inflates rows in onCreateViewHolder and fills recycled holders in
 * onBindViewHolder. The stored activity supplies string resources and icon context to every bind.
 */
package app.ui.list3;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import tools.stats.BatteryUsageStats;

import app.ui.helpers.TimeFormatter;
import app.ui.binding7.ImageProgressTextBinding;
import app.startup3.ResourceIdsC;

/**
 * 页面列表项配置项适配器类。
 * <p>
 * 此类用于将数据列表中的元素绑定到RecyclerView中展示。
 */
public final class PageListAdapter extends RecyclerView.Adapter<PageListAdapter.ViewHolder> {

    /**
     * Held for the adapter's lifetime; every bind reads string resources from it and passes it to
     * getIcon.
     */
    public final Activity activity; // 当前的Activity实例。
    /**
     * Owned by the adapter and changed only through setItems; onBindViewHolder indexes it directly
     * by position.
     */
    public final ArrayList<BatteryUsageStats> items = new ArrayList<>(); // 数据列表。

    /**
     * 构造函数，用于初始化适配器。
     *
     * @param activity 当前的Activity实例，用于获取资源和上下文。
     */
    public PageListAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * 创建ViewHolder实例。
     *
     * @param parent ViewGroup的父视图。
     * @param viewType 视图类型。
     * @return 创建的ViewHolder实例。
     */
    @Override
    public PageListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot must be false, because RecyclerView attaches the row view itself.
        ImageProgressTextBinding binding = ImageProgressTextBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new ViewHolder(binding);
    }

    /**
     * 绑定数据到ViewHolder。
     *
     * @param holder ViewHolder实例，包含用于显示数据的视图。
     * @param position 数据在列表中的位置。
     */
    @Override
    public void onBindViewHolder(PageListAdapter.ViewHolder holder, int position) {
        // position is always within 0 to getItemCount()-1, since getItemCount returns
        // items.size().
        BatteryUsageStats item = items.get(position);
        // 加载图标（圆角24）。
        Glide.with(holder.getBinding().image.getContext())
                .load(item.getIcon(activity))
                .transform(new RoundedCorners(24))
                .into(holder.getBinding().image);
        // 设置标题和时间。
        holder.getBinding().title.setText(item.getTitle());
        // The label and the formatted time are joined with no separator added here.
        holder.getBinding().detailView.setText(activity.getResources().getString(ResourceIdsC.totalLabel) + TimeFormatter.formatShort(item.getTime()));
        // 如果进度不为null，则设置进度文本和进度条；否则清空它们。
        Number progressValue = item.getProgress();
        if (progressValue != null) {
            // The cast truncates toward zero, so a progress of 42.9 shows as 42 and sets the bar
            // to 42.
            int progress = (int) progressValue.floatValue();
            holder.getBinding().subtitle.setText(activity.getResources().getString(ResourceIdsC.percentPrefix) + progress + activity.getResources().getString(ResourceIdsC.percentSuffix));
            holder.getBinding().progress.setProgress(progress);
        } else {
            // Holders are reused, so without this reset a row with no progress would keep the
            // previous item's percentage and bar.
            holder.getBinding().subtitle.setText("");
            holder.getBinding().progress.setProgress(0);
        }
    }

    /**
     * 设置新的数据列表。
     *
     * @param newItems 新的数据列表。
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void setItems(List<BatteryUsageStats> newItems) {
        // newItems must not be null, because addAll throws on null after items has already been
        // cleared.
        this.items.clear();
        this.items.addAll(newItems);
        // Redraws every row because no diff is computed; the annotation only silences lint's
        // warning about this.
        notifyDataSetChanged(); // 数据集改变，通知适配器刷新全部item。
    }

    /**
     * 获取数据列表中元素的数量。
     *
     * @return 数据列表中元素的数量。
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * ViewHolder类，用于持有和管理视图的引用。
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageProgressTextBinding binding;

        public final ImageProgressTextBinding getBinding() {
            return this.binding;
        }

        public ViewHolder(ImageProgressTextBinding binding) {
            // Passing the binding root makes it the holder's itemView, so the bound views belong
            // to the recycled row.
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
