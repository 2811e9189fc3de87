/*
 * Provides a single static entry point that accepts an activity or any other context.
 */
package app.ui.main.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import defPackage.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.crash.util.StringDecoder;

// Starts MainActivity, letting the caller adjust the intent first.
public final class PermissionScreenLauncher {

    public static final void launch(
        Context context,
        Function1<? super Intent, Unit> block
    ) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intent intent = new Intent(context, MainActivity.class);
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, otherwise
        // Android rejects the call.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The block runs before startActivity so any extras or flags it adds take effect; a null
        // block is skipped.
        if (block != null) {
            block.invoke(intent);
        }
        context.startActivity(intent);
    }

}
