package unnamed

/**
 * The cover of a one-track queue on the tracklist player (PlayerTracklistViewHolder): a single slot showing the current track, nothing to slide to, so
 * the previous and next buttons go straight to the player.
 */
open class PlayerCoverPresenter(player: PlayerTracklistViewHolder) :
    CoverSwipePager(player, arrayOf(player.cover1), arrayOf(CoverAnimator.CoverLayout(0f, 1f, 1f))) {

    override fun scheduleTrackUpdate(currentIndex: Int, tracksIndices: IntArray) {
        bindCover(0, App2.getPlayer().dataSource.getTrackAt(tracksIndices[0]))
        applyLayout()
    }

    override fun prepare() {
        App2.getPlayer().previous()
    }

    override fun finish() {
        App2.getPlayer().next()
    }

    override fun onScroll(f1: Float, f2: Float) {}

    override fun reset() {}

    override fun onFinish() {}
}

/** The cover of a tracklist player layout without a track pager: the same single slot. */
class PlainCoverHolder(player: PlayerTracklistViewHolder) : PlayerCoverPresenter(player)
