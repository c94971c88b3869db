package unnamed;

/**
 * Passes the captured auth result to each listener it is invoked with.
 */
final class AuthResultHandler extends Lambda implements Function12 {
    final AuthResult3 val$authResult;

    AuthResultHandler(AuthResult3 authResult) {
        super(1);
        this.val$authResult = authResult;
    }

    private void invoke(AuthListener listener) {
        Intrinsics.checkNotNullParameter(listener, "it");
        listener.onAuthenticated(this.val$authResult);
    }

    @Override
    public final Object invoke(Object obj) {
        invoke((AuthListener) obj);
        return Unit.INSTANCE;
    }
}
