/*
 * Builds the header of the My Music list: counters for playlists, albums, artists, downloads and
 * all tracks, each opening its full list when tapped. Counts are queried on the IO executor and
 * posted back to the view, tagged with a generation number so only the latest query is applied.
 * While attached, the holder subscribes to tracklist, sync, progress and profile events, and it
 * unsubscribes on detach; most of those events clear the loaded flag and query again. The loaded
 * flag and the stored downloadedOnly mode let repeated binds and profile updates skip the query
 * when nothing changed.
 */
package ru.pelraro.moosic.ui.main.mymusic

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.util.concurrent.atomic.AtomicInteger
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.MusicPage
import ru.pelraro.moosic.model.types.AllMyTracks
import ru.pelraro.moosic.model.types.Tracklist
import ru.pelraro.moosic.model.types.profile.ProfileUpdateEventHandler
import ru.pelraro.moosic.service.TrackContentManager
import unnamed.App2
import unnamed.BaseViewHolder4
import unnamed.ClickTarget
import unnamed.DataSourceCallback
import unnamed.DownloadController2
import unnamed.ListOpener
import unnamed.MusicViewMode
import unnamed.MyMusicHeaderBinding
import unnamed.PriorityExecutors
import unnamed.ProfileSyncManager
import unnamed.TappableItem
import unnamed.ViewCallbacks
import unnamed.ViewHolderFactory

class MyMusicHeaderItem {
    companion object {

        val factory = Factory()

        /**
         * Turns a count into text; with downloadedOnly false it returns plain digits, otherwise it
         * spans the accent color over the whole string, e.g. 12 gets a span from 0 to 2.
         */
        private fun createCountText(downloadedOnly: Boolean, counter: Int): SpannableString {
            val countString = counter.toString()
            val string = SpannableString(countString)
            if (!downloadedOnly) {
                return string
            }
            val color = ForegroundColorSpan(
                App2.getApp().themeWrapper.resolveAttributeValue(R.attr.themeColorAccent)
            )
            if (downloadedOnly) {
                string.setSpan(color, 0, countString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return string
        }
    }

    class Factory : ViewHolderFactory(R.layout.item_my_music_header) {
        override fun createViewHolder(inflater: LayoutInflater,
                                      parent: ViewGroup,
                                      callback: DataSourceCallback): BaseViewHolder4 {
            val binding = MyMusicHeaderBinding.inflate(inflater, parent, false)
            return MyMusicHeaderViewHolder(binding, callback as ListOpener)
        }
    }

    class Data() : TappableItem(factory, ClickTarget.None) {
        /**
         * Every Data instance equals every other one, and all share one hash code, so the list
         * treats any two header items as the same item.
         */
        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true
                Data::class.java != other?.javaClass -> false
                else -> true
            }
        }

        override fun hashCode(): Int {
            return Data::class.java.hashCode()
        }

    }

    class MyMusicHeaderViewHolder(private val binding: MyMusicHeaderBinding, private val callback: ListOpener) :
        BaseViewHolder4(binding.root),
        View.OnClickListener, ViewCallbacks
        , ProfileSyncManager.SyncCompleteListener
        , ProfileUpdateEventHandler
        , TrackContentManager.TracklistUpdateHandler
        , DownloadController2.ProgressListener {

        // Mode of the counts now on screen; it is set only in applyCounts and compared with the
        // profile's current mode to decide whether a refresh is needed.
        private var downloadedOnly = false

        // Volatile because event callbacks can read and write these flags from threads other than
        // the view's.
        @Volatile
        private var loaded = false
        @Volatile
        private var attached = false

        // Incremented for every count query, so only the most recent query's result is applied.
        private val refreshGeneration = AtomicInteger()


        init {
            binding.myPlaylists.setOnClickListener(this)
            binding.myAlbums.setOnClickListener(this)
            binding.myArtists.setOnClickListener(this)
            binding.myDownloads.setOnClickListener(this)
            binding.allMyTracks.setOnClickListener(this)
        }

        private fun refreshCounts() {
            val downloadedOnly = App2.getProfileVersion().myMusic.viewMode == MusicViewMode.DOWNLOADED_ONLY
            // Exits when detached, or when counts are already loaded for the same mode; e.g.
            // loaded with this.downloadedOnly false and the profile now DOWNLOADED_ONLY gives true
            // != false, so the refresh goes ahead.
            if (!attached || loaded && downloadedOnly == this.downloadedOnly) {
                return
            }

            // Downloads stays clickable but is dimmed to 0.2 alpha without an active subscription.
            // Refreshes also come from event threads, so the dimming is posted to the view's thread.
            itemView.post { binding.myDownloads.alpha = if (App2.getProfileVersion().subscription.isActive) 1f else 0.2f }

            val appData = App2.getDatabase()
            // Taken before the queries start; a later refreshCounts raises the counter, and the
            // post below then drops this older result.
            val generation = refreshGeneration.incrementAndGet()

            // All counts and their spans are built off the view's thread; only finished values
            // reach the post.
            PriorityExecutors.ioExecutor.execute {
                val countPlaylists = appData.playlistDao.countPlaylists(true, downloadedOnly)
                val countAlbums = appData.albumRepository.countLiked(downloadedOnly)
                val countArtists = appData.artistDao.countLiked(downloadedOnly)
                val countDownloads = appData.playlistDao.myDownloads.tracksCount(downloadedOnly)
                val countAllMyTracks = AllMyTracks.INSTANCE.tracksCount(downloadedOnly)
                // The recently added count only decides whether the all-tracks row is shown.
                val myTracksCount = appData.playlistDao.recentlyAdded.tracksCount(downloadedOnly)

                val playlistsString = createCountText(downloadedOnly, countPlaylists)
                val albumsString = createCountText(downloadedOnly, countAlbums)
                val artistsString = createCountText(downloadedOnly, countArtists)
                val myDownloadsString = createCountText(downloadedOnly, countDownloads)
                val allMyTracksCountString = createCountText(downloadedOnly, countAllMyTracks)

                itemView.post {
                    // A newer query started in the meantime, so this result is stale and
                    // discarded.
                    if (generation != refreshGeneration.get()) return@post
                    applyCounts(
                        downloadedOnly = downloadedOnly,
                        playlistsString = playlistsString,
                        albumsString = albumsString,
                        artistsString = artistsString,
                        myDownloadsString = myDownloadsString,
                        allMyTracksCountString = allMyTracksCountString,
                        allMyTracksCount = countAllMyTracks,
                        myTracksCount = myTracksCount
                    )
                }
            }
        }

        private fun applyCounts(downloadedOnly: Boolean, playlistsString: SpannableString,
                                albumsString: SpannableString, artistsString: SpannableString,
                                myDownloadsString: SpannableString, allMyTracksCountString: SpannableString,
                                allMyTracksCount: Int, myTracksCount: Int) {
            // Checked again on the view's thread because, while the queries ran, the holder may
            // have detached or a result for the same mode may already have been applied.
            if (!attached || (loaded && (App2.getProfileVersion().myMusic.viewMode == MusicViewMode.DOWNLOADED_ONLY) == this.downloadedOnly)) {
                return
            }

            this@MyMusicHeaderViewHolder.downloadedOnly = downloadedOnly

            binding.countPlaylists.text = playlistsString
            binding.countAlbums.text = albumsString
            binding.countArtists.text = artistsString
            binding.countDownloads.text = myDownloadsString
            binding.countAllMyTracks.text = allMyTracksCountString
            // The all-tracks row is hidden when its count equals the recently added count, e.g. 40
            // and 40 gives GONE, while 41 and 40 gives VISIBLE.
            this@MyMusicHeaderViewHolder.binding.allMyTracks.visibility =
                if (allMyTracksCount == myTracksCount) View.GONE else View.VISIBLE
            loaded = true

            // While a sync or migration runs, this re-enters onSyncComplete after 2000 ms, which
            // clears loaded and queries again, so counts keep refreshing as long as either lasts
            // and the holder stays attached.
            if (App2.getDataManager().isSyncing() || App2.getProfileVersion().migration.inProgress) { // load still pending
                itemView.postDelayed({
                    onSyncComplete()
                }, 2000)
            }
        }

        private fun refreshIfAttached() {
            if (!attached) {
                return
            }
            // Clearing loaded gets past the same-mode check in refreshCounts, forcing a new query
            // even when the mode did not change.
            loaded = false
            refreshCounts()
        }

        override fun onProgress() = refreshIfAttached()

        override fun onSyncComplete() = refreshIfAttached()

        // Binding does not clear loaded, so a rebind with an unchanged mode keeps the counts
        // already shown.
        override fun bind2(data: Any, position: Int) {
            data as Data
            super.bind2(data, position)
            refreshCounts()
        }

        override fun onTracklistUpdated(reason: Tracklist.UpdateReason) = refreshIfAttached()

        override fun onViewAttached() {
            super.onViewAttached()
            // Set before subscribing and refreshing, since refreshCounts returns early while
            // attached is false.
            attached = true
            App2.getDataManager().appServices.trackContentManager.tracklistNotifier.plusAssign(this)
            App2.getDataManager().syncCompleteEvent.plusAssign(this)
            App2.getDataManager().tracklistStore.progressEvent.plusAssign(this)
            App2.getProfileVersion().updateEvent.plusAssign(this)
            refreshCounts()
        }

        override fun onViewDetached() {
            super.onViewDetached()
            attached = false
            // Clearing loaded makes the next attach query the counts again; the listeners are
            // removed so a detached holder gets no events.
            loaded = false
            App2.getDataManager().appServices.trackContentManager.tracklistNotifier.minusAssign(this)
            App2.getDataManager().syncCompleteEvent.minusAssign(this)
            App2.getDataManager().tracklistStore.progressEvent.minusAssign(this)
            App2.getProfileVersion().updateEvent.minusAssign(this)
        }

        override fun onClick(v: View?) {
            // Any other view falls to else -> return, so nothing is opened or logged for it.
            val target = when (v) {
                binding.myPlaylists -> {
                    callback.openFullList(type = MusicPage.ListType.PLAYLISTS)
                    ClickTarget.playlists
                }
                binding.myAlbums -> {
                    callback.openFullList(type = MusicPage.ListType.ALBUMS)
                    ClickTarget.albums
                }
                binding.myArtists -> {
                    callback.openFullList(type = MusicPage.ListType.ARTISTS)
                    ClickTarget.artists
                }
                binding.myDownloads -> {
                    callback.openFullList(type = MusicPage.ListType.DOWNLOADS)
                    ClickTarget.downloads
                }
                binding.allMyTracks -> {
                    callback.openFullList(type = MusicPage.ListType.ALL_MY)
                    ClickTarget.tracks_all
                }
                else -> return
            }
            App2.getAnalytics().mainTapEvents.trackMyMusicTap(target)
        }

        // Unlike the other event handlers, this keeps loaded, so a profile update queries again
        // only when the view mode changed or nothing is loaded yet.
        override fun onProfileUpdate() {
            refreshCounts()
        }
    }
}
