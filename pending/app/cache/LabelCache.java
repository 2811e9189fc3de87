package app.cache;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import base.Call;

/**
 * Entries drop once their Call key is otherwise unreachable; access is synchronized.
 */
public class LabelCache {
	public static Map<Call, String> labels = Collections.synchronizedMap(new WeakHashMap<>());

	public static String labelFor(Call reg) {
		return labels.get(reg);
	}
}
