package app.device.info.vip.builders;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import app.crash.util.StringDecoder;
import app.device.info.AppInfoProvider;
import app.device.info.Position;

public final class PositionMapper extends Lambda<Position> implements Function1<Object, Position> {
	public static final PositionMapper INSTANCE = new PositionMapper();

	public PositionMapper() {
		super(1);
	}

	@Override
	public final Position invoke(Object receiver) {
		Intrinsics.checkNotNullParameter(receiver, StringDecoder.decode("CxU="));
		return AppInfoProvider.accessParseOrderStatus(AppInfoProvider.INSTANCE, receiver);
	}
}
