package app.device.info.vip.builders;

import java.util.List;

import trade.battery.matrices.paidguide.api.VipGoodsGroup;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import app.crash.util.StringDecoder;

public final class VipGoodsGroupListMapper extends Lambda<List<? extends VipGoodsGroup>> implements
		Function1<Object, List<? extends VipGoodsGroup>> {
	public static final VipGoodsGroupListMapper INSTANCE = new VipGoodsGroupListMapper();

	public VipGoodsGroupListMapper() {
		super(1);
	}

	@Override
	public final List<VipGoodsGroup> invoke(Object receiver) {
		Intrinsics.checkNotNullParameter(receiver, StringDecoder.decode("CxU="));
		AppInfoProvider.storeGoodsGroups(AppInfoProvider.getVipGoodsGroupHolder(AppInfoProvider.context, receiver));
		return AppInfoProvider.getGoodsGroups();
	}
}
