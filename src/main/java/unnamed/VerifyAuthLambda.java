package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The constructor takes (isAuth, timeout, silent) and passes them to onSeek in that order. The
 * timeout may be null.
 */
final class VerifyAuthLambda extends Lambda<Unit> implements Function1<PlaybackListener, Unit> {
    final boolean $isAuth;
    final boolean $silent;
    final Long $timeout;

    VerifyAuthLambda(boolean isAuth, Long timeout, boolean silent) {
        super(1);
        this.$isAuth = isAuth;
        this.$timeout = timeout;
        this.$silent = silent;
    }

    @Override
    public final Unit invoke(PlaybackListener playbackListener) {
        Intrinsics.checkNotNullParameter(playbackListener, "it");
        playbackListener.onSeek(this.$isAuth, this.$timeout, this.$silent);
        return Unit.INSTANCE;
    }
}
