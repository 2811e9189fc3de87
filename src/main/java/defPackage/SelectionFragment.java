/*
 * Activity screen that lists the pages from PageLoaderActivity in a recycler view through a
 * checkable AppConfig adapter and lets the user remove a chosen subset. onViewCreated builds the
 * adapter and wires the click handlers: the subtitle toggles check-all, the back button finishes,
 * and the layout opens a confirmation popup. The selected flag is shared state, kept in step by
 * refreshViews, the adapter's all-checked callback and the subtitle click. Confirming hands the
 * checked items to RemoveItemsTask, which later removes the rows and finishes this activity.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Collection;

import app.crash.util.StringDecoder;
import app.ui2.BaseActivity;
import app.ui.dialog.BaseDialog;
import app.ui.main.list.checkable.AppConfig;
import app.ui.binding5.ImageListItemBinding;
import app.ui.main.list.base.BaseAdapter;
import app.ui.dialog2.OptionsPopup;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.clean.junk.ScanItem;
import app.view.clicks.ViewClicksKt;
import shared.window.bars.ext.EdgeToEdge;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public final class SelectionFragment extends BaseActivity<ImageListItemBinding> {
    /**
     * Holds the static start helper that other code uses to open this screen.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Stays null until onViewCreated runs; showConfirmDialog, the click handlers and
     * RemoveItemsTask all check it before use.
     */
    public AppConfig adapter;
    public OptionsPopup dialog;
    /**
     * True means not every row is checked; it starts true because no rows are checked at first.
     */
    public boolean selected = true;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Throws through the Kotlin null check if ctx is null, then launches this activity with an
         * explicit intent.
         */
        public final void start(Context ctx) {
            Intrinsics.checkNotNullParameter(ctx, StringDecoder.decode(""));
            ctx.startActivity(new Intent(ctx, SelectionFragment.class));
        }
    }

    /**
     * Copies the selected flag onto the subtitle's text colour and selected state; every change to
     * the flag is followed by a call here.
     */
    public final void refreshViews() {
        TextView textView = ((ImageListItemBinding) this.binding).subtitle;
        String decode = !this.selected ? "" : "";
        textView.setTextColor(Color.parseColor(StringDecoder.decode(decode)));
        ((ImageListItemBinding) this.binding).subtitle.setSelected(this.selected);
    }

    @Override
    public ImageListItemBinding onCreateView(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));
        ImageListItemBinding inflate = ImageListItemBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return inflate;
    }

    @Override
    public void onViewCreated(ImageListItemBinding binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));
        EdgeToEdge.enable(this);
        EdgeToEdge.applyInsets(this);
        // Pushes the back button below the status bar by setting its top margin to the status bar
        // height. This only happens when its layout params support margins.
        ViewGroup.LayoutParams layoutParams = binding.backButton.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        if (marginLayoutParams != null) {
            marginLayoutParams.topMargin = QMUIStatusBarHelper.getStatusbarHeight(this);
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Called by the adapter when the checked state of all rows changes
        final class ToggleHandler extends Lambda implements Function1 {
            public ToggleHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                onAllCheckedChanged((Boolean) o);
                return Unit.INSTANCE;
            }

            public final void onAllCheckedChanged(boolean allChecked) {
                SelectionFragment.this.selected = !allChecked;
                refreshViews();
            }
        }
        // The adapter gets the layout show/hide callback and the all-checked callback. It is built
        // before refreshViews and setAdapter so that both see a non-null adapter.
        this.adapter = new AppConfig(this, new LayoutVisibilityHandler(binding), new ToggleHandler());
        refreshViews();
        binding.recyclerView.setAdapter(this.adapter);
        TextView textView = binding.subtitle;
        Intrinsics.checkNotNullExpressionValue(textView, StringDecoder.decode(""));
        final class TitleClickHandler extends Lambda implements Function1 {
            public TitleClickHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
                // Flips the flag and then checks all rows when it became false. Starting from true
                // (not all checked), one click sets false and calls setAllChecked(true).
                SelectionFragment.this.selected = !SelectionFragment.this.selected;
                refreshViews();
                AppConfig appConfig = SelectionFragment.this.adapter;
                if (appConfig != null) {
                    appConfig.setAllChecked(!SelectionFragment.this.selected);
                }
            }
        }
        ViewClicksKt.throttleClick$default(textView, 0L, new TitleClickHandler(), 1, null);
        ImageView imageView = binding.backButton;
        Intrinsics.checkNotNullExpressionValue(imageView, StringDecoder.decode(""));
        final class BackClickHandler extends Lambda implements Function1 {
            public BackClickHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
                SelectionFragment.this.finish();
            }
        }
        ViewClicksKt.throttleClick$default(imageView, 0L, new BackClickHandler(), 1, null);
        RelativeLayout relativeLayout = binding.layout;
        Intrinsics.checkNotNullExpressionValue(relativeLayout, StringDecoder.decode(""));
        final class ConfirmClickHandler extends Lambda implements Function1 {
            public ConfirmClickHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
                showConfirmDialog();
            }
        }
        ViewClicksKt.throttleClick$default(relativeLayout, 0L, new ConfirmClickHandler(), 1, null);
        // A null or empty page collection shows the empty view and returns before any items reach
        // the adapter.
        Collection items = PageLoaderActivity.companion.getPages();
        if (!(items != null && !items.isEmpty())) {
            View emptyView = binding.emptyView;
            Intrinsics.checkNotNullExpressionValue(emptyView, StringDecoder.decode(""));
            emptyView.setVisibility(0);
            return;
        }
        View emptyView2 = binding.emptyView;
        Intrinsics.checkNotNullExpressionValue(emptyView2, StringDecoder.decode(""));
        // With pages present, the empty view is removed from layout and the page collection is
        // fetched again for the adapter.
        emptyView2.setVisibility(8);
        BaseAdapter appConfig = this.adapter;
        if (appConfig == null) {
            return;
        }
        appConfig.setItems(PageLoaderActivity.companion.getPages());
    }

    /**
     * Returns without a popup when there is no adapter or no checked item, so the confirm click
     * does nothing in those cases.
     */
    public final void showConfirmDialog() {
        AppConfig appConfig = this.adapter;
        if (appConfig == null) {
            return;
        }
        // This list is captured by ConfirmHandler, so the items removed are those checked when the
        // popup opened.
        final ArrayList list = appConfig.getCheckedItems();
        if (list == null || list.isEmpty()) {
            return;
        }
        final class ConfirmHandler extends Lambda implements Function0 {
            public ConfirmHandler() {
                super(0);
            }

            @Override
            public Object invoke() {
                confirm();
                return Unit.INSTANCE;
            }

            public final void confirm() {
                BaseDialog baseDialog = SelectionFragment.this.dialog;
                if (baseDialog != null) {
                    baseDialog.dismiss();
                }
                // The task is not stored; its onResult does the row removal and closes the screen.
                new RemoveItemsTask(list, SelectionFragment.this);
            }
        }
        OptionsPopup popup = new OptionsPopup(this, new ConfirmHandler());
        // Kept in a field so that ConfirmHandler can dismiss this popup before starting the
        // removal.
        this.dialog = popup;
        if (popup == null) {
            return;
        }
        popup.show();
    }
}
