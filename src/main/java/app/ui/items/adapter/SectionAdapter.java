/*
 * Binds a RecyclerView in which every row is a PendingAction from items: rows whose type is 10
 * become a header group and all others become action items. The header row hosts a nested
 * RecyclerView over articles, built with AppInfoProvider, and a pulsing arrow; clicks on its
 * container, or the nested holder's onAction, run outcomeProvider. Item rows show a title,
 * subtitle and status, send clicks to onItemClick, and for types 12 and 13 switch visibility using
 * DeviceState. One shared ValueAnimator drives the arrow pulse and is cancelled when the adapter
 * detaches.
 */
package app.ui.items.adapter;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import tools.stats.BatteryUsageStats;

import app.adapter.delegate.AppInfoProvider;

import app.ui.items.ActionViewHolder;
import app.ui.items.PendingAction;
import app.ui.LayoutIds;
import app.ui.IdRes;
import app.quicksettings.DeviceState;
import app.crash.util.StringDecoder;

/**
 * SectionAdapter shows a header group of articles followed by pending action items.
 */
public final class SectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Sole source of row count and view type, and item rows read it by adapter position, so header
     * and item rows share one index space.
     */
    public final List<PendingAction> items;
    /**
     * Called with the bound row's action, from both the status view and the action button.
     */
    public final Function1<PendingAction, Unit> onItemClick;
    public final Context context;
    /**
     * Run on a header container click and from the nested list's ActionViewHolder onAction.
     */
    public final Function0<Unit> outcomeProvider;
    /**
     * Replaced through setArticles; null or empty hides the nested list on the next header bind.
     */
    public List<BatteryUsageStats> articles;
    /**
     * Returned by getItemViewType and tested in onCreateViewHolder; any other view type inflates
     * an item row.
     */
    public final int typeHeader = 1;
    public final int typeItem = 2;

    /**
     * Looks up its four children once when built, so binds do not search the view tree; the casts
     * need the item layout to hold TextViews under these ids.
     */
    public static final class ItemHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;
        public final TextView subtitleView;
        public final TextView statusView;
        public final TextView actionButton;

        public ItemHolder(View view) {
            super(view);
            View view1 = view.findViewById(IdRes.itemTitle);
            titleView = (TextView) view1;

            View view2 = view.findViewById(IdRes.itemSubtitle);
            subtitleView = (TextView) view2;

            View view3 = view.findViewById(IdRes.itemStatus);
            statusView = (TextView) view3;

            View view4 = view.findViewById(IdRes.itemAction);
            actionButton = (TextView) view4;
        }

        public final TextView getStatusView() {
            return statusView;
        }

        public final TextView getSubtitleView() {
            return subtitleView;
        }

        public final TextView getActionButton() {
            return actionButton;
        }

        public final TextView getTitleView() {
            return titleView;
        }

    }

    /**
     * Caches the header's nested list, clickable container and arrow; the casts need the group
     * layout to use those view classes for these ids.
     */
    public static final class GroupHolder extends RecyclerView.ViewHolder {
        public final RecyclerView recyclerView;
        public final LinearLayout container;
        public final ImageView arrowView;


        public GroupHolder(View itemView) {
            super(itemView);
            View view = itemView.findViewById(IdRes.articleList);
            recyclerView = (RecyclerView) view;

            View view1 = itemView.findViewById(IdRes.headerContainer);
            container = (LinearLayout) view1;

            View view2 = itemView.findViewById(IdRes.arrowIcon);
            arrowView = (ImageView) view2;
        }

        public final ImageView getArrowView() {
            return arrowView;
        }

        public final LinearLayout getContainer() {
            return container;
        }

        public final RecyclerView getRecyclerView() {
            return recyclerView;
        }
    }

    /**
     * Rebinds only position 0, so the nested list refreshes only when the header row is at
     * position 0.
     */
    public final void setArticles(List<BatteryUsageStats> articles) {
        this.articles = articles;
        notifyItemChanged(0);
    }

    public final Function0<Unit> getOutcomeProvider() {
        return outcomeProvider;
    }

    @SuppressWarnings("unchecked")
    public SectionAdapter(Context context, List<BatteryUsageStats> articleItems, List<PendingAction> pendingActions, Function1<? super PendingAction, Unit> clickListener, Function0<Unit> outcomeProvider) {
        super();
        this.context = context;
        this.articles = articleItems;
        this.items = pendingActions;
        this.onItemClick = (Function1<PendingAction, Unit>) clickListener;
        this.outcomeProvider = outcomeProvider;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == this.typeHeader) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    LayoutIds.sectionGroup, parent, false
            );
            return new GroupHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    LayoutIds.sectionItem, parent, false
            );
            return new ItemHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ItemHolder) {
            // Each bind sets listeners and visibility again, so a recycled holder keeps nothing
            // from the row it showed before.
            PendingAction pendingAction = this.items.get(position);
            ItemHolder holder = (ItemHolder) viewHolder;
            holder.getTitleView().setText(pendingAction.getTitle());
            holder.getSubtitleView().setText(pendingAction.getSubtitle());

            // Status text is chosen per action type, with branches for 15 and 16 and one fallback
            // for every other type.
            switch (pendingAction.getType()) {
                case 15:
                    holder.getStatusView()
                            .setText(StringDecoder.decode(""));
                    break;
                case 16:
                    holder.getStatusView()
                            .setText(StringDecoder.decode(""));
                    break;
                default:
                    holder.getStatusView()
                            .setText(StringDecoder.decode("")); // Default type
                    break;
            }
            // The lambdas capture this bind's action, so a recycled holder reports the row it now
            // shows.
            holder.getStatusView().setOnClickListener(v -> onStatusClick(this, pendingAction, v));
            holder.getActionButton().setOnClickListener(v -> onActionClick(this, pendingAction, v));
            // Both views go back to visible before the type checks; without this a holder reused
            // from a type 12 or 13 row could keep a GONE view.
            holder.getActionButton().setVisibility(View.VISIBLE);
            holder.getStatusView().setVisibility(View.VISIBLE);
            // For type 12 exactly one of the two shows: location on hides the button and shows the
            // status, location off does the reverse.
            if (pendingAction.getType() == 12) {
                holder.getActionButton().setVisibility(DeviceState.isLocationEnabled(context) ? View.GONE : View.VISIBLE);
                holder.getStatusView().setVisibility(DeviceState.isLocationEnabled(context) ? View.VISIBLE : View.GONE);
            }
            // Type 13 shows the button in dark mode and the status otherwise.
            if (pendingAction.getType() == 13) {
                holder.getActionButton().setVisibility(DeviceState.isDarkMode(context) ? View.VISIBLE : View.GONE);
                holder.getStatusView().setVisibility(DeviceState.isDarkMode(context) ? View.GONE : View.VISIBLE);
            }
            return;

        } else if (viewHolder instanceof GroupHolder) {
            // A new AppInfoProvider is made on each header bind, so the nested list always
            // reflects the current articles reference.
            if (articles != null && articles.size() != 0) {
                GroupHolder groupHolder = (GroupHolder) viewHolder;
                groupHolder.getRecyclerView().setVisibility(View.VISIBLE);
                AppInfoProvider delegateAdapter = new AppInfoProvider(articles);
                // Registers one delegate for BatteryUsageStats, given the article count; its
                // onAction forwards to outcomeProvider.
                delegateAdapter.registerDelegate(BatteryUsageStats.class, new ActionViewHolder(articles.size()) {

                    @Override
                    public void onAction() {
                        outcomeProvider.invoke();
                    }

                });
                groupHolder.getRecyclerView().setAdapter(delegateAdapter);

            } else {
                ((GroupHolder) viewHolder).getRecyclerView().setVisibility(View.GONE);
            }
            // Runs whether or not articles exist, so the container stays clickable and the arrow
            // pulses even with the nested list hidden.
            GroupHolder groupHolder = (GroupHolder) viewHolder;
            groupHolder.getContainer().setOnClickListener(v -> onContainerClick(this, v));
            // Mask 2 makes the bridge pass 800 ms, so the arrow scales 1.0 to 1.2 and back every
            // 800 ms.
            startPulse$default(this, groupHolder.getArrowView(), null, 2, null);
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        PendingAction action = items.get(position);
        // Only type 10 gives a header; every other type, including 12 and 13, is an item row.
        return action.getType() == 10 ? typeHeader : typeItem;
    }

    /**
     * Holds the single running pulse; startPulse cancels it before starting another, so only the
     * most recently bound arrow animates.
     */
    public ValueAnimator pulseAnimator;
    /**
     * The cast to Float holds because startPulse builds the animator with ofFloat; equal X and Y
     * scale keeps the arrow's proportions.
     */
    public static final void applyPulseScale(View view, ValueAnimator anim) {
        Object animatedValue = anim.getAnimatedValue();

        float pulseValue = ((Float) animatedValue).floatValue();
        view.setScaleX(pulseValue);
        view.setScaleY(pulseValue);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
       super.onDetachedFromRecyclerView(recyclerView);
       // The pulse repeats forever, so without this cancel it would keep running and keep a
       // reference to the arrow view after detach.
       ValueAnimator animator = this.pulseAnimator;
        if (animator != null) {
            this.cancelAnimator(animator);
        }
    }

    /**
     * Listeners are removed before cancel so no update or end callback runs during cancellation;
     * null is ignored.
     */
    public final void cancelAnimator(Animator animator) {
        if (animator == null) {
            return;
        }
        animator.removeAllListeners();
        if (animator instanceof ValueAnimator) {
            ((ValueAnimator) animator).removeAllUpdateListeners();
        }
        animator.cancel();
    }

    public final void startPulse(View view, Long duration) {
        // A null duration starts nothing and leaves any running pulse untouched.
        if (duration == null) {
            return;
        }
        long safeDuration = duration;
        cancelAnimator(this.pulseAnimator);
        // The three values make one cycle go up to 120% and back within the duration.
        ValueAnimator pulse = ValueAnimator.ofFloat(1.0f, 1.2f, 1.0f)
                .setDuration(safeDuration);
        pulse.setInterpolator(new DecelerateInterpolator(1.2f));
        // -1 equals ValueAnimator.INFINITE, so the pulse runs until cancelAnimator stops it.
        pulse.setRepeatCount(-1);
        pulse.addUpdateListener(anim ->
                applyPulseScale(view, anim)
        );
        pulse.start();
        this.pulseAnimator = pulse;
    }

    /**
     * Default-argument bridge: bit 2 of the mask selects the default duration of 800 ms.
     */
    public static void startPulse$default(SectionAdapter adapter, View view, Long duration, int mask, Object marker) {
        // With that bit clear the given duration passes through, so a null duration reaches
        // startPulse and no pulse starts; marker is ignored.
        adapter.startPulse(view, (mask & 2) != 0 ? Long.valueOf(800L) : duration);
    }

    public static final void onContainerClick(SectionAdapter adapter, View view) {
        // The clicked view is ignored; every header container click does the same thing.
        adapter.outcomeProvider.invoke();
    }

    public static final void onStatusClick(SectionAdapter adapter, PendingAction pendingAction, View view) {
       // Status and action clicks reach the same callback with the same action, so the callback
       // cannot tell which view was tapped.
       adapter.onItemClick.invoke(pendingAction);
    }

    public static final void onActionClick(SectionAdapter adapter, PendingAction pendingAction, View view) {
       adapter.onItemClick.invoke(pendingAction);
    }

}
