/*
 * Shows a list of PageConfig rows with a title, a dot that is visible only when the row's flag is
 * set, and extra styling for one selected row. `selectedPosition` is shared between binding and
 * clicking. Binding sets it to the first bound row whose title contains `pageIndex`, but only
 * while it is still -1. A click overwrites it. A click also passes the title as an int and the
 * flag to `listener`, then rebinds every row. For the preselection to use the right index, call
 * `setPageIndex` before rows are bound.
 */
package app.ui.page.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import app.view.clicks.ViewClicksKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import app.ui.holder.BaseListAdapter;
import app.ui.holder.BindingViewHolder;
import app.main.ui.page.Colors;
import app.main.ui.page.Drawables;
import app.ui.binding2.DividedItemBinding;
import app.ui.settings.PageConfig;
import app.crash.util.StringDecoder;

public final class PageAdapter extends BaseListAdapter<PageConfig, BindingViewHolder<ViewBinding>> {
    public Context context;
    public int pageIndex;
    public Function2<? super Integer, ? super Boolean, Unit> listener;
    /**
     * -1 means no row is selected yet, which is the state that allows preselection in `onBind`.
     */
    public int selectedPosition;

    public PageAdapter(Context context, Function2<? super Integer, ? super Boolean, Unit> listener) {
        super(context);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(listener, StringDecoder.decode(""));
        this.context = context;
        this.listener = listener;
        this.selectedPosition = -1;
    }

    // Used by the row click handler to store the clicked position.
    public static final void setSelectedPosition(PageAdapter adapter, int position) {
        adapter.selectedPosition = position;
    }

    public final void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public final Function2<Integer, Boolean, Unit> getListener() {
        return (Function2<Integer, Boolean, Unit>) this.listener;
    }

    @Override
    public BindingViewHolder<ViewBinding> onCreateHolder(ViewGroup parent, int viewType) {
        DividedItemBinding inflate = DividedItemBinding.inflate(getInflater(), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return new BindingViewHolder<>(inflate);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBind(BindingViewHolder<ViewBinding> holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
        // Keeps this holder out of RecyclerView's reuse pool, so a row view given selected styling
        // is not handed to another position.
        holder.setIsRecyclable(false);
        final PageConfig pageConfig = getItem(position);
        CharSequence title = pageConfig != null ? pageConfig.getText() : null;
        boolean hasTitle = true;
        if (title == null || title.length() == 0) {
            hasTitle = false;
        }
        // Rows with a null or empty title are left unstyled and get no click handler, so they
        // cannot be selected.
        if (!hasTitle) {
            return;
        }
        final DividedItemBinding binding = (DividedItemBinding) holder.getBinding();
        // Preselect the first row whose title contains the current page index.
        if (this.selectedPosition == -1 && StringsKt.contains(pageConfig != null ? pageConfig.getText() : null, String.valueOf(this.pageIndex), false)) {
            this.selectedPosition = position;
        }
        binding.titleText.setText(pageConfig != null ? pageConfig.getText() : null);
        boolean showDot = pageConfig != null ? pageConfig.isEnabled() : false;
        View dot = binding.dividerTop;
        // 0 is VISIBLE and 4 is INVISIBLE. The hidden dot still takes its space, so titles stay
        // aligned.
        if (showDot) {
            dot.setVisibility(0);
            binding.dividerTop.setBackgroundResource(Drawables.dotNormal);
        } else {
            dot.setVisibility(4);
        }
        // Only the selected row changes the dot drawable, the title colour and the bottom divider.
        if (position == this.selectedPosition) {
            updateSelection(binding, pageConfig != null ? pageConfig.isEnabled() : false);
            binding.titleText.setTextColor(ContextCompat.getColor(this.context, Colors.selectedColor));
            binding.dividerBottom.setVisibility(0);
        }
        binding.getRoot().getOnFocusChangeListener();
        ConstraintLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, StringDecoder.decode(""));
        ViewClicksKt.throttleClick$default(root, 0L, new PageRowClick(pageConfig, this, position), 1, null);
    }

    public final void updateSelection(DividedItemBinding binding, boolean isSelected) {
        // The argument is the row's flag as passed from `onBind`. True picks the selected dot,
        // false the normal one.
        binding.dividerTop.setBackgroundResource(isSelected ? Drawables.dotSelected : Drawables.dotNormal);
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void refresh() {
        // Rebinds every row, so the position stored by a click is styled on the next bind.
        notifyDataSetChanged();
    }

    /**
     * Click handler for a page row: selects the row and reports its parsed title and flag.
     */
    public static final class PageRowClick extends Lambda<Unit> implements Function1<View, Unit> {
        public final PageConfig $data;
        public final int $position;
        public final PageAdapter this$0;

        public PageRowClick(PageConfig pageConfig, PageAdapter pageAdapter, int position) {
            super(1);
            this.$data = pageConfig;
            this.this$0 = pageAdapter;
            this.$position = position;
        }

        @Override
        public Unit invoke(View view) {
            shared(view);
            return Unit.INSTANCE;
        }

        /**
         * Ignores rows with an empty title. The order matters: storing the position comes first so
         * that the `refresh` after the listener call styles the clicked row.
         */
        public final void shared(View view) {
            Intrinsics.checkNotNullParameter(view, StringDecoder.decode("CxU="));
            PageConfig pageConfig = this.$data;
            CharSequence title = pageConfig != null ? pageConfig.getText() : null;
            if (title == null || title.length() == 0) {
                return;
            }
            PageAdapter.setSelectedPosition(this.this$0, this.$position);
            Function2<Integer, Boolean, Unit> listener = this.this$0.getListener();
            PageConfig pageConfig2 = this.$data;
            String titleText;
            // The title is parsed with Integer.parseInt. For example, "3" sends 3 together with
            // the row's flag. A title that is not a plain integer throws NumberFormatException
            // before `refresh` runs.
            listener.invoke(Integer.valueOf((pageConfig2 == null || (titleText = pageConfig2.getText()) == null) ? 0 : Integer.parseInt(titleText)), Boolean.valueOf(pageConfig2 != null ? pageConfig2.isEnabled() : false));
            this.this$0.refresh();
        }
    }
}
