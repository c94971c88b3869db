package unnamed;

/**
 * Provider handed to LogConfig.Builder; it always returns null.
 */
final class NullProvider extends Lambda implements ResultInvoker {
    public static final NullProvider instance = new NullProvider();

    NullProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return null;
    }
}
