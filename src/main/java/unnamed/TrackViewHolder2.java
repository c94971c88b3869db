/*
 * Base holder for a non-null root View plus a mutable PlayerTrackView slot. Subclasses implement
 * bind, and getTrack returns null until setTrack is called.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import ru.pelraro.moosic.model.entities.PlayerTrackView;

public abstract class TrackViewHolder2 {
    private PlayerTrackView track;
    private final View view;

    public TrackViewHolder2(View root) {
        Intrinsics.checkNotNullParameter(root, "root");
        this.view = root;
    }

    public abstract void bind(PlayerTrackView track);

    public final PlayerTrackView getTrack() {
        return this.track;
    }

    public final void setTrack(PlayerTrackView playerTrackView) {
        this.track = playerTrackView;
    }

    public final View getView() {
        return this.view;
    }

}
