package unnamed

import kotlin.Pair

import com.uma.musicvl.R
import ru.pelraro.moosic.api.model.GsonListenersResponse
import ru.pelraro.moosic.api.model.GsonPaginationInfo
import ru.pelraro.moosic.api.model.GsonPlaylist
import ru.pelraro.moosic.api.model.GsonPlaylistResponse
import ru.pelraro.moosic.model.entities.MusicTrack
import ru.pelraro.moosic.model.entities.Playlist
import ru.pelraro.moosic.model.entities.PlaylistId
import ru.pelraro.moosic.model.entities.PlaylistView
import ru.pelraro.moosic.model.entities.TrackId
import ru.pelraro.moosic.model.entities.links.PlaylistTrackLink
import ru.pelraro.moosic.model.types.RecommendedPlaylists
import ru.pelraro.moosic.model.types.Tracklist
import ru.pelraro.moosic.service.BodyIsNullException

class PlaylistRepository : AbsEntityRepository<Playlist, PlaylistId, PlaylistView>() {
    object ChildIdSelector : Function1<PlaylistTrackLink, Long> {
        override fun invoke(p1: PlaylistTrackLink): Long {
            return p1.child
        }
    }

    /**
     * Forwards the playlist id and the update reason to each listener.
     */
    class PlaylistUpdateNotifier : EventListenerBase<UpdateListener, PlaylistId, Tracklist.UpdateReason>() {
        override fun notifyHandler(handler: UpdateListener, sender: PlaylistId, args: Tracklist.UpdateReason) {
            handler.onTracklistUpdated(sender, args)
        }
    }

    class PlaylistListenersLoader : EntityLoader<PlaylistId>() {
        override fun loadData(params: PagedRequest<PlaylistId>, limit: Int) {
            val appData = App2.currentUser
            val p = appData.playlistRepository.findView(params.entityId) ?: return
            // Own favorite, downloads and old-boom playlists are never requested and load nothing.
            if (p.isOwn && (p.flags.contains(Playlist.Flags.FAVORITE) || p.isDownloads || p.isOldBoomPlaylist)) {
                return
            }
            // A network exception marks the request failed instead of throwing. Non-200, non-403
            // codes do throw.
            val response: Response<GsonListenersResponse> = try {
                App2.authService.getPlaylistListeners(params.entityId.serverId!!, limit).execute()
            } catch (e: Exception) {
                params.fail()
                return
            }
            when (response.code()) {
                200 -> {
                    val body = response.body() ?: throw BodyIsNullException()
                    params.setPagination(GsonPaginationInfo())
                    appData.beginTransaction2().use {
                        // The merge and the loaded count are committed together; if the merge
                        // throws, nothing is committed.
                        ContentMerger.mergeItemsRange(
                            appData.personRepository,
                            appData.personLinks,
                            params.entityId,
                            body.data.users,
                            0,
                            limit >= 100,
                            ContentMerger::merge
                        )
                        params.addLoadedCount(body.data.users.size)
                        it.commit()
                    }
                }
                // listeners of this playlist are not accessible; nothing to load
                403 -> return
                else -> throw HttpException(response)
            }
        }
    }

    class RemoveTrackFromPlaylistTask(private val playlist: Playlist, private val trackId: TrackId) :
        PlaylistFeature(trackId) {
        private val messageRes: Int

        /**
         * Computed at construction, before the removal runs, so the playlist count still includes
         * this playlist. A count of 1 or the DOWNLOADS flag selects the "removed from my music"
         * text.
         */
        init {
            messageRes =
                if (playlist.flags.contains(Playlist.Flags.DOWNLOADS) || App2.currentUser.playlistRepository.countPlaylists(
                        trackId, true, false
                    ) == 1
                ) R.string.removed_from_my_music else R.string.removed_from_playlist
        }

        override fun execute3() {
            App2.statistics.queue.flush()
            val response = App2.authService.removePlaylistTrack(
                playlist.serverId, trackId.serverId
            ).execute()
            when (response.code()) {
                200 -> return
                else -> throw HttpException(response)
            }
        }

        override fun getPlaylist2(): Playlist {
            return playlist
        }

        /**
         * Returns the message string resource chosen in init, not a position.
         */
        override fun getIndex(): Int {
            return messageRes
        }
    }

    class AddTracksTask(
        private val responseCall: Call<GsonPlaylistResponse>,
        private val playlistId: PlaylistId,
        private val trackCount: Int,
        private val repository: PlaylistRepository
    ) : NetworkTask(false) {
        override fun onSuccess() {
            repository.updateNotifier.invoke(playlistId, Tracklist.UpdateReason.ADD_TRACKS)
            repository.onTracksAdded(playlistId)
        }

        override fun doRequest(data: AppData) {
            val response = responseCall.execute()
            when (response.code()) {
                200 -> {
                    val body = response.body() ?: throw BodyIsNullException()
                    val gsonPlaylist: GsonPlaylist = body.data.playlist
                    // If the playlist is not stored locally, nothing is merged and no message is
                    // shown.
                    val playlist = data.playlistRepository[playlistId] ?: return
                    // Read before the merge, because merging may update the local playlist with
                    // the server's new count.
                    val tracksBefore = playlist.tracks
                    data.beginTransaction2().use {
                        ContentMerger.mergePlaylist(data, playlist, gsonPlaylist)
                        it.commit()
                    }
                    // the server reports the new track count; compare it with the requested number
                    val added = gsonPlaylist.counts.track - tracksBefore
                    // With 10 tracks before and a server count of 13, 3 tracks were added. Asking
                    // for 3 shows "added", asking for 5 shows "3 of 5", and a count still at 10
                    // shows "already in playlist".
                    if (added == 0) {
                        PlainMessage(R.string.all_tracks_are_already_in_playlist).show()
                    } else if (added != trackCount) {
                        ThemedMessage(R.string.added_part_of_tracks, added, trackCount).show()
                    } else {
                        ThemedMessage(R.string.added_to_playlist).show()
                    }
                }
                else -> {
                    throw HttpException(response)
                }
            }
        }
    }

    class DeletePlaylistTask(
        private val playlistId: PlaylistId, private val repository: PlaylistRepository
    ) : NetworkTask(false) {
        /**
         * onFinally reports this value, so listeners get false unless onSuccess has set it.
         */
        private var deleted = false
        override fun onFinally() {
            super.onFinally()
            repository.trackFlagChanged.invoke(Pair(playlistId, deleted))
        }

        override fun onSuccess() {
            ThemedMessage(R.string.playlist_deleted).show()
            deleted = true
        }

        override fun doRequest(data: AppData) {
            // Downloads are cancelled before the request, whatever the server answers.
            App2.dataManager.downloadService.cancelTracklistDownload(playlistId.asEntity() as PlaylistView)
            val response = App2.authService.deletePlaylist(playlistId.serverId!!).execute()
            when (response.code()) {
                200 -> {
                    val playlist = data.playlistRepository[playlistId] ?: return
                    // Ids are read before the links are deleted, because afterwards they cannot be
                    // queried.
                    val tracks: List<TrackId> = data.tracks.queryTrackIds(playlistId)
                    data.beginTransaction2().use {
                        // Track removals and the playlist deletion share one transaction, so
                        // either all of them are committed or none are.
                        tracks.forEach { repository.removeTrack(data, playlist, it) }
                        data.playlistRepository.deleteEntity(playlistId)
                        it.commit()
                    }
                    tracks.forEach { App2.dataManager.syncService.storage.getByEntity(it) }
                }
                else -> {
                    throw HttpException(response)
                }
            }
        }
    }

    class AddToMyMusicTask(
        private val playlistId: PlaylistId,
        private val params: TracklistSourceParams,
        private val repository: PlaylistRepository,
        private val onDone: (() -> Unit)?
    ) : NetworkTask(false) {
        /**
         * Runs after both success and failure; onDone may be null.
         */
        override fun onFinally() {
            repository.updateNotifier.invoke(playlistId, Tracklist.UpdateReason.META)
            repository.refreshed.invoke(Unit)
            onDone?.invoke()
        }

        override fun doRequest(data: AppData) {
            // The message and the statistics event come before the request, so they happen even if
            // it fails.
            ThemedMessage(R.string.added_to_my_music).show()
            App2.statistics.playlistStats.onPlaylistAdded(playlistId, params.sourceScreen)
            val response = App2.authService.likePlaylist(
                playlistId.serverId!!, params.title, params.description, params.subtitle
            ).execute()
            when (response.code()) {
                // 208 (Already Reported) is handled like 200, so a playlist that is already liked
                // is still marked as added locally.
                200, 208 -> {
                    data.playlistRepository.markAsAdded(playlistId)
                    // A recommendation link to this playlist is dropped only if one exists.
                    val link =
                        data.recommendationLinks.findLinkByEntities(
                            RecommendedPlaylists, playlistId
                        ) ?: return
                    data.recommendationLinks.deleteById(link._id)
                }
                else -> {
                    throw HttpException(response)
                }
            }
        }
    }

    class ClearOldBoomTask(
        private val playlistId: PlaylistId, private val repository: PlaylistRepository
    ) : NetworkTask(false) {
        override fun onSuccess() {
            repository.updateNotifier.invoke(playlistId, Tracklist.UpdateReason.META)
        }

        override fun doRequest(data: AppData) {
            val response =
                App2.authService.deleteOldBoomPlaylist(playlistId.serverId!!).execute()
            when (response.code()) {
                200 -> {
                    // The local OLD_BOOM flag is cleared only after the server confirms with 200.
                    App2.currentUser.playlistRepository.setFlag(
                        playlistId, Playlist.Flags.OLD_BOOM, false
                    )
                }
                else -> {
                    throw HttpException(response)
                }
            }
        }
    }

    class SavePlaylistTracksTask(
        private val nameOnly: Boolean,
        private val playlistId: PlaylistId,
        private val name: String?,
        private val tracks: List<MusicTrack>,
        private val repository: PlaylistRepository,
        private val onDone: () -> Unit
    ) : NetworkTask(false) {
        override fun onSuccess() {
            onDone()
            repository.updateNotifier.invoke(playlistId, Tracklist.UpdateReason.ALL)
            ThemedMessage(R.string.changes_saved).show()
        }

        override fun doRequest(appData: AppData) {
            val response = if (nameOnly) {
                // A name-only update sends null for the tracks, so the local links are left
                // untouched below.
                App2.authService.updatePlaylist(playlistId.serverId!!, name, null, false)
            } else {
                App2.authService.updatePlaylist(
                    playlistId.serverId!!,
                    name,
                    tracks.map { it.serverId }.toTypedArray(),
                    tracks.isEmpty()
                )
            }.execute()
            when (response.code()) {
                200 -> {
                    val body = response.body() ?: throw BodyIsNullException()
                    appData.beginTransaction2().use { transaction ->
                        val playlist =
                            appData.playlistRepository.findByServerId(playlistId.serverId!!)!! as Playlist
                        ContentMerger.mergePlaylist(appData, playlist, body.data.playlist)

                        if (!nameOnly) {
                            // Each existing link is taken out of the map when its track is met, so
                            // only dropped tracks stay in it. Example: links for A, B, C and a new
                            // list C, A give C position 0 and A position 1, and B is removed. A
                            // track listed twice reuses its link once and gets a new link the
                            // second time.
                            val existingLinks = appData.playlistTrackLinks.queryByParent(playlistId)
                                .toHashMap(LinkChildIdSelector)
                            for (i in tracks.indices) {
                                val t = tracks[i]
                                val l = existingLinks.remove(t._id)
                                val link = if (l == null) {
                                    PlaylistTrackLink(playlistId, t, i)
                                } else {
                                    l.position = i
                                    l
                                }
                                appData.playlistTrackLinks.save(link)
                            }

                            // links left over belong to tracks that are no longer in the playlist
                            for (l in existingLinks) {
                                val link = l.value as PlaylistTrackLink
                                // Every linked track must exist locally; otherwise this throws
                                // before the commit.
                                val track = appData.tracks.getById(link.child)!! as TrackId
                                repository.removeTrackFromPlaylist(
                                    appData, playlist, link, track
                                )
                            }
                        }

                        transaction.commit()
                    }
                }
                else -> {
                    throw HttpException(response)
                }
            }
        }

        /**
         * Keys links by their child track id, matching the t._id lookups above.
         */
        object LinkChildIdSelector : Function1<PlaylistTrackLink, Long> {
            override fun invoke(p1: PlaylistTrackLink): Long {
                return p1.child
            }
        }
    }
}
