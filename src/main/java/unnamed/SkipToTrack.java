/*
 * Deferred action that plays the track at trackIndex from position 0 and labels the change NEXT or
 * PREVIOUS.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SkipToTrack extends Lambda implements Function0 {
    final int trackIndex;
    final PlayerCoverSwitcher switcher;

    SkipToTrack(int trackIndex, PlayerCoverSwitcher switcher) {
        super(0);
        this.trackIndex = trackIndex;
        this.switcher = switcher;
    }

    @Override
    public Object invoke() {
        invokeInternal();
        return Unit.INSTANCE;
    }

    public final void invokeInternal() {
        // The switcher's offset is read when this runs, not when the action was created. Zero or a
        // negative value gives PREVIOUS.
        App2.getPlayer().playAtIndex(
                trackIndex, 0L, true,
                PlayerCoverSwitcher.getOffset(switcher) > 0 ? MusicPlayer.PlaybackAction.NEXT : MusicPlayer.PlaybackAction.PREVIOUS);
    }
}
