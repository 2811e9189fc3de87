package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import app.clean.scan.ScanType;
import app.crash.util.StringDecoder;

import app.params.ExtraParams;
import app.ui2.BaseActivity;
import app.ui.dialog.config.DialogParams;
import app.cleaner.core.launch.AppSettingsLauncher;
import app.ui.main.list.ThemeIds;
import app.cleaner.core.ui.binding.AppUtils;
import app.prironix.DurationFormatter;
import app.cleaner.core.util.Strings2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

public final class ResultActivity extends BaseActivity<AppUtils> {

    public boolean hideButton;
    public String origin;
    public String target;

    static {
        // Decoded once at class load; the result is not kept
        Strings2.decode("");
    }

    public static final String TYPE_SPECIAL = Strings2.decode("");

    public static final Launcher launcher = new Launcher(null);

    public ResultActivity() {
        ScanType scanType = ScanType.BIG_FILE;
        origin = Strings2.decode("");
        target = Strings2.decode("");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        close();
    }

    @Override
    public void onViewCreated(AppUtils binding, Bundle savedInstances) {
        Intrinsics.checkNotNullParameter(binding, Strings2.decode(""));

        StringDecoder.applyEdgeToEdge(this);
        StringDecoder.applyInsets(this);

        setupUi(binding);

        if (hideButton) {
            binding.statusText.setVisibility(View.GONE);
        } else {
            binding.statusText.setVisibility(View.VISIBLE);
            binding.statusText.setText(Strings2.decode("") + DurationFormatter.decode(getIntent().getLongExtra(Strings2.decode(""), 0)));
            String type = getIntent().getStringExtra(Strings2.decode(""));
            if (type != null && type.equals(TYPE_SPECIAL)) {
                binding.titleText.setText(getResources().getString(ThemeIds.yummy));
            }
        }

        setupClickListeners(binding);
        readIntentExtras();
    }

    @Override
    public AppUtils onCreateBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, Strings2.decode(""));

        AppUtils binding = AppUtils.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, Strings2.decode(""));
        return binding;
    }

    public final void setupClickListeners(AppUtils binding) {
        binding.closeButton.setOnClickListener(view -> onCloseClicked(this, view));
        binding.shareButton.setOnClickListener(view -> onShareClicked(this, view));
    }

    public static final void onCloseClicked(ResultActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, Strings2.decode(""));
        activity.close();
    }

    public static final void onShareClicked(ResultActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, Strings2.decode(""));
        AppSettingsLauncher.Companion.launch(AppSettingsLauncher.instance.get(), activity, activity.origin, Strings2.decode(""), 0, 8, null);
    }

    public final void close() {
        EventBus.getDefault().post(new DialogParams(false, 1, 1, null));
        finish();
    }

    public final void readIntentExtras() {
        String origin = getIntent().getStringExtra(Strings2.decode(""));
        if (origin != null) {
            this.origin = origin;
        }

        String target = getIntent().getStringExtra(Strings2.decode(""));
        if (target != null) {
            this.target = target;
        }

        ExtraParams extraParams = new ExtraParams();
        extraParams.setAction(Strings2.decode(""));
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

        public final void launch(
            Context context,
            String target,
            long cleanedSize,
            String type,
            String origin
        ) {
            Intrinsics.checkNotNullParameter(context, Strings2.decode(""));
            Intrinsics.checkNotNullParameter(target, Strings2.decode(""));
            Intrinsics.checkNotNullParameter(type, Strings2.decode(""));
            Intrinsics.checkNotNullParameter(origin, Strings2.decode(""));

            Intent intent = new Intent(context, ResultActivity.class);
            intent.putExtra(Strings2.decode(""), origin);
            intent.putExtra(Strings2.decode(""), type);
            intent.putExtra(Strings2.decode(""), cleanedSize);
            intent.putExtra(Strings2.decode(""), target);
            context.startActivity(intent);
        }
    }
}
