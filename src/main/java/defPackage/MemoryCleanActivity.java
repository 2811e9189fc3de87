package defPackage;

import android.animation.ObjectAnimator;
import android.app.ActivityManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import androidx.core.content.ContextCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import app.ui2.BaseActivity;
import app.crash.util.StringDecoder;
import app.cleaner.core.ui.AnimIds;
import app.cleaner.core.ui.DebugLog;
import app.cleaner.core.ui.DrawableIds;
import app.resources2.DrawableResIds;
import app.resources2.StringResIds;
import app.ui.binding3.ContentBinding;
import app.cleaner.core.ui.util.AppConfig;
import app.cleaner.core.ui.util.AppSettingsLauncher;
import app.cache.util.CountdownTimer;
import app.prironix.SizeFormatter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import app.core.AppEnv;

public final class MemoryCleanActivity
        extends BaseActivity<ContentBinding>
        implements View.OnClickListener {
    public int percent;
    public CountdownTimer countdownTimer;
    public int sourceType;
    public long allocatedBytes;

    public ObjectAnimator spinAnimator;
    public final long kb = 1024L;
    public final long gb = 1024L * 1024L * 1024L;

    public Handler stageHandler =
            new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    Intrinsics.checkNotNullParameter(msg, StringDecoder.decode(""));
                    super.handleMessage(msg);
                    stopSpin();
                    applyStage(SizeFormatter.INSTANCE.randomBetween(10, 19), 0);
                }
            };

    private final ContentBinding getBinding() {
        return (ContentBinding) binding;
    }

    @Override
    public ContentBinding inflateBinding(
            LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));
        ContentBinding inflated =
                ContentBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(inflated, StringDecoder.decode(""));
        return inflated;
    }

    @Override
    public void initView(ContentBinding viewBinding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(viewBinding, StringDecoder.decode(""));
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        setupStage();
        sourceType = getIntent().getIntExtra(StringDecoder.decode(""), 0);
    }

    public final void setupStage() {
        setFullscreen(true);
        overridePendingTransition(0, AnimIds.drawableStart);
        getIntent().getStringExtra(StringDecoder.decode(""));
        setClickListeners();


        int stage =
                AppConfig.get(
                        AppEnv.getContext2(),
                        StringDecoder.decode(""),
                        0);


        switch (stage) {
            case 0:
                startSpinner();
                stageHandler.sendEmptyMessageDelayed(0, 2000L);
                break;
            case 1:
                applyStage(SizeFormatter.INSTANCE.randomBetween(50, 59), stage);
                break;
            default:
                // every stage past 1 is shown as stage 2
                applyStage(SizeFormatter.INSTANCE.randomBetween(80, 89), 2);
                break;
        }

        startCountdown();
    }

    public final void setClickListeners() {
        getBinding().startButton.setOnClickListener(this);
        getBinding().closeButton.setOnClickListener(this);
    }

    public final void setFullscreen(boolean fullscreen) {
        View decorView = this.getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, StringDecoder.decode(""));
        int flags;
        if (Build.VERSION.SDK_INT >= 23) {
            flags = fullscreen ? 9216 : 1280;
        } else {
            if (Build.VERSION.SDK_INT < 19) {
                return;
            }

            flags = 1024;
        }

        decorView.setSystemUiVisibility(flags);
    }

    public final void startSpinner() {
        getBinding().spinnerView.setVisibility(View.VISIBLE);
        getBinding().spinnerRing.setVisibility(View.VISIBLE);
        ObjectAnimator animator =
                ObjectAnimator.ofFloat(
                        getBinding().spinnerView,
                        StringDecoder.decode(""),
                        0.0F, 360.0F);
        animator.setDuration(600L);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(-1);
        animator.start();
        spinAnimator = animator;
    }

    public final void stopSpin() {
        ObjectAnimator animator = spinAnimator;
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        Integer clickedId;
        if (v != null) {
            clickedId = v.getId();
        } else {
            clickedId = null;
        }

        int closeId = DrawableResIds.closeButtonId;
        if (clickedId != null && clickedId == closeId) {
            CountDownTimer timer = countdownTimer;
            if (timer != null) {
                timer.cancel();
            }

            countdownTimer = null;
            goToVipGoods();
        }
    }

    public final void goToVipGoods() {
        AppSettingsLauncher.launcher.openSettings();
        Intent intent = new Intent(this, VipGoodsActivity.class);
        intent.putExtra(StringDecoder.decode(""), this.sourceType);
        this.startActivity(intent);
        androidx.core.app.ActivityCompat.finishAfterTransition(this);
    }

    public final void applyStage(int progress, int stage) {
        getBinding().spinnerView.setVisibility(View.GONE);
        getBinding().spinnerRing.setVisibility(View.GONE);
        getBinding().startButton.setVisibility(View.GONE);
        getBinding().progressLayout.setVisibility(View.VISIBLE);
        getBinding().progressBar.setVisibility(View.VISIBLE);
        getBinding().closeButton.setVisibility(View.VISIBLE);

        getBinding().progressView.animateTo(progress, StringDecoder.decode(""));
        getBinding().progressView.setDuration(800L);


        getBinding().progressBar.startAnimation(progress, 600);


        switch (stage) {
            case 0:

                getBinding().progressBar
                        .setProgressColorStart(
                                ContextCompat.getColor(this,
                                        StringResIds.stringStage0Start));
                getBinding().progressBar
                        .setProgressColorEnd(
                                ContextCompat.getColor(this,
                                        StringResIds.stringTitleA));
                getBinding().priceText
                        .setText(
                                getString(DebugLog.stage0TitleId));
                getBinding().statusText
                        .setText(
                                getString(DebugLog.grantedStringId));
                getBinding().statusText
                        .setBackground(
                                ContextCompat.getDrawable(
                                        this,
                                        DrawableIds.stage0Background));

                long total = getTotalMemory();
                long allocated = getAvailMemory();
                int percentage = (int) ((total - allocated) * 100 / total);
                percent = percentage
                        > 70 ? RangesKt.random(
                        new IntRange(25, 35),
                        Random.Default) : RangesKt.random(
                        new IntRange(15, 25),
                        Random.Default);
                allocatedBytes = total * percent / 100;


                String formatted = SizeFormatter.INSTANCE.format(allocatedBytes);
                TextView subtitle = getBinding().subtitleText;
                SpannableStringBuilder builder =
                        new SpannableStringBuilder(getString(DebugLog.titleStringId,
                                formatted, percent + "%"));

                ForegroundColorSpan colorSpan1 =
                        new ForegroundColorSpan(
                                Color.parseColor(
                                        StringDecoder.decode("")));
                Intrinsics.checkNotNullExpressionValue(formatted, StringDecoder.decode(""));
                // Span for formatted string
                builder.setSpan(colorSpan1,
                        StringsKt.indexOf(
                                builder, formatted, 0, false),
                        StringsKt.indexOf(
                                builder, formatted, 0, false) + formatted.length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                // Span for percent
                ForegroundColorSpan colorSpan2 =
                        new ForegroundColorSpan(
                                Color.parseColor(
                                        StringDecoder.decode("")));
                builder.setSpan(colorSpan2,
                        StringsKt.indexOf(
                                builder, percent + "%", 0, false), builder.length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                subtitle.setText(builder);
                break;

            case 1:

                getBinding().progressBar
                        .setProgressColorStart(
                                ContextCompat.getColor(this,
                                        StringResIds.stringStage1Start));
                getBinding().progressBar
                        .setProgressColorEnd(
                                ContextCompat.getColor(this,
                                        StringResIds.stringTitleB));
                getBinding().priceText
                        .setText(
                                getString(DebugLog.stage1TitleId));
                getBinding().statusText
                        .setText(
                                getString(DebugLog.stage1StatusId));
                getBinding().statusText
                        .setBackground(
                                ContextCompat.getDrawable(
                                        this,
                                        DrawableIds.stage1Background));
                getBinding().subtitleText
                        .setText(
                                Html.fromHtml(getString(DebugLog.stage1SubtitleFmtId,
                                        SizeFormatter.INSTANCE.randomBetween(15, 30) + "%")));
                break;
            case 2:

                getBinding().startButton.setVisibility(View.GONE);
                getBinding().progressBar
                        .setProgressColorStart(
                                ContextCompat.getColor(this,
                                        StringResIds.stringStage2Start));
                getBinding().progressBar
                        .setProgressColorEnd(ContextCompat.getColor(this,
                                StringResIds.stringAgree));

                getBinding().priceText
                        .setText(
                                getString(DebugLog.stage2TitleId));
                getBinding().statusText
                        .setText(
                                getString(DebugLog.stage2StatusId));
                getBinding().statusText
                        .setBackground(
                                ContextCompat.getDrawable(
                                        this,
                                        DrawableIds.stage2Background));
                getBinding().subtitleText
                        .setText(getString(DebugLog.okStringId));

                getBinding().closeButton
                        .setText(getString(DebugLog.stage2SubtitleId));

                break;
            default:
                break;
        }


    }

    public final synchronized long getTotalMemory() {

        try {
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            Object systemService = this.getSystemService(StringDecoder.decode(""));
            if (systemService == null) {
                throw new NullPointerException(
                        StringDecoder.decode(""));
            }
            ((ActivityManager) systemService).getMemoryInfo(info);
            if (info.totalMem > 0L) {
                return info.totalMem;
            }
        } catch (Throwable e) {
            // ignored: the value is read from the file below
        }

        try (BufferedReader reader = new BufferedReader(
                new FileReader(new File(StringDecoder.decode(""))))) {
            String line = reader.readLine();
            Intrinsics.checkNotNullExpressionValue(line,
                    StringDecoder.decode(""));
            String upper = line.toUpperCase();
            Intrinsics.checkNotNullExpressionValue(upper,
                    StringDecoder.decode(""));
            String digits = StringsKt.trim(
                    (CharSequence) StringsKt.replace(
                            StringsKt.replace(upper, StringDecoder.decode(""), "", false),
                            StringDecoder.decode(""), "", false)).toString();
            long bytes = Long.parseLong(digits) * 1024L;
            if (bytes > 0L) {
                return bytes;
            }
        } catch (Throwable e) {
            // ignored: the fixed fallback below is used
        }


        return 4 * gb;
    }

    public final long getAvailMemory() {

        try {
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            Object systemService = this.getSystemService(StringDecoder.decode(""));
            if (systemService == null) {
                throw new NullPointerException(
                        StringDecoder.decode(""));
            }
            ((ActivityManager) systemService).getMemoryInfo(info);
            return info.availMem;
        } catch (Throwable e) {
            return 2 * gb;
        }
    }

    public final void startCountdown() {
        CountdownTimer t =
                new CountdownTimer(6000L,
                        1000L,
                        new CountdownTickListener(),
                        new CountdownFinishListener());
        countdownTimer = t;
        if (t != null) {
            t.start();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stageHandler.removeCallbacksAndMessages(null);
        stopSpin();
        CountDownTimer timer = countdownTimer;
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        return;
    }

    public final class CountdownTickListener
            extends Lambda
            implements Function1 {
        public final void onTick(long millis) {
            TextView countdownText = getBinding().countdownText;
            if (countdownText != null) {
                countdownText.setText(millis + "");
            }
        }

        @Override
        public Object invoke(Object o) {
            this.onTick(((Number) o).longValue());
            return Unit.INSTANCE;
        }

        CountdownTickListener() {
            super(1);
        }
    }

    public final class CountdownFinishListener
            extends Lambda
            implements Function0 {
        public final void onFinish() {
            TextView countdownText = getBinding().countdownText;
            if (countdownText != null) {
                countdownText.setVisibility(View.GONE);
            }

            goToVipGoods();
        }

        @Override
        public Object invoke() {
            this.onFinish();
            return Unit.INSTANCE;
        }

        CountdownFinishListener() {
            super(0);
        }
    }
}
