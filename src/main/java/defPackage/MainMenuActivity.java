/*
 * Shows a full-screen list of six fixed menu rows and closes itself when the surrounding container
 * is tapped. Each row is a MenuItem holding a view type, a function that reads its label from a
 * Context, and a function run when the row is tapped. The singleton lambda classes further down
 * supply those functions. initViews sets up the status bar and hands the RecyclerView to
 * MenuAdapter, which reads this activity's menuItems list for counts, view types, labels and
 * clicks. Companion.launch builds and fires the Intent that opens the screen.
 */
package defPackage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui2.BaseActivity;
import app.ui.screen.res.binding.LinearRecyclerBinding;
import app.ui.screen.res.binding.RelativeTitleBinding;
import app.ui.screen.res.binding.RelativeTwoTextBinding;
import app.crash.util.StringDecoder;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import app.view.clicks.ViewClicksKt;
import app.res.ResIdsMain;
import app.bridge.services.StringProvider;
import app.bridge.services.InfoProvider;
import app.bridge.services.ActivityNavigator;

public final class MainMenuActivity extends BaseActivity<LinearRecyclerBinding> {
    /**
     * Single holder of launch, created once when the class loads.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Row order here is display order. Type 2 rows show only a title and open a page. The one type
     * 1 row, at position 4, shows the version line and does nothing on tap. MenuAdapter throws on
     * any other type, so a new row must use 1 or 2.
     */
    public final List<MenuItem> menuItems = CollectionsKt.listOf(new MenuItem[]{new MenuItem(2, DescriptionTitle.INSTANCE, OpenDescriptionPage.INSTANCE), new MenuItem(2, NameTitle.INSTANCE, OpenNamePage.INSTANCE), new MenuItem(2, MacAddressTitle.INSTANCE, OpenMacAddressPage.INSTANCE), new MenuItem(2, AppNameTitle.INSTANCE, OpenAppNamePage.INSTANCE), new MenuItem(1, VersionTitle.INSTANCE, NoAction.INSTANCE), new MenuItem(2, AboutUsTitle.INSTANCE, OpenAboutUs.INSTANCE)});

    /**
     * Holder for type 2 rows; keeps the binding so the adapter can set the title text and attach
     * the click to the root.
     */
    public static final class DetailViewHolder extends RecyclerView.ViewHolder {
        public final RelativeTitleBinding binding;

        public DetailViewHolder(RelativeTitleBinding binding2) {
            super(binding2.getRoot());
            this.binding = binding2;
        }

        public final RelativeTitleBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * Immutable row description. title and action take a Context at bind and click time rather
     * than storing strings, so labels follow the Context's current resources.
     */
    public static final class MenuItem {
        public final Function1<Context, Unit> action;
        public final Function1<Context, String> title;
        /**
         * View type returned by getItemViewType: 1 for the title-with-subtitle row, 2 for
         * title-only rows.
         */
        public final int type;

        /**
         * Equal when type matches and title and action are equal via Intrinsics.areEqual, which
         * also treats two nulls as equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof MenuItem)) {
                return false;
            }
            MenuItem menuItem = (MenuItem) obj;
            if (this.type != menuItem.type) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, menuItem.title)) {
                return false;
            }
            return Intrinsics.areEqual(this.action, menuItem.action);
        }

        /**
         * Folds the three fields with multiplier 31, e.g. type 2 gives (62 + title hash) * 31 +
         * action hash. title and action are dereferenced directly, so both must be non-null here.
         */
        @Override
        public int hashCode() {
            return (((this.type * 31) + this.title.hashCode()) * 31) + this.action.hashCode();
        }

        @Override
        public String toString() {
            // Joins decoded label strings with type, title and action, ending with a closing
            // parenthesis.
            return StringDecoder.decode("") + this.type + StringDecoder.decode("") + this.title + StringDecoder.decode("") + this.action + ')';
        }

        /**
         * The casts narrow the wildcard parameter types to the exact field types; values are
         * stored as given, without checks.
         */
        public MenuItem(int i, Function1<? super Context, String> lVar, Function1<? super Context, Unit> lVar2) {
            this.type = i;
            this.title = (Function1<Context, String>) lVar;
            this.action = (Function1<Context, Unit>) lVar2;
        }

        public final Function1<Context, Unit> getAction() {
            return this.action;
        }

        public final Function1<Context, String> getTitle() {
            return this.title;
        }

        public final int getType() {
            return this.type;
        }
    }

    /**
     * Holder for the type 1 row; its binding exposes the text and subtitle views the adapter
     * fills.
     */
    public static final class SimpleViewHolder extends RecyclerView.ViewHolder {
        public final RelativeTwoTextBinding binding;

        public SimpleViewHolder(RelativeTwoTextBinding relativeTwoTextBinding) {
            super(relativeTwoTextBinding.getRoot());
            this.binding = relativeTwoTextBinding;
        }

        public final RelativeTwoTextBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * Static accessor through which MenuAdapter reads the list for count, type and item lookups.
     */
    public static final List access$getMenuItems$p(MainMenuActivity mainMenuActivity) {
        return mainMenuActivity.menuItems;
    }

    @Override
    public LinearRecyclerBinding inflate(LayoutInflater layoutInflater) {
        // Inflates the layout that holds the content container and the list.
        LinearRecyclerBinding inflate = LinearRecyclerBinding.inflate(layoutInflater);
        return inflate;
    }

    @Override
    public void initViews(LinearRecyclerBinding linearRecyclerBinding, Bundle bundle) {
        // The window now draws behind a translucent status bar with dark icons, which is why the
        // root is padded below.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        LinearLayout root = linearRecyclerBinding.getRoot();
        // Adds the status bar height to the existing top padding and keeps the other sides, e.g.
        // top 16 and bar 24 give 40. Without it the first row would sit under the status bar.
        root.setPadding(root.getPaddingLeft(), root.getPaddingTop() + QMUIStatusBarHelper.getStatusbarHeight(root.getContext()), root.getPaddingRight(), root.getPaddingBottom());
        FrameLayout frameLayout = linearRecyclerBinding.content;
        // Closes the screen when the container is tapped.
        final class FinishClick extends Lambda implements Function1 {
            public FinishClick() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                MainMenuActivity.this.finish();
            }
        }
        // Wires FinishClick to the content container through the throttled click helper.
        ViewClicksKt.throttleClick$default(frameLayout, 0L, new FinishClick(), 1, null);
        final RecyclerView recyclerView = linearRecyclerBinding.list;
        // Orientation 1 is vertical, and false keeps normal rather than reversed order.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
        // The adapter keeps the RecyclerView for its Context and this activity for menuItems.
        recyclerView.setAdapter(new MenuAdapter(recyclerView, this));
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Works from any Context; an Activity context starts the screen in the current task.
         */
        public final void launch(Context context) {
            Intent intent = new Intent(context, MainMenuActivity.class);
            // Starting from outside an activity needs a new task.
            if (!(context instanceof Activity)) {
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(268435456);
            }
            context.startActivity(intent);
        }

        /**
         * Delegates to the no-argument constructor; the static Companion field uses it with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Label of the first row; reads the resource on each call, so it reflects the Context's
     * current configuration.
     */
    public static final class DescriptionTitle extends Lambda<String> implements Function1<Context, String> {
        public static final DescriptionTitle INSTANCE = new DescriptionTitle();

        public DescriptionTitle() {
            super(1);
        }

        @Override
        public final String invoke(Context context) {
            String string = context.getString(ResIdsMain.descriptionTitle);
            return string;
        }
    }

    public static final class OpenDescriptionPage extends Lambda implements Function1 {
        public static final OpenDescriptionPage INSTANCE = new OpenDescriptionPage();

        public OpenDescriptionPage() {
            super(1);
        }

        public final void launch(Context context) {
            // Looks up the string provider on each tap and passes its description string for this
            // Context to WebActivity.
            WebActivity.Companion.start(context, StringProvider.LOOKUP.get().getDescription(context));
        }

        @Override
        public Object invoke(Object o) {
            // Bridges the untyped Function1 call to launch; the argument must be a Context or the
            // cast throws ClassCastException.
            launch((Context) o);
            return Unit.INSTANCE;
        }
    }

    public static final class NameTitle extends Lambda<String> implements Function1<Context, String> {
        public static final NameTitle INSTANCE = new NameTitle();

        public NameTitle() {
            super(1);
        }

        @Override
        public final String invoke(Context context) {
            String string = context.getString(ResIdsMain.nameTitle);
            return string;
        }
    }

    public static final class OpenNamePage extends Lambda implements Function1 {
        public static final OpenNamePage INSTANCE = new OpenNamePage();

        public OpenNamePage() {
            super(1);
        }

        public final void launch(Context context) {
            // Same path as the description row, but with the provider's name string.
            WebActivity.Companion.start(context, StringProvider.LOOKUP.get().getName(context));
        }

        @Override
        public Object invoke(Object o) {
            launch((Context) o);
            return Unit.INSTANCE;
        }
    }

    public static final class MacAddressTitle extends Lambda<String> implements Function1<Context, String> {
        public static final MacAddressTitle INSTANCE = new MacAddressTitle();

        public MacAddressTitle() {
            super(1);
        }

        @Override
        public final String invoke(Context context) {
            String string = context.getString(ResIdsMain.macAddressTitle);
            return string;
        }
    }

    public static final class OpenMacAddressPage extends Lambda implements Function1 {
        public static final OpenMacAddressPage INSTANCE = new OpenMacAddressPage();

        public OpenMacAddressPage() {
            super(1);
        }

        public final void launch(Context context) {
            // Takes the string from InfoProvider instead of the string provider before opening
            // WebActivity.
            WebActivity.Companion.start(context, InfoProvider.INSTANCE.getInfo().getMacAddress(context));
        }

        @Override
        public Object invoke(Object o) {
            launch((Context) o);
            return Unit.INSTANCE;
        }
    }

    public static final class AppNameTitle extends Lambda<String> implements Function1<Context, String> {
        public static final AppNameTitle INSTANCE = new AppNameTitle();

        public AppNameTitle() {
            super(1);
        }

        @Override
        public final String invoke(Context context) {
            String string = context.getString(ResIdsMain.appNameTitle);
            return string;
        }
    }

    public static final class OpenAppNamePage extends Lambda implements Function1 {
        public static final OpenAppNamePage INSTANCE = new OpenAppNamePage();

        public OpenAppNamePage() {
            super(1);
        }

        public final void launch(Context context) {
            // Like the MAC address row, reads from InfoProvider, here the app name for this
            // Context.
            WebActivity.Companion.start(context, InfoProvider.INSTANCE.getInfo().getAppName(context));
        }

        @Override
        public Object invoke(Object o) {
            launch((Context) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * Label of the only type 1 row; its subtitle is built in MenuAdapter, not here.
     */
    public static final class VersionTitle extends Lambda<String> implements Function1<Context, String> {
        public static final VersionTitle INSTANCE = new VersionTitle();

        public VersionTitle() {
            super(1);
        }

        @Override
        public final String invoke(Context context) {
            String string = context.getString(ResIdsMain.versionTitle);
            return string;
        }
    }

    /**
     * Fills the action slot for the version row, since MenuItem requires an action function.
     */
    public static final class NoAction extends Lambda implements Function1 {
        public static final NoAction INSTANCE = new NoAction();

        public NoAction() {
            super(1);
        }

        public final void launch(Context context) {
            // Selecting this row does nothing.
        }

        @Override
        public Object invoke(Object o) {
            launch((Context) o);
            return Unit.INSTANCE;
        }
    }

    public static final class AboutUsTitle extends Lambda<String> implements Function1<Context, String> {
        public static final AboutUsTitle INSTANCE = new AboutUsTitle();

        public AboutUsTitle() {
            super(1);
        }

        @Override
        public final String invoke(Context context) {
            String string = context.getString(ResIdsMain.aboutUsTitle);
            return string;
        }
    }

    public static final class OpenAboutUs extends Lambda implements Function1 {
        public static final OpenAboutUs INSTANCE = new OpenAboutUs();

        public OpenAboutUs() {
            super(1);
        }

        public final void launch(Context context) {
            // Unlike the other rows, hands navigation to the activity navigator service instead of
            // opening WebActivity.
            ActivityNavigator.LOOKUP.get().startAboutUsActivity(context);
        }

        @Override
        public Object invoke(Object o) {
            launch((Context) o);
            return Unit.INSTANCE;
        }
    }
}
