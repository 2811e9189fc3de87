/*
 * A home screen fragment builds its content from a NestedScrollBinding. It wires a throttled tap
 * on the content frame that opens MainMenuActivity, and fills the header, title and footer. It
 * then picks one of three states for the button area from the object returned by
 * FeatureFlags.LOOKUP.get() and fills two lists. The two-column grid is driven by items, whose
 * Context-to-String lookups are run at bind time, while the vertical list gets a TaskAdapter built
 * with this fragment. The pages list pairs TextView actions with Context actions and is reachable
 * through the static getPages accessor.
 */
package app.tools.main.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import defPackage.MainMenuActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.google.android.material.divider.MaterialDividerItemDecoration;
import app.view.clicks.ViewClicksKt;

import app.bridge.services.FeatureFlags;
import app.ui.screen.res.binding.NestedScrollBinding;
import app.ui.screen.res.binding.RelativeSingleTextBinding;
import app.ui.screen.res.binding.RoundFrameBinding;
import app.params.ExtraParams;
import app.params.ShareParams;
import app.crash.util.StringDecoder;
import app.ui2.AppEntry;
import app.res.LeveledDir;
import app.res.StringLookup19;
import app.res.StringLookup20;
import app.res.StringLookup23;
import app.res.StringLookup24;
import app.res.TextStyler17;
import app.res.TextStyler2;
import app.res.ViewStyler25;
import app.ui2.BaseFragment;
import app.ui2.GateHost;
import app.ui2.PaddingUtil;
import app.ui.helpers.GridSpacingDecoration;
import app.tools.main.ui.util.ValueFormatter;

public final class BaseTaskChecker
extends BaseFragment<NestedScrollBinding>
implements GateHost {
    /**
     * Shared Factory instance; the null argument goes to the DefaultConstructorMarker overload,
     * which only delegates to the plain constructor.
     */
    public static final Factory Factory = new Factory(null);
    /**
     * Six grid tiles in display order; onBindViewHolder indexes this list directly by adapter
     * position, so reordering here reorders the grid. Each Item pairs a DimenIds constant, used as
     * an image resource, with a label lookup and a value lookup.
     */
    public final List<Item> items = CollectionsKt.listOf(new Item[]{new Item(DimenIds.dimenPrimary, StringLookup10.INSTANCE, StringLookup11.INSTANCE), new Item(DimenIds.dimenTitle, StringLookup24.INSTANCE, StringLookup14.INSTANCE), new Item(DimenIds.dimenSubtitle, StringLookup13.INSTANCE, StringLookup28.INSTANCE), new Item(DimenIds.dimenHint, StringLookup23.INSTANCE, StringLookup7.INSTANCE), new Item(DimenIds.dimenCaption, StringLookup20.INSTANCE, StringLookup8.INSTANCE), new Item(DimenIds.dimenIcon, StringLookup5.INSTANCE, StringLookup19.INSTANCE)});
    /**
     * Six StyleEntry pairs, each a TextView action followed by a Context action; three Context
     * actions are inline lambdas that capture this fragment.
     */
    public final List<StyleEntry> pages = CollectionsKt.listOf(new StyleEntry[]{new StyleEntry(TextStyler6.INSTANCE, ContextStyler16.INSTANCE), new StyleEntry(ContextStyler22.INSTANCE, (Context need) -> {
        Intrinsics.checkNotNullParameter(need, StringDecoder.decode(""));
        // requireActivity throws IllegalStateException when the fragment is not attached, so the
        // null check skips LeveledDir rather than crashing.
        if (getActivity() != null) {
            FragmentActivity params = requireActivity();
            Intrinsics.checkNotNullExpressionValue(params, StringDecoder.decode(""));
            new LeveledDir(params).show();
        }
        // The ShareParams step sits outside the attachment check, so it is built and run whether
        // or not LeveledDir was shown.
        ShareParams shareParams = new ShareParams();
        shareParams.setTitle(StringDecoder.decode(""));
        shareParams.build().run();
        return Unit.INSTANCE;
    }), new StyleEntry(TextStyler4.INSTANCE, (Context need) -> {
        Intrinsics.checkNotNullParameter(need, StringDecoder.decode(""));
        if (getActivity() != null) {
            FragmentActivity params = requireActivity();
            Intrinsics.checkNotNullExpressionValue(params, StringDecoder.decode(""));
            new LeveledDir(params).show();
        }
        ShareParams shareParams = new ShareParams();
        shareParams.setTitle(StringDecoder.decode(""));
        shareParams.build().run();
        return Unit.INSTANCE;
    }), new StyleEntry(TextStyler17.INSTANCE, ContextStyler26.INSTANCE), new StyleEntry(TextStyler2.INSTANCE, ContextStyler12.INSTANCE), new StyleEntry(TextStyler3.INSTANCE, (Context need) -> {
        Intrinsics.checkNotNullParameter(need, StringDecoder.decode(""));
        if (getActivity() != null) {
            FragmentActivity params3 = requireActivity();
            Intrinsics.checkNotNullExpressionValue(params3, StringDecoder.decode(""));
            new LeveledDir(params3).show();
        }
        return Unit.INSTANCE;
    })});

    // ========== PUBLIC/PROTECTED METHODS ==========

    // Static accessors for the item and page lists
    public static final List getItems(BaseTaskChecker fragment) {
        return fragment.items;
    }

    public static final List getPages(BaseTaskChecker fragment) {
        return fragment.pages;
    }

    /**
     * Reports AppEntry.HOME as this fragment's entry for the GateHost contract.
     */
    @Override
    public AppEntry getEntry() {
        return AppEntry.HOME;
    }

    @Override
    public void initViews(NestedScrollBinding binding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));
        PaddingUtil.applyTopPadding(binding);
        FrameLayout frameLayout = binding.contentFrame;
        Intrinsics.checkNotNullExpressionValue(frameLayout, StringDecoder.decode(""));
        // The trailing 1 and null are the Kotlin default-argument mask and marker, so the passed
        // 0L is replaced by throttleClick's default interval. The click block launches
        // MainMenuActivity with this fragment's context.
        ViewClicksKt.throttleClick$default(frameLayout, 0L, (Function1<View, Unit>) (View clicked) -> {
            Intrinsics.checkNotNullParameter(clicked, StringDecoder.decode(""));
            MainMenuActivity.Companion companion = MainMenuActivity.Companion;
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
            companion.launch(context);
            return Unit.INSTANCE;
        }, 1, null);
        // The ExtraParams step is built and run on every call to initViews, not once per fragment
        // instance.
        ExtraParams builder = new ExtraParams();
        builder.setKey(StringDecoder.decode(""));
        builder.build().run();
        binding.header.setImageResource(DimenIds.dimenLogo);
        View view = binding.buttons;
        Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
        // The buttons view is hidden and titleText shown, so the header area always shows the
        // priority title here.
        view.setVisibility(View.GONE);
        View view2 = binding.titleText;
        Intrinsics.checkNotNullExpressionValue(view2, StringDecoder.decode(""));
        view2.setVisibility(View.VISIBLE);
        // The title is a decoded prefix plus the priority's string form; an empty string selects
        // the separate decoded text instead.
        String string = String.valueOf(FeatureFlags.LOOKUP.get().getPriority());
        binding.titleText.setText((string == null || string.length() == 0) ? StringDecoder.decode("") : StringDecoder.decode("") + string);
        binding.footerText.setText(getString(ResIdsMain.footerFormat, AppUtils.getAppName()));
        // shouldShowEmpty is checked before isPending, so it wins when both hold. Both of those
        // states hide actionButton and primaryButton and show completionerror; only the final
        // branch shows the two buttons.
        if (shouldShowEmpty()) {
            binding.completionerror.setText(StringDecoder.decode(""));
            binding.actionButton.setVisibility(View.GONE);
            binding.primaryButton.setVisibility(View.GONE);
            binding.completionerror.setVisibility(View.VISIBLE);
        } else if (isPending()) {
            binding.actionButton.setVisibility(View.GONE);
            binding.primaryButton.setVisibility(View.GONE);
            binding.completionerror.setVisibility(View.VISIBLE);
            // The pending value is turned into a string and passed through ValueFormatter before
            // being appended after the decoded prefix.
            String formatted = ValueFormatter.formatValue(String.valueOf(FeatureFlags.LOOKUP.get().getPendingValue()));
            binding.completionerror.setText(StringDecoder.decode("") + formatted);
        } else {
            binding.actionButton.setVisibility(View.VISIBLE);
            binding.primaryButton.setVisibility(View.VISIBLE);
            binding.completionerror.setVisibility(View.GONE);
            // SpanUtils.with(TextView) writes the styled text into primaryButton when create()
            // runs. Three segments alternate highlight, accent and highlight colors, each at 13
            // with isSp true.
            SpanUtils spanHelper = SpanUtils.with(binding.primaryButton);
            spanHelper.append(StringDecoder.decode(""));
            spanHelper.setForegroundColor(ContextCompat.getColor(requireContext(), ResIdsDate.highlightColor));
            spanHelper.setFontSize(13, true);
            spanHelper.append(StringDecoder.decode(""));
            spanHelper.setForegroundColor(ContextCompat.getColor(requireContext(), ResIdsDate.accentColor));
            spanHelper.setFontSize(13, true);
            spanHelper.append(StringDecoder.decode(""));
            spanHelper.setForegroundColor(ContextCompat.getColor(requireContext(), ResIdsDate.highlightColor));
            spanHelper.setFontSize(13, true);
            spanHelper.create();
            binding.actionButton.setText(getString(ResIdsMain.actionLabel));
            Button button = binding.actionButton;
            Intrinsics.checkNotNullExpressionValue(button, StringDecoder.decode(""));
            // ViewStyler25 is the click handler, again with the default throttle interval because
            // of the mask value 1.
            ViewClicksKt.throttleClick$default(button, 0L, ViewStyler25.INSTANCE, 1, null);
        }
        RecyclerView recyclerView = binding.container;
        // Two columns, matching the column count of 2 given to GridSpacingDecoration along with
        // two 4dp values converted to pixels.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2));
        recyclerView.addItemDecoration(new GridSpacingDecoration(2, SizeUtils.dp2px(4.0f), SizeUtils.dp2px(4.0f)));
        recyclerView.setAdapter(new RecyclerView.Adapter<ItemViewHolder>() {
            @Override
            public int getItemCount() {
                // Reads the list on each call, so the count is the size of items, which is six.
                return getItems(BaseTaskChecker.this).size();
            }

            @Override
            public void onBindViewHolder(ItemViewHolder holder, int position) {
                Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
                // Lookups are resolved with the item view's own context, which is passed to both
                // label and value functions.
                Context needCap = holder.getBinding().getRoot().getContext();
                // Position maps one-to-one onto items; the cast is needed because getItems returns
                // a raw List.
                Item item = (Item) getItems(BaseTaskChecker.this).get(position);
                holder.getBinding().icon.setImageResource(item.getIconRes());
                TextView textView = holder.getBinding().label;
                Function1<Context, String> invoke = item.getLabelLookup();
                Intrinsics.checkNotNullExpressionValue(needCap, StringDecoder.decode(""));
                textView.setText(invoke.invoke(needCap));
                holder.getBinding().badge.setText(item.getValueLookup().invoke(needCap));
            }

            @Override
            public ItemViewHolder onCreateViewHolder(ViewGroup params, int i) {
                Intrinsics.checkNotNullParameter(params, StringDecoder.decode(""));
                // attachToParent is false because RecyclerView attaches the view itself.
                RoundFrameBinding binding2 = RoundFrameBinding.inflate(LayoutInflater.from(params.getContext()), params, false);
                Intrinsics.checkNotNullExpressionValue(binding2, StringDecoder.decode(""));
                return new ItemViewHolder(binding2);
            }
        });
        RecyclerView recyclerView2 = binding.secondaryList;
        // Orientation 1 is vertical and not reversed; the divider below also uses orientation 1 so
        // lines run between rows.
        recyclerView2.setLayoutManager(new LinearLayoutManager(recyclerView2.getContext(), 1, false));
        MaterialDividerItemDecoration divider = new MaterialDividerItemDecoration(recyclerView2.getContext(), 1);
        // dp2px rounds to the nearest pixel, so 0.5dp at density 1.0 gives 0.5 + 0.5 = 1, a
        // one-pixel line.
        divider.setDividerThickness(SizeUtils.dp2px(0.5f));
        divider.setDividerColor(ContextCompat.getColor(recyclerView2.getContext(), ResIdsDate.dividerColor));
        recyclerView2.addItemDecoration(divider);
        // TaskAdapter receives both the list and this fragment.
        recyclerView2.setAdapter(new TaskAdapter(recyclerView2, this));
    }

    @Override
    public NestedScrollBinding inflate(LayoutInflater params, ViewGroup container) {
        Intrinsics.checkNotNullParameter(params, StringDecoder.decode(""));
        NestedScrollBinding viewBinding = NestedScrollBinding.inflate(params);
        Intrinsics.checkNotNullExpressionValue(viewBinding, StringDecoder.decode(""));
        return viewBinding;
    }

    /**
     * Reads the flag object fresh on each call.
     */
    public final boolean isPending() {
        return FeatureFlags.LOOKUP.get().isPending();
    }

    public final boolean shouldShowEmpty() {
        // A true result from canFetch selects the empty-state branch in initViews.
        return FeatureFlags.LeveledDir.canFetch(FeatureFlags.LOOKUP.get(), 0L, 1, null);
    }

    // ========== STATIC CLASSES ==========

    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker defaultsMarker) {
            this();
        }

        /**
         * An empty Bundle is attached so getArguments returns a non-null Bundle on the new
         * fragment.
         */
        public final BaseTaskChecker create() {
            Bundle bundle = new Bundle();
            BaseTaskChecker fragment2 = new BaseTaskChecker();
            fragment2.setArguments(bundle);
            return fragment2;
        }
    }

    /**
     * One grid tile: an icon resource and two functions that produce the label and badge text from
     * a Context. Equality and hashing follow data-class rules over all three fields, so two Items
     * sharing an icon and the same singleton lookups are equal.
     */
    public static final class Item {
        public final int iconRes;
        public final Function1<Context, String> labelLookup;
        public final Function1<Context, String> valueLookup;

        public Item(int iconRes, Function1<? super Context, String> function1, Function1<? super Context, String> function12) {
            Intrinsics.checkNotNullParameter(function1, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(function12, StringDecoder.decode(""));
            this.iconRes = iconRes;
            this.labelLookup = (Function1<Context, String>) function1;
            this.valueLookup = (Function1<Context, String>) function12;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Item)) {
                return false;
            }
            Item item = (Item) obj;
            if (this.iconRes != item.iconRes) {
                return false;
            }
            if (!Intrinsics.areEqual(this.labelLookup, item.labelLookup)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.valueLookup, item.valueLookup)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combined with multiplier 31; for example iconRes 1 and lookup hashes 2 and 3 give
            // (1*31 + 2)*31 + 3 = 1026.
            return (((this.iconRes * 31) + this.labelLookup.hashCode()) * 31) + this.valueLookup.hashCode();
        }

        @Override
        public String toString() {
            return StringDecoder.decode("") + this.iconRes + StringDecoder.decode("") + this.labelLookup + StringDecoder.decode("") + this.valueLookup + ")";
        }

        public final Function1<Context, String> getValueLookup() {
            return this.valueLookup;
        }

        public final int getIconRes() {
            return this.iconRes;
        }

        public final Function1<Context, String> getLabelLookup() {
            return this.labelLookup;
        }
    }

    /**
     * Holds the tile binding so onBindViewHolder reaches icon, label and badge directly. The root
     * view must go to the super constructor first, which is why the parameter check follows it.
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final RoundFrameBinding binding;

        public ItemViewHolder(RoundFrameBinding binding2) {
            super(binding2.getRoot());
            Intrinsics.checkNotNullParameter(binding2, StringDecoder.decode(""));
            this.binding = binding2;
        }

        public final RoundFrameBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * Holder for a RelativeSingleTextBinding, exposing the binding to whichever adapter creates
     * it.
     */
    public static final class SingleTextHolder extends RecyclerView.ViewHolder {
        public final RelativeSingleTextBinding binding;

        public SingleTextHolder(RelativeSingleTextBinding binding2) {
            super(binding2.getRoot());
            Intrinsics.checkNotNullParameter(binding2, StringDecoder.decode(""));
            this.binding = binding2;
        }

        public final RelativeSingleTextBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * Pairs an action applied to a TextView with an action applied to a Context. The constructor
     * takes the TextView action first, which is the order used throughout the pages list.
     */
    public static final class StyleEntry {
        public final Function1<Context, Unit> contextAction;
        public final Function1<TextView, Unit> textAction;

        public StyleEntry(Function1<? super TextView, Unit> function1, Function1<? super Context, Unit> function12) {
            Intrinsics.checkNotNullParameter(function1, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(function12, StringDecoder.decode(""));
            this.textAction = (Function1<TextView, Unit>) function1;
            this.contextAction = (Function1<Context, Unit>) function12;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof StyleEntry)) {
                return false;
            }
            StyleEntry item = (StyleEntry) obj;
            if (!Intrinsics.areEqual(this.textAction, item.textAction)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.contextAction, item.contextAction)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // For example, text and context action hashes 2 and 3 give 2*31 + 3 = 65.
            return (this.textAction.hashCode() * 31) + this.contextAction.hashCode();
        }

        @Override
        public String toString() {
            return StringDecoder.decode("") + this.textAction + StringDecoder.decode("") + this.contextAction + ")";
        }

        public final Function1<TextView, Unit> getTextAction() {
            return this.textAction;
        }

        public final Function1<Context, Unit> getContextAction() {
            return this.contextAction;
        }
    }
}
