/*
 * Shows the items held by CartActivity's companion, either as a list or as a three-column grid,
 * lets the user select them, and deletes the selection after a confirmation popup. The boolean
 * intent extra read in initViews picks the mode. Multi mode uses AlbumGridAdapter over the
 * top-level items, and the other mode uses SelectionAdapter over their flattened children. Both
 * adapters report back through callbacks that show or hide the delete button and keep allChecked
 * in step, and the title view acts as a select-all toggle. A delete runs the confirmation popup,
 * then a non-cancelable progress dialog, then ScanController's delete, whose completion dismisses
 * the progress dialog, sets RESULT_OK and finishes.
 */
package defPackage;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.album.grid.AlbumGridAdapter;
import app.album.grid.SelectionAdapter;
import app.ui2.BaseActivity;
import app.ui.dialog.BaseDialog;
import app.ui.main.list.ResourceIds;
import app.ui.main.list.StringIds;
import app.ui.main.list.ThemeIds;
import app.ui.main.list.base.BaseAdapter;
import app.ui.binding5.ButtonRecyclerBinding;
import app.ui.dialog2.OptionsPopup;
import app.crash.util.StringDecoder;
import shared.window.bars.ext.EdgeToEdge;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import app.clean.ScanController;
import app.clean.junk.ScanItem;
import app.clean.scan.JunkItemListener;

/**
 * initViews must run before any click handler, because isMulti and both adapters are only set
 * there.
 */
public final class PhotoSelectActivity extends BaseActivity<ButtonRecyclerBinding> {

    /**
     * Singleton built through the marker constructor; it exposes the extra keys and the start
     * helper.
     */
    public static final Companion Companion = new Companion(null);

    public static final String EXTRA_TYPE = StringDecoder.decode("");

    /**
     * Replaced on every delete request that has a selection; the popup's confirm callback reads
     * this field back to dismiss itself.
     */
    public OptionsPopup confirmDialog;

    /**
     * Set only in multi mode and null otherwise, which the click handlers and deleteSelected check
     * before use.
     */
    public AlbumGridAdapter albumGridAdapter;

    /**
     * Set only when isMulti is false; null in multi mode.
     */
    public SelectionAdapter selectionAdapter;

    /**
     * Created anew by each showProgressDialog call; the delete-done callbacks read it through
     * getProgressDialog to dismiss it.
     */
    public Dialog progressDialog;

    public static final String EXTRA_IS_MULTI = StringDecoder.decode("");

    /**
     * Holds the inverse of the adapters' last all-selected report, so true means the next title
     * tap selects every item. Example: starting at true, a tap flips it to false and calls
     * selectAll with true.
     */
    public boolean allChecked = true;

    /**
     * Read from the intent in initViews; it chooses the layout manager, the adapter, the
     * select-all handler and the delete-done callback.
     */
    public boolean isMulti;

    public PhotoSelectActivity() {
        StringDecoder.decode("");
    }

    /**
     * Static accessors like this one are used by the anonymous and nested callbacks below; each
     * forwards to a single field or method and adds no logic.
     */
    public static final OptionsPopup access$getConfirmDialog$p(PhotoSelectActivity activity) {
        return activity.confirmDialog;
    }

    public static final void access$refreshCheckView(PhotoSelectActivity activity) {
        activity.updateCheckView();
    }

    /**
     * Title tap in grid mode. It flips allChecked, restyles the title, then passes the inverted
     * flag to SelectionAdapter. Trace: true becomes false, so selectAll gets true and every item
     * is selected; a second tap makes it true again and selectAll gets false.
     */
    public static final void onSelectAllGridClick(PhotoSelectActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        activity.allChecked ^= true;
        activity.updateCheckView();
        boolean checked = activity.allChecked;
        SelectionAdapter adapter = activity.selectionAdapter;
        // Mask 2: the second argument takes its default value.
        if (!checked) {
            if (adapter != null) {
                SelectionAdapter.selectAll$default(adapter, true, false, 2, null);
            }
        } else if (adapter != null) {
            SelectionAdapter.selectAll$default(adapter, false, false, 2, null);
        }
    }

    public static final String access$getEXTRA_IS_MULTI$cp() {
        return EXTRA_IS_MULTI;
    }

    public static final String access$getEXTRA_TYPE$cp() {
        return EXTRA_TYPE;
    }

    public static final ButtonRecyclerBinding access$getBindingOf(PhotoSelectActivity activity) {
        return activity.binding;
    }

    public static final void access$showProgress(PhotoSelectActivity activity) {
        activity.showProgressDialog();
    }

    public static final void access$setAllChecked(PhotoSelectActivity activity, boolean allChecked) {
        activity.allChecked = allChecked;
    }

    public static final void access$startDelete(PhotoSelectActivity activity, ArrayList itemList, Function0 complete) {
        activity.deleteItems(itemList, complete);
    }

    /**
     * Same toggle as onSelectAllGridClick but applied to AlbumGridAdapter in multi mode; with a
     * null adapter only the title is restyled.
     */
    public static final void onSelectAllListClick(PhotoSelectActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        activity.allChecked ^= true;
        activity.updateCheckView();
        boolean checked = activity.allChecked;
        AlbumGridAdapter adapter = activity.albumGridAdapter;
        if (!checked) {
            if (adapter != null) {
                adapter.selectAll(true);
            }
        } else if (adapter != null) {
            adapter.selectAll(false);
        }
    }

    /**
     * Wired to the delete button; deleteSelected does the checks and the confirmation.
     */
    public static final void onDeleteClick(PhotoSelectActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        activity.deleteSelected();
    }

    public static final void onBackClick(PhotoSelectActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        activity.finish();
    }

    /**
     * Both branches do the same work on different adapters. They stop silently when the adapter is
     * missing or nothing is selected; otherwise they build a fresh confirmation popup and show it.
     * The list fetched here is the one handed to deleteItems on confirm.
     */
    public final void deleteSelected() {
        if (isMulti) {
            AlbumGridAdapter adapter = this.albumGridAdapter;
            if (adapter == null) {
                return;
            }
            ArrayList<ScanItem> selectedItems = adapter.getSelectedItems();
            if (selectedItems == null || selectedItems.isEmpty()) {
                return;
            }
            // On confirm, the callback dismisses this popup (read back through the field), shows
            // the progress dialog, then starts the delete; ListDeleteDone closes the screen once
            // the delete reports back.
            this.confirmDialog = new OptionsPopup(this, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    BaseDialog dialog = PhotoSelectActivity.access$getConfirmDialog$p(PhotoSelectActivity.this);
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    PhotoSelectActivity.access$showProgress(PhotoSelectActivity.this);
                    PhotoSelectActivity.access$startDelete(PhotoSelectActivity.this, selectedItems,
                            new ListDeleteDone(PhotoSelectActivity.this));
                    return Unit.INSTANCE;
                }
            });
            OptionsPopup dialog = this.confirmDialog;
            if (dialog == null) {
                return;
            }
            dialog.show();
        } else {
            SelectionAdapter adapter = this.selectionAdapter;
            if (adapter == null) {
                return;
            }
            ArrayList<ScanItem> selectedItems = adapter.getSelectedItems();
            if (selectedItems == null || selectedItems.isEmpty()) {
                return;
            }
            // Same sequence as the multi branch, finishing through GridDeleteDone instead.
            this.confirmDialog = new OptionsPopup(this, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    BaseDialog dialog = PhotoSelectActivity.access$getConfirmDialog$p(PhotoSelectActivity.this);
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    PhotoSelectActivity.access$showProgress(PhotoSelectActivity.this);
                    PhotoSelectActivity.access$startDelete(PhotoSelectActivity.this, selectedItems,
                            new GridDeleteDone(PhotoSelectActivity.this));
                    return Unit.INSTANCE;
                }
            });
            OptionsPopup dialog = this.confirmDialog;
            if (dialog == null) {
                return;
            }
            dialog.show();
        }
    }

    public final Dialog getProgressDialog() {
        return this.progressDialog;
    }

    /**
     * Hands the items to ScanController's delete. The completion callback runs from
     * onSelectionChanged, and a null complete is skipped there. onCleaned does nothing beyond the
     * null check on its list argument.
     */
    public final void deleteItems(ArrayList<ScanItem> itemList, Function0<Unit> complete) {
        ScanController.Companion.delete(itemList, new JunkItemListener() {
            @Override
            public void onSelectionChanged(long size, boolean isPermission) {
                Function0<Unit> callback = complete;
                if (callback != null) {
                    callback.invoke();
                }
            }

            @Override
            public void onCleaned(List<String> failed, long size) {
                Intrinsics.checkNotNullParameter(failed, StringDecoder.decode(""));
            }
        });
    }

    @Override
    public ButtonRecyclerBinding inflateBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));
        ButtonRecyclerBinding binding = ButtonRecyclerBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(binding, StringDecoder.decode(""));
        return binding;
    }

    /**
     * Must be called after every change to allChecked. It picks one of two parsed colors and
     * mirrors the flag in the title's selected state, so skipping it leaves the title showing the
     * old state.
     */
    public final void updateCheckView() {
        if (this.allChecked) {
            this.binding.titleView.setTextColor(Color.parseColor(StringDecoder.decode("")));
        } else {
            this.binding.titleView.setTextColor(Color.parseColor(StringDecoder.decode("")));
        }

        this.binding.titleView.setSelected(this.allChecked);
    }

    /**
     * Non-cancelable, so the back key cannot close it while the delete runs. In this class it is
     * closed only by the delete-done callbacks.
     */
    public final void showProgressDialog() {
        this.progressDialog = new Dialog((Context) this, StringIds.THEME_PROGRESS_DIALOG);
        Dialog progress = this.progressDialog;
        if (progress != null) {
            progress.setContentView(ResourceIds.RES_ID_PROGRESS_DIALOG);
        }

        Dialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.setCancelable(false);
        }

        dialog = this.progressDialog;
        if (dialog != null) {
            dialog.show();
        }

    }

    /**
     * Reads the mode and type from the intent and sets the titles. It then builds the mode's
     * layout manager and adapter, attaches the adapter, loads the items, and wires the title,
     * delete and back clicks.
     */
    @Override
    @SuppressLint({"StringFormatMatches"})
    public void initViews(ButtonRecyclerBinding binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));
        EdgeToEdge.enable(this);
        EdgeToEdge.applyInsets(this);
        // Pushes the root below the status bar when its layout params support margins; otherwise
        // the margin is left unchanged.
        ViewGroup.LayoutParams layoutParams = binding.root.getLayoutParams();
        ViewGroup.MarginLayoutParams marginParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        if (marginParams != null) {
            marginParams.topMargin = QMUIStatusBarHelper.getStatusbarHeight(this);
        }

        this.isMulti = this.getIntent().getBooleanExtra(EXTRA_IS_MULTI, false);
        // Type 1036 gets its own subtitle and title. 1037 and every other value share the
        // select-all title and differ only in subtitle. A missing extra reads as 0 and takes the
        // default branch.
        int type = this.getIntent().getIntExtra(EXTRA_TYPE, 0);
        switch (type) {
            case 1036: {
                binding.subtitleView.setText(this.getString(ThemeIds.TEXT_THREE));
                binding.titleView.setText(this.getString(ThemeIds.TEXT_FOUR));
                break;
            }
            case 1037: {
                binding.subtitleView.setText(this.getString(ThemeIds.TEXT_TWO));
                binding.titleView.setText(this.getString(ThemeIds.TEXT_SELECT_ALL));
                break;
            }
            default:
                binding.subtitleView.setText(this.getString(ThemeIds.TEXT_ONE));
                binding.titleView.setText(this.getString(ThemeIds.TEXT_SELECT_ALL));
                break;
        }
        View.OnClickListener listener;
        TextView checkAllView;
        if (this.isMulti) {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // The first callback shows (VISIBLE, 0) or removes (GONE, 8) the delete button. The
            // second receives whether all items are selected and stores the inverse in allChecked
            // before restyling the title.
            this.albumGridAdapter = new AlbumGridAdapter(this, new Function1<Boolean, Unit>() {
                        @Override
                        public Unit invoke(Boolean isVisible) {
                            PhotoSelectActivity.access$getBindingOf(PhotoSelectActivity.this).deleteButton.setVisibility(isVisible ? 0 : 8);
                            return Unit.INSTANCE;
                        }
                    },
                    new Function1<Boolean, Unit>() {
                        @Override
                        public Unit invoke(Boolean isChecked) {
                            PhotoSelectActivity.access$setAllChecked(PhotoSelectActivity.this, isChecked == false);
                            PhotoSelectActivity.access$refreshCheckView(PhotoSelectActivity.this);
                            return Unit.INSTANCE;
                        }
                    },
                    IgnoredPageClick.INSTANCE);
            binding.recyclerView.setAdapter(this.albumGridAdapter);
            BaseAdapter itemsAdapter = (BaseAdapter) this.albumGridAdapter;
            if (itemsAdapter != null) {
                // Multi mode takes the top-level items as they are, without flattening.
                itemsAdapter.setItems(CartActivity.companion.getItems());
            }

            AlbumGridAdapter albumAdapter = this.albumGridAdapter;
            if (albumAdapter != null) {
                // Runs after setItems, once the items are in place.
                albumAdapter.prepareItemAdapters();
            }
            this.updateCheckView();
            checkAllView = binding.titleView;
            listener = view -> onSelectAllListClick(this, view);
        } else {
            // Grid mode lays items out in three columns.
            binding.recyclerView.setLayoutManager(new GridLayoutManager((Context) this, 3));

            this.selectionAdapter = new SelectionAdapter(this, new Function1<Boolean, Unit>() {
                        @Override
                        public Unit invoke(Boolean isVisible) {
                            PhotoSelectActivity.access$getBindingOf(PhotoSelectActivity.this).deleteButton.setVisibility(isVisible ? 0 : 8);
                            return Unit.INSTANCE;
                        }
                    },
                    new Function1<Boolean, Unit>() {
                        @Override
                        public Unit invoke(Boolean isChecked) {
                            PhotoSelectActivity.access$setAllChecked(PhotoSelectActivity.this, !isChecked.booleanValue());
                            PhotoSelectActivity.access$refreshCheckView(PhotoSelectActivity.this);
                            return Unit.INSTANCE;
                        }
                    });
            BaseAdapter clickAdapter = (BaseAdapter) this.selectionAdapter;
            if (clickAdapter != null) {
                // Item clicks go to IgnoredItemClick, which only null-checks the holder.
                clickAdapter.setOnItemClickListener(new IgnoredItemClick());
            }

            binding.recyclerView.setAdapter(this.selectionAdapter);
            // Flattens the children of every top-level item into one list. Items with null
            // children add nothing, so the list can end up empty. Example: two items with 3 and
            // null children give 3 entries.
            ArrayList itemList = new ArrayList();
            Iterator iterator = CartActivity.companion.getItems().iterator();

            while (iterator.hasNext()) {
                ScanItem item = (ScanItem) iterator.next();
                ArrayList<ScanItem> children = item.getChildren();
                if (children != null) {
                    itemList.addAll((Collection) children);
                }
            }

            BaseAdapter itemsAdapter = (BaseAdapter) this.selectionAdapter;
            if (itemsAdapter != null) {
                itemsAdapter.setItems(itemList);
            }

            this.updateCheckView();
            checkAllView = binding.titleView;
            listener = view -> onSelectAllGridClick(this, view);
        }

        // The title tap goes to whichever select-all handler the branch above chose.
        checkAllView.setOnClickListener(listener);
        binding.deleteButton.setOnClickListener(view -> onDeleteClick(this, view));
        binding.backButton.setOnClickListener(view -> onBackClick(this, view));
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getEXTRA_IS_MULTI() {
            return PhotoSelectActivity.access$getEXTRA_IS_MULTI$cp();
        }

        public final String getEXTRA_TYPE() {
            return PhotoSelectActivity.access$getEXTRA_TYPE$cp();
        }

        /**
         * Multi mode is derived from the type: only 1036 sets it true. The type is also passed so
         * initViews can pick the titles. Example: start(ctx, 1037) opens grid mode with the 1037
         * subtitle.
         */
        public final void start(Context context, int type) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            Intent intent = new Intent(context, PhotoSelectActivity.class);
            intent.putExtra(this.getEXTRA_IS_MULTI(), type == 1036);
            intent.putExtra(this.getEXTRA_TYPE(), type);
            context.startActivity(intent);
        }
    }

    /**
     * Item click listener whose only effect is the non-null check on the holder.
     */
    public static final class IgnoredItemClick implements BaseAdapter.OnItemClickListener {

        @Override
        public void onItemClick(RecyclerView.ViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, StringDecoder.decode("Cg4YEAAA"));
        }
    }

    /**
     * Singleton two-argument callback given to AlbumGridAdapter; it unboxes both arguments and
     * discards them.
     */
    public static final class IgnoredPageClick extends Lambda implements Function2 {
        public static final IgnoredPageClick INSTANCE = new IgnoredPageClick();

        public IgnoredPageClick() {
            super(2);
        }

        @Override
        public Object invoke(Object first, Object second) {
            // Both arguments must be Numbers; anything else throws ClassCastException before the
            // int overload runs.
            invoke(((Number) first).intValue(), ((Number) second).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(int first, int second) {
            // Intentionally does nothing.
        }
    }

    /**
     * Completion for multi-mode deletes. It dismisses the progress dialog if one exists, reports
     * RESULT_OK and closes the screen.
     */
    public static final class ListDeleteDone extends Lambda implements Function0 {
        public final PhotoSelectActivity activity;

        public ListDeleteDone(PhotoSelectActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public Object invoke() {
            Dialog dialog = activity.getProgressDialog();
            if (dialog != null) {
                dialog.dismiss();
            }

            // -1 is Activity.RESULT_OK.
            activity.setResult(-1);
            activity.finish();
            return Unit.INSTANCE;
        }
    }

    /**
     * Behaves identically to ListDeleteDone; the SelectionAdapter branch of deleteSelected uses
     * it.
     */
    public static final class GridDeleteDone extends Lambda implements Function0 {
        public final PhotoSelectActivity activity;

        public GridDeleteDone(PhotoSelectActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public Object invoke() {
            Dialog dialog = activity.getProgressDialog();
            if (dialog != null) {
                dialog.dismiss();
            }

            activity.setResult(-1);
            activity.finish();
            return Unit.INSTANCE;
        }
    }
}
