package app.device.info.vip.builders;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import app.crash.util.StringDecoder;
import app.device.info.AppInfoProvider;

public final class StringMapper extends Lambda<String> implements Function1<Object, String> {
	public static final StringMapper INSTANCE = new StringMapper();

	public StringMapper() {
		super(1);
	}

	@Override
	public final String invoke(Object receiver) {
		Intrinsics.checkNotNullParameter(receiver, StringDecoder.decode("CxU="));
		return AppInfoProvider.accessParseStringValue(AppInfoProvider.INSTANCE, receiver);
	}
}
