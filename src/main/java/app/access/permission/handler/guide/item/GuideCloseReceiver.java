package app.access.permission.handler.guide.item;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Takes the guide down when the checker closes or the system dialogs are dismissed.
 */
public final class GuideCloseReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        LeveledDir.get().release();
    }
}
