/*
 * Turns per-timestamp battery statistics into a list of BatteryReading rows and hands that list to
 * a callback. build packs a start and stop BatteryLog pair into one PowerStats span. compute
 * merges three timestamp-keyed maps into readings that share one timestamp key. Those maps are
 * held in Kotlin ObjectRef boxes so a caller such as DebugLog can fill them in stages. Level drops
 * from the first two maps are scaled by the monitor's current average, and the third map's numbers
 * are copied as they are.
 */
package app.battery;

import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.power.history.BatteryLog;
import app.power.LeveledDir;
import app.power.BatteryReading;
import app.power.callback.ResultCallback;
import app.power.PowerMonitor;
import app.power.PowerStats;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class ChargeSegment {

    /**
     * Levels become the start and stop counts and timestamps become the span bounds; no ordering
     * between the two logs is checked.
     */
    public static PowerStats build(BatteryLog startLog, BatteryLog stopLog) {
        PowerStats record = new PowerStats();
        record.setStartCount(startLog.getLevel());
        record.setStopCount(stopLog.getLevel());
        record.setStartTime(startLog.getTimestamp());
        record.setEndTime(stopLog.getTimestamp());
        return record;
    }

    public static void compute(ObjectRef<Map<Long, List<PowerStats>>> first, ObjectRef<Map<Long, List<PowerStats>>> second, ObjectRef<Map<Long, Long>> third, ResultCallback callback) {
        // Runs only once all three maps are set; if any element is still null the method returns
        // without calling callback at all.
        if (first.element != null && second.element != null && third.element != null) {
                    LeveledDir batteryInfo = PowerMonitor.Companion.currentBattery();
                    // A missing battery reading yields 0.0, which zeroes every value and extra
                    // computed below.
                    double batteryPercent = batteryInfo == null ? 0.0D : batteryInfo.getCurrentAvg();
                    // The list keeps creation order for the callback, while the ArrayMap finds an
                    // existing reading by the same timestamp key, so later maps merge into it
                    // instead of adding a duplicate.
                    ArrayList batteryRecords = new ArrayList();
                    Map batteryRecordMap = (Map)(new ArrayMap());
                    // ==== 1.初始化第一次的电池记录 ====
                    Map firstMap = (Map) first.element;
                    if (firstMap != null) {
                        for (Object mapEntry : firstMap.entrySet()) {
                            Map.Entry entry = (Map.Entry) mapEntry;
                            BatteryReading batteryRecord = new BatteryReading();
                            batteryRecord.setTimeMillis(((Number) entry.getKey()).longValue());
                            // kind counts the PowerStats spans recorded at this timestamp.
                            batteryRecord.setKind(((List) entry.getValue()).size());
                            Iterator appIterator = ((List) entry.getValue()).iterator();
                            int v1 = 0;
                            while (appIterator.hasNext()) {
                                PowerStats appInfo = (PowerStats) appIterator.next();
                                // abs makes rising and falling spans count alike.
                                v1 += Math.abs(appInfo.getStopCount() - appInfo.getStartCount());
                            }
                            // Arithmetic runs in double and is then truncated: spans 80→60 and
                            // 50→55 give 20+5=25, and with an average of 400 the value is
                            // 25*400/100=100.
                            batteryRecord.setValue((long) ((v1 * batteryPercent) / 100));

                            batteryRecordMap.put(entry.getKey(), batteryRecord);
                            batteryRecords.add(batteryRecord);
                        }
                    }
                     firstMap = (Map) second.element; // second
                    if (firstMap != null) {
                        for (Object mapEntry : firstMap.entrySet()) {
                            Map.Entry entry = (Map.Entry) mapEntry;
                            BatteryReading batteryRecord = (BatteryReading) batteryRecordMap.get(entry.getKey());
                            // A timestamp absent from the first map gets a fresh reading with only
                            // its time set here, appended after all first-map readings.
                            if (batteryRecord == null) {

                                 batteryRecord = new BatteryReading();
                                batteryRecord.setTimeMillis(((Number) entry.getKey()).longValue());

                                batteryRecordMap.put(entry.getKey(), batteryRecord);
                                batteryRecords.add(batteryRecord);
                            }
                            Iterator appIterator = ((List) entry.getValue()).iterator();
                            int total = 0;
                            while (appIterator.hasNext()) {
                                PowerStats appInfo = (PowerStats) appIterator.next();
                                total += Math.abs(appInfo.getStopCount() - appInfo.getStartCount());
                            }
                            // Scaled exactly like value above, but stored as extra.
                            batteryRecord.setExtra((long) ((total * batteryPercent) / 100));
                        }
                    }
                     firstMap = (Map) third.element; // third
                    if (firstMap != null) {
                        for (Object mapEntry : firstMap.entrySet()) {
                            Map.Entry entry = (Map.Entry) mapEntry;
                            BatteryReading entity = (BatteryReading)batteryRecordMap.get(entry.getKey());
                            if (entity == null) {
                                entity = new BatteryReading();
                                entity.setTimeMillis(((Number) entry.getKey()).longValue());
                                batteryRecordMap.put(entry.getKey(), entity);
                                batteryRecords.add(entity);
                            }
                            // Copied unscaled, unlike value and extra.
                            entity.setReserved(((Number) entry.getValue()).longValue());

                        }
                    }
                    // List order is first-map keys in that map's iteration order, then new keys
                    // from the second map, then new keys from the third.
                    callback.onResult(batteryRecords);

                 }
}
}
