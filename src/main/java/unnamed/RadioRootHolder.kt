/*
 * Binds one radio entry (an artist, music tag or music unit) to a row with a title and a
 * play/pause button, and forwards taps to a RadioRootCallback. bind stores the item and fills the
 * title and cover. onViewAttached links the button to the item and subscribes to the player's
 * positionEvent, and onViewDetached unsubscribes; in between, each player state change rebinds the
 * button.
 */
package unnamed

import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.ArtistId
import ru.pelraro.moosic.model.entities.ArtistView
import ru.pelraro.moosic.model.entities.MusicTagId
import ru.pelraro.moosic.model.entities.MusicTagView
import ru.pelraro.moosic.model.entities.MusicUnit
import ru.pelraro.moosic.model.entities.MusicUnitView
import ru.pelraro.moosic.model.entities.Photo
import ru.pelraro.moosic.model.entities.RadioRoot

open class RadioRootHolder(root: View, callback: RadioRootCallback) :
    CallbackViewHolder(root, callback), View.OnClickListener,
    ViewCallbacks, MusicPlayer.PlayerStateListener
{
    protected lateinit var radioRoot: RadioRoot

    // Kept private; onClick reads it through the open getCallback, so a subclass can route clicks
    // elsewhere.
    private val callback: RadioRootCallback = callback

    private val playPauseController: PlayerTrackButton
    private val titleView: TextView

    // radioRoot is lateinit, so onViewAttached or onClick before the first bind throws
    // UninitializedPropertyAccessException.
    override fun bind(data: Any, dataPosition: Int) {
        super.bind(data, dataPosition)
        radioRoot = data as RadioRoot
        // The branch is picked by the id interface the data implements, while the title and cover
        // are read from the matching view interface; data matching none of the three leaves the
        // previous title and cover in place.
        if (data is ArtistId) {
            val artist = radioRoot as ArtistView
            titleView.text = artist.name
            bindCover(artist.avatar, true)
        } else if (data is MusicTagId) {
            val musicTag = radioRoot as MusicTagView
            titleView.text = musicTag.name
            bindCover(musicTag.cover, false)
        } else if (data is MusicUnit) {
            val musicUnit = radioRoot as MusicUnitView
            titleView.text = musicUnit.title
            bindCover(musicUnit.cover, false)
        }
    }

    // This registration is undone only in onViewDetached. Until then the holder keeps receiving playback
    // actions.
    override fun onViewAttached() {
        playPauseController.bindRadio(radioRoot)
        App2.getPlayer().positionEvent += this
    }

    override fun onPlayerStateChanged(action: MusicPlayer.PlaybackAction?) {
        // Runs for every playback action while attached, so the button is refreshed from the same
        // radioRoot each time.
        playPauseController.bindRadio(radioRoot)
    }

    // bind passes isArtist true only for artist data and false for tags and music units.
    protected open fun bindCover(cover: Photo?, isArtist: Boolean) {
        throw NullPointerException()
    }

    protected open fun getCallback(): RadioRootCallback {
        return callback
    }

    override fun restoreSavedState(data: Any?) {
        ViewCallbacks.ViewCallbackDefaults.restoreSavedState(this, data)
    }

    override fun onViewDetached() {
        App2.getPlayer().positionEvent -= this
    }

    override fun onClick(v: View) {
        // Every click reports the position first; the radio click follows only when the source is
        // the row itself or the play/pause button.
        getCallback().onItemClick(dataPosition)
        if (v != getItemView() && v != playPauseController.getButton()) {
            return
        }
        getCallback().onRadioRootClick(radioRoot, dataPosition)
    }

    override fun getSavedState(): Parcelable? {
        return ViewCallbacks.ViewCallbackDefaults.getSavedState(this)
    }

    init {
        // Both lookups use !!, so a layout without playPause or title fails here, at construction.
        playPauseController = PlayerTrackButton(root.findViewById<ImageView>(R.id.playPause)!!)
        titleView = root.findViewById<TextView>(R.id.title)!!

        root.setOnClickListener(this)
        playPauseController.getButton().setOnClickListener(this)
    }
}
