/*
 * Shows the outcome screen after a run. Launcher.launch starts it with origin, type, target and a
 * long duration extra, and Companion.start starts it for a result. onViewCreated sets up insets,
 * shows or hides the status text, and wires the close and share buttons. It then copies the origin
 * and target extras into fields and logs an event, and initGuide wires the back icon and the
 * action text. Every exit path calls setResult before finish: back paths give the cancel code,
 * while the action dialog and both permission outcomes give the ok code. close also posts a
 * DialogParams event on the default EventBus before finishing.
 */
package defPackage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.clean.scan.ScanType;
import app.crash.util.StringDecoder;

import app.params.ExtraParams;
import app.ui2.BaseActivity;
import app.ui.dialog.config.DialogParams;
import app.bridge.services.Navigator;
import app.ui.main.list.ThemeIds;
import app.cleaner.core.ui.binding.AppUtils;
import app.prironix.DurationFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.core.kit.feature.result.ResultCodes;
import app.ui.LayoutIds;
import app.ui.dialog4.ActionDialog;
import app.ui.dialog4.AppSettingsLauncher;
import app.ui.helpers.ToastUtils;
import app.ui.main.list.PermissionHelper;
import app.view.clicks.ViewClicksKt;
import shared.window.bars.ext.EdgeToEdge;

import org.greenrobot.eventbus.EventBus;

public final class ResultActivity extends BaseActivity<AppUtils> {

    /**
     * Defaults to false, so the status text is shown unless the field is set before onViewCreated
     * runs.
     */
    public boolean hideButton;
    /**
     * Starts with the constructor default and is replaced by the intent extra when present. It is
     * read at click time by the share handler and sent as the event target.
     */
    public String origin;
    /**
     * Like origin: it keeps the constructor default unless the intent carries a value, and it is
     * sent as the event source.
     */
    public String target;

    static {
        // Decoded once at class load; the result is not kept
        StringDecoder.decode("");
    }

    /**
     * Compared with the type extra to decide whether the title switches to the ThemeIds.yummy
     * string.
     */
    public static final String TYPE_SPECIAL = StringDecoder.decode("");

    public static final Launcher launcher = new Launcher(null);

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void start(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
            // The request code passed here is the value of ResultCodes.getResultOk(), so the
            // caller's onActivityResult sees that same number as its requestCode.
            activity.startActivityForResult(new Intent(activity, (Class<?>) ResultActivity.class), ResultCodes.getResultOk());
        }

        public Companion() {
        }
    }

    public ResultActivity() {
        ScanType scanType = ScanType.BIG_FILE;
        origin = StringDecoder.decode("");
        target = StringDecoder.decode("");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ExtraParams contentEvent;
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 22 is handled. Any other code goes to super alone, and the screen
        // stays open.
        if (requestCode == 22) {
            // Both branches set the ok result before finish, so the caller gets ok whether or not
            // the permission was granted. Only the follow-up request code differs: 2 when granted,
            // 1 after the toast when denied.
            if (PermissionHelper.INSTANCE.isGranted(this)) {
                contentEvent = new ExtraParams();
                contentEvent.setTitle(StringDecoder.decode(""));
                contentEvent.setContent(StringDecoder.decode(""));
                contentEvent.get().get();
                setResult(ResultCodes.getResultOk());
                PermissionHelper.INSTANCE.requestPermission(this, 2);
            } else {
                ToastUtils.show$default(this, StringDecoder.decode(""), 0, 4, (Object) null);
                PermissionHelper.INSTANCE.requestPermission(this, 1);
                setResult(ResultCodes.getResultOk());
            }
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The result has to be set before super.onBackPressed, which finishes the activity. close
        // then posts the EventBus event and calls finish again.
        setResult(ResultCodes.getResultCancel());
        super.onBackPressed();
        close();
    }

    @Override
    public void onViewCreated(AppUtils binding, Bundle savedInstances) {
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));

        EdgeToEdge.enable(this);
        EdgeToEdge.applyInsets(this);

        setupUi(binding);

        // When the button is not hidden, the text is the decoded prefix followed by the formatted
        // long extra. For example, if the extra is missing, the formatter receives 0.
        if (hideButton) {
            binding.statusText.setVisibility(View.GONE);
        } else {
            binding.statusText.setVisibility(View.VISIBLE);
            binding.statusText.setText(StringDecoder.decode("") + DurationFormatter.format(getIntent().getLongExtra(StringDecoder.decode(""), 0)));
            String type = getIntent().getStringExtra(StringDecoder.decode(""));
            // The null check stops a missing type from throwing. The title changes only on this
            // visible branch and only when the type equals TYPE_SPECIAL.
            if (type != null && type.equals(TYPE_SPECIAL)) {
                binding.titleText.setText(getResources().getString(ThemeIds.yummy));
            }
        }

        // The listeners run before readIntentExtras, but the share handler reads origin at click
        // time, so it still sees the value copied from the intent.
        setupClickListeners(binding);
        readIntentExtras();
        initGuide(binding, savedInstances);
    }

    // The permission guide's part of the screen: back leaves with the cancel result, the action
    // asks through the prompt and leaves with the ok result.
    public void initGuide(final AppUtils binding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));
        ExtraParams tagEvent = new ExtraParams();
        tagEvent.setTag(StringDecoder.decode(""));
        tagEvent.setTitle(StringDecoder.decode(""));
        // Logs a tagged event each time the guide is set up.
        tagEvent.get().get();
        ImageView view = binding.backIcon;
        Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));

        // Leaves the screen with the cancel result.
        final class BackClick extends Lambda implements Function1 {
            public BackClick() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
                // The cancel result is set before finish, so the caller receives it.
                ResultActivity.this.setResult(ResultCodes.getResultCancel());
                ResultActivity.this.finish();
            }
        }
        ViewClicksKt.throttleClick$default(view, 0L, new BackClick(), 1, null);
        TextView view1 = binding.actionText;
        Intrinsics.checkNotNullExpressionValue(view1, StringDecoder.decode(""));

        // Shows the prompt dialog; confirming it leaves the screen with the ok result.
        final class ActionClick extends Lambda implements Function1 {
            public ActionClick() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
                // The event is logged on every tap, before the dialog appears, whether or not the
                // user confirms.
                ExtraParams contentEvent = new ExtraParams();
                contentEvent.setTitle(StringDecoder.decode(""));
                contentEvent.setContent(StringDecoder.decode(""));
                contentEvent.get().get();
                ResultActivity activity = ResultActivity.this;
                // ResultConfirmCallback is given the activity, so the dialog can end this screen
                // when it is confirmed.
                new ActionDialog(activity,
                        LayoutIds.THEME, null, new ResultConfirmCallback(activity),
                        AppSettingsLauncher.PRIMARY, 4, null).show();
            }
        }
        ViewClicksKt.throttleClick$default(view1, 0L, new ActionClick(), 1, null);
    }

    @Override
    public AppUtils onCreateBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));

        // Inflates with the activity's own getLayoutInflater(); the inflater parameter is only
        // null-checked.
        AppUtils binding = AppUtils.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, StringDecoder.decode(""));
        return binding;
    }

    public final void setupClickListeners(AppUtils binding) {
        // Each lambda passes this activity to a static handler, which null-checks it before
        // acting.
        binding.closeButton.setOnClickListener(view -> onCloseClicked(this, view));
        binding.shareButton.setOnClickListener(view -> onShareClicked(this, view));
    }

    public static final void onCloseClicked(ResultActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        activity.close();
    }

    public static final void onShareClicked(ResultActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        // Navigates with the origin field as it stands at click time, together with a decoded
        // string, 0 and two false flags.
        Navigator.NavigatorDefaultsKt.navigate$default(Navigator.INSTANCE.getNavigator(), activity, activity.origin, StringDecoder.decode(""), 0, false, false, 8, null);
    }

    public final void close() {
        // The event is posted before finish, so subscribers hear about the close while the
        // activity is still finishing.
        EventBus.getDefault().post(new DialogParams(false, 1, 1, null));
        finish();
    }

    public final void readIntentExtras() {
        // A missing extra leaves the constructor default in place; only non-null values overwrite
        // the fields.
        String origin = getIntent().getStringExtra(StringDecoder.decode(""));
        if (origin != null) {
            this.origin = origin;
        }

        String target = getIntent().getStringExtra(StringDecoder.decode(""));
        if (target != null) {
            this.target = target;
        }

        ExtraParams extraParams = new ExtraParams();
        extraParams.setAction(StringDecoder.decode(""));
        // The event's source is the target field and its target is the origin field.
        extraParams.setSource(this.target);
        extraParams.setTarget(this.origin);
        extraParams.get().start();
    }

    public final void setupUi(AppUtils binding) {
    }

    public static final class Launcher {

        public Launcher() {
            // Empty constructor
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Null-checks every object argument and writes four extras. It uses startActivity, so
         * unlike Companion.start it gets no result back. For example, launch(ctx, t, 5000L,
         * TYPE_SPECIAL, o) shows the formatted 5000 in the status text and, when the button is not
         * hidden, the special title.
         */
        public final void launch(
            Context context,
            String target,
            long cleanedSize,
            String type,
            String origin
        ) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(target, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(type, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(origin, StringDecoder.decode(""));

            Intent intent = new Intent(context, ResultActivity.class);
            intent.putExtra(StringDecoder.decode(""), origin);
            intent.putExtra(StringDecoder.decode(""), type);
            intent.putExtra(StringDecoder.decode(""), cleanedSize);
            intent.putExtra(StringDecoder.decode(""), target);
            context.startActivity(intent);
        }
    }
}
