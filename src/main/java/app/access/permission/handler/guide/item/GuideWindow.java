package app.access.permission.handler.guide.item;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import app.core.AppEnv;

import com.tbu.lib.permission.ui.internal.view.GuideView;

import app.access.permission.handler.DebugLog;
import app.access.permission.handler.guide.AccountRepository;
import app.access.permission.handler.guide.LayoutIds;
import calmevex.core.ui.guide.internal.GuideCallback;
import calmevex.core.ui.guide.internal.PermissionHelper;
import permission.guide.item.ResourceIds;
import permission.guide.item.RomCompat;

/**
 * Flags one Android visibility setting as deprecated. The suppression keeps that from flagging the
 * whole class.
 */
@SuppressWarnings("deprecation")
public final class GuideWindow implements View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener {


    public WindowManager.LayoutParams rootParams;

    public final WindowManager.LayoutParams panelParams = new WindowManager.LayoutParams();
    public View rootView;
    public View panelView;
    public WindowManager windowManager;

    public ValueAnimator closeAnimator;
    public ValueAnimator openAnimator;

    /**
     * True from an animator's start until it ends or is cancelled. onClick ignores all clicks
     * while it is set, so close and open never overlap.
     */
    public boolean animating;

    public GuideView guideView;

    /**
     * The guide item the window shows; LeveledDir.show sets it.
     */
    public AccountRepository rule;

    public GuideWindow() {
        super();
        // Both windows share these settings. panelParams copies them at the end.
        rootParams = new WindowManager.LayoutParams();
        // Overlay window type depends on the API level and the ROM
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            rootParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.VERSION.SDK_INT < 25
                && !(Build.VERSION.SDK_INT == 24 && RomCompat.isRomA())
                && Build.VERSION.SDK_INT >= 19) {
            if ((RomCompat.isRomB() || RomCompat.isRomA())) {
                rootParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            } else {
                rootParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }
        } else {
            rootParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        rootParams.format = PixelFormat.TRANSLUCENT;
        // Not focusable and not touch-modal, so keys and touches outside the window still reach
        // the app underneath.
        rootParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        rootParams.gravity = Gravity.END | Gravity.BOTTOM;
        rootParams.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE;
        rootParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        rootParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The panel keeps the root's type, flags and gravity, but wraps its content in both
        // directions.
        panelParams.copyFrom(rootParams);
        panelParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        panelParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowManager = (WindowManager) AppEnv.getContext2().getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Converts 22.5dp to pixels, rounded to the nearest pixel. At density 2 this gives 22.5 * 2 +
     * 0.5 = 45.5, which truncates to 45.
     */
    public static int dpToPx22() {
        return (int) (22.5f * AppEnv.getContext2().getResources().getDisplayMetrics().density + 0.5f);
    }

    public final Handler handler = new GuideHandler();

    /**
     * Runs on the main looper so it can touch views. Message 1001 returns the view in obj to full
     * scale and opacity. Other messages are ignored.
     */
    public static final class GuideHandler extends Handler {

        public GuideHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1001) {
                if (msg.obj instanceof View) {
                    View view = (View) msg.obj;
                    view.setScaleX(1);
                    view.setScaleY(1);
                    view.setAlpha(1);
                }
            }
        }
    }

    public GuideCallback callback;


    @Override
    public void onClick(final View v) {
        // A click during an animation is dropped, not queued.
        if (animating) return;
        if (v.getId() == ResourceIds.closeId) {
            if (closeAnimator == null) {
                // Animates from 1 to 0. This shrinks and fades the guide toward the pivot set in
                // onGlobalLayout.
                closeAnimator = ObjectAnimator.ofFloat(1, 0);
                closeAnimator.setDuration(300);
                closeAnimator.setInterpolator(new LinearInterpolator());
                closeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        Float rate = (Float) animation.getAnimatedValue();
                        guideView.setScaleX(rate);
                        guideView.setScaleY(rate);
                        guideView.setAlpha(rate);
                        // The panel needs fading in only after an open has run, because the open
                        // leaves the panel at alpha 0. On the first close the panel is freshly
                        // inflated at full opacity.
                        if (openAnimator != null) {
                            panelView.setAlpha(1 - rate);
                        }
                    }
                });
                closeAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        super.onAnimationCancel(animation);
                        animating = false;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        animating = false;
                        // Shrinks the root window to 0x0 instead of removing it. The view stays
                        // attached, so an open can bring it back with updateViewLayout.
                        rootParams.width = 0;
                        rootParams.height = 0;
                        try {
                            windowManager.updateViewLayout(rootView, rootParams);
                        } catch (Exception e) {
                            DebugLog.log("guide_window_error", "update-closeView");
                        }
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        animating = true;
                        if (panelView == null) {
                            // The panel is built once, on the first close, and reused afterwards.
                            // Its open button sends clicks back to this class.
                            panelView = LayoutInflater.from(AppEnv.getContext2())
                                    .inflate(LayoutIds.panelLayout, null);
                            View openInPanel = panelView.findViewById(ResourceIds.openId);
                            GradientDrawable openBg = (GradientDrawable) openInPanel.getBackground();
                            openBg.setColor(PermissionHelper.getConfig().getAccentColor());
                            openInPanel.setBackground(openBg);
                            openInPanel.setOnClickListener(GuideWindow.this);
                            ((ImageView) panelView.findViewById(ResourceIds.iconId)).setImageResource(PermissionHelper.getConfig().getIconRes());
                        }
                        panelParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                        panelParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        try {
                            // addView on an attached view throws, so a view already attached is
                            // resized instead.
                            if (panelView.getParent() == null) {
                                windowManager.addView(panelView, panelParams);
                            } else {
                                windowManager.updateViewLayout(panelView, panelParams);
                            }
                        } catch (Exception e) {
                            DebugLog.log("guide_window_error", "update-closeView");
                        }
                        guideView.reset();
                    }
                });

            }
            closeAnimator.start();
        }
        else if (v.getId() == ResourceIds.openId) {
            if (openAnimator == null) {
                // Runs from 1 to 0. Here the guide grows from 0 to 1 while the panel fades from 1
                // to 0.
                openAnimator = ObjectAnimator.ofFloat(1, 0);
                openAnimator.setDuration(300);
                openAnimator.setInterpolator(new LinearInterpolator());
                openAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        Float rate = (Float) animation.getAnimatedValue();
                        guideView.setScaleX(1 - rate);
                        guideView.setScaleY(1 - rate);
                        guideView.setAlpha(1 - rate);

                        panelView.setAlpha(rate);
                    }
                });
                openAnimator.addListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        super.onAnimationCancel(animation);
                        animating = false;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        animating = false;
                        // Collapses the panel to 0x0 and leaves it attached, the same way the
                        // close collapses the root.
                        panelParams.width = 0;
                        panelParams.height = 0;
                        if (panelView.getParent() != null) {
                            try {
                                windowManager.updateViewLayout(panelView, panelParams);
                            } catch (Exception e) {
                                DebugLog.log("guide_window_error", "update-openView");
                            }

                        }
                        // The callback is attached only once the guide is fully visible again.
                        guideView.setCallback(callback);
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        animating = true;
                        // Restores the size that the close animation's end set to 0.
                        rootParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                        rootParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        try {
                            if (rootView.getParent() == null) {
                                windowManager.addView(rootView, rootParams);
                            } else {
                                windowManager.updateViewLayout(rootView, rootParams);
                            }
                        } catch (Exception e) {
                            DebugLog.log("guide_window_error", "update-openView");
                        }
                    }
                });

            }
            openAnimator.start();

        }
    }

    @Override
    public void onGlobalLayout() {
        View guideView = rootView.findViewById(ResourceIds.guideViewId);
        // Puts the pivot 22.5dp in from the bottom-right corner, so scaling centres on that point.
        guideView.setPivotX(guideView.getWidth() - dpToPx22());
        guideView.setPivotY(guideView.getHeight() - dpToPx22());
        ViewTreeObserver vto = rootView.getViewTreeObserver();
        if (vto != null) {
            // Pivots depend only on the first layout, so the listener removes itself after one
            // pass.
            vto.removeOnGlobalLayoutListener(this);
        }
    }


    public void destroy() {
        if (guideView != null) {
            guideView.reset();
        }
        // Cancelling fires the animators' end callbacks, which use panelView, rootView and
        // windowManager. The cancels must come before those fields are nulled below.
        if (closeAnimator != null) {
            closeAnimator.cancel();
        }
        if (openAnimator != null) {
            openAnimator.cancel();
        }
        // Only attached views are removed. Removing a view that is not attached throws.
        if (rootView != null && rootView.getParent() != null) {
            windowManager.removeViewImmediate(rootView);
        }
        if (panelView != null && panelView.getParent() != null) {
            windowManager.removeViewImmediate(panelView);
        }
        if (handler != null) {
            // Drops pending 1001 messages, which hold references to views.
            handler.removeCallbacksAndMessages(null);
        }
        if (rootView != null) {
            rootView.findViewById(ResourceIds.closeId).setOnClickListener(null);
            ((GuideView) rootView.findViewById(ResourceIds.guideViewId)).release();
            rootView = null;
        }
        if (panelView != null) {
            panelView = null;
        }
        callback = null;
        rootParams = null;
        windowManager = null;
    }


}
