/*
 * Declares a dialog that can be shown and asked whether it is showing, and a singleton factory
 * whose create builds a PrivacyDialog bound to the given activity.
 */
package app.flag;

import android.content.DialogInterface;

import androidx.activity.ComponentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface DialogGate {

    Factory FACTORY = Factory.INSTANCE;

    boolean isShowing();

    void show();

    void setOnShowListener(DialogInterface.OnShowListener listener);

    final class Factory {

        public static final Factory INSTANCE = new Factory();

        public final DialogGate create(ComponentActivity activity,
                                       Function0<Unit> onAccept,
                                       Function0<Unit> onReject) {
            // The two callbacks go straight to PrivacyDialog; this factory never calls them
            // itself.
            return new PrivacyDialog(activity, onAccept, onReject);
        }
    }
}
