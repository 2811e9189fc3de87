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

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

public final class ResultActivity extends BaseActivity<AppUtils> {

    public boolean hideButton;
    public String origin;
    public String target;

    static {
        // Decoded once at class load; the result is not kept
        StringDecoder.decode("");
    }

    public static final String TYPE_SPECIAL = StringDecoder.decode("");

    public static final Launcher launcher = new Launcher(null);

    public ResultActivity() {
        ScanType scanType = ScanType.BIG_FILE;
        origin = StringDecoder.decode("");
        target = StringDecoder.decode("");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        close();
    }

    @Override
    public void onViewCreated(AppUtils binding, Bundle savedInstances) {
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));

        StringDecoder.applyEdgeToEdge(this);
        StringDecoder.applyInsets(this);

        setupUi(binding);

        if (hideButton) {
            binding.statusText.setVisibility(View.GONE);
        } else {
            binding.statusText.setVisibility(View.VISIBLE);
            binding.statusText.setText(StringDecoder.decode("") + DurationFormatter.format(getIntent().getLongExtra(StringDecoder.decode(""), 0)));
            String type = getIntent().getStringExtra(StringDecoder.decode(""));
            if (type != null && type.equals(TYPE_SPECIAL)) {
                binding.titleText.setText(getResources().getString(ThemeIds.yummy));
            }
        }

        setupClickListeners(binding);
        readIntentExtras();
    }

    @Override
    public AppUtils onCreateBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));

        AppUtils binding = AppUtils.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, StringDecoder.decode(""));
        return binding;
    }

    public final void setupClickListeners(AppUtils binding) {
        binding.closeButton.setOnClickListener(view -> onCloseClicked(this, view));
        binding.shareButton.setOnClickListener(view -> onShareClicked(this, view));
    }

    public static final void onCloseClicked(ResultActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        activity.close();
    }

    public static final void onShareClicked(ResultActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        AppSettingsLauncher.Companion.launch(AppSettingsLauncher.instance.get(), activity, activity.origin, StringDecoder.decode(""), 0, 8, null);
    }

    public final void close() {
        EventBus.getDefault().post(new DialogParams(false, 1, 1, null));
        finish();
    }

    public final void readIntentExtras() {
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
