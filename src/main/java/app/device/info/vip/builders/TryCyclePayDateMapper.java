/*
 * Stateless Function1 that parses a non-null raw value into a TryCyclePayDate through
 * AppInfoProvider's parser, called with the provider singleton; INSTANCE is shared because the
 * lambda captures nothing.
 */
package app.device.info.vip.builders;

import trade.battery.matrices.paidguide.api.TryCyclePayDate;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import app.crash.util.StringDecoder;
import app.device.info.AppInfoProvider;

public final class TryCyclePayDateMapper extends Lambda<TryCyclePayDate> implements
		Function1<Object, TryCyclePayDate> {
	public static final TryCyclePayDateMapper INSTANCE = new TryCyclePayDateMapper();

	public TryCyclePayDateMapper() {
		super(1);
	}

	@Override
	public final TryCyclePayDate invoke(Object receiver) {
		// Null input stops here, before the parser runs.
		Intrinsics.checkNotNullParameter(receiver, StringDecoder.decode("CxU="));
		return AppInfoProvider.accessParseTryCyclePayDate(AppInfoProvider.INSTANCE, receiver);
	}
}
