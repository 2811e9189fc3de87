/*
 * Shows a selectable list of files from one cached entry, chosen by an integer intent extra, and
 * lets the user select all, close the screen, or delete the selection. onViewCreated builds the
 * adapter with two callbacks: one shows or hides the delete button, and the other stores the
 * inverse of the adapter's reported flag in allSelected and repaints the select-all text. Tapping
 * select-all flips allSelected and passes its inverse back to the adapter, so the field always
 * holds the opposite of what the adapter was last told. Deleting goes through confirmDelete, which
 * opens a popup whose action dismisses it and hands the selected items to an HttpClient; that
 * client's result callback removes the selected rows and closes the screen. The static access
 * methods are how the nested listener classes read and change this instance's fields.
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
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import app.crash.util.StringDecoder;
import app.ui2.BaseActivity;
import app.ui.dialog.BaseDialog;
import app.ui.main.list.HttpClient;
import app.ui.main.list.base.BaseAdapter;
import app.ui.binding5.AppConfig;
import app.ui.list.AppSelectAdapter;
import app.ui.dialog2.OptionsPopup;

import app.view.clicks.ViewClicksKt;
import shared.window.bars.ext.EdgeToEdge;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import app.clean.junk.ScanItem;

public final class ItemListFragment
extends BaseActivity<AppConfig> {
    /**
     * Single shared instance that callers use to launch this screen through start.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Set in onViewCreated and null before then, which is why every listener checks it for null
     * before use.
     */
    public AppSelectAdapter adapter;
    /**
     * Holds the most recent confirmation popup so the confirm action can dismiss it before
     * deletion starts.
     */
    public OptionsPopup dialog;
    /**
     * Starts true and holds the inverse of what is passed to the adapter's setAllSelected; for
     * example, one tap on the toggle turns it false and calls setAllSelected(true).
     */
    public boolean allSelected = true;

    /**
     * Repaints the select-all text from allSelected by choosing a text color for each state and
     * copying the flag into the view's selected state.
     */
    public final void updateSelectionUi() {
        TextView textView;
        String color;
        if (this.allSelected) {
            textView = this.binding.selectAllText;
            color = "";
        } else {
            textView = this.binding.selectAllText;
            color = "";
        }
        textView.setTextColor(Color.parseColor(StringDecoder.decode(color)));
        this.binding.selectAllText.setSelected(this.allSelected);
    }

    /**
     * Inflates the view binding for this screen; the checks throw at once if the inflater or the
     * inflated binding is null.
     */
    @Override
    public AppConfig inflateBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));
        AppConfig appConfig = AppConfig.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(appConfig, StringDecoder.decode(""));
        return appConfig;
    }

    @Override
    public void onViewCreated(AppConfig binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));
        EdgeToEdge.enable(this);
        EdgeToEdge.applyInsets(this);
        // Moves the close button below the status bar by using the bar's height as its top margin;
        // layout params that carry no margins are left unchanged.
        ViewGroup.LayoutParams layoutParams = binding.closeButton.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams)layoutParams : null;
        if (marginLayoutParams != null) {
            marginLayoutParams.topMargin = QMUIStatusBarHelper.getStatusbarHeight(this);
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Shows or hides the delete button when the adapter reports a change.
        final class DeleteButtonVisibility extends Lambda implements Function1 {
            /**
             * Binding captured at construction so the callback can reach the delete button when
             * the adapter calls it later.
             */
            public final AppConfig viewBinding;

            public DeleteButtonVisibility(AppConfig viewBinding) {
                super(1);
                this.viewBinding = viewBinding;
            }

            @Override
            public Object invoke(Object object) {
                this.setVisible((Boolean)object);
                return Unit.INSTANCE;
            }

            public final void setVisible(boolean visible) {
                // 0 and 8 are View.VISIBLE and View.GONE, so a hidden delete button also gives up
                // its space in the layout.
                this.viewBinding.deleteButton.setVisibility(visible ? 0 : 8);
            }
        }

        // Keeps the "select all" toggle in sync with the adapter's selection.
        final class SelectionListener extends Lambda implements Function1 {
            public SelectionListener() {
                super(1);
            }

            @Override
            public Object invoke(Object object) {
                this.onSelectionChanged((Boolean)object);
                return Unit.INSTANCE;
            }

            /**
             * Stores the inverse of the adapter's flag, following the same rule as the select-all
             * tap, and then repaints the toggle to match.
             */
            public final void onSelectionChanged(boolean selected) {
                ItemListFragment.access$setAllSelected$p(ItemListFragment.this, !selected);
                ItemListFragment.access$updateSelectionUi(ItemListFragment.this);
            }
        }

        // The adapter has to exist before updateSelectionUi and setAdapter run; its two callbacks
        // are the only way it reports back to this screen.
        this.adapter = new AppSelectAdapter(this, new DeleteButtonVisibility(binding), new SelectionListener());
        this.updateSelectionUi();
        binding.recyclerView.setAdapter(this.adapter);
        TextView textView = binding.selectAllText;
        Intrinsics.checkNotNullExpressionValue(textView, StringDecoder.decode(""));

        final class SelectAllClick extends Lambda implements Function1 {
            public SelectAllClick() {
                super(1);
            }

            @Override
            public Object invoke(Object object) {
                this.onClick((View)object);
                return Unit.INSTANCE;
            }

            /**
             * Flips the flag, repaints, and then tells the adapter the opposite of the new value;
             * for example, a flag that is false after the flip means setAllSelected(true).
             */
            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, StringDecoder.decode(""));
                ItemListFragment fragment = ItemListFragment.this;
                ItemListFragment.access$setAllSelected$p(fragment, !ItemListFragment.access$getAllSelected$p(fragment));
                ItemListFragment.access$updateSelectionUi(ItemListFragment.this);
                AppSelectAdapter appSelectAdapter = ItemListFragment.access$getAdapter$p(ItemListFragment.this);
                if (appSelectAdapter != null) {
                    appSelectAdapter.setAllSelected(!ItemListFragment.access$getAllSelected$p(ItemListFragment.this));
                }
            }
        }

        ViewClicksKt.throttleClick$default(textView, 0L, new SelectAllClick(), 1, null);
        ImageView imageView = binding.closeButton;
        Intrinsics.checkNotNullExpressionValue(imageView, StringDecoder.decode(""));

        final class CloseClick extends Lambda implements Function1 {
            public CloseClick() {
                super(1);
            }

            @Override
            public Object invoke(Object object) {
                this.onClick((View)object);
                return Unit.INSTANCE;
            }

            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, StringDecoder.decode(""));
                // Closes the screen and leaves the list unchanged.
                ItemListFragment.this.finish();
            }
        }

        ViewClicksKt.throttleClick$default(imageView, 0L, new CloseClick(), 1, null);
        RelativeLayout relativeLayout = binding.deleteButton;
        Intrinsics.checkNotNullExpressionValue(relativeLayout, StringDecoder.decode(""));

        final class DeleteClick extends Lambda implements Function1 {
            public DeleteClick() {
                super(1);
            }

            @Override
            public Object invoke(Object object) {
                this.onClick((View)object);
                return Unit.INSTANCE;
            }

            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, StringDecoder.decode(""));
                // Delete taps always go through the confirmation step and never remove items
                // directly.
                ItemListFragment.access$confirmDelete(ItemListFragment.this);
            }
        }

        ViewClicksKt.throttleClick$default(relativeLayout, 0L, new DeleteClick(), 1, null);
        // The extra defaults to 0 when it is absent, so a launch without it shows the entry at
        // index 0; the index is not range-checked against the cached items here.
        int index = this.getIntent().getIntExtra(StringDecoder.decode(""), 0);
        BaseAdapter baseAdapter = this.adapter;
        if (baseAdapter != null) {
            ArrayList<ScanItem> list = CacheListActivity.companion.getCachedItems().get(index).getFiles();
            // A null file list is replaced by an empty list, so the adapter is never given null.
            baseAdapter.setItems(list == null ? new ArrayList<>() : list);
        }
    }

    /**
     * Does nothing while the adapter is unset or nothing is selected; otherwise it creates a new
     * popup on each call and replaces any earlier one stored in dialog.
     */
    public final void confirmDelete() {
        AppSelectAdapter appSelectAdapter = this.adapter;
        if (appSelectAdapter != null) {
            ArrayList selectedItems = appSelectAdapter.getSelectedItems();
            if (selectedItems != null && !selectedItems.isEmpty()) {

                final class ConfirmDeleteAction extends Lambda implements Function0 {
                    public ConfirmDeleteAction() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        this.deleteSelected();
                        return Unit.INSTANCE;
                    }

                    public final void deleteSelected() {
                        // Dismisses the popup first so it does not stay on screen while the
                        // selected items are handed off.
                        BaseDialog baseDialog = ItemListFragment.access$getDialog$p(ItemListFragment.this);
                        if (baseDialog != null) {
                            baseDialog.dismiss();
                        }
                        // Passes the list read in confirmDelete to the client; the onResult
                        // override below is the only follow-up this screen defines for it.
                        new HttpClient(selectedItems) {
                            // Removes the selected entries from the list, then closes the screen.
                            @Override
                            public void onResult(long processFileSize) {
                                // The adapter is read again through the accessor because this runs
                                // later, after the popup has closed; each selected key is read as
                                // an int id and removed from the adapter one at a time.
                                AppSelectAdapter selectAdapter = ItemListFragment.access$getAdapter$p(ItemListFragment.this);
                                Iterator iterator;
                                if (selectAdapter != null) {
                                    iterator = selectAdapter.getSelectedKeys();
                                } else {
                                    iterator = null;
                                }
                                if (iterator != null) {
                                    while (iterator.hasNext()) {
                                        int id = ((Number)iterator.next()).intValue();
                                        BaseAdapter baseAdapter = ItemListFragment.access$getAdapter$p(ItemListFragment.this);
                                        if (baseAdapter != null) {
                                            baseAdapter.removeItem(id);
                                        }
                                    }
                                }
                                // Finishes the screen after the removal loop, whether or not any
                                // key was removed.
                                ItemListFragment.this.finish();
                            }
                        };
                    }
                }

                OptionsPopup optionsPopup = new OptionsPopup(this, new ConfirmDeleteAction());
                this.dialog = optionsPopup;
                if (optionsPopup != null) {
                    optionsPopup.show();
                }
            }
        }
    }

    /**
     * Static accessors: each one reads or writes a single field of the given instance, or calls
     * one of its methods, for the nested listener classes above.
     */
    public static final OptionsPopup access$getDialog$p(ItemListFragment $this) {
        return $this.dialog;
    }

    public static final void access$updateSelectionUi(ItemListFragment $this) {
        $this.updateSelectionUi();
    }

    public static final AppSelectAdapter access$getAdapter$p(ItemListFragment $this) {
        return $this.adapter;
    }

    public static final boolean access$getAllSelected$p(ItemListFragment $this) {
        return $this.allSelected;
    }

    public static final void access$setAllSelected$p(ItemListFragment $this, boolean bl) {
        $this.allSelected = bl;
    }

    public static final void access$confirmDelete(ItemListFragment $this) {
        $this.confirmDelete();
    }

    /**
     * Launch helper that puts the index into the intent as an extra, which onViewCreated reads
     * with a default of 0, and then starts this screen from the given context.
     */
    public static final class Companion {
        public final void start(Context context, int index) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            Intent intent = new Intent(context, ItemListFragment.class);
            intent.putExtra(StringDecoder.decode(""), index);
            context.startActivity(intent);
        }

        /**
         * Constructor taking a marker argument, called with null by the static field; it only
         * delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

}
