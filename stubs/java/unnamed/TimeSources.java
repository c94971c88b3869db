package unnamed;

/** Stand-in of the VK SDK's clocks, which the tree lacks: the default one is the system's wall clock. */
public final class TimeSources {
    public static final TimeSources INSTANCE = new TimeSources();

    private TimeSources() {
    }

    public TimeSource getDefault() {
        return System::currentTimeMillis;
    }
}
