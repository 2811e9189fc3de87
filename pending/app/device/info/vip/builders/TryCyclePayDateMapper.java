package app.device.info.vip.builders;

import trade.battery.matrices.paidguide.api.TryCyclePayDate;

import ConfigSource.util.base.LambdaBase;
import ConfigSource.util.base.Preconditions;
import ConfigSource.util.functions.Function1;

import app.crash.util.StringDecoder;

public final class TryCyclePayDateMapper extends LambdaBase<TryCyclePayDate> implements
		Function1<Object, TryCyclePayDate> {
	public static final TryCyclePayDateMapper INSTANCE = new TryCyclePayDateMapper();

	public TryCyclePayDateMapper() {
		super(1);
	}

	@Override
	public final TryCyclePayDate invoke(Object receiver) {
		Preconditions.checkField(receiver, StringDecoder.decode("CxU="));
		return AppInfoProvider.getTryCyclePayDate(AppInfoProvider.context, receiver);
	}
}
