/*
 * Shows ResultItem rows with a title, subtitle and icon, inflated from one layout whose child
 * views the holder finds once by id. A full bind sets the text and a placeholder icon.
 * setItemsText sends a string payload to the first row, and the payload bind uses it to switch
 * that row between a progress bar and an error icon. The adapter keeps the caller's list as given,
 * so the caller must notify after changing it.
 */
package app.ui.main.list.item.row;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import app.crash.util.StringDecoder;
import app.ui.main.list.ResourceIds;
import app.ui.main.list.DrawableIds;
import app.permission.ui.ResultItem;
import app.ui.main.list.ViewIds;

/** Adapter for {@link ResultItem} rows. */
public final class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {

  public final List<ResultItem> items;

  public ItemAdapter(Context context, List<ResultItem> items) {
    super();
    this.items = items;
  }

  public final void setItemsText(String name) {
    // Only row 0 is refreshed, with the string as payload. A string equal to neither decoded value
    // leaves that row showing the placeholder icon.
    notifyItemRangeChanged(0, 1, name);
  }

  @Override
  public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(ResourceIds.ITEM_LAYOUT, parent, false);
    return new ItemViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ItemViewHolder holder, int position, List<Object> payloads) {
    // RecyclerView's default three-argument bind forwards to the two-argument bind, so title and
    // subtitle are refreshed before any payload handling.
    super.onBindViewHolder(holder, position, payloads);
    // Each payload bind starts from the placeholder icon with the progress bar hidden, and the
    // checks below only override this state.
    holder.getIcon().setImageResource(DrawableIds.placeholderRes);
    holder.getProgress().setVisibility(ProgressBar.GONE);
    holder.getIcon().setVisibility(ImageView.VISIBLE);
    if (!payloads.isEmpty()) {
      // A payload switches the row between the progress bar and the icon.
      Object payload = CollectionsKt.firstOrNull(payloads);
      if (Objects.equals(payload, StringDecoder.decode(""))) {
        holder.getProgress().setVisibility(ProgressBar.VISIBLE);
        holder.getIcon().setVisibility(ImageView.GONE);
      } else {
        // Only this second value swaps in the error icon; the first value shows the progress bar
        // instead.
        if (Objects.equals(payload, StringDecoder.decode(""))) {
          holder.getProgress().setVisibility(ProgressBar.GONE);
          holder.getIcon().setVisibility(ImageView.VISIBLE);
          holder.getIcon().setImageResource(DrawableIds.ERROR_ICON);
        }
      }
    } else {
      super.onBindViewHolder(holder, position, payloads);
    }
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(ItemViewHolder holder, int position) {
    // A null item or null title shows empty text, while a null subtitle falls back to a decoded
    // default; the position is passed to get without a range check.
    holder.getTitle().setText((items == null || items.get(position) == null || items.get(position).getTitle() == null)
        ? "" : items.get(position).getTitle());
    holder.getSubtitle().setText(
        (items == null || items.get(position) == null || items.get(position).getSubtitle() == null)
            ? StringDecoder.decode("") : items.get(position).getSubtitle());
    holder.getIcon().setImageResource(DrawableIds.placeholderRes);
  }

  public static final class ItemViewHolder extends RecyclerView.ViewHolder {

    private final TextView title;
    private final TextView subtitle;
    private final ImageView icon;
    private final ProgressBar progress;

    /**
     * The four views are looked up once and cached for reuse across binds; a view of a different
     * type at one of these ids makes its cast throw.
     */
    public ItemViewHolder(View itemView) {
      super(itemView);
      View findViewById = itemView.findViewById(ViewIds.TITLE_ID);
      title = (TextView) findViewById;
      View findViewById2 = itemView.findViewById(ViewIds.SUBTITLE_ID);
      subtitle = (TextView) findViewById2;
      View findViewById3 = itemView.findViewById(ViewIds.ICON_ID);
      icon = (ImageView) findViewById3;
      View findViewById4 = itemView.findViewById(ViewIds.PROGRESS_ID);
      progress = (ProgressBar) findViewById4;
    }

    public final ImageView getIcon() {
      return icon;
    }

    public final ProgressBar getProgress() {
      return progress;
    }

    public final TextView getSubtitle() {
      return subtitle;
    }

    public final TextView getTitle() {
      return title;
    }
  }
}
