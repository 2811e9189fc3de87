package app.device.info.vip.builders;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import app.crash.util.StringDecoder;

public final class GoodsGroupMapper extends Lambda<BaseTaskChecker> implements Function1<Object, BaseTaskChecker> {
	public static final GoodsGroupMapper INSTANCE = new GoodsGroupMapper();

	public GoodsGroupMapper() {
		super(1);
	}

	@Override
	public final BaseTaskChecker invoke(Object receiver) {
		Intrinsics.checkNotNullParameter(receiver, StringDecoder.decode("CxU="));
		return AppInfoProvider.getGoodsGroupData(AppInfoProvider.context, receiver);
	}
}
