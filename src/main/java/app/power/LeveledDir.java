/*
 * Holds one immutable battery snapshot: every field is final and set once by the constructor, and
 * BatteryCallback.onBatteryInfo receives instances of it. Equality and hashing cover all
 * twenty-three fields, so two snapshots match only when every reading is the same, including
 * lastUpdateTime. Getters exist for most readings, and the rest are read through public fields.
 */
package app.power;

import java.util.Objects;

/**
 * 某个时刻的电池快照
 * status 当前电池状态
 * present 是否检测到电池存在
 * charging 是否处于充电中
 * level 电量
 * capacity 电池容量
 * voltage 电池电压
 * techCode 电池技术类型的整数编码
 * plugType 充电器类型
 * currentAvg 平均电流
 * currentNow 当前瞬时电流
 * health 电池健康状态
 * technology 电池技术类型名称
 * temperature 电池温度
 * chargeNow 当前电池电荷量
 * chargeFullDesign 设计满电电荷量
 * energyFull 电池满电能量
 * cycleCount 充电循环次数
 * powerNow 当前功率
 * timeToFull 预计充满时间
 * timeToEmpty 预计耗尽时间
 * lastUpdateTime 最近一次更新时间
 */
public final class LeveledDir {

    public final BatteryStatus status;
    public final boolean present;
    public final boolean charging;
    public final int level;
    public final int capacity;
    public final int voltage;
    public final int techCode;
    public final ChargerType plugType;
    public final double currentAvg;
    public final double currentNow;
    public final BatteryHealth health;
    public final String technology;
    public final double temperature;
    public final long chargeNow;
    public final long energyFull;
    public final long chargeFullDesign;
    public final long cycleCount;
    public final long powerNow;
    public final long timeToFull;
    public final long timeToEmpty;
    public final long lastUpdateTime;
    /**
     * scale and rank are absent from the field list in the class comment; they take part in equals
     * and hashCode like every other field and have no getter.
     */
    public final int scale;
    public final int rank;

    /**
     * Parameters follow field order except that chargeFullDesign comes before energyFull; both are
     * long, so swapped arguments still compile. No value is validated or defaulted, so a null
     * status, plugType or health is stored as given.
     */
    public LeveledDir(BatteryStatus status, boolean present, boolean charging, int level, int capacity, int voltage, int techCode, ChargerType plugType, double currentAvg, double currentNow, BatteryHealth health, String technology, double temperature, long chargeNow, long chargeFullDesign, long energyFull, long cycleCount, long powerNow, long timeToFull, long timeToEmpty, long lastUpdateTime, int scale, int rank) {
        this.status = status;
        this.present = present;
        this.charging = charging;
        this.level = level;
        this.capacity = capacity;
        this.voltage = voltage;
        this.techCode = techCode;
        this.plugType = plugType;
        this.currentAvg = currentAvg;
        this.currentNow = currentNow;
        this.health = health;
        this.technology = technology;
        this.temperature = temperature;
        this.chargeNow = chargeNow;
        this.energyFull = energyFull;
        this.chargeFullDesign = chargeFullDesign;
        this.cycleCount = cycleCount;
        this.powerNow = powerNow;
        this.timeToFull = timeToFull;
        this.timeToEmpty = timeToEmpty;
        this.lastUpdateTime = lastUpdateTime;
        this.scale = scale;
        this.rank = rank;
    }

    @Override
    public boolean equals(Object other) {
        // Compares fields in the constructor's parameter order and returns false at the first
        // difference; enums are compared by reference, and technology uses Objects.equals so two
        // null names match.
        if (this == other) return true;
        if (!(other instanceof LeveledDir)) return false;
        LeveledDir that = (LeveledDir) other;
        if (this.status != that.status) return false;
        if (this.present != that.present) return false;
        if (this.charging != that.charging) return false;
        if (this.level != that.level) return false;
        if (this.capacity != that.capacity) return false;
        if (this.voltage != that.voltage) return false;
        if (this.techCode != that.techCode) return false;
        if (this.plugType != that.plugType) return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, so a
        // currentNow of 0.0 and one of -0.0 make two snapshots unequal. This matches
        // Double.hashCode below, so equal objects keep equal hashes.
        if (Double.compare(this.currentAvg, that.currentAvg) != 0) return false;
        if (Double.compare(this.currentNow, that.currentNow) != 0) return false;
        if (this.health != that.health) return false;
        if (!Objects.equals(this.technology, that.technology)) return false;
        if (Double.compare(this.temperature, that.temperature) != 0) return false;
        if (this.chargeNow != that.chargeNow) return false;
        if (this.chargeFullDesign != that.chargeFullDesign) return false;
        if (this.energyFull != that.energyFull) return false;
        if (this.cycleCount != that.cycleCount) return false;
        if (this.powerNow != that.powerNow) return false;
        if (this.timeToFull != that.timeToFull) return false;
        if (this.timeToEmpty != that.timeToEmpty) return false;
        if (this.lastUpdateTime != that.lastUpdateTime) return false;
        if (this.scale != that.scale) return false;
        return this.rank == that.rank;
    }

    @Override
    public int hashCode() {
        // hashCode throws NullPointerException if status, plugType or health is null, while equals
        // compares them by reference and accepts null. Each step multiplies the running result by
        // 31 and adds the next field's hash, in the same order as equals.
        int result = status.hashCode();
        result = 31 * result + (present ? 1 : 0);
        result = 31 * result + (charging ? 1 : 0);
        result = 31 * result + Integer.hashCode(level);
        result = 31 * result + Integer.hashCode(capacity);
        result = 31 * result + Integer.hashCode(voltage);
        result = 31 * result + Integer.hashCode(techCode);
        result = 31 * result + plugType.hashCode();
        result = 31 * result + Double.hashCode(currentAvg);
        result = 31 * result + Double.hashCode(currentNow);
        result = 31 * result + health.hashCode();
        // technology is the only field checked for null here; a null name contributes 0.
        result = 31 * result + (technology != null ? technology.hashCode() : 0);
        result = 31 * result + Double.hashCode(temperature);
        result = 31 * result + Long.hashCode(chargeNow);
        result = 31 * result + Long.hashCode(chargeFullDesign);
        result = 31 * result + Long.hashCode(energyFull);
        result = 31 * result + Long.hashCode(cycleCount);
        result = 31 * result + Long.hashCode(powerNow);
        result = 31 * result + Long.hashCode(timeToFull);
        result = 31 * result + Long.hashCode(timeToEmpty);
        // lastUpdateTime is included, so identical readings taken at different times hash and
        // compare as different snapshots.
        result = 31 * result + Long.hashCode(lastUpdateTime);
        result = 31 * result + Integer.hashCode(scale);
        result = 31 * result + Integer.hashCode(rank);
        return result;
    }

    @Override
    public String toString() {
        // Returns Object's default class-name-at-hex-hash text, not the field values; that text
        // calls the overridden hashCode, so it also needs status, plugType and health to be
        // non-null.
        return super.toString();
    }

    /**
     * Getters cover most fields; present, plugType, technology, cycleCount, scale and rank are
     * read only through their public fields.
     */
    public final long getPowerNow() {
        return powerNow;
    }

    public final long getChargeFullDesign() {
        return chargeFullDesign;
    }

    public final int getVoltage() {
        return voltage;
    }

    public final BatteryStatus getStatus() {
        return status;
    }

    public final long getTimeToEmpty() {
        return timeToEmpty;
    }

    public final BatteryHealth getHealth() {
        return health;
    }

    public final long getTimeToFull() {
        return timeToFull;
    }

    public final int getLevel() {
        return level;
    }

    public final int getTechCode() {
        return techCode;
    }

    public final long getEnergyFull() {
        return energyFull;
    }

    public final boolean isCharging() {
        return charging;
    }

    public final double getTemperature() {
        return temperature;
    }

    public final double getCurrentAvg() {
        return currentAvg;
    }

    public final double getCurrentNow() {
        return currentNow;
    }

    public final int getCapacity() {
        return capacity;
    }

    public final long getChargeNow() {
        return chargeNow;
    }

    public final long getLastUpdateTime() {
        return lastUpdateTime;
    }
}
