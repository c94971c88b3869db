package unnamed;

/**
 * The app's clock (App2.getMusicPlayer, MusicDatabase, DatabaseHelper): the current time in
 * milliseconds, under each name its callers use.
 */
public class TimeSource2 {
    public long now() {
        return System.currentTimeMillis();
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
}
