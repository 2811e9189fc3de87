/*
 * Shows scan results as list rows with a checkbox, name, formatted size, optional time text and a
 * rounded thumbnail, and tracks which row positions are checked. The `selected` SparseArray is
 * keyed by adapter position. The checkbox listener, selectAll and the selection getters all share
 * it. After each change, callbacks report whether anything is checked and whether every row is.
 * Row clicks go to the base adapter's item listener.
 */
package app.ui.main.list.checkable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.util.SparseArrayKt;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import kotlin.Unit;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.clean.junk.ScanItem;

import app.crash.util.StringDecoder;
import app.ui.main.list.base.BaseAdapter;
import app.ui.main.list.base.BindingViewHolder;
import app.ui.binding5.ItemCheckableBinding;
import app.prironix.TextClassifier;
import app.prironix.SizeFormatter;

public final class AppConfig extends BaseAdapter<ScanItem, BindingViewHolder<ViewBinding>> {
  /**
   * When true, rows hide the checkbox and skip restoring its checked state, but the checked
   * listener is still attached.
   */
  public boolean hideCheckBox;
  /**
   * Each checked position is stored as both key and value, and a row counts as checked when get
   * returns non-null.
   */
  public final SparseArray<Integer> selected;
  public Context appContext;
  /**
   * onItemChecked and selectAll pass false when no row is checked in a non-empty list, and true in
   * every other case.
   */
  public Function1<? super Boolean, Unit> onEmptyChange;
  /**
   * Only onItemChecked calls this, with true when the number of checked positions equals the item
   * count.
   */
  public Function1<? super Boolean, Unit> onFullChange;

  public AppConfig(final Context context,
      final Function1<? super Boolean, Unit> onEmptyChange,
      final Function1<? super Boolean, Unit> onFullChange) {
    super(context);
    Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    Intrinsics.checkNotNullParameter(onEmptyChange, StringDecoder.decode(""));
    Intrinsics.checkNotNullParameter(onFullChange, StringDecoder.decode(""));
    this.appContext = context;
    this.onEmptyChange = onEmptyChange;
    this.onFullChange = onFullChange;
    this.selected = new SparseArray<Integer>();
  }

  /**
   * Example: with three items and positions 0 and 1 checked, checking 2 makes the size 3, so
   * onFullChange gets true and onEmptyChange true; unchecking all three then sends false to both.
   */
  public static final void onItemChecked(AppConfig this$0, int position, CompoundButton button,
      boolean isChecked) {
    Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
    SparseArray<Integer> selected = this$0.selected;
    if(isChecked) {
      selected.put(position, position);
    } else {
      selected.remove(position);
    }

    if(this$0.isNothingSelected()) {
      this$0.onEmptyChange.invoke(false);
      this$0.onFullChange.invoke(false);
    } else {
      this$0.onFullChange.invoke(this$0.isAllSelected() ? true : false);
      this$0.onEmptyChange.invoke(true);
    }
  }

  public static final void onRowClicked(AppConfig this$0, BindingViewHolder holder, int position, View v) {
    Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
    Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
    BaseAdapter.OnItemClickListener itemClickListener = this$0.getListener();
    if(itemClickListener != null) {
      itemClickListener.onItemClick(holder, position);
    }
  }

  @Override
  public void onBindViewHolder(BindingViewHolder<ViewBinding> holder, int i) {
    Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
    ItemCheckableBinding binding = (ItemCheckableBinding) holder.getBinding();
    // The listener is removed before setChecked so that restoring a recycled row's state does not
    // run onItemChecked and change the selection.
    binding.checkBox.setOnCheckedChangeListener(null);
    if(this.hideCheckBox) {
      binding.checkBox.setVisibility(View.GONE);
    } else {
      binding.checkBox.setVisibility(View.VISIBLE);
      binding.checkBox.setChecked(this.selected.get(i) != null);
    }
    binding.checkBox.setOnCheckedChangeListener((button, isChecked) -> {
      onItemChecked(this, i, button, isChecked);
    });
    TextView textView2 = binding.title;
    ScanItem item = null;
    ScanItem item2 = this.getItem(i);
    textView2.setText(item2 != null ? item2.getName() : null);
    TextView textView = binding.subtitle;
    ScanItem item3 = this.getItem(i);
    textView.setText(item3 != null ? SizeFormatter.INSTANCE.format(item3.getSize()) : null);
    TextView textView3 = binding.date;
    ScanItem item4 = this.getItem(i);
    // A missing item or a time of zero or less gets fixed text; otherwise a prefix is joined to
    // the time formatted by the pattern.
    textView3.setText((item4 != null ? item4.getTime() : 0L) <= 0L ? StringDecoder.decode("") : new StringBuilder().append(StringDecoder.decode("")).append(new SimpleDateFormat(StringDecoder.decode("")).format(new Date((item = this.getItem(i)) != null ? item.getTime() : 0L))).toString());
    ScanItem item5 = this.getItem(i);
    String path;
    // Only a positive match index is used. The path from that index onward goes to classify, and
    // an empty string is used when there is no match or no path.
    int token = (item5 == null || (path = item5.getPath()) == null) ? 0 : StringsKt.indexOf(path, StringDecoder.decode(""), 0, false);
    String str2 = "";
    ScanItem item6;
    String token2 = token > 0 && (item6 = this.getItem(i)) != null ? item6.getPath() : null;
    if(token2 != null) {
      token2 = token2.substring(token);
      Intrinsics.checkNotNullExpressionValue(token2, StringDecoder.decode(""));
    }
    // A positive value is a drawable resource for the path's suffix; otherwise the file itself is loaded
    int iconRes = TextClassifier.INSTANCE.classify(token2 != null ? token2 : str2);
    String itemPath = null;
    // Hidden first so that a recycled row does not keep the indicator from an earlier -2 result.
    binding.progress.setVisibility(View.GONE);
    RequestBuilder<Drawable> with;
    if(iconRes > 0) {
      with = Glide.with(this.getContext()).load(iconRes);
    } else {
      // -2 shows the progress view while the item's own path is loaded like any other non-positive
      // result.
      if(iconRes == -2) {
        binding.progress.setVisibility(View.VISIBLE);
      }
      RequestManager requestManager = Glide.with(this.getContext());
      ScanItem item7 = this.getItem(i);
      if(item7 != null) {
        itemPath = item7.getPath();
      }
      with = requestManager.load(itemPath);
    }
    with.transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(dpToPx(appContext, 8f)))).into(binding.recyclerView);
    binding.getRoot().setOnClickListener(v -> {
      onRowClicked(this, holder, i, v);
    });
    // The last row hides its divider, and every other row shows it because rows are recycled.
    if(i == this.getItems().size() - 1) {
      binding.divider.setVisibility(View.GONE);
    } else {
      binding.divider.setVisibility(View.VISIBLE);
    }
  }

  public final boolean isNothingSelected() {
    // An empty list never counts as nothing selected, so the callbacks then get true.
    return selected.size() == 0 && !getItems().isEmpty();
  }

  public final boolean isAllSelected() {
    // Only counts are compared, so an empty list with no selection counts as all selected.
    return selected.size() == getItems().size();
  }

  /**
   * Rounds to the nearest pixel: 8dp at density 2.0 gives 16 + 0.5 = 16.5, truncated to 16.
   */
  public final int dpToPx(Context context, float f) {
    return (int) (f * context.getResources().getDisplayMetrics().density + 0.5f);
  }

  public final IntIterator getSelectedKeyIterator() {
    return SparseArrayKt.keyIterator(selected);
  }

  /**
   * Selecting puts positions 0 to size-1, and only onEmptyChange is informed. notifyDataSetChanged
   * then rebinds every row so the checkboxes match, and it does this without calling
   * onItemChecked, because binding detaches the listener first.
   */
  public final void selectAll(boolean select) {
    selected.clear();
    if(select) {
      int i = 0;
      for(int j = this.getItems().size(); i < j; i++) {
        selected.put(i, i);
      }
    } else {
      selected.clear();
    }
    Function1<? super Boolean, Unit> nav;
    if(isNothingSelected()) {
      nav = this.onEmptyChange;
      Boolean valueOf = false;
      nav.invoke(valueOf);
    } else {
      nav = this.onEmptyChange;
      Boolean valueOf = true;
      nav.invoke(valueOf);
    }
    notifyDataSetChanged();
  }

  // SelectionFragment and RemoveItemsTask call these names.
  public final void setAllChecked(boolean select) { selectAll(select); }
  public final ArrayList<ScanItem> getCheckedItems() { return getSelectedItems(); }
  public final IntIterator checkedPositions() { return getSelectedKeyIterator(); }

  /**
   * Keys come in ascending order, and any key at or beyond the current list size is skipped.
   */
  public final ArrayList<ScanItem> getSelectedItems() {
    ArrayList items = new ArrayList();
    IntIterator iterator = SparseArrayKt.keyIterator(selected);
    while(iterator.hasNext()) {
      int i = iterator.next();
      if(getItems().size() > i) {
        items.add(getItems().get(i));
      }
    }
    return items;
  }

  @Override
  public BindingViewHolder<ViewBinding> onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    // attachToParent is false because the RecyclerView attaches the row view itself.
    ItemCheckableBinding binding = ItemCheckableBinding.inflate(getLayoutInflater(), viewGroup, false);
    Intrinsics.checkNotNullExpressionValue(binding, StringDecoder.decode(""));
    return new BindingViewHolder<ViewBinding>(binding);
  }
}
