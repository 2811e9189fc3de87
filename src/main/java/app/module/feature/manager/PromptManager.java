package app.module.feature.manager;

import android.content.Context;

import app.ui.helpers.ToastUtils;

/**
 * Shows short prompts; its handler shows the message for the given duration.
 */
public final class PromptManager {
    public static final PromptManager INSTANCE = new PromptManager();
    public final CountHandler handler = (context, title, message, duration) -> ToastUtils.show(context, message, duration);

    public final CountHandler get() {
        return handler;
    }

    public interface CountHandler {
        void show(Context context, String title, String message, int duration);

        // Fills in the duration when its bit (8) is set in mask.
        static void show$default(CountHandler handler, Context context, String title, String message, int duration, int mask, Object marker) {
            handler.show(context, title, message, (mask & 8) != 0 ? 0 : duration);
        }
    }
}
