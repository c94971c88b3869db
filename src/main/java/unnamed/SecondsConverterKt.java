package unnamed;

public final class SecondsConverterKt {
    // Converts milliseconds to seconds, keeping -1 as the "unset" marker.
    public static final int toSeconds(int i) {
        if (i == -1) {
            return -1;
        }
        // Integer division truncates toward zero: 1999 gives 1, and -500 gives 0.
        return i / 1000;
    }
}
