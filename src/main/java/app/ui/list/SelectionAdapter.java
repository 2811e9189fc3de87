/*
 * Binds a list of scanned items into selectable rows and tracks which positions are selected in a
 * SparseArray shared with the per-row click listeners. Each bind fills a row's title, size,
 * modification date, thumbnail or type icon and divider, and attaches new checkbox and row
 * listeners that capture the bound position. The listeners update the selection and fire the two
 * Boolean callbacks, while selectAll rebuilds the selection wholesale and getSelectedItems maps it
 * back to items in position order.
 */
package app.ui.list;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.core.util.SparseArrayKt;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import app.clean.junk.ScanItem;
import app.view.clicks.ViewClicksKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import app.ui.main.list.base.BaseAdapter;
import app.ui.main.list.base.BindingViewHolder;
import app.ui.binding5.RowBinding;
import app.prironix.SizeFormatter;
import app.prironix.TextClassifier;
import kotlin.jvm.internal.Lambda;
import app.crash.util.StringDecoder;

public final class SelectionAdapter extends BaseAdapter<ScanItem, BindingViewHolder<ViewBinding>> {
    
    /**
     * Used by Glide for loading images and by dpToPx for screen density.
     */
    public Context context;

    /**
     * Receives false when items exist but none is selected, and true otherwise.
     */
    public Function1<? super Boolean, Unit> onAllSelectedChanged;

    /**
     * Receives true from the row listeners only when every item is selected.
     */
    public Function1<? super Boolean, Unit> onSelectionChanged;

    // Selected positions; each key maps to itself
    public final SparseArray<Integer> selected;

    /**
     * When true, binding hides each checkbox; a row click still flips the hidden box and updates
     * the selection.
     */
    public boolean hideCheckBox;

    public SelectionAdapter( Context context, Function1<? super Boolean, Unit> onAllSelectedChanged, Function1<? super Boolean, Unit> onSelectionChanged) {
        super(context);

        this.context = context;
        this.onAllSelectedChanged = onAllSelectedChanged;
        this.onSelectionChanged = onSelectionChanged;
        this.selected = new SparseArray();
    }

    public final Function1<Boolean, Unit> getOnAllSelectedChanged() {
        return (Function1<Boolean, Unit>) onAllSelectedChanged;
    }

    public final Function1<Boolean, Unit> getOnSelectionChanged() {
        return (Function1<Boolean, Unit>) onSelectionChanged;
    }

    /**
     * Compares counts: 3 selected of 3 items gives true, and an empty list with nothing selected
     * also gives true.
     */
    public final boolean isAllSelected() {
        return selected.size() == getItems().size();
    }

    // True only when there are items but none of them is selected
    public final boolean isNoneSelected() {
        return selected.size() == 0 && !getItems().isEmpty();
    }

    /**
     * Clears the selection, then with z stores every position from 0 to n-1; the callback gets
     * true unless items exist and nothing is selected, and notifyDataSetChanged rebinds the rows
     * so their checkboxes show the change.
     */
    public final void selectAll(boolean z) {
        selected.clear();
        if (z) {
            for (int i = 0; i <getItems().size();i=(i+1)-1+1) {
                selected.put(i, i);
            }
        } else {
            selected.clear();
        }
        onAllSelectedChanged.invoke(isNoneSelected() ? Boolean.FALSE : Boolean.TRUE);
        notifyDataSetChanged();

    }


    @Override
    public BindingViewHolder<ViewBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        RowBinding binding = RowBinding.inflate(getInflater(), parent, false);
        return new BindingViewHolder<ViewBinding>(binding);
    }

    /**
     * SparseArray keys iterate in ascending order, so items come back in list order; keys at or
     * past the current item count are skipped.
     */
    public final ArrayList<ScanItem> getSelectedItems() {
        ArrayList<ScanItem> list = new ArrayList<ScanItem>();
        Iterator<Integer> iterator = SparseArrayKt.keyIterator(selected);
        while (iterator.hasNext()) {
            int selectedRow = iterator.next();
            if (getItems().size() > selectedRow) {
                list.add(getItems().get(selectedRow));
            }
        }
        return list;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<ViewBinding> holder, final int position) {
        RowBinding binder = (RowBinding) holder.getBinding();
        if (hideCheckBox) {
            binder.checkBox.setVisibility(8);
        } else {
            binder.checkBox.setVisibility(0);
            binder.checkBox.setChecked(this.selected.get(position) != null);
        }
        CheckBox checkBox = binder.checkBox;
        // Listeners are rebuilt on each bind so the captured position and binding match the
        // recycled row.
        ViewClicksKt.throttleClick$default(checkBox, 0, new CheckClickListener(binder, this, position), 1, null);
        // Uses the display name, falling back to the path; a null item gives null text.
        binder.title.setText(getItem(position) != null ? getItem(position).getDisplayName()==null?getItem(position).getPath():getItem(position).getDisplayName() : null);
        binder.subtitle.setText(getItem(position) != null ? SizeFormatter.INSTANCE.format(getItem(position).getSize()) : null);

        CharSequence dateText;
        // A missing item or a non-positive time shows the decoded placeholder instead of a date.
        if ((getItem(position) != null ? getItem(position).getModifiedTime() : 0L) <= 0L) {
            dateText = StringDecoder.decode("");
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(getItem(position) != null ? getItem(position).getModifiedTime() : 0L));
            StringBuilder dateBuilder = new StringBuilder();
            dateBuilder.append(calendar.get(Calendar.YEAR));
            dateBuilder.append(StringDecoder.decode(""));
            // Calendar months start at 0
            dateBuilder.append(calendar.get(Calendar.MONTH) + 1);
            dateBuilder.append(StringDecoder.decode(""));
            dateBuilder.append(calendar.get(Calendar.DAY_OF_MONTH));
            dateBuilder.append(StringDecoder.decode(""));
            dateBuilder.append(calendar.get(Calendar.HOUR_OF_DAY));
            dateBuilder.append(StringDecoder.decode(""));
            // Numbers are appended unpadded, so a minute of 5 appears as 5, not 05.
            dateBuilder.append(calendar.get(Calendar.MINUTE));
            dateText = dateBuilder;
        }
        binder.date.setText(dateText);

        int startIndex = 0;

        // Finds the first case-sensitive match of the decoded marker in the path; a null item or
        // path gives 0.
        int index0= getItem(position) != null && getItem(position).getPath() != null ? StringsKt.indexOf(getItem(position).getPath(),StringDecoder.decode(""),startIndex,false) : 0;
        String extension;
        // Only a match after the first character yields a suffix, which starts at the match and
        // includes it; a match at 0 or no match gives an empty string.
        if(index0>0){
            if(getItem(position) == null || getItem(position).getPath() == null){
                extension=null;
            }else{
                extension=getItem(position).getPath().substring(index0);
            }
        }else{
            extension="";
        }
        int iconRes=TextClassifier.INSTANCE.classify(extension != null ? extension : "");
        // Reset on every bind so a recycled row does not keep an earlier error state.
        binder.errorView.setVisibility(8);
        RequestBuilder<Drawable> builder;
        MultiTransformation<Bitmap> transformation;
        // A positive result is a drawable resource shown in place of the file itself
        if(iconRes>0){
            builder= Glide.with(getImageContext()).load(iconRes);
            transformation=new MultiTransformation<>(new CenterCrop(), new RoundedCorners(dpToPx(context,8)));
        }else{
            // A result of -2 also shows the error view, but the path is still loaded.
            if(iconRes==-2){
                binder.errorView.setVisibility(0);
            }
            builder= Glide.with(getImageContext()).load(getItem(position)!=null?getItem(position).getPath():null);
            transformation=new MultiTransformation<>(new CenterCrop(), new RoundedCorners(dpToPx(context,8)));
        }
        builder.transform(transformation).into(binder.imageView);

        RelativeLayout root = binder.getRoot();
        ViewClicksKt.throttleClick$default(root, 0, new RowClickListener(binder, this, position), 1, null);
        if (position == getItems().size() - 1) {
            binder.divider.setVisibility(8);
        } else {
            binder.divider.setVisibility(0);
        }
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel: 8 dp at density 1.3125 is 10.5,
     * giving 11 px, and at density 2.75 is 22, giving 22 px.
     */
    public final int dpToPx(Context context, float dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return (int) (dp * displayMetrics.density + 0.5f);
    }

    /**
     * Iterates the selection's keys, which are the selected positions, in ascending order.
     */
    public final IntIterator selectedKeys() {
       return SparseArrayKt.keyIterator(selected);
    }

    public final Context getImageContext() {
        return context;
    }
}
