package unnamed;

import ru.pelraro.moosic.model.entities.PlayerTrackView;
import ru.pelraro.moosic.ui.player.base.CoverView;
import ru.pelraro.moosic.ui.player.tracklist.CoversPagerViewHolder;

import java.util.List;

/**
 * The preview player's cover pager for a queue of two or more tracks (PlayerPreviewHolder swaps it
 * in for PlayerCoverController): the five
 * covers in the tracklist player's slot layouts, the current track in slot 1, sliding one slot on
 * a swipe or a button.
 */
public final class TrackCoverPager extends PlayerCoverSwitcher {
    public TrackCoverPager(PlayerPreviewHolder player) {
        super(player, new CoverView[]{player.getCover1(), player.getCover2(), player.getCover3(), player.getCover4(), player.getCover5()},
                CoversPagerViewHolder.companion.getCoverLayouts());
        for (CoverView cover : getCovers()) {
            cover.setVisibility(android.view.View.VISIBLE);
        }
    }

    @Override
    public void updateLayout(int index, int[] values) {
        setCurrentIndex(index);
        List<PlayerTrackView> tracks = App2.getPlayer().getDataSource().getTracksByIds(values);
        for (int i = 0; i < getCovers().length; i++) {
            loadCover(i, i < tracks.size() ? tracks.get(i) : null);
        }
        applyLayout();
    }

    /** Each cover moves toward the slot before it; 1 is a whole slot. */
    @Override
    public void onNextProgress(float progress) {
        for (int i = 1; i < getCovers().length; i++) {
            moveCover(i, i - 1, progress);
        }
        blendCovers(1, 2, progress);
    }

    /** Each cover moves toward the slot after it; 1 is a whole slot. */
    @Override
    public void onPrevProgress(float progress) {
        for (int i = 0; i < getCovers().length - 1; i++) {
            moveCover(i, i + 1, progress);
        }
        blendCovers(1, 0, progress);
    }

    private void moveCover(int index, int toIndex, float progress) {
        CoverView cover = getCovers()[index];
        CoverLayout from = getLayout()[index];
        CoverLayout to = getLayout()[toIndex];
        float scale = to.getScale() * progress + from.getScale() * (1 - progress);
        cover.setTranslationX(to.getTranslationX() * progress + from.getTranslationX() * (1 - progress));
        cover.setTranslationY(to.getTranslationY() * progress + from.getTranslationY() * (1 - progress));
        cover.setAlpha(to.getAlpha() * progress + from.getAlpha() * (1 - progress));
        cover.setScaleX(scale);
        cover.setScaleY(scale);
        cover.setTrackIndex(index + (toIndex - index) * progress);
    }

    /** A drag moves the covers by its share of a cover's width, left toward the next track. */
    @Override
    public void onScroll(float dx, float dy) {
        if (dx < 0) {
            onNextProgress(DimensUtils.clamp(-dx / getCoverWidth()));
        } else {
            onPrevProgress(DimensUtils.clamp(dx / getCoverWidth()));
        }
    }

    /** A released or cancelled drag puts the covers back in their slots. */
    @Override
    public void reset() {
        applyLayout();
    }

    @Override
    public void stop() {
        applyLayout();
    }

    @Override
    public void pause() {
    }

    /** The middle cover's own background comes back. */
    @Override
    public void onFinish() {
        blendCovers(1, 1, 0f);
    }
}
