package app.battery;

import java.util.Map;

public final class MapUtils {
    /** Adds value to the entry for key, or stores value if the key is absent. */
    public static void accumulate(Map<Long, Long> accumulate, long key, long value) {
       Long count;
       Long v = (count = accumulate.get(key)) != null ? count + value : null;
       if(v != null) {
        accumulate.put(key, v);
       }
       if(v == null) {
        accumulate.put(key,value);
       }
    }
}
