package app.device.info.vip.builders;

import java.util.List;

import trade.battery.matrices.paidguide.api.VipGoodsGroup;

import ConfigSource.util.base.LambdaBase;
import ConfigSource.util.base.Preconditions;
import ConfigSource.util.functions.Function1;

import app.crash.util.StringDecoder;

public final class VipGoodsGroupListMapper extends LambdaBase<List<? extends VipGoodsGroup>> implements
		Function1<Object, List<? extends VipGoodsGroup>> {
	public static final VipGoodsGroupListMapper INSTANCE = new VipGoodsGroupListMapper();

	public VipGoodsGroupListMapper() {
		super(1);
	}

	@Override
	public final List<VipGoodsGroup> invoke(Object receiver) {
		Preconditions.checkField(receiver, StringDecoder.decode("CxU="));
		AppInfoProvider.storeGoodsGroups(AppInfoProvider.getVipGoodsGroupHolder(AppInfoProvider.context, receiver));
		return AppInfoProvider.getGoodsGroups();
	}
}
