package app.shared.core.ui.quicksettings;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.quavetia.qksjercts.R;

import app.ui.main.list.PermissionHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The access the battery-saving screen needs: whether it is granted (the app-ops check the
 * main screen makes before the same screen), and the prompt that asks for it.
 */
public final class QuickSettings {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final boolean isSupported(Context context) {
            return PermissionHelper.INSTANCE.isAppOpsAllowed(context);
        }

        // Keeps the user's answer as PermissionHelper does (1 refused, 2 granted).
        public final void launch(Activity activity, int state) {
            PermissionHelper.INSTANCE.requestPermission(activity, state);
        }

        // Confirm runs onConfirm; cancel, or closing the prompt, runs onCancel.
        public final void showDialog(Activity activity, Function0<Unit> onConfirm, Function0<Unit> onCancel) {
            new AlertDialog.Builder(activity)
                    .setMessage(R.string.nav_prompt_message)
                    .setPositiveButton(R.string.nav_prompt_ok, (dialog, which) -> onConfirm.invoke())
                    .setNegativeButton(R.string.nav_prompt_cancel, (dialog, which) -> dialog.cancel())
                    .setOnCancelListener(dialog -> onCancel.invoke())
                    .show();
        }
    }
}
