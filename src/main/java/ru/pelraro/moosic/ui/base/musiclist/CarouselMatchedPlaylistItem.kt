/*
 * Shows a matched playlist as a carousel card with a match label, a title, either a cover or an
 * author, and three preview track rows. The factory inflates the card binding and builds a
 * CarouselViewHolder, whose bind2 copies the Data into playlistView and tracks and then binds the
 * label, the header and the rows. While the view is attached, the holder listens to the player,
 * the playlist repository and the track content manager. Those callbacks refresh row selection,
 * reload the playlist or re-query single tracks. Taps on the card, the play/pause button and the
 * track rows go to the PlaylistEventListener or the TrackTapListener, and most of them also record
 * an analytics tap from the bound Data.
 */
package ru.pelraro.moosic.ui.base.musiclist

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.MatchedPlaylistData
import ru.pelraro.moosic.model.entities.MatchedPlaylistView
import ru.pelraro.moosic.model.entities.MusicTrack
import ru.pelraro.moosic.model.entities.Photo
import ru.pelraro.moosic.model.entities.PlaylistId
import ru.pelraro.moosic.model.entities.PlaylistTrack
import ru.pelraro.moosic.model.entities.TrackId
import ru.pelraro.moosic.model.entities.TracklistItem
import ru.pelraro.moosic.model.types.Tracklist
import ru.pelraro.moosic.service.TrackContentManager
import unnamed.App2
import unnamed.BaseViewHolder4
import unnamed.BitmapUtils
import unnamed.ClickTarget
import unnamed.DataSourceCallback
import unnamed.TappableItem
import unnamed.ItemCarouselMatchedPlaylistBinding
import unnamed.ListItemBinding
import unnamed.ListeningSource
import unnamed.MusicDatabase
import unnamed.MusicPlayer
import unnamed.PlayerTrackButton
import unnamed.PlaylistEventListener
import unnamed.PlaylistRepository
import unnamed.PriorityExecutors
import unnamed.TextFormatter
import unnamed.TrackMenuView
import unnamed.TrackPermissionHelper
import unnamed.ViewCallbacks
import unnamed.ViewHolderFactory

class CarouselMatchedPlaylistItem {

    companion object {
        /**
         * One shared factory instance, passed by every Data to TappableItem so that all cards use
         * the same holder type.
         */
        val factory = Factory();
    }

    class Factory : ViewHolderFactory(
        R.layout.item_carousel_matched_playlist,
    ) {

        /**
         * The view is inflated with attachToRoot false, and the generic callback is cast to
         * PlaylistEventListener, which throws ClassCastException for any other callback type.
         */
        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, callback: DataSourceCallback): BaseViewHolder4 {
            val binding = ItemCarouselMatchedPlaylistBinding.inflate(
                inflater,
                parent,
                false,
            )

            return CarouselViewHolder(
                binding,
                callback as PlaylistEventListener
            )
        }

    }

    /**
     * Analytics targets for the three kinds of tap: tap for the card, trackTap for any track row
     * and fastplayTap for the play/pause button.
     */
    data class TapInfo(
        val tap: ClickTarget,
        val trackTap: ClickTarget,
        val fastplayTap: ClickTarget,
    )

    /**
     * previewTracks needs at least three entries, because bindTracks and onClick read indices 0, 1
     * and 2 directly.
     */
    class Data(
        val data: MatchedPlaylistView,
        val previewTracks: List<TracklistItem>,
        val tapInfo: TapInfo,
    ): TappableItem(factory, tapInfo.tap)

    class CarouselViewHolder(
        private val binding: ItemCarouselMatchedPlaylistBinding,
        private val callback: PlaylistEventListener,
    ) :
            BaseViewHolder4(binding.root),
            ViewCallbacks,
            MusicPlayer.PlayerStateListener,
            PlaylistRepository.UpdateListener,
            TrackContentManager.TrackIdHandler,
            MusicPlayer.ReadyListener,
            View.OnClickListener {

        /**
         * Null until bind2 runs, and replaced by reloadPlaylist when the repository reports an
         * update for the same serverId.
         */
        private var playlistView: MatchedPlaylistView? = null
        /**
         * Wraps the play/pause view and is re-bound to the current playlist on attach and on every
         * player state change.
         */
        private val playPauseController: PlayerTrackButton = PlayerTrackButton(binding.playPause)
        /**
         * A mutable copy of previewTracks; reloadPlaylist rewrites each entry's tracklist in
         * place.
         */
        private val tracks = arrayListOf<TracklistItem>()
        /**
         * The array order matches the tracks indices, so trackBindings[i] shows tracks[i] in
         * updateTrackView and onReady.
         */
        private val trackBindings = arrayOf(
            binding.track1,
            binding.track2,
            binding.track3,
        )
        private val trackTapListener = TrackTapListener(callback)

        init {
            // Track rows are not registered here; bindTrack sets their click listener on every
            // bind.
            binding.card.setOnClickListener(this)
            binding.playPause.setOnClickListener(this)
        }

        /**
         * Supplies the listening source, the tracklist, the activity and the loading state that
         * the inherited TrackMenuView playback logic needs.
         */
        private inner class TrackTapListener(
            private val callback: PlaylistEventListener
        ) : TrackMenuView {
            /**
             * True only when the item has a tracklist and indexOf reports a negative index for its
             * playId; an item with a null tracklist counts as present.
             */
            private fun isMissingFromQueue(
                db: MusicDatabase,
                item: TracklistItem
            ) = item.tracklist?.let {
                val findIndex = it.indexOf(
                    db,
                    false,
                    item.playId
                )
                findIndex < 0
            } ?: false

            /**
             * Returns without doing anything when the item has no tracklist, and records the track
             * analytics tap before it starts playback.
             */
            override fun playTracklist(tracklistItem: TracklistItem, position: Int) {
                val tracklist = tracklistItem.tracklist
                    ?: return

                val db = App2.getDatabase()
                openTrackMenu(position)
                if (isMissingFromQueue(db, tracklistItem)) {
                    // The item is no longer in its tracklist: load the track and insert it again first
                    App2.getDataManager().appServices.trackContentManager.loadTrackInfo(
                        tracklistItem,
                    ) {
                        // The row is rebuilt from the loaded track with the same tracklist and
                        // position, so playback starts at the row the user tapped.
                        val persistedTrack = db.trackDao.getTracklistItem(
                            it,
                            tracklist,
                            it._id,
                            position,
                        )

                        // Playback is started through mainHandler, so it runs on the main thread
                        // whichever thread the loadTrackInfo callback uses.
                        PriorityExecutors.mainHandler.post {
                            super.playTracklist(persistedTrack, position)
                        }
                    }
                } else {
                    super.playTracklist(tracklistItem, position)
                }
            }

            /**
             * The index is ignored: UGC_PROMO maps to the ugc recs source and CELEBRITY_PLAYLIST
             * to the celebs recs source, while any other type or a null playlistView gives None.
             */
            override fun getListeningSource(index: Int): ListeningSource = playlistView?.matchedPlaylistType?.let {
                when (it) {
                    MatchedPlaylistData.MatchedPlaylistType.UGC_PROMO
                        -> ListeningSource.main_ugc_recs_playlist_track
                    MatchedPlaylistData.MatchedPlaylistType.CELEBRITY_PLAYLIST
                        -> ListeningSource.main_celebs_recs_playlist_track
                    else
                        -> ListeningSource.None
                }
            } ?: ListeningSource.None

            /**
             * Every index resolves to the same bound playlist.
             */
            override fun getTracklistIdAt(index: Int): MatchedPlaylistView? =
                playlistView

            override fun isLoading(): Boolean = callback.isLoading()

            override fun getActivity(): FragmentActivity? {
                return callback.getActivity()
            }

            /**
             * The index is unused, and data2 is cast to Data, which throws if the holder is bound
             * to anything else.
             */
            fun openTrackMenu(index: Int) {
                val data = data2 as Data
                App2.getAnalytics().mainTapEvents.trackWidgetTap(data.tapInfo.trackTap)
            }

        }

        /**
         * Uses the view's own authorName and avatar when the name is non-empty, and otherwise
         * falls back to the owner's name and avatar. The avatar is loaded circle-cropped and is
         * shown only when the chosen name is non-empty.
         */
        private fun bindAuthor(view: MatchedPlaylistView) {
            val authorName: CharSequence
            val authorAvatar: Photo

            if (view.authorName.isNotEmpty()) {
                authorName = view.authorName
                authorAvatar = view.authorAvatar
            } else {
                authorName = view.owner.name()
                authorAvatar = view.owner.avatar
            }

            binding.author.text = authorName
            when (authorName.isNotEmpty()) {
                true -> {
                    binding.authorAvatar.visibility = View.VISIBLE
                    App2.getPhotoCache()
                        .loadInto(binding.authorAvatar, authorAvatar)
                        .circleCrop()
                        .start()
                }
                else -> binding.authorAvatar.visibility = View.GONE
            }
        }

        private fun bindTrack(
            b: ListItemBinding,
            track: TracklistItem,
            isLastTrack: Boolean,
        ) {
            // The last row gets its own background drawable, so the third row can be styled
            // differently from the first two.
            val resourceId = if (isLastTrack) R.drawable.bg_track_last else R.drawable.bg_track
            b.rootView.background = BitmapUtils.getDrawableById(
                b.rootView.context,
                resourceId,
            )
            b.rootView.isSelected = isCurrentTrack(track)

            b.nameView.text = track.name
            b.line2View.text = TextFormatter.INSTANCE.withExplicitMark(track.artistName, track.flags.contains(MusicTrack.Flags.EXPLICIT), false)
            // Text dims when the track is unavailable or playback is not allowed, but the cover
            // dims only when the track is unavailable. For example, an available track whose play
            // is not allowed shows text at 0.3 and the cover at 1.
            if (track.available && TrackPermissionHelper.isPlayAllowed(track.tracklist)) {
                b.nameView.alpha = 1.0f
                b.line2View.alpha = 1.0f
            } else {
                b.nameView.alpha = 0.3f
                b.line2View.alpha = 0.3f
            }

            b.coverImage.alpha = if (track.available) 1f else 0.3f
            App2.getPhotoCache().loadInto(b.coverImage, track.cover).placeholderRes(R.drawable.ic_track).roundedCorners(App2.getLayoutDimensions().coverCornerRadius.toInt()).setSize(App2.getLayoutDimensions().squareCover).start()

            // The holder handles the row click itself; onClick tells the rows apart by comparing
            // root views.
            b.rootView.setOnClickListener(this)
        }

        /**
         * Exactly three rows are bound, and only the third is marked as last.
         */
        private fun bindTracks() {
            bindTrack(ListItemBinding.bind(binding.track1), tracks[0], isLastTrack = false)
            bindTrack(ListItemBinding.bind(binding.track2), tracks[1], isLastTrack = false)
            bindTrack(ListItemBinding.bind(binding.track3), tracks[2], isLastTrack = true)
        }

        /**
         * UGC_PROMO always shows a percentage, clamped at zero, so -1 displays as 0.
         * CELEBRITY_PLAYLIST shows the percentage only when it is 0 or more, and otherwise shows
         * the unknown label like UNKNOWN. Any other type leaves the visibility that the previous
         * bind set.
         */
        private fun bindMatchLabel(
            matchedPlaylistType: MatchedPlaylistData.MatchedPlaylistType,
            matchPct: Int,
        ) {
            when (matchedPlaylistType) {
                MatchedPlaylistData.MatchedPlaylistType.UGC_PROMO -> {
                    binding.matchPercent.visibility = View.VISIBLE
                    binding.matchIcon.visibility = View.VISIBLE
                    binding.unknownLabel.visibility = View.GONE
                    binding.matchPercent.text = itemView.context.getString(
                        R.string.match_percentage,
                        matchPct.coerceAtLeast(0),
                    )
                }

                MatchedPlaylistData.MatchedPlaylistType.CELEBRITY_PLAYLIST -> when (matchPct >= 0) {
                    true -> {
                        binding.unknownLabel.visibility = View.GONE

                        binding.matchPercent.visibility = View.VISIBLE
                        binding.matchIcon.visibility = View.VISIBLE

                        binding.matchPercent.text = itemView.context.getString(
                            R.string.match_percentage,
                            matchPct,
                        )
                    }

                    else -> {
                        binding.unknownLabel.visibility = View.VISIBLE
                        binding.matchPercent.visibility = View.GONE
                        binding.matchIcon.visibility = View.GONE
                    }
                }

                MatchedPlaylistData.MatchedPlaylistType.UNKNOWN -> {
                    binding.unknownLabel.visibility = View.VISIBLE
                    binding.matchPercent.visibility = View.GONE
                    binding.matchIcon.visibility = View.GONE
                }

                else -> Unit
            }
        }

        /**
         * Rows are matched by local _id against the player's current track, and no current track
         * means no row is selected.
         */
        private fun isCurrentTrack(track: TracklistItem): Boolean {
            val currentTrack = App2.getPlayer().playbackData.currentTrack ?: return false
            return currentTrack.get_id() == track._id
        }

        /**
         * If reload returns something that is not a MatchedPlaylistView, playlistView becomes null
         * and every track's tracklist is set to null.
         */
        private fun reloadPlaylist() {
            val impl = playlistView?.reload()
            playlistView = impl as? MatchedPlaylistView

            tracks.forEach {
                it.tracklist = playlistView
            }
        }

        private fun updateTrackView(index: Int, newTrack: PlaylistTrack) {
            val trackBinding = trackBindings[index]
            // The last-row flag comes from tracks.size - 1, so with three tracks index 2 gets the
            // last-row background.
            bindTrack(ListItemBinding.bind(trackBinding), newTrack, index == tracks.size - 1)
        }

        /**
         * The database lookup runs on the calling thread, and only the view update is posted to
         * the root view. The method returns without changes when there is no playlist or the track
         * is not found.
         */
        private fun refreshTrack(index: Int) {
            val tracklist = playlistView
                ?: return

            val newTrack = App2.getDatabase().trackDao.getMatchedPlaylistTrack(tracklist, tracks[index])
                ?: return

            binding.root.post {
                updateTrackView(index, newTrack)
            }
        }

        override fun bind2(data: Any, position: Int) {
            // Anything other than Data is rejected with ClassCastException before the base class
            // stores it.
            if (data !is Data) throw ClassCastException(data.toString())
            super.bind2(data, position)

            val view = data.data
            // playlistView and tracks are filled before any binding, because bindTracks, the click
            // handlers and the TrackTapListener all read them.
            playlistView = view
            tracks.clear()
            for (i in data.previewTracks.indices) {
                tracks.add(i, data.previewTracks[i])
            }

            bindMatchLabel(view.matchedPlaylistType, view.matchPercentage)

            binding.title.text = view.name
            binding.card.background.setTint(view.coverColor)
            // The root view's tag carries the playlist type, so code holding only the view can
            // read it.
            binding.root.tag = view.matchedPlaylistType

            when (view.matchedPlaylistType) {
                MatchedPlaylistData.MatchedPlaylistType.UGC_PROMO -> {
                    binding.carouselCover.visibility = View.GONE
                    binding.author.visibility = View.VISIBLE
                    binding.authorAvatar.visibility = View.VISIBLE

                    bindAuthor(view)
                }

                else -> {
                    binding.carouselCover.visibility = View.VISIBLE
                    // Non-UGC cards make the author INVISIBLE rather than GONE, which keeps its
                    // layout space while the cover is shown.
                    binding.author.visibility = View.INVISIBLE
                    binding.authorAvatar.visibility = View.GONE

                    App2.getPhotoCache().loadInto(binding.carouselCover, view.carouselCover).roundedCorners(App2.getLayoutDimensions().coverCornerRadius.toInt()).setSize(App2.getLayoutDimensions().cardSize).start()
                }
            }

            bindTracks()
        }

        /**
         * The four subscriptions added here are removed in onViewDetached; the two lists must stay paired
         * or the holder keeps getting callbacks after it is detached.
         */
        override fun onViewAttached() {
            super<ViewCallbacks>.onViewAttached()
            playPauseController.bind(playlistView)
            App2.getPlayer().voidEvent += this
            App2.getPlayer().positionEvent += this
            App2.getDataManager().appServices.playlistRepository.updateNotifier += this
            App2.getDataManager().appServices.trackContentManager.trackIdNotifier += this

            // Calling onReady right away syncs the row selection with the player state that was
            // current when the view was attached.
            onReady()
        }

        override fun restoreSavedState(status: Any?) {
            super<ViewCallbacks>.restoreSavedState(status)
        }

        override fun onClick(v: View) {
            if (v == binding.card) {
                val impl = playlistView ?: return
                // The card tap records data.tap, while the play/pause tap below records
                // fastplayTap from tapInfo.
                callback.onPlaylistClick(impl, dataPosition, null)
                val data = data2 as Data
                App2.getAnalytics().mainTapEvents.trackWidgetTap(data.tap)
            } else if (v == binding.playPause) {
                val impl = playlistView ?: return
                callback.onTracklistMenuClick(impl, dataPosition)
                val data = data2 as Data
                App2.getAnalytics().mainTapEvents.trackWidgetTap(data.tapInfo.fastplayTap)
            } else if (v == ListItemBinding.bind(binding.track1).rootView) {
                trackTapListener.playTracklist(tracks[0], 0)
            } else if (v == ListItemBinding.bind(binding.track2).rootView) {
                trackTapListener.playTracklist(tracks[1], 1)
            } else if (v == ListItemBinding.bind(binding.track3).rootView) {
                trackTapListener.playTracklist(tracks[2], 2)
            }
        }

        override fun onViewDetached() {
            super<ViewCallbacks>.onViewDetached()
            App2.getPlayer().positionEvent -= this
            App2.getPlayer().voidEvent -= this
            App2.getDataManager().appServices.playlistRepository.updateNotifier -= this
            App2.getDataManager().appServices.trackContentManager.trackIdNotifier -= this
        }

        override fun getSavedState(): Parcelable? {
            return super<ViewCallbacks>.getSavedState()
        }

        /**
         * Rows are matched on serverId, and every matching row is re-queried, so duplicates all
         * refresh.
         */
        override fun onTrackChanged(trackId: TrackId) {
            tracks.forEachIndexed { index, track ->
                if (trackId.serverId == track.serverId) {
                    refreshTrack(index)
                }
            }
        }

        override fun onTracklistUpdated(
            playlistId: PlaylistId,
            reason: Tracklist.UpdateReason,
        ) {
            // Only updates for the bound playlist's serverId count, and the reload is posted to
            // the main thread.
            if (playlistView?.serverId == playlistId.serverId) {
                PriorityExecutors.mainHandler.post {
                    reloadPlaylist()
                }
            }
        }

        /**
         * Any change in player state re-binds the play/pause button to the current playlist.
         */
        override fun onPlayerStateChanged(state: MusicPlayer.PlaybackAction) {
            playPauseController.bind(playlistView)
        }

        /**
         * Only the selected flag of each row is updated, which is cheaper than calling bindTrack
         * again; this relies on tracks holding at least as many entries as trackBindings.
         */
        override fun onReady() {
            trackBindings.forEachIndexed { index, trackBinding ->
                ListItemBinding.bind(trackBinding).rootView.isSelected = isCurrentTrack(tracks[index])
            }
        }
    }
}
