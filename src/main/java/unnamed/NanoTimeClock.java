/*
 * Supplies a shared MonotonicClock whose now returns System.nanoTime; only differences between
 * readings carry meaning.
 */
package unnamed;

public final class NanoTimeClock extends MonotonicClock {

    public static final NanoTimeClock INSTANCE = new NanoTimeClock();

    private NanoTimeClock() {
        super();
    }

    @Override
    public long now() {
        return System.nanoTime();
    }
}
