package app.scan4;

import app.clean.stats.CleanReporter;
import app.model.CacheStore;
import core.scanner.DuplicateScanner;

/**
 * Process-wide instances, each created once when this class is first loaded. Every getter returns
 * that same instance.
 */
public final class ScanSingletons {
    /**
     * This field is not final and has no initializer. It stays null until something assigns it.
     */
    public static CacheStore cacheStore;
    /** The scan/clean reporter the facade's setLogApi installs. */
    public static CleanReporter logApi;
    public static final ScanModule scanModule = new ScanModule();
    public static final AppConfig appConfig = new AppConfig();
    public static final ExpSchema expSchema = new ExpSchema();
    public static final CollectionHelper collectionHelper = new CollectionHelper();
    public static final DuplicateScanner appConfigView = new DuplicateScanner();
    public static final DeviceInfo deviceInfo = new DeviceInfo();
    public static final BigFileJunkScanner appInfoProvider = new BigFileJunkScanner();
    public static final LifecycleObserver lifecycleObserver = new LifecycleObserver();
    public static final BaseTaskChecker baseTaskChecker = new BaseTaskChecker();
    public static final ScanManager markedBase = new ScanManager();
    public static final ScanResultHandler appConfig2 = new ScanResultHandler();
    public static final Strings2 strings2 = new Strings2();
    public static final AppSettingsLauncher appSettingsLauncher = new AppSettingsLauncher();
    public static final DebugLog debugLog = new DebugLog();
    public static final SdcardIndexScanApi httpClient = new SdcardIndexScanApi();
    public static final AccountRepository accountRepository = new AccountRepository();
    public static final ParamsHolder paramsHolder = new ParamsHolder();
    /**
     * Built during class initialisation. Its scanner is only resolved on the first start or stop,
     * so loading this class does not create one.
     */
    public static final ScanController12 scanController = new ScanController12();
    public static final CacheEntry cacheEntry = new CacheEntry();
    public static final CacheDao cacheDao = new CacheDao();
    public static final PayOutcome payOutcome = new PayOutcome();
    public static final ScanManager3 hashUtils = new ScanManager3();
    public static final ChargeSegment chargeSegment = new ChargeSegment();

    public static final DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public static final ScanController12 getScanController() {
        return scanController;
    }

    public static final ExpSchema getExpSchema() {
        return expSchema;
    }

    public static final CacheDao getCacheDao() {
        return cacheDao;
    }

    public static final ScanManager getMarkedBase() {
        return markedBase;
    }

    public static final AppSettingsLauncher getAppSettingsLauncher() {
        return appSettingsLauncher;
    }

    public static final CacheEntry getCacheEntry() {
        return cacheEntry;
    }

    public static final DebugLog getDebugLog() {
        return debugLog;
    }

    public static final ScanManager3 getHashUtils() {
        return hashUtils;
    }

    public static final CollectionHelper getCollectionHelper() {
        return collectionHelper;
    }

    public static final Strings2 getStrings2() {
        return strings2;
    }

    public static final BaseTaskChecker getBaseTaskChecker() {
        return baseTaskChecker;
    }

    public static final PayOutcome getPayOutcome() {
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
