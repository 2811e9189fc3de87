/*
 * Keeps a string label per okhttp Call, in a synchronized map whose weak keys let entries drop
 * once a Call is unreachable.
 */
package app.cache;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.Call;

public class LabelCache {
	public static Map<Call, String> labels = Collections.synchronizedMap(new WeakHashMap<>());

	public static String lookup(Call reg) {
		return labels.get(reg);
	}
}
