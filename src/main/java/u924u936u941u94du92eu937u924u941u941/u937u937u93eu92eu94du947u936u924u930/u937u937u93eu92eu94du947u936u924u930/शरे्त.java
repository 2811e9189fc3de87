package u924u936u941u94du92eu937u924u941u941.u937u937u93eu92eu94du947u936u924u930.u937u937u93eu92eu94du947u936u924u930;

import app.core.AppEnv;

/**
 * The value the result screen logs beside its duration when debugging: the app's start time
 * (inferred from that use only; the class has no other caller).
 */
public final class शरे्त {
    public static long तशमतमत्ष्() {
        return AppEnv.getStartupTime();
    }
}
