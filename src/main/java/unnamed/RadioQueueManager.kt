/*
 * Keeps a window of the player's queue and, in radio mode, a list of radio tracks that continues
 * the queue past the queue position. refreshQueueViews reads four neighbouring queue entries from
 * the media source list into slot fields and preloads their covers. saveAutoRadioAsync loads the
 * radio tracks off the main thread and publishes them on it. While isRepeating holds, getTrackAt,
 * getTracksByIds and the third slot use radio tracks in place of queue entries after the queue
 * position. setTracklist sets or clears the playlist, which decides isPlaying and isRadioMode, and
 * it always drops any loaded radio tracks.
 */
package unnamed

import ru.pelraro.moosic.model.entities.Photo
import ru.pelraro.moosic.model.entities.PlayerTrackView
import ru.pelraro.moosic.model.entities.PlaylistId
import ru.pelraro.moosic.model.entities.Radio
import ru.pelraro.moosic.model.entities.RadioRoot
import ru.pelraro.moosic.model.entities.TrackId
import ru.pelraro.moosic.model.types.TracklistId
import java.io.IOException

class RadioQueueManager(
    private val player: MusicPlayer
) : PlayerQueue {
    /**
     * Radio tracks loaded by saveAutoRadioAsync. Element 0 stands for the entry right after
     * player.queuePosition. setTracklist resets this to null.
     */
    private var tracks: List<PlayerTrackView>? = null
    /**
     * Non-null means isPlaying is true; radio mode also needs it to be a RadioRoot with
     * isRadioCapable set.
     */
    private var playlistId: PlaylistId? = null
    private var radio: Radio? = null

    /**
     * These slots are filled by refreshQueueViews from indices 0 to 3. The getters read them
     * crosswise: getNextTrack returns previousTrack, getPreviousTrack returns currentTrack,
     * getCurrentTrack returns nextTrack and getRandomTrack returns followingTrack.
     */
    @Volatile
    private var currentTrack: PlayerTrackView? = null
    private var nextTrack: PlayerTrackView? = null
    private var previousTrack: PlayerTrackView? = null
    private var followingTrack: PlayerTrackView? = null

    fun refreshQueueViews() {
        // queue indices of the previous, current, next and following tracks
        val indices = player.indexMapper.getIndices(-1, 2)
        val queue = player.mediaSourceList.listTrackViewsAt(indices).toList()
        this.previousTrack = null
        this.currentTrack = null
        this.followingTrack = null
        var remainingTrack: PlayerTrackView? = null
        // Views are matched by queueIndex, so a slot stays null if no returned view has its index.
        // nextTrack is assigned only after the repeat check below.
        for (item in queue) {
            if (item.queueIndex == indices[0]) {
                this.previousTrack = item
            }
            if (item.queueIndex == indices[1]) {
                this.currentTrack = item
            }
            if (item.queueIndex == indices[2]) {
                remainingTrack = item
            }
            if (item.queueIndex == indices[3]) {
                this.followingTrack = item
            }
        }
        // When repeating, with the queue position equal to the current index, the indices[2] slot
        // takes the first radio track instead of the queue entry.
        if (isRepeating() && player.queuePosition == player.currentIndex && !tracks.isNullOrEmpty()) {
            remainingTrack = tracks?.get(0)
        }
        this.nextTrack = remainingTrack
        // Through the crossed getters this passes the covers of all four slots, with
        // remainingTrack as the new nextTrack.
        preloadCovers(
            getNextTrack()?.cover,
            getPreviousTrack()?.cover,
            remainingTrack?.cover,
            getRandomTrack()?.cover
        )
    }

    private fun preloadCovers(vararg tracks: Photo?) {
        // Runs on a low-priority executor. Each failure is caught per photo, so one bad cover does
        // not stop the rest. IOExceptions are only printed, and other exceptions go to the crash
        // reporter.
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.LOW).execute {
            tracks.forEach {
                // Loads a photo only if it is not at its maximum size and its cached bitmap is
                // narrower or shorter than the wide cover size. For example, a cached 300x300
                // photo against a 600x300 target still loads.
                if ((it != null && !it.maxDimensionReached &&
                        (it.cachedWidth < App2.getLayoutDimensions().wideCoverSize.width || it.cachedHeight < App2.getLayoutDimensions().wideCoverSize.height)
                        )
                ) {
                    try {
                        App2.getPhotoCache().loadBitmap(
                            player.context,
                            it,
                            App2.getLayoutDimensions().wideCoverSize.width,
                            App2.getLayoutDimensions().wideCoverSize.height,
                            null
                        )
                    } catch (e: IOException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        CrashReporter.INSTANCE.recordCrash(
                            e
                        )
                    }
                }
            }
        }
    }

    fun getPlayer(): MusicPlayer {
        return this.player
    }

    override fun isPlaying(): Boolean {
        return this.playlistId != null
    }

    fun refreshTrackViews(trackId: TrackId) {
        // Each getter returns the same field that is reassigned just after it. A slot that shows
        // trackId is re-read from the media source list at its own queue index. followingTrack is
        // not refreshed.
        val current = getPreviousTrack()
        if (current != null && trackId == current.track) {
            this.currentTrack = player.mediaSourceList.getTrackViewAt(current.queueIndex)
        }
        val previous = getNextTrack()
        if (previous != null && trackId == previous.track) {
            this.previousTrack = player.mediaSourceList.getTrackViewAt(previous.queueIndex)
        }
        val next = getCurrentTrack()
        if (next != null && trackId == next.track) {
            this.nextTrack = player.mediaSourceList.getTrackViewAt(next.queueIndex)
        }
    }

    override fun getCurrentTrack(): PlayerTrackView? {
        return this.nextTrack
    }

    fun setTracklist(tracklistId: TracklistId?, clear: Boolean) {
        // A tracklist that is not a PlaylistId leaves playlistId null, the same as clear.
        this.playlistId = if (clear) null else tracklistId as? PlaylistId
        this.tracks = null
    }

    override fun isRadioMode(): Boolean {
        if (isPlaying()) {
            return (playlistId as? RadioRoot)?.isRadioCapable == true
        }
        return false
    }

    fun saveAutoRadioAsync(playlistId: PlaylistId, radio: Radio) {
        // Does nothing unless this playlist is still the active one.
        if (playlistId != this.playlistId) {
            return
        }
        PriorityExecutors.ioExecutor.execute {
            val data = player.mediaSourceList.listTrackViews(radio).toList()
            player.config.edit().use {
                player.config.currentAutoRadioId = radio._id
            }
            PriorityExecutors.mainHandler.post {
                // Checked again on the main thread because setTracklist may have switched
                // playlists while the list loaded. Only if it still matches are tracks and radio
                // published and basicEvent fired.
                if (playlistId == this.playlistId) {
                    tracks = data
                    this.radio = radio
                    this.player.basicEvent.invoke(kotlin.Unit)
                }
            }
        }
    }

    override fun getRadio(): Radio? {
        return this.radio
    }

    override fun getTrackAt(index: Int): PlayerTrackView? {
        return if (hasLoadedTrackAt(index)) {
            // Radio tracks count from the slot after the queue position. With queuePosition 5,
            // index 6 reads tracks[0] and index 8 reads tracks[2]; an index past the end gives
            // null.
            this.tracks?.getOrNull(index - player.queuePosition - 1)
        } else {
            player.mediaSourceList.getTrackViewAt(index)
        }
    }

    override fun getNextTrack(): PlayerTrackView? {
        return this.previousTrack
    }

    override fun getPreviousTrack(): PlayerTrackView?  {
        return this.currentTrack
    }

    override fun isRepeating(): Boolean {
        // True only in radio mode, with the profile's autoPlay on and the player's repeat set to
        // OFF.
        return if (isRadioMode() && App2.getProfileVersion().player.autoPlay) {
            player.repeat == MusicPlayer.RepeatMode.OFF
        } else {
            false
        }
    }

    override fun getRandomTrack(): PlayerTrackView? {
        return this.followingTrack
    }

    fun clearTrackViews() {
        // followingTrack is left unchanged.
        this.previousTrack = null
        this.currentTrack = null
        this.nextTrack = null
    }

    override fun getTracksByIds(indices: IntArray): List<PlayerTrackView?> {
        val result = indices.map {
            player.mediaSourceList.getTrackViewAt(it)
        }
        // Outside repeat, or when no indices are given, the plain per-index lookup is returned.
        if (!isRepeating() || indices.isEmpty()) {
            return result
        }
        return ArrayList<PlayerTrackView?>().apply {
            // The first result is copied as it stands when there is only one index, the first
            // index is -1, or it exceeds the second; the scan then starts at 1.
            var index = if (indices.size != 1 && indices[0] != -1 && indices[0] <= indices[1]) 0 else {
                add(result[0])
                1
            }
            // once the current queue position is reached, the rest comes from the radio tracks
            while (true) {
                if (index >= indices.size) {
                    index = -1
                    break
                }
                add(result[index])
                if (player.queuePosition == indices[index] && !tracks.isNullOrEmpty()) {
                    break
                }
                index++
            }
            // An index of -1 means the queue position was not found, so the list equals result. A
            // match at the last index leaves nothing to fill.
            if (index == -1 || index >= indices.size - 1) {
                return@apply
            }
            // Fills the remaining length with radio tracks. Example: for indices [4,5,6,7] and
            // queuePosition 5, the results for 4 and 5 are added, the loop stops at index 1, and
            // take(2) appends tracks[0] and tracks[1]. Fewer loaded tracks give a shorter list.
            addAll(tracks!!.take(indices.size - index - 1))
        }
    }

    private fun hasLoadedTrackAt(index: Int): Boolean {
        // While repeating, indexes after the queue position are read from the loaded radio list,
        // which follows the queue position.
        if (isRepeating() && !tracks.isNullOrEmpty() && index > player.queuePosition) {
            return true
        }
        return false
    }
}
