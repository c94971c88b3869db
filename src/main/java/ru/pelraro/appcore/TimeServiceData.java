/*
 * Holds four long time-sync values as BaseSettings fields with plain getters and setters: the last
 * local time, the last uptime, the sync time and a time offset. AbsAppStateData embeds one
 * instance and calls its onLoad after loading itself.
 */
package ru.pelraro.appcore;

import unnamed.BaseSettings;

public final class TimeServiceData extends BaseSettings {
    private long lastLocalTime;
    private long lastUptime;
    private long syncTime;
    private long timeOffset;

    public final long getLastLocalTime() {
        return this.lastLocalTime;
    }

    public final long getLastUptime() {
        return this.lastUptime;
    }

    public final long getSyncTime() {
        return this.syncTime;
    }

    public final long getTimeOffset() {
        return this.timeOffset;
    }

    public final void setLastLocalTime(long lastLocalTime) {
        this.lastLocalTime = lastLocalTime;
    }

    public final void setLastUptime(long lastUptime) {
        this.lastUptime = lastUptime;
    }

    public final void setSyncTime(long syncTime) {
        this.syncTime = syncTime;
    }

    public final void setTimeOffset(long timeOffset) {
        this.timeOffset = timeOffset;
    }
}
