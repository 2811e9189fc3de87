/*
 * Resolves three identity values once per process from a compressed asset record, the supplied
 * AppInfo and built-in defaults, and separately checks whether a specific package with a matching
 * signature hash is installed. getInstance builds one shared resolver on first use and the static
 * getters read its fields, so the AppInfo passed on that first call decides the values seen by
 * every later caller. The package check is independent of the resolver and keeps its answer in
 * static flags after the first attempt.
 */
package app.channel.info;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.nio.ByteBuffer;

import app.asset.AssetLoader;
import app.base.AppInfo;
import app.core.AppEnv;
import app.device.util.ByteUtils;
import app.device.util.PackageInfoCache;
import app.device.util.SystemInfoStore;
import app.flatbuf.FlatRecord;

public class ChannelResolver {

	public static final String STORE_FILE = ByteUtils.decodeString(new byte[]{});

	public static final String DEFAULT_DEVICE_ID = ByteUtils.decodeString(new byte[]{});
	public static final String defaultDeviceName = ByteUtils.decodeString(new byte[]{});
	public static final String DEFAULT_KEY = ByteUtils.decodeString(new byte[]{});

	public static final String DEFAULT_DEVICE = ByteUtils.decodeString(new byte[]{});
	public static final String fallbackChannel = ByteUtils.decodeString(new byte[]{});
	public static final String DEFAULT_SECRET = ByteUtils.decodeString(new byte[]{});

	public static final String logTag = ByteUtils.decodeString(new byte[]{});

	/**
	 * Set once by the constructor and never changed afterwards; exposed through the static
	 * getters.
	 */
	public final String channel;
	public final String deviceId;
	public final String appId;
	public static ChannelResolver instance;
	/**
	 * firstCheck turns false before the first lookup runs, and cachedResult then holds that
	 * lookup's outcome for all later calls.
	 */
	public static boolean firstCheck = true;
	public static boolean cachedResult = false;

	public static final String TARGET_PACKAGE = ByteUtils.decodeString(new byte[]{});

	public static final String TARGET_SIGNATURE_HASH = ByteUtils.decodeString(new byte[]{});

	public ChannelResolver(Context context, AppInfo appInfo) {
		// When this returns null, all six candidates below stay null, so every value comes from
		// appInfo or a default.
		ByteBuffer buffer = AssetLoader.loadCompressed(context, STORE_FILE);

		String parsedChannel = null;
		String parsedDeviceId = null;
		String parsedChannel2 = null;
		String parsedDeviceId2 = null;
		String parsedChannel3 = null;
		String parsedDeviceId3 = null;
		if (buffer != null) {
			FlatRecord record = FlatRecord.parse(buffer);
			parsedChannel = record.getKey();
			parsedChannel2 = record.getAppId();
			parsedChannel3 = record.getValue();
			parsedDeviceId = record.getDeviceId();
			parsedDeviceId2 = record.getSignature();
			parsedDeviceId3 = record.getAltChannel();
		}

		// Values from the stored record win, then the app info, then the built-in defaults
		if (appInfo.isExternal()) {
			if (TextUtils.isEmpty(parsedChannel)) {
				parsedChannel = appInfo.getSubChannel();
				if (TextUtils.isEmpty(parsedChannel)) {
					parsedChannel = DEFAULT_DEVICE_ID;
				}
			}
			this.deviceId = parsedChannel;
			if (TextUtils.isEmpty(parsedChannel2)) {
				parsedChannel2 = appInfo.getSourceName();
				if (TextUtils.isEmpty(parsedChannel2)) {
					parsedChannel2 = defaultDeviceName;
				}
			}
			this.appId = parsedChannel2;
			if (TextUtils.isEmpty(parsedChannel3)) {
				parsedChannel3 = appInfo.getDeviceId();
				if (TextUtils.isEmpty(parsedChannel3)) {
					parsedChannel3 = DEFAULT_KEY;
				}
			}
			this.channel = parsedChannel3;
		} else {
			if (TextUtils.isEmpty(parsedDeviceId)) {
				parsedDeviceId = appInfo.getSubChannel();
				if (TextUtils.isEmpty(parsedDeviceId)) {
					parsedDeviceId = DEFAULT_DEVICE;
				}
			}
			this.deviceId = parsedDeviceId;
			if (TextUtils.isEmpty(parsedDeviceId2)) {
				parsedDeviceId2 = appInfo.getSourceName();
				if (TextUtils.isEmpty(parsedDeviceId2)) {
					parsedDeviceId2 = fallbackChannel;
				}
			}
			this.appId = parsedDeviceId2;
			if (TextUtils.isEmpty(parsedDeviceId3)) {
				parsedDeviceId3 = appInfo.getDeviceId();
				if (TextUtils.isEmpty(parsedDeviceId3)) {
					parsedDeviceId3 = DEFAULT_SECRET;
				}
			}
			this.channel = parsedDeviceId3;
		}
	}

	public static String getChannel(AppInfo appInfo) {
		return getInstance(appInfo).channel;
	}

	public static String getLogTag() {
		return logTag;
	}

	public static String getDeviceId(AppInfo appInfo) {
		return getInstance(appInfo).deviceId;
	}

	public static ChannelResolver getInstance(AppInfo appInfo) {
		// Double-checked creation under the class lock; once instance is set, the appInfo argument
		// of later calls is ignored, and the context always comes from AppEnv rather than the
		// caller.
		if (instance == null) {
			synchronized (ChannelResolver.class) {
				if (instance == null) {
					instance = new ChannelResolver(AppEnv.getContext2(), appInfo);
				}
			}
		}
		return instance;
	}

	// Checked only once; later calls return the cached result
	public static boolean isInstalledWithSignature(Context ctx) {
		// The restriction test runs on every call and returns false without touching the flags, so
		// a later unrestricted call still performs the first real check.
		if (SystemInfoStore.isRestricted()) return false;
		if (firstCheck) {
			try {
				firstCheck = false;
				// getPackageInfo throws NameNotFoundException when the package is absent, which is
				// caught below and stored as false.
				ctx.getPackageManager().getPackageInfo(TARGET_PACKAGE, 0);
				// Calling equals on the constant means a null computed hash simply gives false.
				if (TARGET_SIGNATURE_HASH.equals(
						PackageInfoCache.getSignatureHashForPackage(ctx, TARGET_PACKAGE))) {
					cachedResult = true;
					return true;
				} else {
					cachedResult = false;
					return false;
				}
			} catch (PackageManager.NameNotFoundException e) {
				cachedResult = false;
				return false;
			} catch (Exception e) {
				// Any other failure is also stored as false, so no retry happens later in the
				// process.
				cachedResult = false;
				return false;
			}
		}
		return cachedResult;
	}

	public static String getAppId(AppInfo appInfo) {
		// Returns the appId chosen by the constructor's fallback chain.
		return getInstance(appInfo).appId;
	}
}
