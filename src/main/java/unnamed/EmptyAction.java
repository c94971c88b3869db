package unnamed;

/**
 * Action that does nothing and returns Unit.
 */
final class EmptyAction extends Lambda implements ResultInvoker {
    public static final EmptyAction instance = new EmptyAction();

    EmptyAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
