/*
 * Turns each row of the pair, in order, into a CacheRecord and reports the collected list to
 * BatteryState in one call.
 */
package app.cache9;

import java.util.ArrayList;

public final class CursorUtils {
	private CursorUtils() {}
	public static final void submit(Pair pair) {
		ArrayList<CacheRecord> list = new ArrayList<CacheRecord>();
		int c = pair.getCount();
		for(int i=0; i<c; i++) {
			CacheRecord obj = CacheRecord.Factory.fromRow(pair.getRow(i));
			list.add(obj);
		}
		BatteryState.reportList(list);
	}
}
