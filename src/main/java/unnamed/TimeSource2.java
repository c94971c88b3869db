package unnamed;

import java.util.Date;

import retrofit2.Response;

/**
 * The app's clock (App2.getTimeSource, MusicDatabase, DatabaseHelper): the current time in
 * milliseconds, under each name its callers use, set to the server's time by recordResponse.
 */
public class TimeSource2 {
    /** Server time less device time, from the last response that carried a Date header. */
    private volatile long serverOffset;

    public long now() {
        return System.currentTimeMillis() + serverOffset;
    }

    /** Takes the server's time from the response's Date header, if it has one. */
    public final void recordResponse(Response<?> response) {
        Date serverTime = response.headers().getDate("Date");
        if (serverTime != null) {
            serverOffset = serverTime.getTime() - System.currentTimeMillis();
            lastStartTime = now();
        }
    }

    public final long getCurrentTime() {
        return now();
    }

    public final long currentTime() {
        return now();
    }

    public final long currentTimeMillis() {
        return now();
    }

    public final long getTimestamp() {
        return now();
    }

    /** When the clock was last set: its creation (the app's start), then each response that set it. */
    private volatile long lastStartTime = now();

    public final long lastStartTime() {
        return lastStartTime;
    }

    /** True when the clock reads earlier than when it was last set: the device's time was turned back. */
    public final boolean isPlayerActive() {
        return now() < lastStartTime;
    }

    /** Takes the server's time from the value of a Date header. */
    public final void updateServerTime(String date) {
        Date serverTime = okhttp3.Headers.of("Date", date).getDate("Date");
        if (serverTime != null) {
            serverOffset = serverTime.getTime() - System.currentTimeMillis();
            lastStartTime = now();
        }
    }

}
