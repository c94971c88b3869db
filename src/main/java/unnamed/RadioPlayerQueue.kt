package unnamed

import java.io.IOException
import ru.pelraro.moosic.model.entities.Photo
import ru.pelraro.moosic.model.entities.PlayerTrackView
import ru.pelraro.moosic.model.entities.PlaylistId
import ru.pelraro.moosic.model.entities.Radio
import ru.pelraro.moosic.model.entities.RadioRoot
import ru.pelraro.moosic.model.entities.TrackId
import ru.pelraro.moosic.model.types.TracklistId

// Player queue view that, with autoplay on a radio-capable playlist, continues
// the queue with tracks loaded from the playlist's radio.
class RadioPlayerQueue(private val player: FreePlayer) : PlayerQueue {

    // ID of the playlist being used as radio source
    private var sourcePlaylistId: PlaylistId? = null

    private var prevTrack: PlayerTrackView? = null
    @Volatile
    private var currTrack: PlayerTrackView? = null
    private var nextTrack: PlayerTrackView? = null
    private var afterNext: PlayerTrackView? = null

    private var radio: Radio? = null
    private var radioTracks: List<PlayerTrackView>? = null

    val player3: FreePlayer get() = player

    override fun isPlaying(): Boolean {
        return sourcePlaylistId != null
    }

    override val isRadioMode: Boolean
        get() = isPlaying() && (sourcePlaylistId as RadioRoot).isRadioCapable

    /**
     * Loads the tracks of [radio] in background if [p] is still the source playlist.
     */
    fun loadRadioTracks(p: PlaylistId, radio: Radio) {
        // Drops the request when the source has changed since the caller chose p, so a stale
        // playlist's radio is never loaded.
        if (p != sourcePlaylistId) return

        // Load tracks from the radio station in background
        PriorityExecutors.ioExecutor.execute {
            // The query runs on the IO executor. applyRadioTracks posts the result back to the
            // main handler and checks the source again there.
            loadTracksAsync(radio, p, this)
        }
    }

    override fun getCurrentTrack(): PlayerTrackView? = nextTrack

    /**
     * Reloads each cached view whose track equals trackId, using that view's own queueIndex, so
     * the other cached views stay as they are.
     */
    fun updateTrackViews(trackId: TrackId) {
        val current = getPreviousTrack()
        if (trackId == current?.track) currTrack = App2.getDatabase().playerTracks().byQueueIndex(current!!.queueIndex)
        val previous = getNextTrack()
        if (trackId == previous?.track) prevTrack = App2.getDatabase().playerTracks().byQueueIndex(previous!!.queueIndex)
        val next = getCurrentTrack()
        if (trackId == next?.track) nextTrack = App2.getDatabase().playerTracks().byQueueIndex(next!!.queueIndex)
    }

    override fun getPreviousTrack(): PlayerTrackView? = currTrack

    fun setSource(id: TracklistId?, skipRadio: Boolean) {
        // With skipRadio or a source that isn't a PlaylistId, this stays null and isPlaying()
        // returns false.
        sourcePlaylistId = if (!skipRadio && id is PlaylistId) id else null
        // Loaded tracks belong to the previous source. A load still running for it is discarded in
        // applyRadioTracks because the id no longer matches.
        radioTracks = null
    }

    override fun getNextTrack(): PlayerTrackView? = prevTrack

    override fun getRandomTrack(): PlayerTrackView? = afterNext

    override fun isRepeating(): Boolean {
        return isRadioMode && App2.getProfileVersion().player.autoPlay && player.playbackState2 == MusicPlayer.RepeatMode.OFF
    }

    override fun getRadio(): Radio? = radio

    /**
     * Gets a track by index.
     * When the loaded radio tracks can be used, takes it from them instead of the DB.
     */
    override fun getTrackAt(i: Int): PlayerTrackView? {
        return if (canUseRadioTracks(i)) {
            radioTracks?.getOrNull(i - player.queuePosition - 1)
        } else {
            App2.getDatabase().playerTracks().byQueueIndex(i)
        }
    }

    /**
     * Resets the cached previous, current and next track views.
     */
    fun resetTracks() {
        prevTrack = null
        currTrack = null
        nextTrack = null
    }

    /**
     * Gets the tracks at the given queue indices; when repeating, the radio tracks
     * follow the current position.
     */
    override fun getTracksByIds(indices: IntArray): List<PlayerTrackView?> {
        val result = arrayOfNulls<PlayerTrackView>(indices.size)
        for (idx in indices.indices) result[idx] = App2.getDatabase().playerTracks().byQueueIndex(indices[idx])

        if (!isRepeating() || indices.isEmpty()) return result.asList()

        val result2 = ArrayList<PlayerTrackView?>()
        // With two or more indices, a first index other than -1 and no larger than the second,
        // scanning starts at 0. Otherwise the first result is copied as is and scanning starts at
        // 1.
        val start = if (indices.size != 1 && indices[0] != -1 && indices[0] <= indices[1]) 0 else {
            result2.add(result[0])
            1
        }

        var repeatStart = -1
        // Example: indices [4,5,6] with queuePosition 5 and radio tracks loaded give [t4, t5] and
        // repeatStart = 1, then take(3 - 1 - 1 = 1) appends r0.
        for (i in start until indices.size) {
            result2.add(result[i])
            if (player.queuePosition == indices[i] && !radioTracks.isNullOrEmpty()) {
                repeatStart = i
                break
            }
        }
        // Radio tracks are appended only when the position is found before the last index. take()
        // stops at the list's length, so the result can be shorter than indices.
        if (repeatStart != -1 && repeatStart < indices.size - 1) {
            result2.addAll(radioTracks!!.take(indices.size - repeatStart - 1))
        }

        return result2
    }

    /**
     * Reloads the track views around the current position and caches their covers in background.
     */
    fun prefetchCovers() {
        val ids = player.indexMapper.queueIndices(-1, 2)
        val trs = App2.getDatabase().playerTracks()
            .byQueueIndices(ids).toList()

        // Cleared first so a slot with no matching view ends up null instead of keeping an old
        // view.
        prevTrack = null
        currTrack = null
        afterNext = null

        var refreshTrack: PlayerTrackView? = null
        // Each view goes to the slot whose ids entry equals its queueIndex. Views matching none of
        // ids[0..3] are ignored.
        for (trackView in trs) {
            if (trackView.queueIndex == ids[0]) prevTrack = trackView
            if (trackView.queueIndex == ids[1]) currTrack = trackView
            if (trackView.queueIndex == ids[2]) refreshTrack = trackView
            if (trackView.queueIndex == ids[3]) afterNext = trackView
        }

        // In radio mode the next track is taken from the loaded radio tracks
        if (isRepeating() && player.queuePosition == player.currentIndex) {
            if (!radioTracks.isNullOrEmpty())
                refreshTrack = radioTracks?.get(0)
        }

        nextTrack = refreshTrack

        // Cache covers in background if not already cached at required size
        cacheCovers(
            prevTrack?.cover,
            currTrack?.cover,
            refreshTrack?.cover,
            afterNext?.cover
        )
    }

    /**
     * Radio tracks serve only indices after queuePosition, and only while repeating with a
     * non-empty list.
     */
    private fun canUseRadioTracks(i: Int): Boolean {
        return isRepeating() && !radioTracks.isNullOrEmpty() && i > player.queuePosition
    }

    private fun cacheCovers(vararg photos: Photo?) {
        // Covers are fetched at low priority off the calling thread.
        PriorityExecutors.post(PriorityExecutors.Priority.LOW) {
            for (photo in photos) {
                if (photo == null || photo.maxDimensionReached) continue
                // Fetches only when the cached width or height is below the current cover size.
                if (photo.cachedWidth < App2.getLayoutDimensions().coverSize().width() ||
                    photo.cachedHeight < App2.getLayoutDimensions().coverSize().height()
                ) {
                    try {
                        App2.getPhotoCache().cachePhoto(
                            player.context,
                            photo,
                            App2.getLayoutDimensions().coverSize().width(),
                            App2.getLayoutDimensions().coverSize().height(),
                            null,
                        )
                    } catch (e: IOException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        CrashReporter.recordCrash(e)
                    }
                }
            }
        }
    }

    companion object {
        private fun loadTracksAsync(radio: Radio, playlistId: PlaylistId, ctx: RadioPlayerQueue) {
            val topInfo = App2.getDatabase().playerTracks().byRadio(radio).toList()

            PriorityExecutors.mainHandler.post {
                applyRadioTracks(playlistId, ctx, topInfo, radio)
            }
        }

        private fun applyRadioTracks(playlistId: PlaylistId, ctx: RadioPlayerQueue, tracks: List<PlayerTrackView>, radio: Radio) {
            // Apply results only if the source hasn't changed since the load was requested
            if (playlistId != ctx.sourcePlaylistId) return
            // Runs on the main handler, after the source check.
            ctx.radioTracks = tracks
            ctx.radio = radio
            // Notifies currentPhoto listeners so they pick up the new radio and tracks.
            ctx.player.currentPhoto.invoke(ctx.player, Unit)
        }
    }
}
