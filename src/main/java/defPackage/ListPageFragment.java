/*
 * Shows a back button and a vertically scrolling list of PowerStats held in the static items list.
 * onViewCreated sets the enter and exit transitions, applies top padding to the binding, wires the
 * icon to finish the screen, then builds a StatsAdapter, attaches it with a linear layout manager
 * and hands it items. Other code reaches the list through Companion.getItems() and opens the
 * screen through Companion.start(), so what the list holds at view creation decides what the
 * screen shows.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.crash.util.StringDecoder;
import app.ui2.PaddingUtil;
import app.ui2.BaseActivity;
import app.ui.binding2.ListItemBinding;
import app.ui.page.adapter.StatsAdapter;
import app.ui.holder.BaseListAdapter;
import app.power.PowerStats;
import tools.system.ui.bars.SystemBars;

public final class ListPageFragment extends BaseActivity<ListItemBinding> {
    public static final Companion Companion = new Companion(null);
    /**
     * One list shared by every instance and by the Companion; onDestroy here leaves it as it is,
     * so its contents stay after the screen closes.
     */
    public static final ArrayList<PowerStats> items = new ArrayList<>();
    public StatsAdapter adapter;

    /**
     * Static target of the back icon's listener; the view argument is ignored and the screen is
     * simply finished.
     */
    public static final void onBackClick(ListPageFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(""));
        fragment.finish();
    }

    public static final ArrayList getItems() {
        return items;
    }

    @Override
    public ListItemBinding onCreateBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, StringDecoder.decode(""));
        ListItemBinding inflate = ListItemBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(ListItemBinding binding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));
        SystemBars.setupEnterTransition(this);
        SystemBars.setupExitTransition(this);
        PaddingUtil.applyTopPadding(binding);
        binding.itemIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ListPageFragment.onBackClick(ListPageFragment.this, view);
            }
        });
        this.adapter = new StatsAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(this.adapter);
        // The adapter is read back from the field as a BaseListAdapter before setItems receives
        // the shared list itself.
        BaseListAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.setItems(items);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultsMarker) {
            this();
        }

        public final ArrayList<PowerStats> getItems() {
            return ListPageFragment.getItems();
        }

        public final void start(Context ctx) {
            Intrinsics.checkNotNullParameter(ctx, StringDecoder.decode(""));
            ctx.startActivity(new Intent(ctx, ListPageFragment.class));
        }
    }
}
