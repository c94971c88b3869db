/*
 * Binds the play/pause and radio buttons of a pill to one tracklist and one radio root, and turns
 * their clicks into player commands through App2.getPlayer(). A click may restart or skip the
 * current playback, show an album restriction, or start new playback, and is then reported to
 * analytics. The holder watches the owner's lifecycle: it joins the player's positionEvent on
 * resume and leaves it on pause, and onPlayerStateChanged redraws both buttons through update().
 * setData swaps the tracklist and radio root in place and redraws.
 */
package ru.pelraro.utils

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.Album
import ru.pelraro.moosic.model.entities.AlbumId
import ru.pelraro.moosic.model.entities.AlbumView
import ru.pelraro.moosic.model.entities.ArtistId
import ru.pelraro.moosic.model.entities.Playlist
import ru.pelraro.moosic.model.entities.PlaylistId
import ru.pelraro.moosic.model.entities.Radio
import ru.pelraro.moosic.model.entities.RadioRoot
import ru.pelraro.moosic.model.entities.Shuffler
import ru.pelraro.moosic.model.types.Tracklist
import ru.pelraro.moosic.ui.album.AlbumFragment
import ru.pelraro.moosic.ui.artist.ArtistFragment
import unnamed.ActivityHost2
import unnamed.App2
import unnamed.ClickTarget
import unnamed.ListeningSource
import unnamed.MusicPlayer
import unnamed.PlayerTrackButton

class PillButtonHolder(view: View, private var tracklist: Tracklist, private var radioRoot: RadioRoot,
                       lifecycleOwner: LifecycleOwner, private val callback: ActivityHost2) : LifecycleEventObserver, MusicPlayer.PlayerStateListener, View.OnClickListener {
    /**
     * The !! makes construction throw if the layout lacks either id.
     */
    private val playPauseView = view.findViewById<ImageView>(R.id.pill_play_pause)!!
    private val radioView = view.findViewById<ImageView>(R.id.pill_radio)!!
    private val playPauseButton = PlayerTrackButton(playPauseView)
    private val radioButton = PlayerTrackButton(radioView)

    init {
        // addObserver replays lifecycle events up to the owner's current state, so with an already
        // resumed owner the holder subscribes to positionEvent during this call.
        lifecycleOwner.lifecycle.addObserver(this)
        update()
        playPauseView.setOnClickListener(this)
        radioView.setOnClickListener(this)
    }

    // Reports the pill click to statistics according to the kind of radio root
    private fun sendPromo(km: ClickTarget) {
        if (radioRoot is AlbumId) {
            App2.getAnalytics().promoEvents.trackAlbumPromo(km, false)
        } else if (radioRoot is ArtistId) {
            App2.getAnalytics().promoEvents.trackArtistPromo(km, false)
        } else if (radioRoot is PlaylistId) {
            App2.getAnalytics().promoEvents.trackPlaylistPromo(km, false)
        }
    }

    override fun onClick(v: View) {
        // Assigned in both button branches; a click on any other view returns early and sends no
        // analytics.
        val km:ClickTarget
        if (v == playPauseView) {
            // This tracklist (or a shuffle of it) is already the current one
            if (App2.getPlayer().tracklistId == tracklist|| (App2.getPlayer().tracklistId as? Shuffler)?.isRoot(tracklist) == true) {
                App2.getPlayer().restart()
            } else {
                // With an empty tracklist nothing is played, but promo_play is still reported
                // below.
                if(tracklist.isNotEmpty()) {
                    val celebrity = (tracklist as? Playlist)?.flags?.contains(Playlist.Flags.CELEBRITY_PLAYLIST) ?: false
                    // Order matters: a celebrity playlist is tested first, so it gets
                    // main_celebs_recs_playlist rather than the plain playlist source.
                    val source = when {
                        celebrity                   -> ListeningSource.main_celebs_recs_playlist
                        tracklist is AlbumId        -> ListeningSource.album
                        tracklist is ArtistId       -> ListeningSource.artist
                        tracklist is PlaylistId     -> ListeningSource.playlist
                        else                        -> ListeningSource.None
                    }

                    // An album that is not available shows its own permission, and one whose
                    // tracks are all unavailable shows UNAVAILABLE. Playback starts only when
                    // neither case holds.
                    if (tracklist is AlbumView && !(tracklist as AlbumView).available) {
                        callback.mainActivity?.showAlbumRestriction((tracklist as AlbumView).albumPermission)
                    } else if (tracklist is AlbumView && (tracklist as AlbumView).allTracksUnavailable) {
                        callback.mainActivity?.showAlbumRestriction(Album.AlbumPermission.UNAVAILABLE)
                    }else {
                        // The qid comes only from an ArtistFragment or AlbumFragment host; any
                        // other host passes null.
                        val qid = if(callback is ArtistFragment) callback.qid else if(callback is AlbumFragment)callback.qid else null
                        App2.getPlayer().runFastPlay(tracklist, false, source, qid)
                    }
                }
            }
            km = ClickTarget.promo_play
        } else if (v == radioView) {
            // When the player is already on a shuffled radio rooted at this radioRoot, the button
            // skips to the next track instead of starting the radio again.
            if ((App2.getPlayer().tracklistId as? Radio)?.isRoot(radioRoot) == true && App2.getPlayer().isShuffled()) {
                App2.getPlayer().next()
            } else {
                val source = when {
                    radioRoot is AlbumId        -> ListeningSource.mix_album
                    radioRoot is ArtistId       -> ListeningSource.mix_artist
                    radioRoot is PlaylistId     -> ListeningSource.mix_playlist
                    else                        -> ListeningSource.None
                }
                // Same restriction checks as the play branch, applied to the radio root.
                if (radioRoot is AlbumView && !(radioRoot as AlbumView).available) {
                    callback.mainActivity?.showAlbumRestriction((radioRoot as AlbumView).albumPermission)
                } else if(radioRoot is AlbumView && (radioRoot as AlbumView).allTracksUnavailable) {
                    callback.mainActivity?.showAlbumRestriction(Album.AlbumPermission.UNAVAILABLE)
                } else {
                    App2.getPlayer().playRadio(radioRoot, source)
                }
            }
            km = ClickTarget.promo_mix

        } else {
            return
        }
        // Sent after every handled click, including clicks that only showed a restriction or
        // played nothing.
        sendPromo(km)
    }

    /**
     * All events other than resume and pause are ignored; each branch evaluates to Unit.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) = when (event) {
        Lifecycle.Event.ON_RESUME -> {
            App2.getPlayer().positionEvent += this
            update()
        }
        Lifecycle.Event.ON_PAUSE  ->{
             // Unsubscribing here means player updates stop redrawing this holder until the next
             // resume.
             App2.getPlayer().positionEvent -= this
        }
        else                                          -> {
        }
    }

    override fun onPlayerStateChanged(action: MusicPlayer.PlaybackAction) = update()

    /**
     * The play/pause button is drawn from the tracklist, and the radio button from the radio root
     * through bindRadio.
     */
    fun update() {

            playPauseButton.bind(tracklist)
            radioButton.bindRadio(radioRoot)
    }

    /**
     * Both values are replaced before update(), so the redraw never mixes the old and new data;
     * click listeners and the lifecycle subscription stay as they are.
     */
    fun setData(tracklist: Tracklist, radioRoot: RadioRoot) {
        this.tracklist = tracklist
        this.radioRoot = radioRoot
        update()
    }
}
