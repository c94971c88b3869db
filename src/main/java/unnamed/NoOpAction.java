package unnamed;

/**
 * Zero-argument action that does nothing. A single shared instance is used.
 */
final class NoOpAction extends Lambda implements ResultInvoker {
    public static final NoOpAction INSTANCE = new NoOpAction();

    NoOpAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
