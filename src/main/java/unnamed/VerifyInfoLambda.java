package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Passes the captured sign-in state and isAuth to onTrackChanged when the verification starts.
 */
final class VerifyInfoLambda extends Lambda<Unit> implements Function1<PlaybackListener, Unit> {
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
