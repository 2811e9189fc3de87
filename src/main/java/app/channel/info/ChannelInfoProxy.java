/*
 * Wraps an AppInfo implementation loaded by class name and forwards most calls to it. Channel id
 * and version are read at construction and re-read lazily while empty or non-positive, with the
 * version falling back to the installed package's version code. Three getters go through the
 * ChannelResolver singleton instead, handing it the delegate, so values from a bundled record can
 * override what the delegate reports.
 */
package app.channel.info;

import android.text.TextUtils;
import android.util.Log;

import java.util.List;

import app.base.AppInfo;
import app.core.AppEnv;
import app.device.util.PackageInfoCache;
import app.crash.util.StringDecoder;

public class ChannelInfoProxy implements AppInfo {

	public String cachedChannel;
	public int cachedVersion;
	public final AppInfo delegate;

	/**
	 * The named class must have an accessible no-argument constructor; lookup and instantiation
	 * failures propagate to the caller, and a class that does not implement AppInfo fails the cast
	 * with ClassCastException.
	 */
	public ChannelInfoProxy(String className) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
		this.delegate = (AppInfo) Class.forName(className).newInstance();
		this.cachedChannel = delegate.getChannelId();
		this.cachedVersion = delegate.getVersion();
	}

	@Override
	public int getVersion() {
		// Falls back to the installed package's version when the delegate has none
		if (cachedVersion <= 0) {
			// A result of zero or less is not treated as cached, so this package lookup repeats on
			// every call until a positive value comes back.
			cachedVersion = PackageInfoCache.getVersionCode(AppEnv.getContext2());
		}
		return cachedVersion;
	}

	@Override
	public String getChannel() {
		return delegate.getChannel();
	}

	@Override
	public String getChannelId() {
		// An empty value captured at construction is re-read from the delegate on each call until
		// it becomes non-empty; a still-empty value is logged and returned as is.
		if (TextUtils.isEmpty(cachedChannel)) {
			cachedChannel = delegate.getChannelId();
		}
		if (TextUtils.isEmpty(cachedChannel)) {
			Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
		}
		return cachedChannel;
	}

	@Override
	public String toString() {
		return "";
	}

	@Override
	public String getDeviceId() {
		// Returns the resolver's channel field, seeded from the delegate's own getDeviceId.
		// Passing the delegate rather than this object matters: the resolver's constructor calls
		// getDeviceId, getSourceName and getSubChannel on what it receives, and routing those back
		// here would re-enter getInstance before the instance exists.
		return ChannelResolver.getChannel(delegate);
	}

	@Override
	public String getAppId() {
		return delegate.getAppId();
	}

	@Override
	public String getChannelKey() {
		return delegate.getChannelKey();
	}

	@Override
	public boolean isExternal() {
		return delegate.isExternal();
	}

	@Override
	public String getRegion() {
		return delegate.getRegion();
	}

	@Override
	public List<String> getTags() {
		return delegate.getTags();
	}

	@Override
	public String getSourceName() {
		// Resolves to the resolver's appId, which falls back to the delegate's getSourceName when
		// the record has no value.
		return ChannelResolver.getAppId(delegate);
	}

	@Override
	public String getSubChannel() {
		// Resolves to the resolver's deviceId, which falls back to the delegate's getSubChannel
		// when the record has no value.
		return ChannelResolver.getDeviceId(delegate);
	}

	public String getToken() {
		// Returns the same value as getChannelKey.
		return getChannelKey();
	}

	@Override
	public String getSuffix() {
		return delegate.getSuffix();
	}

	@Override
	public boolean isDebug() {
		return delegate.isDebug();
	}

	@Override
	public int getVersionCode() {
		return delegate.getVersionCode();
	}

	@Override
	public String getAppName() {
		return delegate.getAppName();
	}

	@Override
	public String getBuildFlavor() {
		return delegate.getBuildFlavor();
	}

	@Override
	public String getVersionName() {
		return delegate.getVersionName();
	}
}
