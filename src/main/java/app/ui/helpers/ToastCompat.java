/*
 * Shows toasts, with extra handling on SDK 25. There, show hands the text to a ToastRunnable on
 * the main thread, which keeps one static currentToast and updates its text, duration and gravity.
 * It then swaps the Handler inside Toast's inner object for a SafeHandler through reflection and
 * shows the toast. The reflected Fields are looked up once and cached in static fields guarded by
 * reflectionReady. Other SDK levels call Toast.makeText directly.
 */
package app.ui.helpers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import java.lang.reflect.Field;

import app.crash.util.StringDecoder;

/**
 * Toast 兼容工具
 *
 * - SafeHandler：包装 Toast 内部对象持有的 Handler，
 *   直接持有原始 handler 引用，dispatchMessage/handleMessage 内捕获异常
 * - ToastRunnable：在主线程复用同一个 Toast 进行展示
 */
public class ToastCompat {

    static {
        StringDecoder.get("");
    }

    /**
     * Both field names come from StringDecoder; if either lookup fails, hookHandler catches the
     * exception and leaves the toast unhooked.
     */
    public static final String INNER_FIELD_NAME = StringDecoder.get("");
    public static final String HANDLER_FIELD_NAME = StringDecoder.get("");

    // 当前活跃 Toast
    public static Toast currentToast;

    // 反射缓存
    public static Field innerField;
    public static Field handlerField;
    /**
     * Set only after both Fields are found and made accessible, so a lookup that throws is tried
     * again on the next hookHandler call.
     */
    public static boolean reflectionReady = false;

    /**
     * dp 转 px
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive values: 10 dp at density 1.25 is 12.5, plus
        // 0.5 gives 13.
        return (int) (dp * density + 0.5f);
    }

    /**
     * show - 展示 Toast；SDK 25 上在主线程通过 ToastRunnable 展示
     */
    public static void show(Context context, CharSequence text, int duration) {
        // Only SDK 25 takes the reused-toast path; SDK 24 goes straight to Toast.makeText.
        if (Build.VERSION.SDK_INT == 25) {
            ToastRunnable runnable = new ToastRunnable(context, text, duration);
            // A finishing or destroyed Activity gets no toast at all; any other context posts the
            // runnable to a new Handler on its main Looper.
            if (context instanceof Activity) {
                Activity act = (Activity) context;
                if (act != null && !act.isFinishing() && !act.isDestroyed()) {
                    act.runOnUiThread(runnable);
                }
            } else {
                new Handler(context.getMainLooper()).post(runnable);
            }
        } else {
            // 其他版本直接使用原生 Toast
            Toast.makeText(context, text, duration).show();
        }
    }

    /**
     * hookHandler - 反射将 Toast 内部对象的 Handler 替换为安全包装 Handler
     */
    public static void hookHandler(Toast toast) {
        if (!needsHook()) {
            return;
        }
        try {
            if (!reflectionReady) {
                innerField = Toast.class.getDeclaredField(INNER_FIELD_NAME);
                innerField.setAccessible(true);
                // The handler field is looked up on the declared type of the inner field, not on
                // the runtime class of the inner object.
                handlerField = innerField.getType().getDeclaredField(HANDLER_FIELD_NAME);
                handlerField.setAccessible(true);
                reflectionReady = true;
            }
            Object inner = innerField.get(toast);
            Handler original = (Handler) handlerField.get(inner);
            // The same toast is hooked on every show, so this check keeps SafeHandlers from being
            // wrapped inside each other.
            if (original instanceof SafeHandler) {
                return;
            }
            handlerField.set(inner, new SafeHandler(original));
        } catch (Exception e) {
            // 反射失败，忽略
        }
    }

    /**
     * getCurrentToast
     */
    public static Toast getCurrentToast() {
        return currentToast;
    }

    /**
     * setCurrentToast
     */
    public static Toast setCurrentToast(Toast toast) {
        currentToast = toast;
        return toast;
    }

    /**
     * needsHook - 仅 Android 7.1(SDK 25)/7.0(SDK 24) 需要 hook
     */
    public static boolean needsHook() {
        return Build.VERSION.SDK_INT == 25 || Build.VERSION.SDK_INT == 24;
    }

    /**
     * dp 转 px（转发给 dpToPx）
     */
    public static int dp(Context context, float dpValue) {
        return dpToPx(context, dpValue);
    }

    /**
     * hook（转发给 hookHandler）
     */
    public static void hook(Toast toast) {
        hookHandler(toast);
    }

    /**
     * 安全 Handler - 包装原始 Handler，在异常时吞掉而非崩溃
     */
    public static class SafeHandler extends Handler {

        public Handler target;

        /**
         * The implicit Handler() super constructor binds to the calling thread's Looper; in this
         * file hookHandler is reached from ToastRunnable.run on the main thread.
         */
        public SafeHandler(Handler handler) {
            target = handler;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                // Exceptions thrown while dispatching a message, such as from its callback, are
                // dropped here.
                super.dispatchMessage(msg);
            } catch (Exception e) {
                // 忽略异常，防止 Toast 导致进程崩溃
            }
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                // Messages go to the original handler's handleMessage; with a null target they are
                // dropped.
                if (target != null) {
                    target.handleMessage(msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * ToastRunnable - Runnable 包装 Toast 展示
     */
    public static class ToastRunnable implements Runnable {

        public int gravity;
        public int xOffset;
        public Context context;
        public int duration;
        public int yOffset;
        public CharSequence text;

        public ToastRunnable(Context context, CharSequence text, int duration) {
            this.text = text;
            this.duration = duration;
            gravity = Gravity.BOTTOM | Gravity.CENTER;
            xOffset = 0;
            // Default placement is bottom centre, raised by 64 dp converted with this context's
            // density.
            yOffset = ToastCompat.dp(context, 64f);
            this.context = context;
        }

        public ToastRunnable(Context context, CharSequence text, int duration,
                             int gravity, int xOffset, int yOffset) {
            this.duration = duration;
            this.gravity = gravity;
            this.xOffset = xOffset;
            this.yOffset = yOffset;
            this.context = context;
            this.text = text;
        }

        @SuppressLint("ShowToast")
        @Override
        public void run() {
            try {
                // The first run creates currentToast with its context and keeps it in a static
                // field; later runs change text and duration on that same Toast.
                Toast currentToast = ToastCompat.getCurrentToast();
                if (currentToast == null) {
                    ToastCompat.setCurrentToast(Toast.makeText(context, text, duration));
                } else {
                    ToastCompat.getCurrentToast().setText(text);
                    ToastCompat.getCurrentToast().setDuration(duration);
                }
                // Hooking runs on every show; the instanceof check in hookHandler keeps it from
                // wrapping twice.
                ToastCompat.hook(ToastCompat.getCurrentToast());
                ToastCompat.getCurrentToast().setGravity(gravity, xOffset, yOffset);
                ToastCompat.getCurrentToast().show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
