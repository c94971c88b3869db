package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import ru.pelraro.moosic.model.entities.TrackId;

public final class TrackPagerHolder extends PlayerPager implements TrackManager.TrackIdListener {
    public TrackPagerHolder(ViewGroup pagerRoot, MiniPlayer animationRoot) {
        Intrinsics.checkNotNullParameter(pagerRoot, "pagerRoot");
        Intrinsics.checkNotNullParameter(animationRoot, "animationRoot");
        super(pagerRoot, animationRoot);
    }

    public TrackViewHolder2[] inflateItems(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        return new TrackViewHolder2[]{new PlayerTrackView(layoutInflater, getPagerRoot()), new PlayerTrackView(layoutInflater, getPagerRoot()), new PlayerTrackView(layoutInflater, getPagerRoot())};
    }

    public void attach() {
        super.attach();
        App2.getPaymentManager().getListeners().plusAssign(this);
    }

    public void unsubscribe() {
        super.unsubscribe();
        App2.getPaymentManager().getListeners().minusAssign(this);
    }

    public void onTrackUpdated(TrackId trackId) {
        Intrinsics.checkNotNullParameter(trackId, "trackId");
        PlayerPager.bind$default(this, false, 1, null);
    }
}
