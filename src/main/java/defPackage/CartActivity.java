/*
 * Lists the junk groups held by PageLoaderActivity.companion.getDocumentFiles, shows their
 * combined size, and when a group is tapped starts PhotoSelectActivity with that group's type. The
 * static items list is shared state: each tap clears it and refills it with the tapped group's
 * items, and Companion.getItems exposes it to other code. initViews first places the top bar below
 * the translucent status bar and attaches the LeveledDir adapter with its click listener. Only
 * then does it branch on whether there are any groups: if none, the empty view is shown, otherwise
 * the total is filled in and only non-empty groups are listed.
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

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.ui2.BaseActivity;
import app.ui.main.list.base.BaseAdapter;
import app.ui.binding5.RecyclerTextBinding2;
import app.prironix.SizeFormatter;
import app.shelf.adapter.LeveledDir;
import app.crash.util.StringDecoder;

import app.clean.junk.JunkGroup;
import app.clean.junk.ScanItem;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public final class CartActivity extends BaseActivity<RecyclerTextBinding2> {

    public static final Companion companion = new Companion(null);

    public LeveledDir adapter;

    /**
     * Static, so it outlives any one CartActivity and is not cleared in onDestroy; it keeps the
     * last tapped group's items until the next tap.
     */
    public static final ArrayList<ScanItem> items = new ArrayList<>();

    public static final ArrayList getItems() {
        return items;
    }

    public static final void onBackClick(CartActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        activity.finish();
    }

    /**
     * Static accessor that the anonymous item listener uses to reach the adapter field.
     */
    public static final LeveledDir getAdapter(CartActivity activity) {
        return activity.adapter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public RecyclerTextBinding2 createBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));
        RecyclerTextBinding2 inflate = RecyclerTextBinding2.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return inflate;
    }

    @Override
    public void initViews(RecyclerTextBinding2 binding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Push the top bar below the translucent status bar
        ViewGroup.LayoutParams layoutParams = binding.topBar.getLayoutParams();
        ViewGroup.MarginLayoutParams topBarParams;
        // If the top bar's layout params carry no margins, the bar is left where it is and may sit
        // under the status bar.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            topBarParams = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            topBarParams = null;
        }
        if (topBarParams != null) {
            topBarParams.topMargin = QMUIStatusBarHelper.getStatusbarHeight(this);
        }
        // A tap anywhere on the top bar closes the screen, not only on an icon.
        binding.topBar.setOnClickListener(view -> onBackClick(this, view));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LeveledDir(this);
        LeveledDir sectionAdapter = adapter;
        if (sectionAdapter != null) {
            sectionAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                    int i;
                    Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
                    // Clearing first stops groups from piling up: tapping a group with 3 items and
                    // then one with 2 leaves 2 items in the list, not 5.
                    CartActivity.companion.getItems().clear();
                    ArrayList list = CartActivity.companion.getItems();
                    BaseAdapter sectionListAdapter = CartActivity.getAdapter(CartActivity.this);
                    // A position with no group, or a group whose item list is null, leaves the
                    // shared list empty, but PhotoSelectActivity is still started.
                    JunkGroup group = sectionListAdapter != null ? (JunkGroup) sectionListAdapter.getItem(position) : null;
                    ArrayList<ScanItem> items = group != null ? group.getItems() : null;
                    if (items == null) {
                        items = new ArrayList<>();
                    }
                    list.addAll(items);
                    PhotoSelectActivity.Companion photoSelect = PhotoSelectActivity.Companion;
                    CartActivity cartActivity = CartActivity.this;
                    BaseAdapter sectionListAdapter2 = CartActivity.getAdapter(cartActivity);
                    // The group is fetched a second time to read its type; if it is missing, type
                    // 0 is passed.
                    JunkGroup selectedGroup = sectionListAdapter2 != null ? (JunkGroup) sectionListAdapter2.getItem(position) : null;
                    if (selectedGroup != null) {
                        i = selectedGroup.getType();
                    } else {
                        i = 0;
                    }
                    photoSelect.start(cartActivity, i);
                }
            });
        }
        binding.recyclerView.setAdapter(this.adapter);

        // Empty or null data takes an early return: the adapter gets an empty list and the empty
        // view is shown (0 is View.VISIBLE), while totalText and the recycler's visibility are
        // left as they are.
        Collection groups = PageLoaderActivity.companion.getDocumentFiles();
        if (groups == null || groups.isEmpty()) {
            LeveledDir sectionListAdapter3 = this.adapter;
            if (sectionListAdapter3 != null) {
                sectionListAdapter3.setItems(new ArrayList());
            }
            View view = binding.emptyView;
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
            view.setVisibility(0);
            return;
        }
        Iterable groupList = PageLoaderActivity.companion.getDocumentFiles();
        // The total adds up every group, including those the filter below hides. For example,
        // groups of 300 bytes with 3 items and 200 bytes with no items show a total of 500, but
        // only the first group is listed.
        long totalSize = 0;
        if (groupList != null) {
            long sum = 0;
            for (JunkGroup group : (Iterable<JunkGroup>) groupList) {
                sum += group.getTotalSize();
            }
            totalSize = sum;
        }
        String total2 = SizeFormatter.INSTANCE.format(totalSize);
        binding.totalText.setText(total2);
        Iterable allGroups = PageLoaderActivity.companion.getDocumentFiles();
        ArrayList nonEmptyGroups = new ArrayList();
        for (Object element : allGroups) {
            JunkGroup group = (JunkGroup) element;
            Collection groupItems = group.getItems();
            // A group is listed only if it has at least one item and a total size above zero.
            if (groupItems != null && !groupItems.isEmpty() && group.getTotalSize() > 0L) {
                nonEmptyGroups.add(element);
            }
        }
        LeveledDir sectionListAdapter4 = this.adapter;
        if (sectionListAdapter4 != null) {
            sectionListAdapter4.setItems(nonEmptyGroups);
        }
        View view2 = binding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(view2, StringDecoder.decode(""));
        // The list is made visible (0 is View.VISIBLE) and the empty view removed from layout (8
        // is View.GONE).
        view2.setVisibility(0);
        View view3 = binding.emptyView;
        Intrinsics.checkNotNullExpressionValue(view3, StringDecoder.decode(""));
        view3.setVisibility(8);
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The intent has no extras; the screen reads its data from PageLoaderActivity's static
         * holder instead.
         */
        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            context.startActivity(new Intent(context, CartActivity.class));
        }

        /**
         * Delegates to the static list, so every caller sees the same instance that the item
         * listener fills.
         */
        public final ArrayList<ScanItem> getItems() {
            return CartActivity.getItems();
        }
    }

    public CartActivity() {
        StringDecoder.decode("");
    }
}
