/*
 * Builds the package-name set behind WhitelistApps.PACKAGES, and that Lazy runs it at most once.
 * The same set object is handed to every reader, so a change made through one reader is seen by
 * all of them.
 */
package app.cleaner.scan;

import java.util.HashSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WhitelistAppsProvider extends Lambda implements Function0 {
    public static final WhitelistAppsProvider INSTANCE = new WhitelistAppsProvider();

    public WhitelistAppsProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        // A HashSet gives constant-time contains checks and keeps no order; the twelve names below
        // are all distinct, so the set holds twelve entries.
        HashSet<String> packages = new HashSet<>();
        packages.add("com.whatsapp");
        packages.add("com.facebook.katana");
        packages.add("com.tencent.mm");
        packages.add("com.tencent.mobileqq");
        packages.add("internal.weak.app.system.garbage");
        packages.add("jp.naver.line.android");
        packages.add("com.kakao.talk");
        packages.add("org.telegram.messenger");
        packages.add("com.viber.voip");
        packages.add("com.ss.android.ugc.trill");
        packages.add("com.zhiliaoapp.musically");
        packages.add("com.google.android.youtube");
        return packages;
    }
}
