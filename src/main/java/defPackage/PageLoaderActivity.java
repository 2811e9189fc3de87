/*
 * Shows a scanning screen for one of four scan kinds chosen by an int mode, then hands the results
 * to a follow-up screen and closes. A caller launches it through Companion.start, and initViews
 * reads the mode back from the intent. openPage then sets the title, animation and ScanType. If
 * needsPermission reports the permission missing, it jumps straight to the follow-up screen;
 * otherwise it runs loadItems. loadItems starts a FileListPresenter whose callbacks add up
 * totalSize for the subtitle and copy results into one of four static lists, which stay reachable
 * through the companion getters after this activity finishes.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.clean.ScanController;
import app.clean.junk.JunkGroup;
import app.clean.junk.ScanItem;
import app.clean.scan.ScanType;
import shared.window.bars.ext.EdgeToEdge;
import calmevex.core.ui.guide.internal.PermissionHelper;
import app.ui2.BaseActivity;
import app.ui2.PaddingUtil;
import app.ui.main.list.FileListPresenter;
import app.ui.binding5.LottieRowBinding;
import app.prironix.SizeFormatter;
import app.crash.util.StringDecoder;

public final class PageLoaderActivity extends BaseActivity<LottieRowBinding> {
    /**
     * Intent key that initViews reads the mode from; a missing extra falls back to mode 0.
     */
    public static final String EXTRA_TYPE = StringDecoder.decode("");
    public static final Companion companion = new Companion(null);
    /**
     * These static lists outlive any one instance, and each callback clears its list before
     * adding, so a new scan replaces earlier results instead of appending. junkGroupsAlt gets mode
     * 0 groups, documentFiles gets mode 1 groups, pages gets mode 2 items and scanItemsAlt gets
     * items for any other mode.
     */
    public static final ArrayList<JunkGroup> junkGroupsAlt = new ArrayList<>();
    public static final ArrayList<JunkGroup> documentFiles = new ArrayList<>();
    public static final ArrayList<ScanItem> pages = new ArrayList<>();
    public static final ArrayList<ScanItem> scanItemsAlt = new ArrayList<>();
    /**
     * openPage maps 0, 1 and 2 to QQ, IMAGE and DOCUMENT; every other value, such as 3 or 7, falls
     * into the APK branch.
     */
    public int mode;
    public ScanType type = ScanType.QQ;
    /**
     * Running byte total that only presenter callbacks increase; it starts at 0 for each new
     * instance and is shown formatted in the subtitle.
     */
    public long totalSize;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultsMarker) {
            this();
        }

        /**
         * Stores mode as an int extra on an explicit intent for this activity; context must be
         * non-null.
         */
        public final void start(Context context, int mode) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            Intent intent = new Intent(context, PageLoaderActivity.class);
            intent.putExtra(StringDecoder.decode(""), mode);
            context.startActivity(intent);
        }

        /**
         * These getters return the live static lists themselves, so anything a caller adds or
         * clears is seen by every other reader.
         */
        public final ArrayList<ScanItem> getPages() {
            return PageLoaderActivity.pages;
        }

        public final ArrayList<JunkGroup> getDocumentFiles() {
            return PageLoaderActivity.documentFiles;
        }

        public final ArrayList<ScanItem> getScanItemsAlt() {
            return PageLoaderActivity.scanItemsAlt;
        }

        public final ArrayList<JunkGroup> getJunkGroupsAlt() {
            return PageLoaderActivity.junkGroupsAlt;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, including after the finish() calls in the permission branches, so
        // the controller receives the type openPage last assigned, or QQ if openPage never ran.
        ScanController.INSTANCE.setType(this.type);
    }

    @Override
    public LottieRowBinding inflateBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));
        LottieRowBinding binding = LottieRowBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(binding, StringDecoder.decode(""));
        return binding;
    }

    @Override
    public void initViews(LottieRowBinding binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));
        EdgeToEdge.enable(this);
        EdgeToEdge.applyInsets(this);
        PaddingUtil.applyTopPadding(binding);
        Intent intent = getIntent();
        // A null intent or an absent extra both give mode 0.
        this.mode = intent != null ? intent.getIntExtra(EXTRA_TYPE, 0) : 0;
        openPage();
    }

    /**
     * Each branch sets title, animation and type together. For example, mode 2 sets DOCUMENT and,
     * when permission is missing, opens SelectionFragment and finishes without scanning; with
     * permission granted, it scans for DOCUMENT instead.
     */
    public final void openPage() {
        int i = this.mode;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    ((LottieRowBinding) this.binding).title.setText(StringDecoder.decode(""));
                    this.type = ScanType.APK;
                    ((LottieRowBinding) this.binding).animation.setAnimation(StringDecoder.decode(""));
                    if (needsPermission()) {
                        CacheListActivity.companion.start(this);
                        finish();
                    } else {
                        loadItems();
                    }
                } else {
                    ((LottieRowBinding) this.binding).title.setText(StringDecoder.decode(""));
                    this.type = ScanType.DOCUMENT;
                    ((LottieRowBinding) this.binding).animation.setAnimation(StringDecoder.decode(""));
                    if (needsPermission()) {
                        SelectionFragment.Companion.start(this);
                        finish();
                    } else {
                        loadItems();
                    }
                }
            } else {
                ((LottieRowBinding) this.binding).title.setText(StringDecoder.decode(""));
                this.type = ScanType.IMAGE;
                ((LottieRowBinding) this.binding).animation.setAnimation(StringDecoder.decode(""));
                if (needsPermission()) {
                    CartActivity.companion.start(this);
                    finish();
                } else {
                    loadItems();
                }
            }
        } else {
            ((LottieRowBinding) this.binding).title.setText(StringDecoder.decode(""));
            this.type = ScanType.QQ;
            ((LottieRowBinding) this.binding).animation.setAnimation(StringDecoder.decode(""));
            if (needsPermission()) {
                SummaryListFragment.Companion.start(this);
                finish();
            } else {
                loadItems();
            }
        }
        ((LottieRowBinding) this.binding).animation.setRepeatCount(1);
        ((LottieRowBinding) this.binding).animation.playAnimation();
    }

    public final void loadItems() {
        // The presenter starts at once. Its callbacks fire later and read the mode at that moment
        // to decide where results go.
        new FileListPresenter(this, this.type) {
            @Override
            public void onPathSize(String path, long size) {
                Intrinsics.checkNotNullParameter(path, StringDecoder.decode(""));
                PageLoaderActivity pageLoaderActivity = PageLoaderActivity.this;
                // Each reported path adds its size. For example, reports of 1024 and then 2048
                // bytes leave totalSize at 3072, and the subtitle shows that sum formatted.
                PageLoaderActivity.setTotalSize(pageLoaderActivity, PageLoaderActivity.getTotalSize(pageLoaderActivity) + size);
                String totalSizeText = SizeFormatter.INSTANCE.format(PageLoaderActivity.getTotalSize(PageLoaderActivity.this));
                ((LottieRowBinding) PageLoaderActivity.getBinding(PageLoaderActivity.this)).subtitle.setText(totalSizeText);
            }

            @Override
            public void showItems(ArrayList<JunkGroup> arrayList) {
                // A null list adds nothing but still refreshes the subtitle, and for mode 0 or 1
                // it still opens the next screen after emptying the list.
                if (arrayList != null) {
                    PageLoaderActivity pageLoaderActivity = PageLoaderActivity.this;
                    Iterator<JunkGroup> it = arrayList.iterator();
                    while (it.hasNext()) {
                        PageLoaderActivity.setTotalSize(pageLoaderActivity, PageLoaderActivity.getTotalSize(pageLoaderActivity) + ((JunkGroup) it.next()).getTotalSize());
                    }
                }
                String totalSizeText = SizeFormatter.INSTANCE.format(PageLoaderActivity.getTotalSize(PageLoaderActivity.this));
                ((LottieRowBinding) PageLoaderActivity.getBinding(PageLoaderActivity.this)).subtitle.setText(totalSizeText);
                // Only modes 0 and 1 consume grouped results; other modes return here without
                // finishing and wait for onItemsCollected.
                if (1 == PageLoaderActivity.this.getMode()) {
                    PageLoaderActivity.companion.getDocumentFiles().clear();
                    if (arrayList != null) {
                        PageLoaderActivity.companion.getDocumentFiles().addAll(arrayList);
                    }
                    CartActivity.companion.start(PageLoaderActivity.this);
                } else if (PageLoaderActivity.this.getMode() != 0) {
                    return;
                } else {
                    PageLoaderActivity.companion.getJunkGroupsAlt().clear();
                    if (arrayList != null) {
                        PageLoaderActivity.companion.getJunkGroupsAlt().addAll(arrayList);
                    }
                    SummaryListFragment.Companion.start(PageLoaderActivity.this);
                }
                PageLoaderActivity.this.finish();
            }

            @Override
            public void onItemsCollected(ArrayList<ScanItem> arrayList) {
                // Modes 0 and 1 ignore flat item lists and leave finishing to showItems; mode 2
                // fills pages, and any other mode fills scanItemsAlt.
                int mode = PageLoaderActivity.this.getMode();
                if (mode == 0 || mode == 1) {
                    return;
                }
                if (mode != 2) {
                    PageLoaderActivity.companion.getScanItemsAlt().clear();
                    if (arrayList != null) {
                        PageLoaderActivity.companion.getScanItemsAlt().addAll(arrayList);
                    }
                    CacheListActivity.companion.start(PageLoaderActivity.this);
                } else {
                    PageLoaderActivity.companion.getPages().clear();
                    if (arrayList != null) {
                        PageLoaderActivity.companion.getPages().addAll(arrayList);
                    }
                    SelectionFragment.Companion.start(PageLoaderActivity.this);
                }
                PageLoaderActivity.this.finish();
            }

            @Override
            public void reportScanFailure(ScanType type, int progress) {
                // Failures and completion are ignored, so the screen stays open until showItems or
                // onItemsCollected finishes it.
                Intrinsics.checkNotNullParameter(type, StringDecoder.decode(""));
            }

            @Override
            public void onScanComplete() {
            }
        }.start();
    }

    /**
     * True when the single permission checked is not granted; openPage then skips the scan
     * entirely.
     */
    public final boolean needsPermission() {
        return !PermissionHelper.hasPermission(this, StringDecoder.decode(""));
    }

    public final int getMode() {
        return this.mode;
    }

    public static final ArrayList getPages() {
        return pages;
    }

    public static final ArrayList getJunkGroupsAlt() {
        return junkGroupsAlt;
    }

    public static final ArrayList getDocumentFiles() {
        return documentFiles;
    }

    public static final ArrayList getScanItemsAlt() {
        return scanItemsAlt;
    }

    /**
     * These static bridges let the anonymous presenter subclass read the binding and update
     * totalSize on its enclosing activity.
     */
    public static final ViewBinding getBinding(PageLoaderActivity activity) {
        return activity.binding;
    }

    public static final void setTotalSize(PageLoaderActivity activity, long size) {
        activity.totalSize = size;
    }

    public static final long getTotalSize(PageLoaderActivity activity) {
        return activity.totalSize;
    }
}
