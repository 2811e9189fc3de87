/*
 * Shows a screen whose title, message, footer and random label depend on the launching intent,
 * above a two-column grid of three fixed menu entries. initViews drives the order: it reads the
 * extras into fields, logs them in debug builds, picks the label, fills the text through
 * updateTitle and setStatus, wires the close button and grid, and, unless showFlag is set, runs
 * routeByKey. routeByKey stores the current time in SPUtils and bumps a per-key counter in
 * LocalPrefs. Closing by button or back posts a ResultEvent before finishing. Launcher writes the
 * extras that readIntentExtras reads.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.blankj.utilcode.util.SPUtils;

import app.module.feature.base.BaseBindingActivity;
import app.module.feature.base.ViewBindingHelper;
import app.module.feature.base.event.ResultEvent;
import app.bridge.services.Launcher2;
import app.module.feature.manager.PromptManager;
import app.module.feature.track.event.TrackEvent;
import app.module.feature.ui.MenuStyle;
import app.module.feature.ui.R;
import app.module.feature.ui.config.DebugConfig;
import app.module.feature.ui.databinding.ActivityMainMenuBinding;
import app.module.feature.ui.item.MenuItem;
import app.module.feature.ui.prefs.PrefKeys;
import app.quicksettings.DurationFormatter;
import app.crash.util.StringDecoder;

public final class MainMenuActivity2 extends BaseBindingActivity<ActivityMainMenuBinding> {
    /**
     * Shared entry point for starting this screen; the marker constructor only delegates to the
     * no-argument one.
     */
    public static final Launcher LAUNCHER = new Launcher(null);
    /**
     * Keeps its default unless the intent carries a non-null string; updateTitle and routeByKey
     * compare it against fixed keys, and an unmatched key changes nothing in either.
     */
    public String actionKey = StringDecoder.decode("");
    public int extraCount;
    public boolean flagTwo;
    /**
     * Exactly three entries, built in the constructor and handed unchanged to the grid adapter in
     * setupRecycler.
     */
    public final List<MenuItem> items;
    /**
     * Fourteen label resources, indices 0 to 13; initViews picks one at random for iconView.
     */
    public final ArrayList<Integer> iconIds = CollectionsKt.arrayListOf(new Integer[]{R.labelRes0, R.labelRes1, R.labelRes2, R.labelRes3, R.labelRes4, R.labelRes5, R.labelRes6, R.labelRes7, R.labelRes8, R.labelRes9, R.labelRes10, R.labelRes11, R.labelRes12, R.labelRes13});
    /**
     * Zero keeps the footer hidden in setStatus; one updateTitle branch resets it to zero.
     */
    public long durationMillis;
    /**
     * When true, setStatus shows only its first text and initViews skips routeByKey entirely.
     */
    public boolean showFlag;
    public String titleKey = StringDecoder.decode("");

    public MainMenuActivity2() {
        // Each entry pairs a text provider with a click action; the actions are inner classes, so
        // each holds this activity and can finish it after running.
        List<MenuItem> listOf = CollectionsKt.listOf(new MenuItem[]{new MenuItem(StringDecoder.decode(""), MenuStyle.KIND_EXIT, MenuStyle.GROUP_EXIT, StringDecoder.decode(""), MessageProvider.INSTANCE, new ConfirmExitAction()), new MenuItem(StringDecoder.decode(""), MenuStyle.KIND_BACK, MenuStyle.GROUP_BACK, StringDecoder.decode(""), TitleProvider.INSTANCE, new ConfirmBackAction()), new MenuItem(StringDecoder.decode(""), MenuStyle.KIND_MESSAGE, MenuStyle.action, StringDecoder.decode(""), SubtitleProvider.INSTANCE, new ShowMessageAction())});
        this.items = listOf;
    }

    /**
     * Static bridge used by the close button's listener; the null check runs before the event is
     * posted.
     */
    public static final void onCloseClicked(MainMenuActivity2 mainMenuActivity2, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainMenuActivity2, StringDecoder.decode(""));
        mainMenuActivity2.finishWithResult();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The result event is posted after the inherited back handling has run.
        finishWithResult();
    }

    public final void bindClickListener(ActivityMainMenuBinding binding) {
        binding.closeButton.setOnClickListener(view -> onCloseClicked(this, view));
    }

    @Override
    public ActivityMainMenuBinding inflateBinding(LayoutInflater layoutInflater) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, StringDecoder.decode(""));
        ActivityMainMenuBinding inflate = ActivityMainMenuBinding.inflate(getLayoutInflater());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return inflate;
    }

    /**
     * Selects a branch by comparing the key's hash code, then confirms with equals, so only an
     * exact key match changes the views.
     */
    public final void updateTitle() {
        String str;
        String str2 = this.actionKey;
        int hashCode = str2.hashCode();
        // First key: shows subtitle B and fills the message and footer through setStatus.
        if (hashCode == -2091299448) {
            if (str2.equals(StringDecoder.decode(""))) {
                binding.titleView.setText(getString(R.stringSubtitleB));
                setStatus(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } else if (hashCode != -1522975228) {
            // Start key: hides the footer (8 is View.GONE) and writes either a fixed message when
            // flagTwo is set or extraCount between two fixed parts, e.g. extraCount 3 yields
            // prefix, "3", suffix.
            if (hashCode == -479179022 && str2.equals(StringDecoder.decode(""))) {
                binding.titleView.setText(getString(R.stringTitleStart));
                View view = binding.footer;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
                view.setVisibility(8);
                TextView textView = binding.messageView;
                if (this.flagTwo) {
                    str = StringDecoder.decode("");
                } else {
                    str = StringDecoder.decode("") + this.extraCount + StringDecoder.decode("");
                }
                textView.setText(str);
            }
        } else if (str2.equals(StringDecoder.decode(""))) {
            binding.titleView.setText(getString(R.stringSubtitleA));
            this.durationMillis = 0;
            setStatus(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    public final void finishWithResult() {
        // Posted on the default EventBus before finish so subscribers receive it even as the
        // screen closes.
        org.greenrobot.eventbus.EventBus.getDefault().post(new ResultEvent(false, 1, 1, null));
        finish();
    }

    /**
     * showFlag picks the first text alone; otherwise the second text is shown, and the footer is
     * made visible only while durationMillis is above zero. Nothing here hides the footer again.
     */
    public final void setStatus(String title, String textBody, String footerText) {
        if (this.showFlag) {
            binding.messageView.setText(title);
        } else {
            binding.messageView.setText(textBody);
            if (this.durationMillis > 0) {
                View view = binding.footer;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
                view.setVisibility(View.VISIBLE);
                // Footer reads as footerText, one space, then the duration formatted by
                // DurationFormatter.
                binding.footer.setText(footerText + " " + DurationFormatter.formatMillis(this.durationMillis));
            }
        }
    }

    @Override
    public void initViews(ActivityMainMenuBinding activityMainMenuBinding, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activityMainMenuBinding, StringDecoder.decode(""));
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.translucent(this);
        ViewBindingHelper.apply(activityMainMenuBinding);
        readIntentExtras();
        if (DebugConfig.isDebug()) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + this.showFlag);
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + app.core.AppEnv.getStartupTime());
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + this.durationMillis);
        }
        // Pick a random label index in [0, 14]
        int i = kotlin.ranges.RangesKt.random(new kotlin.ranges.IntRange(0, 14), kotlin.random.Random.Default);
        // The range is inclusive and the list has 14 entries, so a draw of 14 falls back to index
        // 0; index 0 is therefore chosen with chance 2/15, each other index with 1/15.
        if (i >= this.iconIds.size()) {
            TextView textView = activityMainMenuBinding.iconView;
            Object o = this.iconIds.get(0);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(o, StringDecoder.decode(""));
            textView.setText(getString(((Number) o).intValue()));
        } else {
            TextView textView2 = activityMainMenuBinding.iconView;
            Object o = this.iconIds.get(i);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(o, StringDecoder.decode(""));
            textView2.setText(getString(((Number) o).intValue()));
        }
        updateTitle();
        bindClickListener(activityMainMenuBinding);
        setupRecycler();
        // Counters and timestamps are recorded only for launches without showFlag.
        if (!this.showFlag) {
            routeByKey();
        }
    }

    /**
     * Missing extras leave the defaults false, false, 0 and 0; the two string fields keep their
     * defaults when their extra is absent. The tracking event is started with the resolved action
     * and title.
     */
    public final void readIntentExtras() {
        this.showFlag = getIntent().getBooleanExtra(StringDecoder.decode(""), false);
        this.flagTwo = getIntent().getBooleanExtra(StringDecoder.decode(""), false);
        this.extraCount = getIntent().getIntExtra(StringDecoder.decode(""), 0);
        this.durationMillis = getIntent().getLongExtra(StringDecoder.decode(""), 0);
        String stringExtra = getIntent().getStringExtra(StringDecoder.decode(""));
        if (stringExtra != null) {
            this.titleKey = stringExtra;
        }
        String stringExtra2 = getIntent().getStringExtra(StringDecoder.decode(""));
        if (stringExtra2 != null) {
            this.actionKey = stringExtra2;
        }
        TrackEvent trackEvent = new TrackEvent();
        trackEvent.setTag(StringDecoder.decode(""));
        trackEvent.setAction(this.actionKey);
        trackEvent.setTitle(this.titleKey);
        trackEvent.get().start();
    }

    /**
     * Only two action keys are handled; each first records the current time under its own SPUtils
     * key and then increments its own launch counter.
     */
    public final void routeByKey() {
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.actionKey, StringDecoder.decode(""))) {
            SPUtils timeStore = SPUtils.getInstance();
            String key = StringDecoder.decode("");
            long now = System.currentTimeMillis();
            timeStore.put(key, now);
            startFirstFlow();
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(this.actionKey, StringDecoder.decode(""))) {
            SPUtils timeStore2 = SPUtils.getInstance();
            String key2 = StringDecoder.decode("");
            long now2 = System.currentTimeMillis();
            timeStore2.put(key2, now2);
            startSecondFlow();
        }
    }

    public final void setupRecycler() {
        // Two columns; the adapter holds the fixed items list and binds every MenuItem with
        // BannerHolder.
        binding.recycler.setLayoutManager(new GridLayoutManager(this, 2));
        me.drakeet.multitype.MultiTypeAdapter adapter = new me.drakeet.multitype.MultiTypeAdapter(this.items);
        adapter.register(MenuItem.class, new BannerHolder());
        binding.recycler.setAdapter(adapter);
    }

    public final void startFirstFlow() {
        // -1 marks an absent value, so the first run stores 1 and a stored 4 becomes 5; a stored
        // -1 also yields 1. A stored Integer.MAX_VALUE plus one wraps to Integer.MIN_VALUE under
        // int arithmetic.
        int i = app.prefs2.LocalPrefs.getInt2(this, StringDecoder.decode(""), PrefKeys.firstKey(), -1);
        int next = i != -1 ? 1 + i : 1;
        app.prefs2.LocalPrefs.putInt(this, StringDecoder.decode(""), PrefKeys.firstKey(), next);
    }

    public final void startSecondFlow() {
        // Same counting rule as startFirstFlow, kept under the second key.
        int i = app.prefs2.LocalPrefs.getInt2(this, StringDecoder.decode(""), PrefKeys.secondKey(), -1);
        int next = i != -1 ? 1 + i : 1;
        app.prefs2.LocalPrefs.putInt(this, StringDecoder.decode(""), PrefKeys.secondKey(), next);
    }

    public static final class Launcher {
        public Launcher() {
        }

        public Launcher(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        // Applies the defaults for the arguments whose bit is set in the mask
        public static void launch$default(Launcher launcher, Context context, String title, String action, int extraCount, boolean showFlag, boolean flagTwo, Long durationMillis, int mask, Object unused) {
            // Bits 8, 16, 32 and 64 replace extraCount, showFlag, flagTwo and durationMillis with
            // 0, false, false and 0L; title and action have no default bits. E.g. mask 72 (8 + 64)
            // zeroes extraCount and duration and passes the rest unchanged.
            launcher.launch(context, title, action, (mask & 8) != 0 ? 0 : extraCount, (mask & 16) != 0 ? false : showFlag, (mask & 32) != 0 ? false : flagTwo, (mask & 64) != 0 ? Long.valueOf(0L) : durationMillis);
        }

        /**
         * Context, title and action must be non-null; the six extras set here are the ones
         * readIntentExtras reads back when the screen opens.
         */
        public final void launch(Context context, String title, String action, int extraCount, boolean showFlag, boolean flagTwo, Long durationMillis) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, StringDecoder.decode(""));
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, StringDecoder.decode(""));
            Intent intent = new Intent(context, MainMenuActivity2.class);
            intent.putExtra(StringDecoder.decode(""), action);
            intent.putExtra(StringDecoder.decode(""), title);
            intent.putExtra(StringDecoder.decode(""), extraCount);
            intent.putExtra(StringDecoder.decode(""), showFlag);
            intent.putExtra(StringDecoder.decode(""), durationMillis);
            intent.putExtra(StringDecoder.decode(""), flagTwo);
            context.startActivity(intent);
        }

        /**
         * Targets this activity with no extras, so readIntentExtras keeps every default and the
         * action key matches no branch.
         */
        public final Intent createIntent(Context context) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            Intent intent = new Intent();
            intent.setClass(context, MainMenuActivity2.class);
            return intent;
        }
    }

    /**
     * Kotlin function of arity 1; the generic invoke casts its argument to Context and returns
     * Unit after the typed invoke runs.
     */
    public final class ConfirmExitAction extends Lambda implements Function1 {
        public ConfirmExitAction() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            invoke((Context) o);
            return Unit.INSTANCE;
        }

        public final void invoke(Context context) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            // Launches through the activity itself rather than the passed context, then finishes
            // this screen.
            Launcher2.INSTANCE.getLauncher().launch(MainMenuActivity2.this, StringDecoder.decode(""), StringDecoder.decode(""));
            MainMenuActivity2.this.finish();
        }
    }

    public final class ConfirmBackAction extends Lambda implements Function1 {
        public ConfirmBackAction() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            invoke((Context) o);
            return Unit.INSTANCE;
        }

        public final void invoke(Context context) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            // Same pattern as the exit action, with its own pair of arguments.
            Launcher2.INSTANCE.getLauncher().launch(MainMenuActivity2.this, StringDecoder.decode(""), StringDecoder.decode(""));
            MainMenuActivity2.this.finish();
        }
    }

    public final class ShowMessageAction extends Lambda implements Function1 {
        public ShowMessageAction() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            invoke((Context) o);
            return Unit.INSTANCE;
        }

        public final void invoke(Context context) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            // Mask 8 marks the fourth argument, so the passed 0 is replaced by the handler's own
            // default; the screen finishes once the prompt is requested.
            PromptManager.CountHandler.show$default(PromptManager.INSTANCE.get(), context, StringDecoder.decode(""), StringDecoder.decode(""), 0, 8, null);
            MainMenuActivity2.this.finish();
        }
    }
}
