/*
 * Turns a text key into display text by matching it against a fixed set of keys and, on a match,
 * loading the paired string resource through the caller's Context. All the work sits in the nested
 * AccountRepository, reached through the shared Companion instance. The translate and get methods
 * forward straight to resolveLabel, so all three give the same result for the same input. No state
 * is kept between calls, and a missing Context or an unmatched key yields the key itself, so
 * callers can pass any non-null key without checking it first.
 */
package app.ui.main.list.prironix;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.crash.util.StringDecoder;
import app.ui.main.list.ThemeIds;

/**
 * Maps a known key to its localized string resource; unknown keys are returned unchanged.
 */
public final class BaseTaskChecker {

    /**
     * Single shared instance that callers use to reach the lookup methods. The marker constructor
     * is called with null, and it only delegates to the no-argument constructor, so this instance
     * is the same as one made with new AccountRepository(). Because the class holds no fields, any
     * instance gives identical results.
     */
    public static final AccountRepository Companion = new AccountRepository(null);



    /**
     * Holds no fields, so each call depends only on its two arguments and on the resources behind
     * the Context that is passed in.
     */
    public static final class AccountRepository {
        public AccountRepository() {
        }

        /**
         * Takes a marker argument it never reads and chains to the no-argument constructor, so
         * passing null, as Companion does, has no effect on the result.
         */
        public AccountRepository(DefaultConstructorMarker defaultsMarker) {
            this();
        }

        /**
         * Returns the resource text for a recognized key, otherwise the key itself. A null key is
         * rejected by the parameter check before anything else, and a null context skips the
         * lookup entirely. The switch then picks a candidate case by the key's hash and confirms
         * it with equals, so at most one decoded key is compared per call.
         */
        public final String resolveLabel(Context context, String messagesStr) {
            // Fails at once when messagesStr is null, so the hashCode call below never sees null.
            // The second argument is what Kotlin's check uses as the parameter name in its failure
            // message.
            Intrinsics.checkNotNullParameter(messagesStr, StringDecoder.text(""));
            // Without a Context no resource can be loaded, so the key is handed back as-is. For
            // example, resolveLabel(null, k) returns k for every non-null k, whether or not k is a
            // known key.
            if (context == null) {
                return messagesStr;
            }
            // Declared without a value, so every branch must assign it before the return below
            // reads it; the compiler rejects a new case that forgets to set string before its
            // break.
            String string;
            // This is the usual string-switch pattern. hashCode picks a case in one step, and the
            // equals check inside that case guards against other strings that share the same hash.
            // Matching is exact and case-sensitive, so keys that differ only in letter case or
            // surrounding spaces are treated as unknown.
            switch (messagesStr.hashCode()) {
                // Worked trace: a key whose hashCode is -2120675329 lands here. If it also equals
                // the decoded key, its text comes from ThemeIds.THEME_01; otherwise string is set
                // to null and the method returns the key unchanged.
                case -2120675329:
                    // The decoding call runs only inside the case chosen by hash, so each lookup
                    // decodes at most one key rather than the whole table.
                    if (messagesStr.equals(StringDecoder.text(""))) {
                        // Context.getString throws Resources.NotFoundException when the id is
                        // absent from the app's resources, so every ThemeIds constant used in
                        // these cases must name a string resource present in the build.
                        string = context.getString(ThemeIds.THEME_01);
                        break;
                    }
                    // A different key that happens to share this hash ends here. Leaving string
                    // null is what makes the final return fall back to the input rather than show
                    // the label of another key.
                    string = null;
                    break;
                case -2038615522:
                    if (messagesStr.equals(StringDecoder.text(""))) {
                        string = context.getString(ThemeIds.THEME_02);
                        break;
                    }
                    string = null;
                    break;
                case -1915149847:
                    if (messagesStr.equals(StringDecoder.text(""))) {
                        string = context.getString(ThemeIds.RES_ID_2131624443);
                        break;
                    }
                    string = null;
                    break;
                case -1908562493:
                    if (messagesStr.equals(StringDecoder.text(""))) {
                        string = context.getString(ThemeIds.THEME_03);
                        break;
                    }
                    string = null;
                    break;
                case -1891145135:
                    if (messagesStr.equals(StringDecoder.text(""))) {
                        string = context.getString(ThemeIds.THEME_04);
                        break;
                    }
                    string = null;
                    break;
                case -1811685190:
                    if (messagesStr.equals(StringDecoder.text(""))) {
                        string = context.getString(ThemeIds.THEME_05);
                        break;
                    }
                    string = null;
                    break;
                case -1755907144:
                    if (messagesStr.equals(StringDecoder.text(""))) {
                        string = context.getString(ThemeIds.THEME_06);
                        break;
                    }
                    string = null;
                    break;
                case -1754663749:
                    if (messagesStr.equals(StringDecoder.text(""))) {
                        string = context.getString(ThemeIds.RES_ID_2131624487);
                        break;
                    }
                    string = null;
                    break;
                case -1700047207:
                    if (messagesStr.equals(StringDecoder.text(""))) {
                        string = context.getString(ThemeIds.THEME_07);
                        break;
                    }
                    string = null;
                    break;
                case -1669110557:
                    if (messagesStr.equals(StringDecoder.text(""))) {
                        string = context.getString(ThemeIds.THEME_08);
                        break;
                    }
                    string = null;
                    break;
                case -1483956085:
                    if (messagesStr.equals(StringDecoder.text(""))) {
                        string = context.getString(ThemeIds.THEME_09);
                        break;
                    }
                    string = null;
                    break;
                case -1343238371:
                    if (messagesStr.equals(StringDecoder.text(""))) {
                        string = context.getString(ThemeIds.RES_ID_2131624892);
                        break;
                    }
                    string = null;
                    break;
                case -1020867756:
                    if (messagesStr.equals(StringDecoder.text(""))) {
                        string = context.getString(ThemeIds.THEME_10);
                        break;
                    }
                    string = null;
                    break;
                case -846336950:
                    if (messagesStr.equals(StringDecoder.text(""))) {
                        string = context.getString(ThemeIds.THEME_11);
                        break;
                    }
                    string = null;
                    break;
                case -823447921:
                    if (messagesStr.equals(StringDecoder.text(""))) {
                        string = context.getString(ThemeIds.THEME_12);
                        break;
                    }
                    string = null;
                    break;
                case -813237949:
                    if (messagesStr.equals(StringDecoder.text(""))) {
                        string = context.getString(ThemeIds.RES_ID_2131624464);
                        break;
                    }
                    string = null;
                    break;
                case -810275024:
                    if (messagesStr.equals(StringDecoder.text(""))) {
                        string = context.getString(ThemeIds.THEME_13);
                        break;
                    }
                    string = null;
                    break;
                case -809692330:
                    if (messagesStr.equals(StringDecoder.text(""))) {
                        string = context.getString(ThemeIds.RES_ID_2131624003);
                        break;
                    }
                    string = null;
                    break;
                case -809561566:
                    if (messagesStr.equals(StringDecoder.text(""))) {
                        string = context.getString(ThemeIds.THEME_14);
                        break;
                    }
                    string = null;
                    break;
                case -449530899:
                    if (messagesStr.equals(StringDecoder.text(""))) {
                        string = context.getString(ThemeIds.RES_ID_2131624455);
                        break;
                    }
                    string = null;
                    break;
                case -448647272:
                    if (messagesStr.equals(StringDecoder.text(""))) {
                        string = context.getString(ThemeIds.THEME_15);
                        break;
                    }
                    string = null;
                    break;
                case -285965560:
                    if (messagesStr.equals(StringDecoder.text(""))) {
                        string = context.getString(ThemeIds.THEME_16);
                        break;
                    }
                    string = null;
                    break;
                case -281739383:
                    if (messagesStr.equals(StringDecoder.text(""))) {
                        string = context.getString(ThemeIds.THEME_17);
                        break;
                    }
                    string = null;
                    break;
                case -279051337:
                    if (messagesStr.equals(StringDecoder.text(""))) {
                        string = context.getString(ThemeIds.THEME_18);
                        break;
                    }
                    string = null;
                    break;
                case -244196304:
                    if (messagesStr.equals(StringDecoder.text(""))) {
                        string = context.getString(ThemeIds.THEME_19);
                        break;
                    }
                    string = null;
                    break;
                case -166766955:
                    if (messagesStr.equals(StringDecoder.text(""))) {
                        string = context.getString(ThemeIds.THEME_20);
                        break;
                    }
                    string = null;
                    break;
                case -153571307:
                    if (messagesStr.equals(StringDecoder.text(""))) {
                        string = context.getString(ThemeIds.THEME_21);
                        break;
                    }
                    string = null;
                    break;
                case -152509819:
                    if (messagesStr.equals(StringDecoder.text(""))) {
                        string = context.getString(ThemeIds.THEME_22);
                        break;
                    }
                    string = null;
                    break;
                case -133473494:
                    if (messagesStr.equals(StringDecoder.text(""))) {
                        string = context.getString(ThemeIds.THEME_23);
                        break;
                    }
                    string = null;
                    break;
                // Case labels run in ascending hash order, and this is the first non-negative one.
                // The order only aids reading: dispatch is by value, so moving a case does not
                // change any result.
                case 97772937:
                    if (messagesStr.equals(StringDecoder.text(""))) {
                        string = context.getString(ThemeIds.RES_ID_2131624911);
                        break;
                    }
                    string = null;
                    break;
                case 117450501:
                    if (messagesStr.equals(StringDecoder.text(""))) {
                        string = context.getString(ThemeIds.THEME_24);
                        break;
                    }
                    string = null;
                    break;
                case 181630330:
                    if (messagesStr.equals(StringDecoder.text(""))) {
                        string = context.getString(ThemeIds.RES_ID_2131623995);
                        break;
                    }
                    string = null;
                    break;
                case 541284364:
                    if (messagesStr.equals(StringDecoder.text(""))) {
                        string = context.getString(ThemeIds.RES_ID_2131624453);
                        break;
                    }
                    string = null;
                    break;
                case 624412687:
                    if (messagesStr.equals(StringDecoder.text(""))) {
                        string = context.getString(ThemeIds.THEME_25);
                        break;
                    }
                    string = null;
                    break;
                case 757332242:
                    if (messagesStr.equals(StringDecoder.text(""))) {
                        string = context.getString(ThemeIds.THEME_26);
                        break;
                    }
                    string = null;
                    break;
                case 757601913:
                    if (messagesStr.equals(StringDecoder.text(""))) {
                        string = context.getString(ThemeIds.THEME_27);
                        break;
                    }
                    string = null;
                    break;
                case 764748798:
                    if (messagesStr.equals(StringDecoder.text(""))) {
                        string = context.getString(ThemeIds.RES_ID_2131624469);
                        break;
                    }
                    string = null;
                    break;
                case 776638238:
                    if (messagesStr.equals(StringDecoder.text(""))) {
                        string = context.getString(ThemeIds.THEME_28);
                        break;
                    }
                    string = null;
                    break;
                case 1125198671:
                    if (messagesStr.equals(StringDecoder.text(""))) {
                        string = context.getString(ThemeIds.THEME_29);
                        break;
                    }
                    string = null;
                    break;
                case 1193342910:
                    if (messagesStr.equals(StringDecoder.text(""))) {
                        string = context.getString(ThemeIds.THEME_30);
                        break;
                    }
                    string = null;
                    break;
                case 1199283497:
                    if (messagesStr.equals(StringDecoder.text(""))) {
                        string = context.getString(ThemeIds.THEME_31);
                        break;
                    }
                    string = null;
                    break;
                case 1205232350:
                    if (messagesStr.equals(StringDecoder.text(""))) {
                        string = context.getString(ThemeIds.THEME_32);
                        break;
                    }
                    string = null;
                    break;
                case 1242143981:
                    if (messagesStr.equals(StringDecoder.text(""))) {
                        string = context.getString(ThemeIds.THEME_33);
                        break;
                    }
                    string = null;
                    break;
                case 1308528162:
                    if (messagesStr.equals(StringDecoder.text(""))) {
                        string = context.getString(ThemeIds.THEME_34);
                        break;
                    }
                    string = null;
                    break;
                case 1327564487:
                    if (messagesStr.equals(StringDecoder.text(""))) {
                        string = context.getString(ThemeIds.RES_ID_2131624896);
                        break;
                    }
                    string = null;
                    break;
                case 1432927599:
                    if (messagesStr.equals(StringDecoder.text(""))) {
                        string = context.getString(ThemeIds.THEME_35);
                        break;
                    }
                    string = null;
                    break;
                case 1472023453:
                    if (messagesStr.equals(StringDecoder.text(""))) {
                        string = context.getString(ThemeIds.THEME_36);
                        break;
                    }
                    string = null;
                    break;
                case 1487570293:
                    if (messagesStr.equals(StringDecoder.text(""))) {
                        string = context.getString(ThemeIds.THEME_37);
                        break;
                    }
                    string = null;
                    break;
                case 1557988616:
                    if (messagesStr.equals(StringDecoder.text(""))) {
                        string = context.getString(ThemeIds.RES_ID_2131624460);
                        break;
                    }
                    string = null;
                    break;
                case 1714691271:
                    if (messagesStr.equals(StringDecoder.text(""))) {
                        string = context.getString(ThemeIds.THEME_38);
                        break;
                    }
                    string = null;
                    break;
                case 1727614557:
                    if (messagesStr.equals(StringDecoder.text(""))) {
                        string = context.getString(ThemeIds.THEME_39);
                        break;
                    }
                    string = null;
                    break;
                case 1774829608:
                    if (messagesStr.equals(StringDecoder.text(""))) {
                        string = context.getString(ThemeIds.THEME_40);
                        break;
                    }
                    string = null;
                    break;
                // To add a key, insert a case labelled with that key's String.hashCode value and
                // repeat the equals-then-getString pattern. Two keys with the same hash cannot
                // have two case labels, so they would need chained equals tests inside one case.
                case 1916975694:
                    if (messagesStr.equals(StringDecoder.text(""))) {
                        string = context.getString(ThemeIds.RES_ID_2131623975);
                        break;
                    }
                    string = null;
                    break;
                case 1945591845:
                    if (messagesStr.equals(StringDecoder.text(""))) {
                        string = context.getString(ThemeIds.THEME_41);
                        break;
                    }
                    string = null;
                    break;
                case 2016438951:
                    if (messagesStr.equals(StringDecoder.text(""))) {
                        string = context.getString(ThemeIds.RES_ID_2131624500);
                        break;
                    }
                    string = null;
                    break;
                // A key whose hash matches no label skips every equals check and keeps string
                // null, which sends it to the fallback below.
                default:
                    string = null;
                    break;
            }
            // string is null only on the unmatched paths above. A match therefore returns the
            // loaded text, and every other non-null key comes back exactly as it was passed in.
            return string != null ? string : messagesStr;
        }

        // The list adapters and screens call resolveLabel under these names.
        public final String translate(Context context, String messagesStr) {
            return resolveLabel(context, messagesStr);
        }

        /**
         * Another pass-through with identical behaviour, so any change to resolveLabel also
         * changes what this returns.
         */
        public final String get(Context context, String messagesStr) {
            return resolveLabel(context, messagesStr);
        }
    }
}
