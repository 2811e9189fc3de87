/*
 * Shows a checkable list of scan items taken from SummaryListFragment's companion, with a
 * select-all label, a close button and a confirm bar. The adapter reports back through two
 * callbacks: one shows or hides the confirm bar, the other resets selectAll and repaints the
 * label. Tapping the confirm bar opens an OptionsPopup, and accepting it builds an HttpClient
 * subclass over the selected items. Its onResult removes the checked positions from the adapter
 * and finishes the activity. The adapter field is set in onViewCreated and read later by click
 * handlers and callbacks, which is why they null-check it.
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
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

import app.ui2.BaseActivity;
import app.ui.main.list.HttpClient;
import app.ui.main.list.checkable.AppConfig;
import app.ui.dialog2.OptionsPopup;
import app.ui.binding5.RelativeRecyclerBinding;
import app.crash.util.StringDecoder;
import app.clean.junk.ScanItem;
import shared.window.bars.ext.EdgeToEdge;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import app.view.clicks.ViewClicksKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PickerActivity extends BaseActivity<RelativeRecyclerBinding> {

    /**
     * Shared instance through which other code launches this screen.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Holds the most recent popup so the confirm action can dismiss it before starting work; a
     * later confirm tap replaces it.
     */
    public OptionsPopup dialog;
    public AppConfig adapter;
    /**
     * Starts true. A select tap flips it and then calls setAllChecked with the negated value, so
     * true→false checks everything and false→true unchecks everything.
     */
    public boolean selectAll = true;

    @Override
    public RelativeRecyclerBinding inflateBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));
        RelativeRecyclerBinding inflate = RelativeRecyclerBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return inflate;
    }

    @Override
    public void onViewCreated(RelativeRecyclerBinding view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
        EdgeToEdge.enable(this);
        EdgeToEdge.applyInsets(this);
        // Content is drawn under the status bar, so the close button's top margin is set to the
        // status-bar height; if its params are not margin params it is left unchanged.
        ViewGroup.LayoutParams layoutParams = view.closeButton.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        if (marginLayoutParams != null) {
            marginLayoutParams.topMargin = QMUIStatusBarHelper.getStatusbarHeight(this);
        }
        view.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Shows the confirm bar only while something is selected
        final class ConfirmVisibility extends Lambda implements Function1 {
            ConfirmVisibility() {
                super(1);
            }

            @Override
            public Object invoke(Object p1) {
                onSelectionChanged((Boolean) p1);
                return Unit.INSTANCE;
            }

            public final void onSelectionChanged(boolean hasSelection) {
                view.confirmLayout.setVisibility(hasSelection ? View.VISIBLE : View.GONE);
            }
        }
        // The adapter's second callback: selectAll becomes the negation of the argument, so true
        // paints the label in its false state and false in its true state.
        final class ToggleCallback extends Lambda implements Function1 {
            ToggleCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object p1) {
                onToggle((Boolean) p1);
                return Unit.INSTANCE;
            }

            public final void onToggle(boolean isEmpty) {
                selectAll = !isEmpty;
                updateSelectButton();
            }
        }
        // Both callbacks capture this activity and the binding, so they act on this screen's views
        // and fields.
        this.adapter = new AppConfig(this, new ConfirmVisibility(), new ToggleCallback());

        // Paints the label for the initial selectAll of true before any user input.
        updateSelectButton();

        RecyclerView recyclerView = view.recyclerView;
        AppConfig appConfig = this.adapter;
        recyclerView.setAdapter(appConfig);

        TextView selectLabel = view.selectLabel;
        Intrinsics.checkNotNullExpressionValue(selectLabel, StringDecoder.decode(""));
        final class SelectClick extends Lambda implements Function1 {
            SelectClick() {
                super(1);
            }

            @Override
            public Object invoke(Object p1) {
                onClick((View) p1);
                return Unit.INSTANCE;
            }

            /**
             * Example: selectAll true → tap sets it false, repaints, and checks every item;
             * tapping again sets it true and unchecks every item.
             */
            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, StringDecoder.decode(""));
                selectAll = !selectAll;
                updateSelectButton();
                AppConfig appConfig2 = adapter;
                if (appConfig2 != null) {
                    appConfig2.setAllChecked(!selectAll);
                }
            }
        }
        final SelectClick select2 = new SelectClick();
        ViewClicksKt.throttleClick$default(selectLabel, 0L, select2, 1, null);

        ImageView closeButton = view.closeButton;
        Intrinsics.checkNotNullExpressionValue(closeButton, StringDecoder.decode(""));
        final class CloseClick extends Lambda implements Function1 {
            CloseClick() {
                super(1);
            }

            @Override
            public Object invoke(Object p1) {
                onClick((View) p1);
                return Unit.INSTANCE;
            }

            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, StringDecoder.decode(""));
                // Closes without touching the selection or starting any work.
                PickerActivity.this.finish();
            }
        }
        final CloseClick close = new CloseClick();
        ViewClicksKt.throttleClick$default(closeButton, 0L, close, 1, null);

        RelativeLayout confirmLayout = view.confirmLayout;
        Intrinsics.checkNotNullExpressionValue(confirmLayout, StringDecoder.decode(""));
        final class ConfirmClick extends Lambda implements Function1 {
            ConfirmClick() {
                super(1);
            }

            @Override
            public Object invoke(Object p1) {
                onClick((View) p1);
                return Unit.INSTANCE;
            }

            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, StringDecoder.decode(""));
                // The dialog only appears when the adapter reports a non-empty selection.
                showConfirmDialog();
            }
        }
        final ConfirmClick confirm = new ConfirmClick();
        ViewClicksKt.throttleClick$default(confirmLayout, 0L, confirm, 1, null);

        // Title comes from a string extra, falling back to a decoded default when the extra is
        // absent.
        String stringExtra = getIntent().getStringExtra(StringDecoder.decode(""));
        if (stringExtra == null) {
            stringExtra = StringDecoder.decode("");
        }
        view.titleView.setText(stringExtra);
        final AppConfig appConfig2 = this.adapter;
        if (appConfig2 != null) {
            // Items are supplied last, after the adapter, recycler and click handlers are wired,
            // so any callback the adapter fires can already reach the views.
            appConfig2.setItems(SummaryListFragment.Companion.getItems());
        }
    }

    /**
     * Picks one of two decoded colours by selectAll and mirrors the flag into the label's selected
     * state.
     */
    public final void updateSelectButton() {
        if (this.selectAll) {
            binding.selectLabel.setTextColor(Color.parseColor(StringDecoder.decode("")));
        } else {
            binding.selectLabel.setTextColor(Color.parseColor(StringDecoder.decode("")));
        }
        binding.selectLabel.setSelected(this.selectAll);
    }

    /**
     * Does nothing when there is no adapter or the selected list is null or empty; otherwise
     * stores and shows a new popup whose confirm action is ConfirmAction.
     */
    public final void showConfirmDialog() {
        AppConfig adapter = this.adapter;
        if (adapter != null) {
            final ArrayList<ScanItem> selectedItems = adapter.getSelectedItems();
            if (selectedItems == null || selectedItems.isEmpty()) {
                return;
            }
            final class ConfirmAction extends Lambda implements Function0 {
                ConfirmAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    onConfirm();
                    return Unit.INSTANCE;
                }

                /**
                 * Dismisses the stored popup first, then hands HttpClient the list captured when
                 * the dialog was opened, not the selection at confirm time.
                 */
                public final void onConfirm() {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    new HttpClient(selectedItems) {
                        // Drops the processed entries from the list, then closes the screen
                        @Override
                        public void onResult(long reclaimedSize) {
                            // Re-reads the adapter field rather than a captured copy, and asks it
                            // for the checked positions at the moment the result arrives.
                            AppConfig currentAdapter = PickerActivity.this.adapter;
                            Iterator it;
                            if (currentAdapter != null) {
                                it = currentAdapter.checkedPositions();
                            } else {
                                it = null;
                            }
                            if (it != null) {
                                while (it.hasNext()) {
                                    // Positions come back as boxed Numbers; each one is removed
                                    // through a separate removeItem call.
                                    int position = ((Number) it.next()).intValue();
                                    AppConfig targetAdapter = PickerActivity.this.adapter;
                                    if (targetAdapter != null) {
                                        targetAdapter.removeItem(position);
                                    }
                                }
                            }
                            // Finishes even when there is no adapter or no checked positions.
                            PickerActivity.this.finish();
                        }
                    };
                }
            }
            final ConfirmAction confirmAction = new ConfirmAction();
            OptionsPopup optionsPopup = new OptionsPopup(this, confirmAction);
            this.dialog = optionsPopup;
            if (optionsPopup != null) {
                optionsPopup.show();
            }
        }
    }

    public static final class Companion {
        /**
         * Starts PickerActivity with the int and the string stored as extras; a null context or
         * null string throws before the Intent is built.
         */
        public final void select(Context context, int appWidgetId, String onlyConfigPlatform) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(onlyConfigPlatform, StringDecoder.decode(""));
            Intent intent = new Intent(context, PickerActivity.class);
            intent.putExtra(StringDecoder.decode(""), appWidgetId);
            intent.putExtra(StringDecoder.decode(""), onlyConfigPlatform);
            context.startActivity(intent);
        }

        public Companion() {
        }

        /**
         * Kotlin-style constructor used by the static field initializer; the marker argument is
         * ignored and the no-arg constructor does the work.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
