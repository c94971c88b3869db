package unnamed;

public final class NavigationHelper {

    static {
        // Touches the default factory so that its class is initialised together with this one.
        PlaybackFactory defaultFactory = PlaybackFactory.DEFAULT;
    }

    public static void register(PlaybackFactory provider) {}

    public static void unregister(PlaybackFactory provider) {}

    /**
     * Always returns the no-op release callback; the provider, listener and image have no effect
     * on the result.
     */
    public static PlaybackFactory.ReleaseCallback resolve(
        PlaybackFactory provider,
        Listenable.Listener listener,
        Image image
    ) {
        return PlaybackFactory.ReleaseCallback.NO_OP;
    }
}
