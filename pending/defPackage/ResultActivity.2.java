package defPackage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.core.kit.analytics.event.ContentEvent;
import app.core.kit.analytics.event.TagEvent;
import app.core.kit.feature.DialogKind;
import app.core.kit.feature.databinding.ResultBinding;
import app.core.kit.feature.dialog.DialogStyle;
import app.core.kit.feature.dialog.PromptDialog;
import app.core.kit.feature.permission.PermissionHelper;
import app.core.kit.feature.result.ResultCodes;
import app.crash.util.StringDecoder;
import app.core.kit.ui.BaseBindingActivity;
import app.ui.helpers.ToastUtils;
import tools.ext.view.click.ViewClickKt;
import tools.ext.view.screen.ScreenUtils;

public final class ResultActivity extends BaseBindingActivity<ResultBinding> {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void start(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
            activity.startActivityForResult(new Intent(activity, (Class<?>) ResultActivity.class), ResultCodes.getResultOk());
        }

        public Companion() {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ContentEvent contentEvent;
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 22) {
            if (PermissionHelper.INSTANCE.isGranted(this)) {
                contentEvent = new ContentEvent();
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
        setResult(ResultCodes.getResultCancel());
        finish();
    }

    @Override
    public ResultBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, StringDecoder.decode(""));
        ResultBinding inflate = ResultBinding.inflate(layoutInflater, null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return inflate;
    }

    @Override
    public void onViewCreated(final ResultBinding binding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));
        ScreenUtils.setApplication(this);
        ScreenUtils.createRequest(this);
        TagEvent tagEvent = new TagEvent();
        tagEvent.setTag(StringDecoder.decode(""));
        tagEvent.setTitle(StringDecoder.decode(""));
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
                ResultActivity.this.setResult(ResultCodes.getResultCancel());
                ResultActivity.this.finish();
            }
        }
        ViewClickKt.setOnThrottledClick$default(view, 0L, new BackClick(), 1, null);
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
                ContentEvent contentEvent = new ContentEvent();
                contentEvent.setTitle(StringDecoder.decode(""));
                contentEvent.setContent(StringDecoder.decode(""));
                contentEvent.get().get();
                ResultActivity activity = ResultActivity.this;
                new PromptDialog(activity,
                        DialogKind.CONFIRM, null, new ResultConfirmCallback(activity),
                        DialogStyle.PRIMARY, 4, null).show();
            }
        }
        ViewClickKt.setOnThrottledClick$default(view1, 0L, new ActionClick(), 1, null);
    }
}
