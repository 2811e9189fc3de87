// Stand-in for the account SDK (one-tap/SMS login and its account server; not served): answers as for a user who has not signed in.
package app.auth.sign;

/** The request types the SDK serves. */
public final class RequestParams {
    public static boolean isValidType(int type) {
        switch (type) {
            case 3:
            case 7:
            case 8:
            case 9:
            case 11:
            case 12:
            case 14:
            case 15:
                return true;
            default:
                return false;
        }
    }
}
