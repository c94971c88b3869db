/*
 * Binds one album row, showing the album name and a play/pause button whose state is taken from
 * the player. While the row is attached, the holder listens to the player's voidEvent and
 * positionEvent. The readiness and state callbacks re-bind the button to the current album. Taps
 * on the row or on the button go to the AlbumClickListener, which subclasses can replace by
 * overriding getCallback.
 */
package unnamed

import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.AlbumListItemView
import ru.pelraro.moosic.model.types.TracklistId

open class AlbumViewHolder2(
    root: View,
    callback: AlbumClickListener,
) : CallbackViewHolder(root, callback), ViewCallbacks,
    View.OnClickListener, MusicPlayer.ReadyListener, MusicPlayer.PlayerStateListener {
    /**
     * The constructor argument is kept as an AlbumClickListener so that getCallback can return the
     * album-specific listener type.
     */
    private val albumCallback = callback

    /**
     * The !! makes construction fail at once if the inflated layout lacks this view.
     */
    private val playPauseView = root.findViewById<ImageView>(R.id.playPause)!!

    private val playPauseHolder: PlayerTrackButton = PlayerTrackButton(playPauseView)

    private val titleView = root.findViewById<TextView>(R.id.title)!!

    init {
        // The row and the button share one listener, and onClick tells them apart by comparing the
        // view it receives.
        root.setOnClickListener(this)
        playPauseView.setOnClickListener(this)
    }

    override fun bind2(data: Any, i: Int) {
        val albumListItemView = data as AlbumListItemView

        super.bind2(data, i)

        titleView.text = albumListItemView.name
        // The same item is cast to TracklistId here but to AlbumListItemView elsewhere, so bound
        // data must satisfy both types or a ClassCastException is thrown.
        playPauseHolder.bind(data as TracklistId)
    }

    /**
     * Subscribes to player events; onViewDetached must remove both, or a recycled holder keeps receiving
     * them.
     */
    override fun onViewAttached() {
        App2.getPlayer().voidEvent += this
        App2.getPlayer().positionEvent += this

        val album = data as AlbumListItemView
        playPauseHolder.bind(album)
    }

    override fun onPlayerStateChanged(action: MusicPlayer.PlaybackAction?) {
        val album = data as AlbumListItemView
        playPauseHolder.bind(album)
    }

    protected open fun getCallback(): AlbumClickListener {
        return albumCallback
    }

    override fun restoreSavedState(state: Any?) {
        super<ViewCallbacks>.restoreSavedState(state)
    }

    override fun onViewDetached() {
        App2.getPlayer().voidEvent -= this
        App2.getPlayer().positionEvent -= this
    }

    override fun onClick(view: View?) {
        // onItemClick is called for every click, before the branch, so a click on either view
        // reports the position first.
        getCallback().onItemClick(dataPosition)
        val album = data as AlbumListItemView
        if (view == itemView) {
            // A tap on the row body itself goes to onAlbumShareClick, not to a play action.
            getCallback().onAlbumShareClick(album, dataPosition)
        } else if (view == playPauseView) {
            getCallback().onAlbumPlayClickAt(album, dataPosition, null)
        }
    }

    override fun getSavedState(): Parcelable? {
        return super<ViewCallbacks>.getSavedState()
    }

    /**
     * Re-binding when the player reports ready makes the button reflect the state the player has
     * just loaded.
     */
    override fun onReady() {
        val album = data as AlbumListItemView
        playPauseHolder.bind(album)
    }

}
