/*
 * Shows a confirmation screen that runs a caller-supplied action after a permission request.
 * Companion.start puts the action into the static callback field, which is how it reaches the new
 * instance. Tapping the title calls PermissionRequester, whose result function runs the stored
 * callback if one is present and then finishes. The icon and footer only finish. onDestroy drops
 * the callback once the activity is truly finishing.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.view.clicks.ViewClicksKt;
import app.common.ui.window.Strings2;
import app.ui2.BaseActivity;
import app.ui.base.host.PermissionRequester;
import app.ui.binding5.GridRowBinding;
import app.crash.util.StringDecoder;

public final class PreviewActivity extends BaseActivity<GridRowBinding> {
    public static final Companion companion = new Companion(null);
    /**
     * Shared by all instances, so a second start before the first screen closes overwrites it, and
     * a title tap on the earlier screen would then run the newer action.
     */
    public static Function0<Unit> callback = null;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultsMarker) {
            this();
        }

        public final Function0<Unit> getCallback() {
            return PreviewActivity.getCallback();
        }

        public final void setCallback(Function0<Unit> function0) {
            PreviewActivity.setCallback(function0);
        }

        public final void start(Context context, Function0<Unit> callback) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(callback, StringDecoder.decode(""));
            // The action is stored before startActivity, so it is already set by the time the new
            // screen can receive a tap.
            setCallback(callback);
            context.startActivity(new Intent(context, PreviewActivity.class));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // isFinishing is false when the system recreates the activity, for example on rotation, so
        // the callback survives for the next instance; a real close clears it.
        if (isFinishing()) {
            callback = null;
        }
    }

    @Override
    public GridRowBinding inflateBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));
        GridRowBinding binding = GridRowBinding.inflate(inflater, null, false);
        Intrinsics.checkNotNullExpressionValue(binding, StringDecoder.decode(""));
        return binding;
    }

    @Override
    public void initViews(GridRowBinding binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));
        Strings2.applyEdgeToEdge(this);
        Strings2.applyWindowInsets(this);
        TextView title = binding.title;
        Intrinsics.checkNotNullExpressionValue(title, StringDecoder.decode(""));
        // Tapping the title asks the requester first, then runs the pending callback and closes.
        ViewClicksKt.throttleClick$default(title, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, StringDecoder.decode(""));
                PermissionRequester.Request request = PermissionRequester.INSTANCE;
                PreviewActivity previewActivity = PreviewActivity.this;
                request.request(previewActivity, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        onResult();
                        return Unit.INSTANCE;
                    }

                    public final void onResult() {
                        // Read through the companion when the result arrives, so a null left by an
                        // earlier onDestroy just skips straight to finish.
                        Function0 currentCallback = PreviewActivity.companion.getCallback();
                        if (currentCallback != null) {
                            Unit unit = (Unit) currentCallback.invoke();
                        }
                        PreviewActivity.this.finish();
                    }
                });
            }
        }, 1, null);
        // The icon and footer both close the screen without requesting anything or running the
        // callback.
        binding.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PreviewActivity.onCloseClicked(PreviewActivity.this, view);
            }
        });
        binding.footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PreviewActivity.onBackClicked(PreviewActivity.this, view);
            }
        });
    }

    public static final void onCloseClicked(PreviewActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        activity.finish();
    }

    public static final void onBackClicked(PreviewActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        activity.finish();
    }

    public static final Function0<Unit> getCallback() {
        return callback;
    }

    /**
     * Plain static setter with no null check; passing null clears the pending action.
     */
    public static final void setCallback(Function0<Unit> function0) {
        callback = function0;
    }
}
