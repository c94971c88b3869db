/*
 * Returns the fixed value Long.MIN_VALUE + 1 and ignores its argument.
 */
package unnamed;

public final class SentinelTimes {
    public static long unsetTime(DataSink dataSink) {
        return -9223372036854775807L;
    }
}
