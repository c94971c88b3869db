package unnamed;

final class RefreshAction extends Lambda implements Function1 {
    /**
     * Holds no state, so one shared instance serves all calls. It calls reset on each provider it
     * is given.
     */
    public static final RefreshAction INSTANCE = new RefreshAction();

    RefreshAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        final AuthInfoProvider authInfoProvider = (AuthInfoProvider) obj;
        Intrinsics.checkNotNullParameter(authInfoProvider, "it");
        authInfoProvider.reset();
        return Unit.INSTANCE;
    }
}
