/*
 * Builds the ResultItem entries for a list of optimization toggles, taking their titles and
 * summaries from string resources through the given Context. ToggleItems, reached through the
 * shared INSTANCE, has two methods: one returns a fixed list of six items with ids 1 to 6 and no
 * intent, and the other maps one OptimizeAction to a single item with ids 11 to 16 that carries
 * the caller's intent. For location and dark mode the per-action builder first reads device state
 * through DeviceUtils and returns null when location is off or dark mode is already on. Neither
 * method keeps state between calls, so they can be called in any order.
 */
package app.prironix;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.power.OptimizeAction;
import app.crash.util.StringDecoder;
import app.ui.main.list.ThemeIds;
import app.permission.ui.ResultItem;

public final class QuickToggles {

    /**
     * One instance, built through the marker constructor; ToggleItems has no fields, so all
     * callers can share it.
     */
    public static final ToggleItems INSTANCE = new ToggleItems(null);

    public static final class ToggleItems {

        public ToggleItems() {

        }

        /**
         * The marker argument is ignored (null is passed here), and construction goes straight to
         * the no-argument constructor.
         */
        public ToggleItems(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds a new mutable list on each call with exactly six items in the order ids 1 through
         * 6, each with a localized title and summary and a null intent; unlike buildItem, the
         * result never depends on device state.
         */
        public final List<ResultItem> getItems(Context context) {
            // A null context throws here, before any resource is read.
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            List<ResultItem> items = new ArrayList<>();

            String bastTitle = context.getString(ThemeIds.ITEM1_TITLE);
            // Every getString result is checked the same way below; a missing resource would
            // already have thrown from getString itself.
            Intrinsics.checkNotNullExpressionValue(bastTitle, StringDecoder.decode(""));
            String bastSummary = context.getString(ThemeIds.ITEM1_SUMMARY);
            Intrinsics.checkNotNullExpressionValue(bastSummary, StringDecoder.decode(""));
            // Ids in this list run 1 to 6, which keeps them apart from the 11 to 16 range that
            // buildItem assigns.
            items.add(new ResultItem(1, bastTitle, bastSummary, /* intent= */null));

            String powerTitle = context.getString(ThemeIds.ITEM2_TITLE);
            Intrinsics.checkNotNullExpressionValue(powerTitle, StringDecoder.decode(""));
            String powerSummary = context.getString(ThemeIds.ITEM2_SUMMARY);
            Intrinsics.checkNotNullExpressionValue(powerSummary, StringDecoder.decode(""));
            items.add(new ResultItem(2, powerTitle, powerSummary, /* intent= */null));

            String fastTitle = context.getString(ThemeIds.ITEM3_TITLE);
            Intrinsics.checkNotNullExpressionValue(fastTitle, StringDecoder.decode(""));
            String fastSummary = context.getString(ThemeIds.ITEM3_SUMMARY);
            Intrinsics.checkNotNullExpressionValue(fastSummary, StringDecoder.decode(""));
            items.add(new ResultItem(3, fastTitle, fastSummary, /* intent= */ null));

            String idleTitle = context.getString(ThemeIds.ITEM4_TITLE);
            Intrinsics.checkNotNullExpressionValue(idleTitle, StringDecoder.decode(""));
            String idleSummary = context.getString(ThemeIds.ITEM4_SUMMARY);
            Intrinsics.checkNotNullExpressionValue(idleSummary, StringDecoder.decode(""));
            items.add(new ResultItem(4, idleTitle, idleSummary, /* intent= */null));

            String assistantTitle = context.getString(ThemeIds.ITEM5_TITLE);
            Intrinsics.checkNotNullExpressionValue(assistantTitle, StringDecoder.decode(""));
            String assistantSummary = context.getString(ThemeIds.ITEM5_SUMMARY);
            Intrinsics.checkNotNullExpressionValue(assistantSummary, StringDecoder.decode(""));
            items.add(new ResultItem(5, assistantTitle, assistantSummary, /* intent= */null));

            String deviceTitle = context.getString(ThemeIds.ITEM6_TITLE);
            Intrinsics.checkNotNullExpressionValue(deviceTitle, StringDecoder.decode(""));
            String deviceSummary = context.getString(ThemeIds.ITEM6_SUMMARY);
            Intrinsics.checkNotNullExpressionValue(deviceSummary, StringDecoder.decode(""));
            items.add(new ResultItem(6, deviceTitle, deviceSummary, /* intent= */null));

            return items;
        }

        // Returns null when the action has no item to show in the current state.
        public final ResultItem buildItem(Context context, OptimizeAction action, Intent intent) {
            // Only context and action are checked; intent is passed through unchecked, so a null
            // intent simply ends up in the built item.
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(action, StringDecoder.decode(""));
            // Stays null for FORCE_STOP_RUNNING_APPS and for location or dark mode when their
            // device-state condition fails.
            ResultItem item = null;

            switch (action) {
                case FORCE_STOP_RUNNING_APPS:
                    // No item is built for this action, so the method returns null for it in every
                    // device state.
                    break;

                case DISABLE_NFC:
                    String nfcTitle = context.getString(ThemeIds.NFC_TITLE);
                    Intrinsics.checkNotNullExpressionValue(nfcTitle, StringDecoder.decode(""));
                    String nfcSummary = context.getString(ThemeIds.NFC_SUMMARY);
                    Intrinsics.checkNotNullExpressionValue(nfcSummary, StringDecoder.decode(""));
                    item = new ResultItem(11, nfcTitle, nfcSummary, intent);
                    break;

                case DISABLE_LOCATION:
                    // Example: with location off the branch is skipped and null is returned; with
                    // it on, an item with id 12 is built.
                    if (DeviceUtils.isLocationOn(context)) {
                        String locationTitle = context.getString(ThemeIds.LOCATION_TITLE);
                        Intrinsics.checkNotNullExpressionValue(locationTitle, StringDecoder.decode(""));
                        String locationSummary = context.getString(ThemeIds.LOCATION_SUMMARY);
                        Intrinsics.checkNotNullExpressionValue(locationSummary, StringDecoder.decode(""));
                        item = new ResultItem(12, locationTitle, locationSummary, intent);
                    }
                    break;

                case SET_DARK_MODE:
                    // The check is negated, so the dark mode item is offered only while dark mode
                    // is off; if it is already on, null is returned.
                    if (!DeviceUtils.isDarkModeOn(context)) {
                        String darkModeTitle = context.getString(ThemeIds.DARK_MODE_TITLE);
                        Intrinsics.checkNotNullExpressionValue(darkModeTitle, StringDecoder.decode(""));
                        String darkModeSummary = context.getString(ThemeIds.DARK_MODE_SUMMARY);
                        Intrinsics.checkNotNullExpressionValue(darkModeSummary, StringDecoder.decode(""));
                        item = new ResultItem(13, darkModeTitle, darkModeSummary, intent);
                    }
                    break;

                case DISABLE_SYSTEM_SOUNDS:
                    // The title here uses a differently named resource constant from its
                    // summary's; the item still gets id 14 like any other fixed mapping.
                    String systemTitle = context.getString(ThemeIds.RES_ID_2131624302);
                    Intrinsics.checkNotNullExpressionValue(systemTitle, StringDecoder.decode(""));
                    String systemSummary = context.getString(ThemeIds.SOUNDS_SUMMARY);
                    Intrinsics.checkNotNullExpressionValue(systemSummary, StringDecoder.decode(""));
                    item = new ResultItem(14, systemTitle, systemSummary, intent);
                    break;

                case CHANGE_REFRESH_RATE:
                    String refreshTitle = context.getString(ThemeIds.REFRESH_TITLE);
                    Intrinsics.checkNotNullExpressionValue(refreshTitle, StringDecoder.decode(""));
                    String refreshSummary = context.getString(ThemeIds.REFRESH_SUMMARY);
                    Intrinsics.checkNotNullExpressionValue(refreshSummary, StringDecoder.decode(""));
                    item = new ResultItem(15, refreshTitle, refreshSummary, intent);
                    break;

                case DISABLE_VOICE_ASSISTANT:
                    String assistantTitle = context.getString(ThemeIds.ASSISTANT_TITLE);
                    Intrinsics.checkNotNullExpressionValue(assistantTitle, StringDecoder.decode(""));
                    String assistantSummary = context.getString(ThemeIds.ASSISTANT_SUMMARY);
                    Intrinsics.checkNotNullExpressionValue(assistantSummary, StringDecoder.decode(""));
                    item = new ResultItem(16, assistantTitle, assistantSummary, intent);
                    break;

                default:
                    // Reached for any action value not named above, so adding an OptimizeAction
                    // constant without a case makes this method throw instead of returning null.
                    throw new NoWhenBranchMatchedException();
            }

            // Null means there is no item for this action in the current state, so callers must
            // check for it before using the result.
            return item;
        }
    }
}
