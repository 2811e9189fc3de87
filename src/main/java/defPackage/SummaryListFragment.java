/*
 * Lists junk groups from PageLoaderActivity.companion.getJunkGroupsAlt() with their combined size,
 * and on a tap opens a picker for the chosen group. onViewCreated enables edge-to-edge layout,
 * pushes the back button below the status bar and attaches a HistoryAdapter. It then either shows
 * the empty view or sums every group's size and lists the groups that qualify. The static items
 * list carries the tapped group to the picker: a tap refills it with that group's ScanItems before
 * PickerActivity.Companion.select runs, and onDestroy empties it.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.crash.util.StringDecoder;
import app.ui.binding5.RecyclerListBinding;
import app.ui.list.HistoryAdapter;
import app.ui.main.list.base.BaseAdapter;
import app.ui.main.list.base.BaseAdapter.OnItemClickListener;
import app.ui2.BaseActivity;
import app.clean.junk.JunkGroup;
import app.clean.junk.ScanItem;
import shared.window.bars.ext.EdgeToEdge;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import app.ui.main.list.prironix.BaseTaskChecker;
import app.prironix.SizeFormatter;

public final class SummaryListFragment extends BaseActivity<RecyclerListBinding> {
    public static final Companion Companion = new Companion(null);
    public static final ArrayList<ScanItem> items = new ArrayList<>();
    public HistoryAdapter adapter;

    public static final ArrayList getItems() {
        return items;
    }

    public static final void onBackClick(SummaryListFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(""));
        fragment.finish();
    }

    /**
     * Static accessor the anonymous click listener uses to reach the current adapter.
     */
    public static final HistoryAdapter getAdapter(SummaryListFragment summaryListFragment) {
        return summaryListFragment.adapter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Empties the shared hand-off list once the screen is destroyed, so ScanItems of the last
        // tapped group do not remain in it.
        items.clear();
    }

    @Override
    public RecyclerListBinding onCreateBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, StringDecoder.decode(""));
        RecyclerListBinding inflate = RecyclerListBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return inflate;
    }

    @Override
    public void onViewCreated(RecyclerListBinding binding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));
        EdgeToEdge.enable(this);
        EdgeToEdge.applyInsets(this);
        ViewGroup.LayoutParams layoutParams = binding.backButton.getLayoutParams();
        // The top margin only moves when the back button's params are margin params; otherwise the
        // button keeps its layout position. Setting it to the status bar height keeps the button
        // clear of the bar that edge-to-edge drawing lets content reach.
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        if (marginLayoutParams != null) {
            marginLayoutParams.topMargin = QMUIStatusBarHelper.getStatusbarHeight(this);
        }
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SummaryListFragment.onBackClick(SummaryListFragment.this, view);
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        HistoryAdapter historyAdapter = new HistoryAdapter(this);
        this.adapter = historyAdapter;
        if (historyAdapter != null) {
            historyAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder holder, int i) {
                    Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
                    // Clearing before addAll leaves the shared list holding only the tapped
                    // group's items; a missing adapter or group adds nothing, so the list ends up
                    // empty.
                    SummaryListFragment.Companion.getItems().clear();
                    ArrayList mutableItems = SummaryListFragment.Companion.getItems();
                    BaseAdapter clickedAdapter = SummaryListFragment.getAdapter(SummaryListFragment.this);
                    JunkGroup junkGroup = clickedAdapter != null ? (JunkGroup) clickedAdapter.getItem(i) : null;
                    ArrayList<ScanItem> arrayList = junkGroup != null ? junkGroup.getItems() : null;
                    if (arrayList == null) {
                        arrayList = new ArrayList<>();
                    }
                    mutableItems.addAll(arrayList);
                    // The position i is passed on unchanged to select, along with the group's
                    // description run through translate twice; a null description becomes an empty
                    // string first.
                    PickerActivity.Companion companion = PickerActivity.Companion;
                    SummaryListFragment summaryListFragment = SummaryListFragment.this;
                    BaseTaskChecker.AccountRepository localeStrings = BaseTaskChecker.Companion;
                    BaseAdapter clickedAdapter2 = SummaryListFragment.getAdapter(summaryListFragment);
                    JunkGroup junkGroup2 = clickedAdapter2 != null ? (JunkGroup) clickedAdapter2.getItem(i) : null;
                    String description = junkGroup2 != null ? junkGroup2.getDescription() : null;
                    if (description == null) {
                        description = "";
                    }
                    companion.select(summaryListFragment, i, localeStrings.translate(summaryListFragment, localeStrings.translate(summaryListFragment, description)));
                }
            });
        }
        binding.recyclerView.setAdapter(this.adapter);
        Collection pages = PageLoaderActivity.companion.getJunkGroupsAlt();
        // A null or empty group collection gives the adapter an empty list and makes the empty
        // view visible (0 is View.VISIBLE), returning before the total size text is set.
        if (pages == null || pages.isEmpty()) {
            BaseAdapter baseAdapter2 = this.adapter;
            if (baseAdapter2 != null) {
                baseAdapter2.setItems(new ArrayList());
            }
            View view = binding.emptyView;
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
            view.setVisibility(0);
            return;
        }
        Iterable iterable = PageLoaderActivity.companion.getJunkGroupsAlt();
        // Sums getTotalSize over every group, including ones the filter below drops: sizes 100, 0
        // and 250 give 350, which SizeFormatter turns into the displayed text.
        long j = 0;
        if (iterable != null) {
            Iterator it = iterable.iterator();
            long j2 = 0;
            while (it.hasNext()) {
                j2 += ((JunkGroup) it.next()).getTotalSize();
            }
            j = j2;
        }
        binding.totalSizeText.setText(SizeFormatter.INSTANCE.format(j));
        Iterable iterable2 = PageLoaderActivity.companion.getJunkGroupsAlt();
        ArrayList arrayList = new ArrayList();
        // only groups that have items and a positive total size are listed
        for (Object obj : iterable2) {
            JunkGroup junkGroup = (JunkGroup) obj;
            Collection items2 = junkGroup.getItems();
            // A null item collection counts as empty. With groups sized 100 (two items), 0 (three
            // items) and 250 (no items), only the first is listed, yet all three fed the total
            // above.
            if (items2 != null && !items2.isEmpty() && junkGroup.getTotalSize() > 0) {
                arrayList.add(obj);
            }
        }
        BaseAdapter baseAdapter3 = this.adapter;
        if (baseAdapter3 != null) {
            baseAdapter3.setItems(arrayList);
        }
        View view2 = binding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(view2, StringDecoder.decode(""));
        // Shows the list (0 is View.VISIBLE) and hides the empty view entirely (8 is View.GONE).
        view2.setVisibility(0);
        View view3 = binding.emptyView;
        Intrinsics.checkNotNullExpressionValue(view3, StringDecoder.decode(""));
        view3.setVisibility(8);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultsMarker) {
            this();
        }

        public final ArrayList<ScanItem> getItems() {
            return SummaryListFragment.getItems();
        }

        /**
         * Opens this screen through an explicit Intent; the hand-off list is not touched here.
         */
        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            context.startActivity(new Intent(context, SummaryListFragment.class));
        }
    }
}
