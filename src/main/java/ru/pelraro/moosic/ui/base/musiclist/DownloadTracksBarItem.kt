/*
 * Shows a bar for a downloadable tracklist with counts of downloaded, waiting or downloading
 * tracks, their duration or size, and a progress bar. On attach the holder subscribes to the
 * tracklist store and to the playlist, album, artist and track content notifiers. Matching updates
 * reload the tracklist and start a refresh loop. Each pass of the loop gathers per-state counts
 * and sizes into DownloadTracksData on the scheduled executor and posts bindState to the main
 * handler. The loop repeats every 500 ms while a download is in progress. Detaching removes the
 * same subscriptions.
 */
package ru.pelraro.moosic.ui.base.musiclist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.AlbumId
import ru.pelraro.moosic.model.entities.AlbumTracklistImpl
import ru.pelraro.moosic.model.entities.AlbumView
import ru.pelraro.moosic.model.entities.ArtistId
import ru.pelraro.moosic.model.entities.ArtistView
import ru.pelraro.moosic.model.entities.PlaylistId
import ru.pelraro.moosic.model.types.AllMyTracks
import ru.pelraro.moosic.model.types.DownloadableTracklist
import ru.pelraro.moosic.model.types.MyArtistTracklist
import ru.pelraro.moosic.model.types.MyArtistTracklistId
import ru.pelraro.moosic.model.types.TrackState
import ru.pelraro.moosic.model.types.Tracklist
import ru.pelraro.moosic.model.types.TracklistId
import ru.pelraro.moosic.service.TrackContentManager
import unnamed.AlbumRepository
import unnamed.App2
import unnamed.ArtistManager
import unnamed.BaseViewHolder4
import unnamed.ClickTarget
import unnamed.DataSourceCallback
import unnamed.DownloadController2
import unnamed.EntityActions
import unnamed.ItemDownloadTracksBinding
import unnamed.PlaylistRepository
import unnamed.PriorityExecutors
import unnamed.TappableItem
import unnamed.TextFormatter
import unnamed.ViewCallbacks
import unnamed.ViewHolderFactory
import java.util.concurrent.TimeUnit

class DownloadTracksBarItem {

    companion object {
        val factory = Factory()
    }

    class Factory : ViewHolderFactory(R.layout.item_download_tracks) {
        override fun createViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            callback: DataSourceCallback
        ): BaseViewHolder4 {
            val binding = ItemDownloadTracksBinding.inflate(inflater, parent, false)
            return DownloadTracksViewHolder(binding, callback as EntityActions)
        }
    }

    class DownloadTracksViewHolder(
        private val binding: ItemDownloadTracksBinding,
        private val callback: EntityActions
    ) :
        BaseViewHolder4(binding.root), View.OnClickListener, ViewCallbacks,
        DownloadController2.DownloadStateListener, PlaylistRepository.UpdateListener,
        AlbumRepository.TracklistListener, ArtistManager.ArtistUpdateListener,
        TrackContentManager.TracklistUpdateHandler {
        /**
         * True while a refresh loop is queued or running; scheduleRefresh checks it so that
         * repeated events do not start a second loop.
         */
        private var loopRunning: Boolean = false

        init {
            // Setting a click listener makes an Android view clickable, so the flags are cleared
            // afterwards; bindState enables them again only in the waiting state.
            itemView.setOnClickListener(this)
            binding.actionView.setOnClickListener(this)
            itemView.isClickable = false
            itemView.isFocusable = false

            // Placeholder shown until the first refresh: zero downloaded, zero duration, with the
            // action view and progress bar hidden.
            binding.statusText.text = formatDownloadedText(0)
            binding.statusText.setTextColor(App2.getApp().themeWrapper.resolveAttributeValue(R.attr.themeTextColorSecondary))
            binding.sizeText.text = TextFormatter.INSTANCE.formatExactDuration(0L)
            binding.actionView.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
        }


        /**
         * The count is passed both to choose the plural form and as the format argument.
         */
        private fun formatInProgressText(size: Int): String {
            return App2.getApp().resources.getQuantityString(R.plurals.tracks_download_in_progress, size, size)
        }

        private fun formatDownloadCountText(size: Int): String {
            return App2.getApp().resources.getQuantityString(R.plurals.tracks_download, size, size)
        }

        private fun formatDownloadedText(size: Int): String {
            return App2.getApp().resources.getQuantityString(R.plurals.tracks_downloaded, size, size)
        }

        /**
         * Divides the size by 1_000_000 before formatting; for example, 25_000_000 becomes 25.0 in
         * the size string.
         */
        private fun formatSize(size: Long): String {
            return String.format(App2.getApp().getString(R.string.size), size.toFloat() / 1_000_000)
        }

        /**
         * Picks one of three states. The in-progress branch returns early so the action view and
         * progress bar stay visible, while the other two fall through to the lines that hide them.
         */
        private fun bindState(data: DownloadTracksData) {
            when {

                !data.tracklist.downloadInProgress && (data.enabled || data.toDownloadCount <= 0) -> {
                    // nothing left to download
                    itemView.isClickable = false
                    itemView.isFocusable = false
                    binding.statusText.text = formatDownloadedText(data.downloadedCount)

                    binding.statusText.setTextColor(App2.getApp().themeWrapper.resolveAttributeValue(R.attr.themeTextColorSecondary))
                    binding.sizeText.text =
                        String.format(
                            App2.getApp().getString(R.string.duration_approximate),
                            TextFormatter.INSTANCE.formatExactDuration(data.downloadedDuration)
                        )
                }
                data.tracklist.downloadInProgress -> {
                    //processing
                    itemView.isClickable = false
                    itemView.isFocusable = false
                    binding.statusText.text = formatInProgressText(
                        if (data.inProgressCount > 0) data.inProgressCount else data.toDownloadCount
                    )
                    binding.statusText.setTextColor(App2.getApp().themeWrapper.resolveAttributeValue(R.attr.themeTextColorPrimary))
                    binding.sizeText.text = formatSize(
                        if (data.inProgressSize > 0)
                            data.inProgressSize
                        else
                            data.toDownloadSize
                    )
                    binding.actionView.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.VISIBLE
                    // Progress is left unchanged when the available size is zero. Otherwise the
                    // store's progress value is multiplied by the bar's max and truncated; for
                    // example, 0.42 with max 100 gives 42.
                    if (data.availableSize > 0) {
                        binding.progressBar.progress =
                            ((App2.getDataManager().tracklistStore.getTracklistProgress(data.tracklist) *
                                binding.progressBar.max)).toInt()
                    }
                    return
                }
                else -> {
                    //to be downloaded
                    itemView.isClickable = true
                    itemView.isFocusable = true
                    binding.statusText.text = formatDownloadCountText(data.toDownloadCount)
                    binding.statusText.setTextColor(App2.getApp().themeWrapper.resolveAttributeValue(R.attr.themeColorAccent))
                    binding.sizeText.text = formatSize(data.toDownloadSize)
                }
            }
            binding.actionView.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
        }

        private fun startUpdates() {
            // Set first, so any scheduleRefresh during this pass sees a loop already running.
            loopRunning = true

            val data = (data2 as DownloadTracksData).apply {
                // Every statistic is recomputed from the current tracklist on the calling thread,
                // which is the scheduled executor when reached through scheduleRefresh or the
                // loop.
                downloadedDuration = tracklist.tracksDuration(TrackState.DOWNLOADED)
                downloadedCount = tracklist.tracksCount(TrackState.DOWNLOADED)
                availableSize = tracklist.tracksSize(TrackState.AVAILABLE)
                inProgressSize = tracklist.tracksSize(TrackState.IN_PROGRESS)
                inProgressCount = tracklist.tracksCount(TrackState.IN_PROGRESS)
                toDownloadSize = tracklist.tracksSize(TrackState.TO_DOWNLOAD)
                toDownloadCount = tracklist.tracksCount(TrackState.TO_DOWNLOAD)
            }

            // Binding is posted to the main handler because the views are updated there.
            PriorityExecutors.mainHandler.post {
                updateAndReschedule(this, data)
            }
        }

        /**
         * Each pass binds, then either schedules the next startUpdates 500 ms later while a
         * download is running, or clears loopRunning so that the next event can start a new loop.
         */
        private fun updateAndReschedule(holder: DownloadTracksViewHolder, tracklistData: DownloadTracksData) {
            holder.bindState(tracklistData)
            if (tracklistData.tracklist.downloadInProgress) {
                PriorityExecutors.scheduledExecutor.schedule(Runnable { holder.startUpdates() }, 500, TimeUnit.MILLISECONDS)
            } else {
                holder.loopRunning = false
            }
        }

        private fun reloadTracklist(tracklist: TracklistId) {
            val data = (data2 as DownloadTracksData)
            // Updates for other tracklists are ignored. If the reload does not return a
            // DownloadableTracklist, the old one is kept and no refresh starts.
            if (tracklist != data.tracklist) return
            data.tracklist = tracklist.reload() as? DownloadableTracklist ?: return
            scheduleRefresh()
        }

        private fun scheduleRefresh() {
            if (!loopRunning)
                // A zero delay still moves the statistics work off the caller's thread and onto
                // the scheduled executor.
                PriorityExecutors.scheduledExecutor.schedule(Runnable { startUpdates() }, 0, TimeUnit.MILLISECONDS)
        }

        override fun bind2(data: Any, position: Int) {
            // The cast fails at once if the list hands this holder anything other than
            // DownloadTracksData.
            data as DownloadTracksData
            super.bind2(data, position)
        }

        /**
         * These subscriptions are removed in onViewDetached, so onViewAttached and onViewDetached must stay paired.
         */
        override fun onViewAttached() {
            super.onViewAttached()
            App2.getDataManager().tracklistStore.stateEvent += this
            App2.getDataManager().appServices.let { ss ->
                ss.playlistRepository.updateNotifier += this
                ss.albumRepository.getTracklistNotifier() += this
                ss.artistManager.updateNotifier += this
                ss.trackContentManager.tracklistNotifier += this
            }
            // The held tracklist is reloaded only when dataPosition is non-negative, so that
            // changes missed while unsubscribed are picked up before the refresh.
            if (dataPosition >= 0) {
                val data = (data2 as DownloadTracksData)
                data.tracklist = data.tracklist.reload() as DownloadableTracklist
            }
            scheduleRefresh()
        }

        override fun onTracklistUpdated(reason: Tracklist.UpdateReason) {
            // Fires for the all-tracks list; reloadTracklist drops it unless this bar shows
            // AllMyTracks.INSTANCE.
            reloadTracklist(AllMyTracks.INSTANCE)
        }

        override fun onTracklistUpdated(albumId: AlbumId, reason: Tracklist.UpdateReason) {
            reloadTracklist(albumId)
        }

        override fun onArtistUpdated(artistId: ArtistId, reason: Tracklist.UpdateReason) {
            // Acts only when this bar shows an artist tracklist for the same artist and the artist
            // entity still resolves. A new MyArtistTracklist built from that entity then goes
            // through the usual comparison and reload.
            val tracklist = (data2 as DownloadTracksData).tracklist as? MyArtistTracklistId ?: return
            if (artistId != tracklist.artistId) return
            val artistView = artistId.asEntity() as ArtistView? ?: return
            reloadTracklist(MyArtistTracklist(artistView))
        }

        override fun onTracklistUpdated(playlistId: PlaylistId, reason: Tracklist.UpdateReason) {
            reloadTracklist(playlistId)
        }

        override fun onStateChanged() {
            // Does nothing while the loop is running, since the next pass of that loop reads the
            // new state anyway.
            scheduleRefresh()
        }

        override fun onViewDetached() {
            super.onViewDetached()
            App2.getDataManager().tracklistStore.stateEvent -= this
            App2.getDataManager().appServices.let { ss ->
                ss.playlistRepository.updateNotifier -= this
                ss.albumRepository.getTracklistNotifier() -= this
                ss.artistManager.updateNotifier -= this
                ss.trackContentManager.tracklistNotifier -= this
            }
        }

        /**
         * A row click shows the restriction for an unavailable album or otherwise opens the
         * tracklist, and in both cases reports the tab position. A click on the action view starts
         * downloading the whole tracklist.
         */
        override fun onClick(view: View?) {
            val data = data2 as DownloadTracksData
            if (view == itemView) {
                val album: AlbumView? = data.tracklist as? AlbumView
                if (album != null && !album.available) {
                    callback.mainActivity?.showAlbumRestriction(album.albumPermission)
                } else {
                    callback.openTracklist(data.tracklist, callback.getListeningSource(dataPosition))
                }
                callback.onTabSelected(dataPosition)
            } else if (view == binding.actionView) {
                callback.downloadTracklist(data.tracklist)
            }
        }
    }

    /**
     * Holds the tracklist and its per-state statistics. Every counter stays zero until
     * startUpdates fills it, and reloads replace the tracklist in place. enabled is read only by
     * the done-state check in bindState.
     */
    class DownloadTracksData(
        tracklist: DownloadableTracklist,
        val enabled: Boolean,
        tap: ClickTarget
    ) : TappableItem(factory, tap) {
        var tracklist: DownloadableTracklist = tracklist
        var downloadedCount: Int = 0
        var downloadedDuration: Long = 0L
        var availableSize: Long = 0L
        var inProgressCount: Int = 0
        var inProgressSize: Long = 0L
        var toDownloadCount: Int = 0
        var toDownloadSize: Long = 0L
    }
}
