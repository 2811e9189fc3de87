/*
 * Drives one-tap phone-number login through the JVerification SDK and reports progress events
 * along the way. login skips emulators and a cached flag, initializes the SDK if needed, and
 * reaches loginAuth, which builds the custom dialog UI before starting authorization. Results
 * return to onAuthResult, where one code triggers reportFailure, which runs a PrepareTask ending
 * in PreLoginCallback. preLoginCheck separately answers from a cached record or runs a prepare
 * task whose outcome reaches the caller through LoginCallback. The static flags skipCheck and
 * authBlocked are shared process-wide and short-circuit checkValidity and isAuthValid.
 */
package app.login.verify.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.resources2.LocalizedStrings;
import app.resources2.ResourceIds;
import app.resources2.StringResIds;
import app.sign.CacheFacade;
import app.ui.helpers.DeviceUtils;
import app.ui.view.units.DpUtils;
import app.main.base.privacy.PrivacyLinks;
import app.main.base.stats.check.SupportChecker;
import app.params.ReportParams;
import app.params.ShareParams;
import app.main.base.stats.event.TagParams;
import app.crash.util.StringDecoder;
import helper.internal.log.util.DebugLog;
import app.core.AppEnv;
import app.device.util.EnvironmentDetector;
import sdk.verify.core.api.VerifySdk;
import app.config.model.CacheRecord;
import sdk.verify.core.api.prepare.AppConfig;
import app.login.prepare.ErrorCallback;
import app.login.prepare.PrepareTask;
import sdk.verify.core.api.store.RecordStore;
import sdk.verify.core.setup.SdkSetup;

public final class JVerifyHelper {
    /**
     * Singleton that the static callbacks use to reach the instance methods, such as loginAuth and
     * reportFailure.
     */
    public static final JVerifyHelper INSTANCE = new JVerifyHelper();

    /**
     * Static, so setting it through any reference affects every later checkValidity call; when
     * true, checkValidity returns true without reading any time.
     */
    public static boolean skipCheck;
    /**
     * Static flag read by isAuthValid; when true, that method returns true before consulting the
     * cache.
     */
    public static boolean authBlocked;

    /**
     * Configuration handed to VerifySdk in initJVerify. Each getter is read by the SDK, and
     * several return null on failure rather than throwing.
     */
    public static final AppConfig appConfig = new AppConfig() {
        @Override
        public int[] getRequestCodes() {
            // Request codes 8 and 11 are the ones passed to PrepareTask.Factory.create in
            // reportFailure and preLoginCheck.
            return new int[]{9, 11, 8};
        }

        @Override
        public String getAppKey() {
            // Any exception from AppEnv is printed and turned into a null key, so the SDK sees a
            // missing key instead of a crash.
            try {
                return AppEnv.getAppKey();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public String getAppId() {
            return LocalizedStrings.INSTANCE.getTitleText();
        }

        @Override
        public String getChannel() {
            // Unlike getDeviceTag, failures here are swallowed silently and yield null.
            try {
                return AppEnv.getChannel();
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public String getDeviceTag() {
            // Reads the same channel value as getChannel, but without a try block; a null channel
            // fails the non-null check below and throws.
            String sdkVersion = AppEnv.getChannel();
            Intrinsics.checkNotNullExpressionValue(
                    sdkVersion,
                    StringDecoder.decode(""));
            return sdkVersion;
        }

        @Override
        public String getRegionCode() {
            return null;
        }

        @Override
        public Bundle getExtras() {
            return new Bundle();
        }

        @Override
        public String getVersionLabel() {
            // The subtitle text is wrapped between two decoded fragments; the result changes
            // whenever LocalizedStrings changes its subtitle.
            return StringDecoder.decode("")
                    + LocalizedStrings.INSTANCE.getSubtitle()
                    + StringDecoder.decode("");
        }

        @Override
        public int getVersion() {
            return 1;
        }

        @Override
        public boolean isDebug() {
            return false;
        }
    };

    /**
     * Registered as the SDK error callback. It only enforces non-null context and message, so a
     * null argument throws; otherwise errors are dropped.
     */
    public static final ErrorCallback errorCallback = new ErrorCallback() {
        @Override
        @SuppressLint("WrongConstant")
        public void onError(Context context, int errorCode, String errorMessage) {
            Intrinsics.checkNotNullParameter(
                    context,
                    StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(
                    errorMessage,
                    StringDecoder.decode(""));
        }
    };

    /**
     * Init callback target from login. Code 8000 continues straight to loginAuth with the same
     * activity, and any other code only sends a failure report, so that login attempt stops there.
     */
    public static final void onInitResult(Activity context, int i, String str) {
        Intrinsics.checkNotNullParameter(
                context,
                StringDecoder.decode(""));

        if (8000 == i) {
            JVerifyHelper.INSTANCE.loginAuth(context);
        } else {
            ReportParams fail = new ReportParams();
            fail.setPageName(StringDecoder.decode(""));
            fail.setEventName(StringDecoder.decode(""));
            fail.report().send();
        }

    }

    /**
     * Result callback of JVerificationInterface.loginAuth, where str is the message and str2 the
     * data. Both must be non-null or the checks throw before any report is sent.
     */
    public static final void onAuthResult(Activity context, int i, String str, String str2) {
        Intrinsics.checkNotNullParameter(
                context,
                StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(
                str,
                StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(
                str2,
                StringDecoder.decode(""));

        ReportParams event;
        // Code 6000 goes to reportFailure and returns early. Codes 2016 and 6002 each build an
        // event with an extra field, and any other code builds a plain event. Every path except
        // 6000 ends in the single send below.
        if (i != 2016) {
            if (i == 6000) {
                INSTANCE.reportFailure(context, str);
                return;
            } else if (i != 6002) {
                event = new ReportParams();
                event.setPageName(StringDecoder.decode(""));
                event.setEventName(StringDecoder.decode(""));
            } else {
                event = new ReportParams();
                event.setPageName(StringDecoder.decode(""));
                event.setEventName(StringDecoder.decode(""));
                event.setExtra(StringDecoder.decode(""));
            }
        } else {

            event = new ReportParams();
            event.setPageName(StringDecoder.decode(""));
            event.setEventName(StringDecoder.decode(""));
            event.setExtra(StringDecoder.decode(""));

        }

        event.report().send();
    }

    /**
     * Click target for the corner icon added in buildUiConfig. Both arguments are ignored, and
     * each click sends one share report.
     */
    public static final void onCustomViewClick(Context context, View ignoredView) {
        ShareParams share = new ShareParams();
        share.setShareId(StringDecoder.decode(""));
        share.report().send();
    }

    /**
     * Reports an event, then runs a PrepareTask with request code 8 whose Bundle carries the auth
     * message from onAuthResult. PreLoginCallback receives the outcome. Any Throwable, including
     * errors, is swallowed, so a failure here leaves no trace.
     */
    public final void reportFailure(Activity activity, String data) {
        try {
            ReportParams event = new ReportParams();
            event.setPageName(StringDecoder.decode(""));
            event.setEventName(StringDecoder.decode(""));
            event.report().send();

            PrepareTask task = PrepareTask.Factory.create(activity, 8);
            Bundle config = new Bundle();
            config.putString(StringDecoder.decode(""), data);
            task.execute(config, new PreLoginCallback());
        } catch (Throwable ignored) {
        }
    }

    /**
     * Instance setter for a static field, so the change is visible to every caller.
     */
    public final void setSkipCheck(boolean z) {
        skipCheck = z;
    }

    public final void setAuthBlocked(boolean z) {
        authBlocked = z;
    }

    /**
     * With skipCheck off, the method returns isExpired of a start time. A startTime of 0 means
     * none was given, so the cached start time is used instead. For example, a start time 4000
     * days ahead gives true, and one in the past gives false.
     */
    public final boolean checkValidity(long startTime) {
        if (skipCheck) {
            return true;
        }
        if (startTime == 0) {
            CacheFacade cacheFacade = CacheFacade.INSTANCE;
            return isExpired(cacheFacade.getStartTime());
        }
        return isExpired(startTime);
    }

    /**
     * Entry point for one-tap login. It returns silently on an emulator or when the CacheFacade
     * flag is set, which PreLoginCallback.onSuccess sets, so after one successful pre-login later
     * calls do nothing.
     */
    public final void login(Activity activity) {
        Intrinsics.checkNotNullParameter(
                activity,
                StringDecoder.decode(""));
        if (EnvironmentDetector.isEmulator()) {
            return;
        }
        if (CacheFacade.INSTANCE.getFlag()) {
            return;
        }
        // Both branches end in loginAuth. When the SDK is not yet initialized, the call happens
        // later from the init callback through onInitResult.
        if (!JVerificationInterface.isInitSuccess()) {
            final Activity hostActivity = activity;
            // The activity is captured here because the callback runs after init finishes, by
            // which time the activity may be gone; loginAuth guards against that.
            JVerificationInterface.init(AppEnv.getContext2(), (i, str) -> {
                JVerifyHelper.onInitResult(hostActivity, i, str);
            });
        } else {
            JVerifyHelper.INSTANCE.loginAuth(activity);
        }
    }

    public final void loginAuth(Activity activity) {
        // Needed because loginAuth can run asynchronously from the init callback; showing SDK UI
        // over a finishing or destroyed activity is skipped.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        ReportParams event = new ReportParams();
        event.setPageName(StringDecoder.decode(""));
        event.setEventName(StringDecoder.decode(""));
        event.report().send();

        // The custom UI must be set before loginAuth opens the page, otherwise the SDK would not
        // use this dialog layout.
        buildUiConfig(activity);
        final Activity capturedActivity = activity;
        // Results are routed to onAuthResult with the captured activity, and page events go to a
        // fresh AuthEventHandler.
        JVerificationInterface.loginAuth(AppEnv.getContext2(), true, (code, msg, data) -> {
            onAuthResult(capturedActivity, code, msg, data);
        }, new AuthEventHandler());
    }

    /**
     * Builds the bottom-dialog login page: a spinning loading view, number, slogan and button
     * styling, privacy checkbox text with two links, a hint toast, and a corner icon. It registers
     * the page with the SDK and then sends a tag report.
     */
    public final void buildUiConfig(Activity activity) {
        JVerifyUIConfig.Builder configBuild = new JVerifyUIConfig.Builder();
        DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
        Context context = AppEnv.getContext2();
        Intrinsics.checkNotNullExpressionValue(
                context,
                StringDecoder.decode(""));

        // Reused as a plain true flag for several builder options below, not only the dialog
        // theme.
        boolean dialogTheme = true;
        // The dialog width comes from converting DebugLog.getTag() from pixels to dp, the height
        // is fixed at 345, and both offsets are 0.
        configBuild.setDialogTheme(
                deviceUtils.px2dp(context, DebugLog.getTag()),
                345,
                0,
                0,
                dialogTheme);
        ImageView logo = new ImageView(activity);
        logo.setImageResource(ResourceIds.fallbackId);
        // -2 is WRAP_CONTENT, and rule 13 is CENTER_IN_PARENT, so the loading image sits centered.
        RelativeLayout.LayoutParams sloganParams = new RelativeLayout.LayoutParams(-2, -2);
        sloganParams.addRule(13);
        logo.setLayoutParams(sloganParams);
        // The toast is given a custom TextView with a padded background and is centered on screen.
        // It is passed to enableHintToast below.
        CustomToast toast = new CustomToast(AppEnv.getContext2());
        toast.setDuration(Toast.LENGTH_SHORT);
        TextView hint = new TextView(AppEnv.getContext2());
        hint.setBackgroundResource(ResourceIds.toastBgId);
        hint.setTextColor(0xFFFFFFFF);
        hint.setTextSize(15.0f);
        hint.setPadding(30, 20, 30, 20);
        hint.setText(StringDecoder.decode(""));

        toast.setView(hint);
        toast.setGravity(Gravity.CENTER, 0, 0);
        // Rotates about its own center (pivot type 1 is relative to self, at 0.5, 0.5). A repeat
        // count of -1 spins forever, at one full turn per 1000 ms.
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setDuration((long) 1000);
        String authBgPath = StringDecoder.decode("");
        String loginButtonPath = StringDecoder.decode("");
        String checkedPath = StringDecoder.decode("");
        String uncheckedPath = StringDecoder.decode("");
        configBuild.setAuthBGImgPath(authBgPath)
                .setNavColor(ContextCompat.getColor(AppEnv.getContext2(),
                        StringResIds.stringNavColor))
                .setLoadingView(logo, rotateAnimation)
                .setLogoHidden(true)
                .setNumberColor(-3289155)
                .setNumberTextBold(true)
                .setNumberSize(28)
                .setNumFieldOffsetY(37)
                .setSloganTextColor(-4013374)
                .setSloganTextSize(14)
                .setSloganOffsetY(190)
                .setLogBtnImgPath(loginButtonPath)
                .setLogBtnHeight(50)
                .setLogBtnTextBold(true)
                .setLogBtnTextSize(16)
                .setLogBtnTextColor(-1)
                .setLogBtnOffsetY(121)
                .setPrivacyCheckboxSize(26)
                .setCheckedImgPath(checkedPath)
                .setUncheckedImgPath(uncheckedPath)
                .setPrivacyWithBookTitleMark(dialogTheme)
                .setPrivacyTopOffsetY(238)
                .setPrivacyOffsetX(36)
                .setPrivacyTextSize(11)
                .enableHintToast(dialogTheme, toast)
                .setPrivacyTextCenterGravity(dialogTheme)
                .setPrivacyText(StringDecoder.decode(""), StringDecoder.decode(""));
        String privacyOneName = StringDecoder.decode("");
        PrivacyLinks privacyLinks = PrivacyLinks.Companion.getInstance();
        Context context2 = AppEnv.getContext2();
        Intrinsics.checkNotNullExpressionValue(
                context2,
                StringDecoder.decode(""));
        // Each privacy link URL is resolved from PrivacyLinks with the application context at
        // build time, so it is fixed for this page.
        configBuild.setAppPrivacyOne(privacyOneName, privacyLinks.getFirstUrl(context2));
        String privacyTwoName = StringDecoder.decode("");
        PrivacyLinks privacyLinks2 = PrivacyLinks.Companion.getInstance();
        Context context3 = AppEnv.getContext2();
        Intrinsics.checkNotNullExpressionValue(
                context3,
                StringDecoder.decode(""));

        configBuild.setAppPrivacyTwo(privacyTwoName, privacyLinks2.getSecondUrl(context3)).setAppPrivacyColor(ContextCompat.getColor(AppEnv.getContext2(), StringResIds.stringTitleA), ContextCompat.getColor(AppEnv.getContext2(), StringResIds.stringTitleB));
        ImageView cornerIcon = new ImageView(activity);
        RelativeLayout.LayoutParams cornerParams = new RelativeLayout.LayoutParams(-2, -2);
        cornerParams.setMargins(0, DpUtils.dpToPx(10), DpUtils.dpToPx(10), 0);
        // Rules 11 and 10 align the icon to the parent's right and top edges, and with the 10 dp
        // margins it sits in the top-right corner.
        cornerParams.addRule(11, -1);
        cornerParams.addRule(10, -1);
        cornerIcon.setLayoutParams(cornerParams);
        cornerIcon.setImageResource(ResourceIds.imageId);

        configBuild.addCustomView(cornerIcon, dialogTheme, JVerifyHelper::onCustomViewClick);

        JVerifyUIConfig uiConfig = configBuild.build();
        // The same config object is passed for both arguments, so one layout serves either
        // orientation.
        JVerificationInterface.setCustomUIWithConfig(uiConfig, uiConfig);

        TagParams config = new TagParams();
        config.setTag(StringDecoder.decode(""));
        config.report().send();

    }

    /**
     * True only when an application context exists and RecordStore holds a cache record. Both
     * exceptions and AssertionError map to false, so the caller never sees a throw.
     */
    public final boolean canLogin() {
        try {
            if (AppEnv.getContext2() == null) {
                return false;
            }
            boolean z = false;
            if (RecordStore.getCacheRecord(AppEnv.getContext2()) != null) {
                z = true;
            }
            return z;
        } catch (Exception ignored) {
            return false;
        } catch (AssertionError ignored2) {
            return false;
        }
    }

    /**
     * Reports through function1, which may be null. If SupportChecker reports the context as
     * supported, the method returns at once and function1 is never invoked.
     */
    public final void preLoginCheck(Context context, Function1<? super Boolean, Unit> function1) {
        Intrinsics.checkNotNullParameter(
                context,
                StringDecoder.decode(""));
        if (SupportChecker.INSTANCE.isSupported(context)) {
            return;
        }
        try {
            CacheRecord record = RecordStore.getCacheRecord(context);
            boolean isNotEmpty = false;
            if (record != null) {
                CharSequence summary = record.summary;
                Intrinsics.checkNotNullExpressionValue(
                        summary,
                        StringDecoder.decode(""));
                // A record whose summary is empty counts as absent and falls through to a fresh
                // prepare task. A null summary fails the check above, and the catch turns that
                // into false.
                if (summary.length() > 0) {
                    isNotEmpty = true;
                }
                if (isNotEmpty) {
                    if (function1 != null) {
                        function1.invoke(Boolean.TRUE);
                    }
                    // A cached hit resets SessionState just as LoginCallback.onSuccess does, so
                    // both success paths leave the same state.
                    SessionState.getInstance().reset();
                    return;
                }
            }
            // Request code 11 is one of the codes listed in appConfig. LoginCallback converts the
            // task outcome into function1 true or false.
            PrepareTask task = PrepareTask.Factory.create(context, 11);
            task.prepare(new LoginCallback(function1));
        } catch (Exception e) {
            if (function1 != null) {
                function1.invoke(Boolean.FALSE);
            }
        }
    }

    // True when the given time lies more than 3650 days in the future.
    public final boolean isExpired(long j) {
        // 315360000000 ms equals 3650 × 86400000. A past or zero time gives a negative difference
        // and therefore false.
        return j - System.currentTimeMillis() > 315360000000L;
    }

    /**
     * When authBlocked is set, the result is true. Otherwise it is true only while the cached
     * start time is still in the future and the cached count is exactly 1.
     */
    public final boolean isAuthValid() {
        if (authBlocked) {
            return true;
        }
        long startTime = CacheFacade.INSTANCE.getStartTime();
        long now = System.currentTimeMillis();
        // Once the current time reaches the start time, the result is false regardless of the
        // count.
        if (now >= startTime) {
            return false;
        }
        CacheFacade cacheFacade = CacheFacade.INSTANCE;
        return cacheFacade.getCount() == 1;
    }


    /**
     * Returns the cached record's summary, or null when there is no context, no record, or an
     * exception.
     */
    public final String getCachedToken() {
        if (AppEnv.getContext2() == null) {
            return null;
        }
        try {
            CacheRecord record = RecordStore.getCacheRecord(AppEnv.getContext2());
            // When no record exists, null is explicitly stored through putCacheRecord before the
            // method returns null.
            if (record == null) {
                RecordStore.putCacheRecord(AppEnv.getContext2(), null);
            } else {
                return record.summary;
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Applies SdkSetup defaults with the hint text, then registers appConfig, errorCallback,
     * EventCallback and JVerifyHelperStub with VerifySdk and starts it. Any exception during
     * registration is swallowed, so a failed start goes unreported.
     */
    public final void initJVerify() {
        SdkSetup.setupDefaults(
                AppEnv.getContext2(),
                LocalizedStrings.INSTANCE.getHint());
        try {
            VerifySdk.Builder sdkBuilder = VerifySdk.with(AppEnv.getContext2());
            sdkBuilder.setConfig(appConfig);
            sdkBuilder.setErrorCallback(errorCallback);
            sdkBuilder.setState(true);
            sdkBuilder.setResultHandler(new EventCallback());
            sdkBuilder.setHandler(new JVerifyHelperStub());
            sdkBuilder.start();
        } catch (Exception ignored) {
        }
    }
}
