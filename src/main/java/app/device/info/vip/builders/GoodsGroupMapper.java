/*
 * Stateless Function1 that turns a non-null raw value into a CacheEntry by handing it to
 * AppInfoProvider's parser together with the provider singleton; the parsing itself happens there.
 */
package app.device.info.vip.builders;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import app.crash.util.StringDecoder;
import app.device.info.AppInfoProvider;
import app.device.info.CacheEntry;

public final class GoodsGroupMapper extends Lambda<CacheEntry> implements Function1<Object, CacheEntry> {
	public static final GoodsGroupMapper INSTANCE = new GoodsGroupMapper();

	public GoodsGroupMapper() {
		super(1);
	}

	@Override
	public final CacheEntry invoke(Object receiver) {
		// Null input fails here, before the parser sees it.
		Intrinsics.checkNotNullParameter(receiver, StringDecoder.decode("CxU="));
		return AppInfoProvider.accessParseCacheEntry(AppInfoProvider.INSTANCE, receiver);
	}
}
