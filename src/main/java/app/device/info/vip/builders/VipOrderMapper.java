/*
 * Stateless Function1 that hands a non-null raw value to AppInfoProvider's order parser with the
 * provider singleton and returns the ListHolder of VipOrder it builds; unlike
 * VipGoodsGroupListMapper it stores nothing itself.
 */
package app.device.info.vip.builders;

import trade.battery.matrices.paidguide.api.VipOrder;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import app.device.info.AppInfoProvider;
import app.http.signing.ListHolder;
import app.crash.util.StringDecoder;

public final class VipOrderMapper extends Lambda<ListHolder<VipOrder>> implements
		Function1<Object, ListHolder<VipOrder>> {
	public static final VipOrderMapper INSTANCE = new VipOrderMapper();

	public VipOrderMapper() {
		super(1);
	}

	@Override
	public final ListHolder<VipOrder> invoke(Object receiver) {
		// Null input fails here, before parsing.
		Intrinsics.checkNotNullParameter(receiver, StringDecoder.decode("CxU="));
		return AppInfoProvider.accessParseOrderHolder(AppInfoProvider.INSTANCE, receiver);
	}
}
