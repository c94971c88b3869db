package unnamed;

/**
 * Passes the captured sign-in state and isAuth to onTrackChanged when the verification starts.
 */
final class VerifyInfoLambda extends Lambda implements OneArgFunction<PlaybackListener, Unit> {
    final SignInState $info;
    final boolean $isAuth;

    VerifyInfoLambda(SignInState info, boolean isAuth) {
        super(1);
        this.$info = info;
        this.$isAuth = isAuth;
    }

    @Override
    public final Unit invoke(PlaybackListener playbackListener) {
        Intrinsics.checkNotNullParameter(playbackListener, "it");
        playbackListener.onTrackChanged(this.$info, this.$isAuth);
        return Unit.INSTANCE;
    }
}
