package app.adapter.delegate;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class AdapterDelegate<T, VH extends RecyclerView.ViewHolder> {

    /**
     * This class never sets this field, so getAppInfoProvider returns null until another class
     * assigns it.
     */
    public AppInfoProvider appInfoProvider;

    /**
     * 将数据项绑定到 ViewHolder
     *
     * @param holder ViewHolder
     * @param item   数据项
     */
    public abstract void onBindViewHolder(
            VH holder,
            T item
    );

    /**
     * 带负载的绑定，默认忽略负载并直接完整绑定
     *
     * @param holder   ViewHolder
     * @param item     数据项
     * @param payloads 负载列表
     */
    public void onBindViewHolder(
            VH holder,
            T item,
            List<Object> payloads
    ) {
        // Payloads are ignored, so a partial update does a full bind unless a subclass overrides
        // this method.
        onBindViewHolder(holder, item);
    }

    public abstract VH onCreateViewHolder(
            LayoutInflater inflater,
            ViewGroup parent
    );

    public void onViewRecycled(VH holder) {
    }

    /**
     * Returning false tells RecyclerView not to recycle a holder whose transient state blocked
     * recycling.
     */
    public boolean onFailedToRecycleView(VH holder) {
        return false;
    }

    public void onViewAttachedToWindow(VH holder) {
    }

    public void onViewDetachedFromWindow(VH holder) {
    }

    public final AppInfoProvider getAppInfoProvider() {
        return appInfoProvider;
    }

    /**
     * 获取数据项的稳定 ID（可选）
     *
     * @param item 数据项
     * @return 数据项 ID，如果未实现则返回 NO_ID
     */
    public long getItemId(T item) {
        // NO_ID is -1, meaning this delegate supplies no stable ID for the item.
        return RecyclerView.NO_ID; // 默认返回 NO_ID
    }
}
