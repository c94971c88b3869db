package unnamed

import android.view.View
import android.widget.ImageView
import ru.pelraro.moosic.ui.player.base.CoverView

/**
 * The cover shown while an audio ad plays in the tracklist and preview players' ad modes: one
 * still slot whose cover, blurred background and tint
 * CoverController loads. Nothing slides while the ad plays, so the swipe and button steps do nothing.
 */
class AdCoverAnimator(background: ImageView, tintBackground: View, cover: CoverView) :
    CoverAnimator(background, arrayOf(cover), arrayOf(CoverLayout(0f, 1f, 1f))) {

    private val controller = CoverController(background, tintBackground, cover)

    fun show() {
        applyLayout()
        controller.updateCover()
    }

    override fun stop() {
        controller.destroy()
    }

    override fun prepare() {}

    override fun reset() {}

    override fun onScroll(offsetX: Float, offsetY: Float) {}

    override fun onFinish() {}

    override fun pause() {}

    override fun finish() {}
}
