/*
 * Sets up a player pager with three PlayerTrackView slots. While attached, it listens for track
 * changes from the track content manager and rebinds the slots when one arrives.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import ru.pelraro.moosic.model.entities.TrackId;
import ru.pelraro.moosic.service.TrackContentManager;

public final class TrackPagerHolder extends PlayerPager implements TrackContentManager.TrackIdHandler {
    public TrackPagerHolder(ViewGroup pagerRoot, MiniPlayer animationRoot) {
        super(pagerRoot, animationRoot);
    }

    public TrackViewHolder2[] inflateItems(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        // Each of the three slots is given the pager root.
        return new TrackViewHolder2[]{new PlayerTrackView(layoutInflater, getPagerRoot()), new PlayerTrackView(layoutInflater, getPagerRoot()), new PlayerTrackView(layoutInflater, getPagerRoot())};
    }

    public void attach() {
        super.attach();
        // This registration must be paired with unsubscribe, which removes this holder from the
        // same notifier after the superclass teardown.
        App2.getDataManager().getAppServices().getTrackContentManager().getTrackIdNotifier().plusAssign(this);
    }

    public void unsubscribe() {
        super.unsubscribe();
        App2.getDataManager().getAppServices().getTrackContentManager().getTrackIdNotifier().minusAssign(this);
    }

    public void onTrackChanged(TrackId trackId) {
        Intrinsics.checkNotNullParameter(trackId, "trackId");
        // Track changes are reported from the loading thread; the slots are rebound on the UI thread.
        getPagerRoot().post(() -> bind(false));
    }
}
