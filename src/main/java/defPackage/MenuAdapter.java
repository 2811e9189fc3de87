/*
 * Binds MainMenuActivity's menu rows to a RecyclerView. getItemCount and getItemViewType read the
 * activity's list, and onCreateViewHolder turns view type 1 or 2 into a two-text or title-only
 * holder. onBindViewHolder fills that holder from the item at the position and attaches a
 * throttled click that runs the item's action with the list's Context. Any other type or holder
 * class throws IllegalStateException.
 */
package defPackage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import app.ui.screen.res.binding.RelativeTitleBinding;
import app.ui.screen.res.binding.RelativeTwoTextBinding;
import app.bridge.services.InfoProvider;
import app.crash.util.StringDecoder;
import app.view.clicks.ViewClicksKt;

public final class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Source of the menu list, read on every call, so the adapter keeps no copy of its own.
     */
    public final MainMenuActivity activity;
    /**
     * Used only for its Context when inflating, reading labels and running actions.
     */
    public final RecyclerView recyclerView;

    public MenuAdapter(RecyclerView recyclerView2, MainMenuActivity mainMenuActivity) {
        this.recyclerView = recyclerView2;
        this.activity = mainMenuActivity;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MainMenuActivity.MenuItem menuItem = (MainMenuActivity.MenuItem) MainMenuActivity.access$getMenuItems$p(this.activity).get(i);
        // Branches on holder class, which matches what onCreateViewHolder built for this
        // position's type.
        if (viewHolder instanceof MainMenuActivity.DetailViewHolder) {
            MainMenuActivity.DetailViewHolder detailViewHolder = (MainMenuActivity.DetailViewHolder) viewHolder;
            TextView textView = detailViewHolder.getBinding().title;
            Function1<Context, String> title = menuItem.getTitle();
            Context context = this.recyclerView.getContext();
            textView.setText(title.invoke(context));
            RelativeLayout root = detailViewHolder.getBinding().getRoot();
            // The click is attached on each bind and captures the item for this position.
            ViewClicksKt.throttleClick$default(root, 0L, new TitleRowClick(menuItem, this.recyclerView), 1, null);
        } else if (viewHolder instanceof MainMenuActivity.SimpleViewHolder) {
            MainMenuActivity.SimpleViewHolder simpleViewHolder = (MainMenuActivity.SimpleViewHolder) viewHolder;
            TextView textView2 = simpleViewHolder.getBinding().text;
            Function1<Context, String> title2 = menuItem.getTitle();
            Context context2 = this.recyclerView.getContext();
            textView2.setText(title2.invoke(context2));
            TextView textView3 = simpleViewHolder.getBinding().subtitle;
            // The subtitle joins app id and version name with a dot, e.g. "abc" and "1.0" give
            // "abc.1.0".
            InfoProvider infoProvider = InfoProvider.INSTANCE.getInfo();
            StringBuilder sb = new StringBuilder();
            Context context3 = this.recyclerView.getContext();
            sb.append(infoProvider.getAppId(context3));
            sb.append('.');
            Context context4 = this.recyclerView.getContext();
            sb.append(infoProvider.getVersionName(context4));
            textView3.setText(sb.toString());
            RelativeLayout root2 = simpleViewHolder.getBinding().getRoot();
            ViewClicksKt.throttleClick$default(root2, 0L, new VersionRowClick(menuItem, this.recyclerView), 1, null);
        } else {
            // Reached only when a holder of another class is passed in.
            throw new IllegalStateException((StringDecoder.decode("") + viewHolder).toString());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Type 1 comes only from the version row; type 2 comes from the other five rows.
        if (i == 1) {
            // attachToRoot is false because RecyclerView adds the view itself; the parent is still
            // passed for layout params.
            RelativeTwoTextBinding inflate = RelativeTwoTextBinding.inflate(LayoutInflater.from(this.recyclerView.getContext()), viewGroup, false);
            return new MainMenuActivity.SimpleViewHolder(inflate);
        } else if (i == 2) {
            RelativeTitleBinding inflate2 = RelativeTitleBinding.inflate(LayoutInflater.from(this.recyclerView.getContext()), viewGroup, false);
            return new MainMenuActivity.DetailViewHolder(inflate2);
        } else {
            // An unknown type fails at once with the decoded message followed by the type.
            throw new IllegalStateException((StringDecoder.decode("") + i).toString());
        }
    }

    @Override
    public int getItemViewType(int i) {
        // Returns the stored type, e.g. position 4 gives 1 and position 0 gives 2.
        return ((MainMenuActivity.MenuItem) MainMenuActivity.access$getMenuItems$p(this.activity).get(i)).getType();
    }

    @Override
    public int getItemCount() {
        return MainMenuActivity.access$getMenuItems$p(this.activity).size();
    }

    /**
     * Click handler for title-only rows; holds the item and list so the action runs with the
     * list's Context at tap time.
     */
    public static final class TitleRowClick extends Lambda implements Function1 {
        public final MainMenuActivity.MenuItem $item;
        public final RecyclerView $recyclerView;

        public TitleRowClick(MainMenuActivity.MenuItem menuItem, RecyclerView recyclerView) {
            super(1);
            this.$item = menuItem;
            this.$recyclerView = recyclerView;
        }

        public final void onClick(View view) {
            Function1<Context, Unit> action = this.$item.getAction();
            Context context = this.$recyclerView.getContext();
            action.invoke(context);
        }

        @Override
        public Object invoke(Object o) {
            onClick((View) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * Behaves the same as TitleRowClick; on the version row the action is NoAction, so a tap does
     * nothing.
     */
    public static final class VersionRowClick extends Lambda implements Function1 {
        public final MainMenuActivity.MenuItem $item;
        public final RecyclerView $recyclerView;

        public VersionRowClick(MainMenuActivity.MenuItem menuItem, RecyclerView recyclerView) {
            super(1);
            this.$item = menuItem;
            this.$recyclerView = recyclerView;
        }

        public final void onClick(View view) {
            Function1<Context, Unit> action = this.$item.getAction();
            Context context = this.$recyclerView.getContext();
            action.invoke(context);
        }

        @Override
        public Object invoke(Object o) {
            onClick((View) o);
            return Unit.INSTANCE;
        }
    }
}
