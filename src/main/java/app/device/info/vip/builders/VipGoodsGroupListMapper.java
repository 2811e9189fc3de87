/*
 * Parses a raw value into a list of VipGoodsGroup through AppInfoProvider, stores that list in the
 * provider's static state, then returns it by reading it back, so each invocation also replaces
 * the groups the provider holds.
 */
package app.device.info.vip.builders;

import java.util.List;

import trade.battery.matrices.paidguide.api.VipGoodsGroup;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import app.crash.util.StringDecoder;
import app.device.info.AppInfoProvider;

public final class VipGoodsGroupListMapper extends Lambda<List<? extends VipGoodsGroup>> implements
		Function1<Object, List<? extends VipGoodsGroup>> {
	public static final VipGoodsGroupListMapper INSTANCE = new VipGoodsGroupListMapper();

	public VipGoodsGroupListMapper() {
		super(1);
	}

	@Override
	public final List<VipGoodsGroup> invoke(Object receiver) {
		Intrinsics.checkNotNullParameter(receiver, StringDecoder.decode("CxU="));
		AppInfoProvider.setVipGoodsGroups(AppInfoProvider.accessParseVipGoodsGroupList(AppInfoProvider.INSTANCE, receiver));
		// The result is whatever getVipGoodsGroups yields after the store, not a locally held
		// parse result.
		return AppInfoProvider.getVipGoodsGroups();
	}
}
