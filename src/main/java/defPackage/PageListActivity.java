/*
 * Shows the results of a deep-clean scan as a list of junk groups. When the view is created it
 * checks a permission, asking through a confirm dialog if needed, then runs a scan through an
 * anonymous FileListPresenter. That presenter's callbacks keep a running byte total, fill the
 * adapter and the static entries list, and hide the loading visuals. The static entries list and
 * the adapter hold the same filtered groups in the same order, so a tapped row index opens
 * ItemPickerActivity for the matching group.
 */
package defPackage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.core.AppEnv;
import app.clean.ScanController;
import app.clean.junk.JunkGroup;
import app.clean.junk.ScanItem;
import app.clean.scan.ScanType;
import app.access.permission.handler.ForwardingCallback;
import calmevex.core.ui.guide.internal.PermissionHelper;
import shared.window.bars.ext.EdgeToEdge;
import app.crash.util.StringDecoder;
import app.params.ExtraParams;
import app.core.main.stats.state.CleanCooldown;
import app.ui.main.list.FileListPresenter;
import app.ui.main.list.base.BaseAdapter;
import app.ui.binding5.LottieListBinding;
import app.ui.dialog2.ConfirmDialog;
import app.prironix.SizeFormatter;
import app.ui.main.list.prironix.BaseTaskChecker;
import app.ui.list.DetailAdapter;
import app.ui2.BaseActivity;
import app.ui2.PaddingUtil;
import app.ui.dialog.TipDialog;
import app.ui.helpers.DialogUtils;
import app.ui.helpers.ToastUtils;

public final class PageListActivity extends BaseActivity<LottieListBinding> {
    /**
     * Read from an intent extra in onViewCreated and sent as the source of both ExtraParams
     * reports; it is null if the extra is absent.
     */
    public String pageId;
    /**
     * Created only on the non-animated loading path; the null check in onItemsCollected covers the
     * animated path, where it is never set.
     */
    public TipDialog loadingDialog;
    /**
     * Grows with each onPathSize call during the scan, then is reset and recomputed from the group
     * totals in showItems.
     */
    public long totalBytes;
    public DetailAdapter adapter;
    /**
     * Set once the confirm dialog is shown and never cleared here, so each activity instance shows
     * that dialog at most once.
     */
    public boolean dialogShowing;

    public static final Companion Companion = new Companion(null);
    /**
     * Static, so it outlives any one activity; onDestroy and setLoadingState clear it, and
     * showItems refills it with the filtered groups.
     */
    public static final ArrayList<JunkGroup> entries = new ArrayList<>();

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ArrayList<JunkGroup> getEntries() {
            return PageListActivity.entries;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; for any request code that returns OK, the scan reruns with the
        // dialog style of loading instead of the animation.
        if (resultCode == -1) {
            setLoadingState(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The binding may not exist if the activity is torn down early, so the animation is
        // cancelled only when both the binding and the view are present.
        LottieListBinding viewBinding = this.binding;
        if (viewBinding != null) {
            LottieAnimationView lottieAnimationView = viewBinding.lottieView;
            if (lottieAnimationView != null) {
                lottieAnimationView.cancelAnimation();
            }
        }
        // Drops this screen's groups so a later instance starts empty, then starts another
        // deep-clean scan through ScanController.
        entries.clear();
        ScanController.INSTANCE.scan(ScanType.DEEP_CLEAN);
    }

    /**
     * Asks for the permission, and the scan starts in onResult whatever the outcome; if the
     * permission is still missing, a toast is shown first.
     */
    public final void requestPermissionAndScan() {
        PermissionHelper.request(this, new ForwardingCallback() {
            @Override
            public void onResult(boolean may, String... noNeedGrants) {
                Intrinsics.checkNotNullParameter(noNeedGrants, StringDecoder.decode(""));
                // Skips the scan when the permission result arrives after the activity has begun
                // closing.
                if (PageListActivity.this.isFinishing()) {
                    return;
                }
                if (!PermissionHelper.hasPermission(AppEnv.getContext2(), StringDecoder.decode(""))) {
                    ToastUtils.show$default((Activity) PageListActivity.this, StringDecoder.decode(""), 0, 4, null);
                }
                PageListActivity.this.setLoadingState(true);
            }

            @Override
            public void onShow(Activity activity, String permissionName) {
                Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
                Intrinsics.checkNotNullParameter(permissionName, StringDecoder.decode(""));
            }
        }, StringDecoder.decode(""));
    }

    /**
     * Bridge used by the dialog's confirm button, so confirming goes through the permission
     * request before scanning.
     */
    public static final void onDialogConfirmed(PageListActivity this$0) {
        this$0.requestPermissionAndScan();
    }

    public static final void onCloseClick(PageListActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
        this$0.finish();
    }

    /**
     * With the permission already held, the scan starts at once with the animation; otherwise,
     * closing the dialog scans without asking, and confirming asks first.
     */
    public final void checkAndShowDialog() {
        if (PermissionHelper.hasPermission(this, StringDecoder.decode(""))) {
            setLoadingState(true);
        } else if (!this.dialogShowing) {
            this.dialogShowing = true;
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.setListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void dismiss() {
                    PageListActivity.this.setLoadingState(true);
                }

                @Override
                public void onConfirm() {
                    PageListActivity.onDialogConfirmed(PageListActivity.this);
                }
            });
            DialogUtils.showSafely(dialog);
        }
    }

    @Override
    public void onViewCreated(LottieListBinding binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));
        EdgeToEdge.enable(this);
        EdgeToEdge.applyInsets(this);
        PaddingUtil.applyTopPadding(binding);
        // Runs before the click listener and adapter below are set up, so the scan may already be
        // under way when the list gets its adapter.
        checkAndShowDialog();
        binding.closeButton.setOnClickListener(view -> onCloseClick(this, view));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.adapter = new DetailAdapter(this);
        DetailAdapter detailAdapter = this.adapter;
        if (detailAdapter != null) {
            detailAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder holder, int index) {
                    JunkGroup group;
                    JunkGroup group2;
                    Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
                    // Guards the index against the shared entries list, which is cleared whenever
                    // a new scan starts.
                    if (PageListActivity.Companion.getEntries().size() > index) {
                        int size = 0;
                        ArrayList<ScanItem> items = PageListActivity.Companion.getEntries().get(index).getItems();
                        if (items != null) {
                            size = items.size();
                        }
                        // A group with a null or empty item list opens nothing.
                        if (size > 0) {
                            BaseTaskChecker.AccountRepository translator = BaseTaskChecker.Companion;
                            PageListActivity pageListActivity = PageListActivity.this;
                            BaseAdapter baseAdapter = PageListActivity.this.adapter;
                            // The description is used first; if it is null, the title is used, or
                            // "" when the adapter or the row is missing. For example, a group with
                            // a null description and the title "Cache" passes "Cache" to
                            // translate.
                            String desc = (baseAdapter == null || (group = (JunkGroup) baseAdapter.getItemAt(index)) == null) ? null : group.getDescription();
                            if (desc == null) {
                                BaseAdapter baseAdapter2 = PageListActivity.this.adapter;
                                desc = (baseAdapter2 == null || (group2 = (JunkGroup) baseAdapter2.getItemAt(index)) == null) ? "" : group2.getTitle();
                            }
                            ItemPickerActivity.Companion.start(PageListActivity.this, index, translator.translate(pageListActivity, desc));
                        }
                    }
                }
            });
        }
        binding.recyclerView.setAdapter(this.adapter);
        // Stored before the report below so that its source is this page's id.
        this.pageId = getIntent().getStringExtra(StringDecoder.decode(""));
        ExtraParams extraParams = new ExtraParams();
        extraParams.setName(StringDecoder.decode(""));
        extraParams.setValue(StringDecoder.decode(""));
        extraParams.setSource(this.pageId);
        // Sends one report when the screen opens; the same is done again in onItemsCollected when
        // the scan finishes.
        extraParams.getRequest().send();
    }

    @Override
    public LottieListBinding createBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));
        LottieListBinding inflate = LottieListBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return inflate;
    }

    /**
     * isReal picks the loading style: true shows the inline animation and hides the results (0 is
     * VISIBLE, 8 is GONE), while false shows a TipDialog. While CleanCooldown is active, no scan
     * runs and the results area shows a size of zero; entries is not cleared then, and the adapter
     * keeps what it had.
     */
    public final void setLoadingState(final boolean isReal) {
        if (!CleanCooldown.INSTANCE.isActive(this)) {
            // Cleared before the scan so that row taps made during the scan find no group.
            entries.clear();
            if (isReal) {
                ((LottieListBinding) this.binding).loadingContainer.setVisibility(0);
                ((LottieListBinding) this.binding).lottieView.playAnimation();
                ((LottieListBinding) this.binding).cleanSummary.setVisibility(8);
                ((LottieListBinding) this.binding).sizeText.setVisibility(8);
                ((LottieListBinding) this.binding).tipView.setVisibility(8);
                ((LottieListBinding) this.binding).recyclerView.setVisibility(8);
            } else {
                this.loadingDialog = new TipDialog(this, null, null, false, 0, 30, null);
                TipDialog tipDialog = this.loadingDialog;
                if (tipDialog != null) {
                    tipDialog.show();
                }
            }
            // Each call builds and starts a new presenter; the callbacks below read and write the
            // activity's fields.
            new FileListPresenter(this, ScanType.DEEP_CLEAN) {
                @Override
                public void onScanComplete() {
                }

                @Override
                public void showItems(ArrayList<JunkGroup> items) {
                    PageListActivity pageListActivity = PageListActivity.this;
                    boolean isEmpty = true;
                    if (items != null) {
                        // Replaces the running total from onPathSize with the sum of the group
                        // sizes. For example, groups of 100 and 250 bytes give 350, which is
                        // formatted into both texts.
                        PageListActivity.this.totalBytes = 0;
                        for (JunkGroup g : items) {
                            pageListActivity.totalBytes += g.getTotalSize();
                        }
                        String timeStr = SizeFormatter.INSTANCE.format(pageListActivity.totalBytes);
                        ((LottieListBinding) pageListActivity.binding).timeText.setText(timeStr);
                        ((LottieListBinding) pageListActivity.binding).sizeText.setText(timeStr);
                        // Keeps only groups that have items and a positive size. For example, a
                        // group with 3 items and size 0 is dropped, so it gets no row and no
                        // index.
                        ArrayList arrayList = new ArrayList();
                        for (final Object next : items) {
                            JunkGroup it = (JunkGroup) next;
                            Collection groupItems = it.getItems();
                            // Keep only groups that have items and a non-zero size
                            boolean keep = !(groupItems == null || groupItems.isEmpty()) && it.getTotalSize() > 0;
                            if (keep) {
                                arrayList.add(next);
                            }
                        }
                        // Clearing and then adding keeps entries in the same order as the
                        // adapter's rows, which the click handler relies on.
                        PageListActivity.Companion.getEntries().clear();
                        PageListActivity.Companion.getEntries().addAll(arrayList);
                        BaseAdapter baseAdapter = pageListActivity.adapter;
                        if (baseAdapter != null) {
                            baseAdapter.setItems(arrayList);
                        }
                    }
                    // The empty state comes from the adapter's current items, so a null items
                    // argument leaves whatever the adapter already held in charge of it.
                    BaseAdapter baseAdapter2 = pageListActivity.adapter;
                    Collection items2 = baseAdapter2 != null ? baseAdapter2.getItems() : null;
                    if (items2 != null && !items2.isEmpty()) {
                        isEmpty = false;
                    }
                    if (isEmpty) {
                        ((LottieListBinding) pageListActivity.binding).emptyText.setVisibility(0);
                    } else {
                        ((LottieListBinding) pageListActivity.binding).emptyText.setVisibility(8);
                    }
                }

                @Override
                public void onPathSize(String path, long size) {
                    Intrinsics.checkNotNullParameter(path, StringDecoder.decode(""));
                    PageListActivity pageListActivity = PageListActivity.this;
                    // Updates only timeText while paths are reported; sizeText gets its value in
                    // showItems and onItemsCollected.
                    pageListActivity.totalBytes += size;
                    String timeStr = SizeFormatter.INSTANCE.format(PageListActivity.this.totalBytes);
                    ((LottieListBinding) PageListActivity.this.binding).timeText.setText(timeStr);
                }

                @Override
                public void reportScanFailure(ScanType type, int count) {
                    Intrinsics.checkNotNullParameter(type, StringDecoder.decode(""));
                }

                @Override
                public void onItemsCollected(ArrayList<ScanItem> items) {
                    // Only the animated path showed the animation; the dialog is dismissed on
                    // either path when it exists.
                    if (isReal) {
                        ((LottieListBinding) PageListActivity.this.binding).loadingContainer.setVisibility(8);
                        ((LottieListBinding) PageListActivity.this.binding).lottieView.pauseAnimation();
                    }
                    TipDialog tipDialog = PageListActivity.this.loadingDialog;
                    if (tipDialog != null) {
                        tipDialog.dismiss();
                    }
                    ((LottieListBinding) PageListActivity.this.binding).cleanSummary.setVisibility(0);
                    ((LottieListBinding) PageListActivity.this.binding).sizeText.setVisibility(0);
                    ((LottieListBinding) PageListActivity.this.binding).tipView.setVisibility(0);
                    ((LottieListBinding) PageListActivity.this.binding).recyclerView.setVisibility(0);
                    ((LottieListBinding) PageListActivity.this.binding).sizeText.setText(SizeFormatter.INSTANCE.format(PageListActivity.this.totalBytes));
                    // Second report, sent when the scan's items are collected, again tagged with
                    // pageId.
                    ExtraParams extraParams = new ExtraParams();
                    extraParams.setName(StringDecoder.decode(""));
                    extraParams.setValue(StringDecoder.decode(""));
                    extraParams.setSource(PageListActivity.this.pageId);
                    extraParams.getRequest().send();
                }
            }.start();
        } else {
            ((LottieListBinding) this.binding).cleanSummary.setVisibility(0);
            ((LottieListBinding) this.binding).sizeText.setVisibility(0);
            ((LottieListBinding) this.binding).tipView.setVisibility(0);
            ((LottieListBinding) this.binding).recyclerView.setVisibility(0);
            ((LottieListBinding) this.binding).sizeText.setText(SizeFormatter.INSTANCE.format(0L));
        }
    }
}
