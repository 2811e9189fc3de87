/*
 * Holds the app-wide scan controllers, scanners and helpers, each created once when the class
 * initializes and reached through static fields or getters. Most fields are final and built in
 * declaration order. cacheStore and logApi are not assigned here and stay null until some other
 * code sets them. scanner is not a new object but a second reference to scanModule, typed as
 * ScanController10. Because it is declared after scanModule, scanModule is already built when
 * scanner reads it. Not every field has a getter.
 */
package app.scan4;

import app.clean.stats.CleanReporter;
import app.cache.CacheStore;
import core.scanner.DuplicateScanner;

public final class ScanSingletons {
    /**
     * Mutable and left null by this class; code that reads it must handle a missing value.
     */
    public static CacheStore cacheStore;
    /** The scan/clean reporter the facade's setLogApi installs. */
    public static CleanReporter logApi;
    public static final ScanController14 scanModule = new ScanController14();
    public static final AppConfig appConfig = new AppConfig();
    public static final ScanController2 expSchema = new ScanController2();
    public static final JunkScanController collectionHelper = new JunkScanController();
    public static final DuplicateScanner appConfigView = new DuplicateScanner();
    public static final DeviceInfo deviceInfo = new DeviceInfo();
    public static final BigFileJunkScanner appInfoProvider = new BigFileJunkScanner();
    public static final ScanController11 lifecycleObserver = new ScanController11();
    public static final BaseTaskChecker baseTaskChecker = new BaseTaskChecker();
    /**
     * With no import, this name refers to the ScanManager in this package, not the two-argument
     * one ScanController12 builds.
     */
    public static final ScanManager markedBase = new ScanManager();
    public static final ScanResultHandler appConfig2 = new ScanResultHandler();
    public static final Strings2 strings2 = new Strings2();
    public static final AppSettingsLauncher appSettingsLauncher = new AppSettingsLauncher();
    public static final ScanController debugLog = new ScanController();
    public static final SdcardIndexScanApi httpClient = new SdcardIndexScanApi();
    public static final ScanController3 accountRepository = new ScanController3();
    public static final ScanController4 paramsHolder = new ScanController4();
    /**
     * Built at class load, but its scanner is resolved lazily, so loading this class does not
     * resolve the scanner.
     */
    public static final ScanController12 scanController = new ScanController12();
    public static final ScanController5 cacheEntry = new ScanController5();
    public static final ScanController6 cacheDao = new ScanController6();
    public static final ScanController7 payOutcome = new ScanController7();
    public static final ScanManager3 hashUtils = new ScanManager3();
    public static final ScanManager2 chargeSegment = new ScanManager2();
    /** The deep-clean controller; the APK and duplicate-file tasks run their scan through it. */
    public static final ScanController10 scanner = scanModule;

    /**
     * Each getter returns the same instance on every call; nothing is created on demand.
     */
    public static final DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public static final ScanController12 getScanController() {
        return scanController;
    }

    public static final ScanController2 getExpSchema() {
        return expSchema;
    }

    public static final ScanController6 getCacheDao() {
        return cacheDao;
    }

    public static final ScanManager getMarkedBase() {
        return markedBase;
    }

    public static final AppSettingsLauncher getAppSettingsLauncher() {
        return appSettingsLauncher;
    }

    public static final ScanController5 getCacheEntry() {
        return cacheEntry;
    }

    public static final ScanController getDebugLog() {
        return debugLog;
    }

    public static final ScanManager3 getHashUtils() {
        return hashUtils;
    }

    public static final JunkScanController getCollectionHelper() {
        return collectionHelper;
    }

    public static final Strings2 getStrings2() {
        return strings2;
    }

    public static final BaseTaskChecker getBaseTaskChecker() {
        return baseTaskChecker;
    }

    public static final ScanController7 getPayOutcome() {
        return payOutcome;
    }

    public static final ScanResultHandler getAppConfig2() {
        return appConfig2;
    }

    public static final DuplicateScanner getAppConfigView() {
        return appConfigView;
    }

    public static final SdcardIndexScanApi getHttpClient() {
        return httpClient;
    }

    public static final BigFileJunkScanner getAppInfoProvider() {
        return appInfoProvider;
    }

    public static final AppConfig getAppConfig() {
        return appConfig;
    }
}
