/*
 * Records a start and end time and a start and stop count, and exposes them through the
 * AppInfoProvider methods.
 */
package app.power;

public final class PowerStats implements common.data.AppInfoProvider {
    /**
     * Every field starts at -1 and keeps that value until its setter runs.
     */
    public long endTime = -1;
    public long startTime = -1;
    public int startCount = -1;
    public int stopCount = -1;

    public final void setStartTime(long j) {
        this.startTime = j;
    }

    public final void setEndTime(long j) {
        this.endTime = j;
    }

    public final void setStartCount(int i) {
        this.startCount = i;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final int getStartCount() {
        return this.startCount;
    }

    public final int getStopCount() {
        return this.stopCount;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final void setStopCount(int i) {
        this.stopCount = i;
    }

    /**
     * Interface mapping: getValue returns endTime, getOffset returns startTime, getStart returns
     * startCount and getEnd returns stopCount.
     */
    @Override
    public long getValue() {
        return endTime;
    }

    @Override
    public long getOffset() {
        return startTime;
    }

    @Override
    public int getStart() {
        return startCount;
    }

    @Override
    public int getEnd() {
        return stopCount;
    }
}
