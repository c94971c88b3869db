/*
 * Drives a play button's icon and spoken label. It unwraps the button's LevelListDrawable, which
 * may be the first layer of a RippleDrawable, and sets its level to a ButtonState ordinal. bind
 * and bindRadio first store a subtitle for the content description. They then either pick a fixed
 * state or, when the source is what the player already holds, call refresh, which derives the
 * state from the player. Both binders must run before refresh for the subtitle to match.
 */
package unnamed

import android.graphics.drawable.LevelListDrawable
import android.graphics.drawable.RippleDrawable
import android.widget.ImageView

import com.uma.musicvl.R

import ru.pelraro.moosic.model.entities.AlbumView
import ru.pelraro.moosic.model.entities.DynamicPlaylist
import ru.pelraro.moosic.model.entities.Radio
import ru.pelraro.moosic.model.entities.RadioRoot
import ru.pelraro.moosic.model.entities.ServerBasedEntity
import ru.pelraro.moosic.model.entities.Shuffler
import ru.pelraro.moosic.model.types.Tracklist
import ru.pelraro.moosic.model.types.TracklistId

class PlayerTrackButton(view: ImageView) {
    private val button = view
    private val levelDrawable: LevelListDrawable

    // The ordinal of each state is used as the drawable level
    enum class ButtonState {
        /**
         * Ordinals are PAUSE 0, PLAY 1, DISABLED 2, SHUFFLE 3, so the drawable's levels must
         * follow this order and reordering the constants swaps icons.
         */
        PAUSE, PLAY, DISABLED, SHUFFLE
    }

    /**
     * Kept between calls so that refresh reuses the subtitle of the last bind or bindRadio.
     */
    private var subtitle: String = ""

    init {
        var drawable = button.drawable
        if (drawable is RippleDrawable) drawable = drawable.getDrawable(0)
        // Throws if the unwrapped drawable is not a LevelListDrawable.
        this.levelDrawable = drawable as LevelListDrawable
    }

    private fun getPlayState(): ButtonState {
        return if (App2.getPlayer().isShuffled()) ButtonState.PLAY else ButtonState.PAUSE
    }

    private fun applyState(state: ButtonState) {
        levelDrawable.level = state.ordinal
        button.contentDescription = when (state) {
            ButtonState.PLAY -> " " + App2.getApp().getText(R.string.pause).toString() + " " + subtitle
            ButtonState.PAUSE -> " " + App2.getApp().getString(R.string.play) + " " + subtitle
            ButtonState.SHUFFLE -> " " + App2.getApp().getText(R.string.shuffle).toString() + " " + subtitle
            // A disabled button has its content description cleared.
            ButtonState.DISABLED -> null
        }
    }

    fun getButton() = button

    fun bind(id: TracklistId?) {
        // Re-enables the button, since bindRadio may have disabled it on this same view.
        button.isEnabled = true
        // Album and playlist names are prefixed with their localized word, other tracklists use
        // their bare name, and any non-Tracklist id, including null, gets an empty subtitle.
        subtitle = when (id) {
            is Tracklist -> {
                when (id.tracklistType) {
                    Tracklist.Type.ALBUM -> "${App2.getApp().getString(R.string.album)} ${id.name()}"
                    Tracklist.Type.PLAYLIST -> "${App2.getApp().getString(R.string.playlist)} ${id.name()}"
                    else -> id.name()
                }
            }
            else -> ""
        }

        if (id is AlbumView && (!id.available || id.allTracksUnavailable)) {
            applyState(ButtonState.DISABLED)
            return
        }

        val matchingQueue = App2.getPlayer().tracklist == id
        // The source counts as already loaded in three cases: it equals the player's tracklist and
        // is not a dynamic playlist flagged outdated, it is the root of the player's shuffler, or
        // the permission helper reports a new single source.
        if (matchingQueue && !(id is DynamicPlaylist && id.flags.contains(DynamicPlaylist.Flags.TRACKLIST_OUTDATED))
            || (App2.getPlayer().tracklist as? Shuffler)?.isRoot(id) == true
            || TrackPermissionHelper.isNewSingleSource(id)
        ) {
            refresh()
            return
        } else {
            // For a source that is not loaded, the icon is PAUSE when the subscription reports
            // interactive play, otherwise SHUFFLE.
            val matchingShuffle = App2.getProfileVersion().subscription.isInteractiveAvailable()
                    || TrackPermissionHelper.isNewSingleSource(id)
            applyState(
                if (matchingShuffle) ButtonState.PAUSE
                else ButtonState.SHUFFLE
            )
        }
    }

    fun bindRadio(radioRoot: RadioRoot) {
        // The prefix is always the radio word, with a name added only when the root is also a
        // Tracklist.
        subtitle = "${App2.getApp().getString(R.string.radio)} ${if (radioRoot is Tracklist) radioRoot.name() else ""}"
        if (radioRoot is AlbumView && (!radioRoot.available || radioRoot.allTracksUnavailable)) {
            applyState(ButtonState.DISABLED)
            return
        }

        val matchingCollection = App2.getPlayer().tracklist
        val serverId = radioRoot.serverId
        // A null serverId never matches, even when the player's radio root id is also null.
        val matchingMyMoosic = serverId != null
                && serverId == App2.getPlayer().radioRootId?.serverId
        // Elvis binds tighter than &&, so this reads as a Radio root match, defaulting to false,
        // combined with the player having no radio root id.
        val matchingRoot = ((matchingCollection as? ServerBasedEntity) as? Radio)?.isRoot(radioRoot)
            ?: false && App2.getPlayer().radioRootId == null
        if (matchingMyMoosic || matchingRoot) {
            refresh()
            return
        }

        val radioCapable = radioRoot.isRadioCapable()
        // A root that cannot be used for radio is both disabled for input and shown with the
        // DISABLED icon.
        button.isEnabled = radioCapable
        applyState(
            if (radioCapable) ButtonState.PAUSE
            else ButtonState.DISABLED
        )
    }

    fun refresh() {
        applyState(getPlayState())
    }
}
