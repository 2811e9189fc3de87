/*
 * Builds PendingAction entries, each pairing a numeric id with a localized title and description
 * read from string resources. getActions returns six entries with ids 1 to 6 and no intent.
 * createPendingAction maps one OptimizeAction to a single entry with an id from 10 to 16 and
 * attaches the caller's intent. Two of those cases first consult DeviceState and yield null when
 * the device is already in the target state. Everything is reached through the static Companion,
 * which holds no state, so its methods can be called in any order.
 */
package app.quicksettings;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import app.crash.util.StringDecoder;
import app.crash.util.ui.Strings;
import app.ui.items.PendingAction;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.power.OptimizeAction;

/**
 * Has no instance members; all behaviour is reached through QuickSettingsProvider.Companion.
 */
public final class QuickSettingsProvider {
    /**
     * Single shared Companion, created when the class loads; the null argument selects the marker
     * constructor, which forwards to the no-argument one.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        /**
         * The marker parameter is ignored; it only gives a distinct signature that delegates to
         * the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker defaultsMarker) {
            this();
        }

        public Companion() {
        }

        // The fixed actions that are always offered.
        public final List<PendingAction> getActions(Context context) {
            // Throws before any resource lookup if context is null; the message text comes from
            // StringDecoder.
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            ArrayList<PendingAction> arrayList = new ArrayList<>();
            String string = context.getString(Strings.defaultAction1Title);
            // Each getString result is null-checked, so a null string raises an exception here
            // instead of being stored in a PendingAction.
            Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(""));
            String string2 = context.getString(Strings.defaultAction1Description);
            Intrinsics.checkNotNullExpressionValue(string2, StringDecoder.decode(""));
            // Ids 1 to 6 follow insertion order, so list index i holds id i + 1; the null fourth
            // argument means these entries carry no intent.
            arrayList.add(new PendingAction(1, string, string2, null));
            String string3 = context.getString(Strings.defaultAction2Title);
            Intrinsics.checkNotNullExpressionValue(string3, StringDecoder.decode(""));
            String string4 = context.getString(Strings.defaultAction2Description);
            Intrinsics.checkNotNullExpressionValue(string4, StringDecoder.decode(""));
            arrayList.add(new PendingAction(2, string3, string4, null));
            String string5 = context.getString(Strings.defaultAction3Title);
            Intrinsics.checkNotNullExpressionValue(string5, StringDecoder.decode(""));
            String string6 = context.getString(Strings.defaultAction3Description);
            Intrinsics.checkNotNullExpressionValue(string6, StringDecoder.decode(""));
            arrayList.add(new PendingAction(3, string5, string6, null));
            String string7 = context.getString(Strings.defaultAction4Title);
            Intrinsics.checkNotNullExpressionValue(string7, StringDecoder.decode(""));
            String string8 = context.getString(Strings.defaultAction4Description);
            Intrinsics.checkNotNullExpressionValue(string8, StringDecoder.decode(""));
            arrayList.add(new PendingAction(4, string7, string8, null));
            String string9 = context.getString(Strings.defaultAction5Title);
            Intrinsics.checkNotNullExpressionValue(string9, StringDecoder.decode(""));
            String string10 = context.getString(Strings.defaultAction5Description);
            Intrinsics.checkNotNullExpressionValue(string10, StringDecoder.decode(""));
            arrayList.add(new PendingAction(5, string9, string10, null));
            String string11 = context.getString(Strings.defaultAction6Title);
            Intrinsics.checkNotNullExpressionValue(string11, StringDecoder.decode(""));
            String string12 = context.getString(Strings.defaultAction6Description);
            Intrinsics.checkNotNullExpressionValue(string12, StringDecoder.decode(""));
            arrayList.add(new PendingAction(6, string11, string12, null));
            // A new ArrayList is built on every call, so a caller can modify the returned list
            // without affecting later calls.
            return arrayList;
        }

        // Returns null when the action does not apply to the current device state.
        public final PendingAction createPendingAction(Context context, OptimizeAction optimizeAction, Intent intent) {
            String str;
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(optimizeAction, StringDecoder.decode(""));
            // optimizeAction is already non-null from the check above, so the switch cannot fail
            // on null; each constant that produces an entry uses its own id, from 10 for
            // FORCE_STOP_RUNNING_APPS up to 16 for SET_DARK_MODE.
            switch (optimizeAction) {
                case FORCE_STOP_RUNNING_APPS:
                    str = context.getString(Strings.forceStopTitle);
                    Intrinsics.checkNotNullExpressionValue(str, StringDecoder.decode(""));
                    String string = context.getString(Strings.forceStopDescription);
                    Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(""));
                    // The caller's intent is stored unchanged and may be null, since only context
                    // and optimizeAction are checked.
                    return new PendingAction(10, str, string, intent);
                case DISABLE_NFC:
                    str = context.getString(Strings.disableNfcTitle);
                    Intrinsics.checkNotNullExpressionValue(str, StringDecoder.decode(""));
                    String string2 = context.getString(Strings.disableNfcDescription);
                    Intrinsics.checkNotNullExpressionValue(string2, StringDecoder.decode(""));
                    return new PendingAction(11, str, string2, intent);
                case DISABLE_LOCATION:
                    // The location entry is offered only while location is on; otherwise control
                    // reaches the break and the method returns null.
                    if (DeviceState.isLocationEnabled(context)) {
                        str = context.getString(Strings.disableLocationTitle);
                        Intrinsics.checkNotNullExpressionValue(str, StringDecoder.decode(""));
                        String string3 = context.getString(Strings.disableLocationDescription);
                        Intrinsics.checkNotNullExpressionValue(string3, StringDecoder.decode(""));
                        return new PendingAction(12, str, string3, intent);
                    }
                    break;
                case CHANGE_REFRESH_RATE:
                    str = context.getString(Strings.refreshRateTitle);
                    Intrinsics.checkNotNullExpressionValue(str, StringDecoder.decode(""));
                    String string4 = context.getString(Strings.refreshRateDescription);
                    Intrinsics.checkNotNullExpressionValue(string4, StringDecoder.decode(""));
                    return new PendingAction(13, str, string4, intent);
                case DISABLE_SYSTEM_SOUNDS:
                    str = context.getString(Strings.systemSoundsTitle);
                    Intrinsics.checkNotNullExpressionValue(str, StringDecoder.decode(""));
                    String string5 = context.getString(Strings.systemSoundsDescription);
                    Intrinsics.checkNotNullExpressionValue(string5, StringDecoder.decode(""));
                    return new PendingAction(14, str, string5, intent);
                case DISABLE_VOICE_ASSISTANT:
                    str = context.getString(Strings.voiceAssistantTitle);
                    Intrinsics.checkNotNullExpressionValue(str, StringDecoder.decode(""));
                    String string6 = context.getString(Strings.voiceAssistantDescription);
                    Intrinsics.checkNotNullExpressionValue(string6, StringDecoder.decode(""));
                    return new PendingAction(15, str, string6, intent);
                case SET_DARK_MODE:
                    // The test is negated: the dark-mode entry is offered only while dark mode is
                    // off, and a device already in dark mode gets null.
                    if (!DeviceState.isDarkMode(context)) {
                        str = context.getString(Strings.darkModeTitle);
                        Intrinsics.checkNotNullExpressionValue(str, StringDecoder.decode(""));
                        String string7 = context.getString(Strings.darkModeDescription);
                        Intrinsics.checkNotNullExpressionValue(string7, StringDecoder.decode(""));
                        return new PendingAction(16, str, string7, intent);
                    }
                    break;
                default:
                    // Reached only by an OptimizeAction constant not listed above; such a value
                    // throws instead of returning null, so a new enum constant needs its own case
                    // here.
                    throw new NoWhenBranchMatchedException();
            }
            // Reached only through the two break statements, meaning location is already off or
            // dark mode is already on.
            return null;
        }
    }
}
