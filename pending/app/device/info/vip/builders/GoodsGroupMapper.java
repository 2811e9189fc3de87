package app.device.info.vip.builders;

import ConfigSource.util.base.LambdaBase;
import ConfigSource.util.base.Preconditions;
import ConfigSource.util.functions.Function1;

import app.crash.util.StringDecoder;

public final class GoodsGroupMapper extends LambdaBase<BaseTaskChecker> implements Function1<Object, BaseTaskChecker> {
	public static final GoodsGroupMapper INSTANCE = new GoodsGroupMapper();

	public GoodsGroupMapper() {
		super(1);
	}

	@Override
	public final BaseTaskChecker invoke(Object receiver) {
		Preconditions.checkField(receiver, StringDecoder.decode("CxU="));
		return AppInfoProvider.getGoodsGroupData(AppInfoProvider.context, receiver);
	}
}
