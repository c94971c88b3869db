/*
 * Turns player and app events into listening statistics. startListenStat takes a snapshot of the
 * current track, shuffle, repeat, timer, cluster and app state as a ListenStatInfo stored in
 * App2.getProfileVersion().trackListenStatInfo, and later calls update its stop time, app-end
 * state and tap flags. onPlayProgress and finishSession read that snapshot back to queue a JSON
 * PlaybackEvent on the track_stat logger and to send analytics events. Add and download taps are
 * either folded into the snapshot or sent as separate events, and collection actions go through
 * their own collection_stat logger. The stopped flag starts true, so until startTracking runs,
 * progress reports and stop-time updates clear the snapshot instead of using it.
 */
package unnamed

import kotlin.Pair

import java.util.Locale
import ru.pelraro.appcore.AppActivityTracker
import ru.pelraro.moosic.model.entities.FeedMusicPageId
import ru.pelraro.moosic.model.entities.PlayerTrackView
import ru.pelraro.moosic.model.entities.Playlist
import ru.pelraro.moosic.model.entities.PlaylistId
import ru.pelraro.moosic.model.entities.Shuffler
import ru.pelraro.moosic.model.entities.TrackId
import ru.pelraro.moosic.model.types.ServerBasedEntityId
import ru.pelraro.moosic.model.types.Tracklist

/**
 * Listens for app-stop and player-state callbacks and exposes entry points that the player and UI
 * call at track start, on progress, on add or download taps and at session end.
 */
class TrackStatTracker(
    uid: String,
    player: PlayerBase,
    appStateObserver: AppActivityTracker
) :
    AppActivityTracker.StopListener,
    MusicPlayer.PlayerStateListener {

    /**
     * Registers this object as a stop listener and a player state listener, so onStop and
     * onPlayerStateChanged arrive without any further setup.
     */
    init {
        appStateObserver.stopListeners += this
        player.positionEvent += this
    }

    /**
     * Queues serialized PlaybackEvent JSON for listens, tap-outside-playback adds and downloads,
     * and passes it on through reportTrackStat.
     */
    private val trackStatSender = TrackStatLogger(
        "track_stat",
        App2.getMusicApi()::reportTrackStat,
        uid
    )

    /**
     * Queues serialized CollectionStat JSON built by sendCollectionAction and passes it on through
     * reportCollectionStat.
     */
    private val collectionStatSender = TrackStatLogger(
        "collection_stat",
        App2.getMusicApi()::reportCollectionStat,
        uid
    )

    /**
     * Reset to UNKNOWN by startListenStat and set to END_SESSION by finishSession. Other values
     * can be set from outside. It is copied into every listen event, and COMPLETED forces the
     * reported progress to 100.
     */
    var endReason: EndReason = EndReason.UNKNOWN

    /**
     * True until startTracking runs. Marked volatile so that a write on one thread is visible to
     * readers on another.
     */
    @Volatile
    private var stopped: Boolean = true

    private val statStore = ListenStatStore()
    /**
     * Server ids of the track and playlist from the last listen event queued by onPlayProgress.
     * They are copied into the next snapshot as its previous-track context.
     */
    private var prevTrackId: String? = null
    private var prevPlaylistId: String? = null

    /**
     * Finds the entity a search-originated play came from and returns it as (server id, type
     * name). With no qid both are null. Example: a SHUFFLER tracklist whose shuffler type is ALBUM
     * gives (rootId, "album"), and SEARCH_QUERY gives the track's own serverId with "track".
     */
    private fun resolveSourceEntity(
        db: MusicDatabase,
        playerTrack: PlayerTrackView,
        tracklistType: Tracklist.Type
    ): Pair<String?, String?> {
        if (playerTrack.qid == null) {
            return Pair(null, null)
        }
        // The shuffler is loaded only for SHUFFLER tracklists, and both whens below reuse it. Any
        // other shuffler type yields nulls.
        val shuffler = if (tracklistType == Tracklist.Type.SHUFFLER) {
            db.shufflerDao.getById(playerTrack.tracklistId)
        } else {
            null
        }
        val entityId = when (tracklistType) {
            Tracklist.Type.ARTIST -> db.artistDao.getById(playerTrack.tracklistId)?.serverId
            Tracklist.Type.ALBUM -> db.albumRepository.getById(playerTrack.tracklistId)?.serverId
            Tracklist.Type.SEARCH_QUERY ->
                playerTrack.track.serverId
            Tracklist.Type.SHUFFLER -> when (shuffler?.shufflerType) {
                Shuffler.ShufflerType.ALBUM, Shuffler.ShufflerType.ARTIST -> shuffler?.rootId
                else -> null
            }
            else -> null
        }
        val entityType = when (tracklistType) {
            Tracklist.Type.ARTIST -> "artist"
            Tracklist.Type.ALBUM -> "album"
            Tracklist.Type.SEARCH_QUERY ->
                "track"
            Tracklist.Type.SHUFFLER -> when (shuffler?.shufflerType) {
                Shuffler.ShufflerType.ALBUM -> "album"
                Shuffler.ShufflerType.ARTIST -> "artist"
                else -> null
            }
            else -> null
        }

        return Pair(entityId, entityType)
    }

    /**
     * Builds a LISTEN event from the stored snapshot, or returns null when no snapshot exists.
     * Times are converted from milliseconds to whole seconds by integer division, so 12_345_678
     * becomes 12345.
     */
    private fun buildListenStat(
        playerTrack: PlayerTrackView,
        progress: Int,
        now: Long,
        playlist: Playlist?
    ): PlaybackEvent? {
        val stateInfo = App2.getProfileVersion().trackListenStatInfo ?: return null
        // A position is reported only for playlists, albums and the popular-tracks screen. For
        // example, tracklistPosition 4 becomes 5. Other sources send null.
        val positionInTracklist: Int? =
            if (playerTrack.tracklistType == Tracklist.Type.PLAYLIST ||
                playerTrack.tracklistType == Tracklist.Type.ALBUM ||
                playerTrack.playSourceScreen == ListeningSource.main_popular_tracks
            ) {
                // позиция в статистике считается с единицы
                playerTrack.tracklistPosition + 1
            } else {
                null
            }

        val currentUser = App2.getDatabase()
        // A feed page is loaded only for FEED_PAGE tracklists, and only its external post id goes
        // into the event.
        val feedPage = if (playerTrack.tracklistType == Tracklist.Type.FEED_PAGE) {
            currentUser.feedMusicPageDao.getById(playerTrack.tracklistId)
        } else {
            null
        }

        val (entityId, entityType) = resolveSourceEntity(currentUser, playerTrack, playerTrack.tracklistType)

        return PlaybackEvent().also { activity ->
            activity.activityType = PlaybackEvent.ActionType.LISTEN.number
            activity.startTime = stateInfo.startTime / 1000
            activity.stopTime = now / 1000
            activity.progress = progress
            activity.trackId = playerTrack.track.serverId!!
            activity.playlistId = playlist?.serverId
            activity.sourceUri = playerTrack.tracklistStatUri
            activity.prevTrackId = stateInfo.prevTrackId
            activity.prevPlaylistId = stateInfo.prevPlaylistId
            activity.playedFromFile = if (stateInfo.playedFromFile) 1 else 0
            activity.endReason = endReason.value
            // Folds the two tap flags recorded during playback into one TapState code.
            activity.addAction = getAddActionCode()
            activity.shuffle = if (stateInfo.shuffle) "on" else "off"
            activity.repeat = stateInfo.repeat.name.lowercase(Locale.US)
            activity.appStateStart = if (stateInfo.appStateStart) "active" else "back"
            activity.appStateEnd = if (stateInfo.appStateEnd) "active" else "back"
            activity.sourceScreen = playerTrack.playSourceScreen.name
            activity.position = positionInTracklist
            activity.feedPostId = feedPage?.externalPostId
            activity.qid = playerTrack.qid
            activity.searchEntityId = entityId
            activity.searchEntityType = entityType
        }
    }


    /**
     * Sends an ADD or DOWNLOAD event for a track that is not the one currently being recorded. It
     * runs on the lowest-priority executor, so the database lookups stay off the caller's thread.
     */
    private fun postTrackStat(trackStat: PlaybackEvent.ActionType, trackId: TrackId, statInfo: TracklistSourceParams) {
        PriorityExecutors.INSTANCE.post(PriorityExecutors.Priority.LOWEST) {
            val userDb = App2.getDatabase()
            val playlistId = statInfo.tracklistId
            // Each cast runs only in the branch where tracklistType matches, so a playlist id is
            // looked up as a playlist and a feed id as a feed page.
            val playlist = when (playlistId?.tracklistType) {
                Tracklist.Type.PLAYLIST -> userDb.playlistDao.getByEntity(playlistId as PlaylistId)
                else -> null
            }
            val feedPage = when (playlistId?.tracklistType) {
                Tracklist.Type.FEED_PAGE -> userDb.feedMusicPageDao.getByEntity(playlistId as FeedMusicPageId)
                else -> null
            }

            PlaybackEvent().apply {
                activityType = trackStat.number
                this.trackId = trackId.serverId!!
                startTime = App2.getTimeSource().now() / 1000
                appStateStart = "active"
                sourceScreen = statInfo.listeningSource.name
                this.playlistId = playlist?.serverId
                sourceUri = playlistId?.asEntity()?.tracklistSource
                // Unlike buildListenStat, the position here is always sent, with a 0-based index
                // of 2 becoming 3.
                position = statInfo.index + 1
                feedPostId = feedPage?.externalPostId
            }.let { trackStatSender.addEvent(App2.getGson().toJson(it)) }
        }
    }

    /**
     * Sends the two analytics events for a listen. It does nothing when there is no snapshot or
     * when the source screen is None.
     */
    private fun logPlayTrack(
        playerTrack: PlayerTrackView,
        progress: Int,
        now: Long,
        playlist: Playlist?
    ) {
        val stateInfo = App2.getProfileVersion().trackListenStatInfo ?: return
        if (playerTrack.playSourceScreen == ListeningSource.None) {
            return
        }

        Logger2.logStatisticsFormat(
            "MyTracker play track: \"%s\" from: %s progress: %d",
            playerTrack.track.name,
            playerTrack.playSourceScreen,
            progress
        )

        Analytics.tracker.apply {
            val track = playerTrack.track
            val track_from = playerTrack.playSourceScreen.name
            val track_method = if (stateInfo.playedFromFile) "cache" else "online"
            val track_is_background = if (stateInfo.appStateStart) "active" else "back"
            val album_id = track.albumServerId ?: "0"
            val track_id = track.serverId
            val track_title = track.name
            val playlist_id = playlist?.serverId ?: "0"
            val playlist_title = playlist?.name ?: ""
            val track_timer = if (stateInfo.timerIsOn) "on" else "off"
            val equalizer = if (stateInfo.equalizerIsOn) "on" else "off"
            val shuffle = if (stateInfo.shuffle) "on" else "off"
            val repeat = when (stateInfo.repeat) {
                MusicPlayer.RepeatMode.ALL -> "all"
                MusicPlayer.RepeatMode.ONE -> "one track"
                MusicPlayer.RepeatMode.OFF -> "off"
            }
            val social_broadcast = if (stateInfo.broadcast) "on" else "off"

            // Play_tracks describes the start of playback and takes is_background from
            // appStateStart.
            val playTracks = arrayOf(
                ConfigEntry.StringEntry("from", track_from),
                ConfigEntry.StringEntry("method", track_method),
                ConfigEntry.StringEntry("is_background", track_is_background),
                ConfigEntry.StringEntry("album_id", album_id),
                ConfigEntry.StringEntry("track_id", track_id),
                ConfigEntry.StringEntry("track_title", track_title),
                ConfigEntry.StringEntry("playlist_id", playlist_id),
                ConfigEntry.StringEntry("playlist_title", playlist_title),
                ConfigEntry.StringEntry("timer", track_timer),
                ConfigEntry.StringEntry("equalizer", equalizer),
                ConfigEntry.StringEntry("shuffle", shuffle),
                ConfigEntry.StringEntry("repeat", repeat),
                ConfigEntry.StringEntry("social_broadcast", social_broadcast)
            )

            // Play_track_to_end takes is_background from appStateEnd and adds progress and
            // durations. For example, now minus startTime of 95_500 ms gives a duration of 95.
            val additional = arrayOf<ConfigEntry<*>>(
                ConfigEntry.StringEntry("from", playerTrack.playSourceScreen.name),
                ConfigEntry.StringEntry("method", if (stateInfo.playedFromFile) "cache" else "online"),
                ConfigEntry.StringEntry("is_background", if (stateInfo.appStateEnd) "active" else "back"),
                ConfigEntry.StringEntry("album_id", playerTrack.track.albumServerId ?: "0"),
                ConfigEntry.StringEntry("track_id", playerTrack.track.serverId),
                ConfigEntry.StringEntry("track_title", playerTrack.track.name),
                ConfigEntry.StringEntry("playlist_id", playlist?.serverId ?: "0"),
                ConfigEntry.StringEntry("playlist_title", playlist?.name ?: ""),
                ConfigEntry.IntEntry("progress", progress),
                ConfigEntry.LongEntry("duration", (now - stateInfo.startTime) / 1000),
                ConfigEntry.LongEntry("track_duration", playerTrack.track.duration / 1000)
            )

            // cluster_rank is attached to both events only when the radio belongs to the current
            // user's person and a cluster was found. The early return prevents the events from
            // being sent a second time without it.
            if (playerTrack.tracklistType == Tracklist.Type.RADIO) {
                val radio = App2.getDatabase().radioDataSource.getById(playerTrack.tracklistId)
                if (radio != null && radio.rootPersonId == App2.getProfileVersion().person._id && stateInfo.clusterPosition > 0) {
                    val clusterEntry = ConfigEntry.IntEntry("cluster_rank", stateInfo.clusterPosition)

                    trackEvent("Play_tracks", *playTracks, clusterEntry)
                    trackEvent("Play_track_to_end", *additional, clusterEntry)
                    return
                }
            }

            trackEvent("Play_tracks", *playTracks)
            trackEvent("Play_track_to_end", *additional)
        }
    }

    /**
     * Collection actions for entities without a server id are dropped before anything is posted.
     * The event time is in seconds.
     */
    private fun sendCollectionAction(
        activityType: CollectionStat.ActivityType,
        collectionType: String,
        entityId: ServerBasedEntityId,
        sourceScreen: ListeningSource
    ) {
        val collectionId = entityId.serverId ?: return
        PriorityExecutors.INSTANCE.post(PriorityExecutors.Priority.LOWEST) {
            CollectionStat().apply {
                this.collectionId = collectionId
                this.type = collectionType
                this.activityType = activityType.number
                this.sourceScreen = sourceScreen.name
                this.time = App2.getTimeSource().now() / 1000
            }.let { collectionStatSender.addEvent(App2.getGson().toJson(it)) }
        }
    }

    /**
     * Returns 0 without a snapshot. Otherwise, for example, an add tap without a download tap
     * gives ADDED_ONLY, which is 1.
     */
    private fun getAddActionCode(): Int {
        val stateInfo = App2.getProfileVersion().trackListenStatInfo ?: return 0

        val tapAddToMyMusicWhilePlaying = stateInfo.tapAddToMyMusicWhilePlaying
        val tapDownloadWhilePlaying = stateInfo.tapDownloadWhilePlaying

        val tapState = when {
            tapAddToMyMusicWhilePlaying && tapDownloadWhilePlaying -> TapState.ADDED_AND_DOWNLOADED
            tapAddToMyMusicWhilePlaying -> TapState.ADDED_ONLY
            tapDownloadWhilePlaying -> TapState.DOWNLOADED_ONLY

            else -> TapState.NOT_ADDED
        }

        return tapState.number
    }

    fun addToCollection(
        collectionType: String,
        entityId: ServerBasedEntityId,
        sourceScreen: ListeningSource
    ) {
        sendCollectionAction(
            CollectionStat.ActivityType.ADD,
            collectionType, entityId, sourceScreen
        )
    }

    /**
     * Only a pause that actually left the player not playing records a stop time, so a paused
     * track's end time is the moment of the pause.
     */
    override fun onPlayerStateChanged(state: MusicPlayer.PlaybackAction) {
        if (state == MusicPlayer.PlaybackAction.PAUSE && !App2.getPlayer().dataSource.isPlaying) {
            updateStopTime()
        }
    }

    /**
     * If the downloaded track is the one being recorded, the tap is saved in the snapshot and
     * reported later as addAction. Otherwise a separate DOWNLOAD event is sent at once.
     */
    fun onTrackDownload(trackId: TrackId, statInfo: TracklistSourceParams) {
        val currentTrack = App2.getPlayer().dataSource.currentTrack
        if (currentTrack != null && currentTrack.trackId == trackId._id && !stopped) {
            statStore.markTapAction(false)
        } else {
            postTrackStat(PlaybackEvent.ActionType.DOWNLOAD, trackId, statInfo)
        }
    }

    fun updateStopTime() {
        statStore.updateStopTime()
    }

    /**
     * Replaces the snapshot for the current track. If no track is present or it cannot be played,
     * the snapshot is cleared instead.
     */
    fun startListenStat() {
        val currentPlaylistTrack = App2.getPlayer().dataSource.currentTrack
        if (currentPlaylistTrack != null && TrackPermissionHelper.canPlayTrack(
                currentPlaylistTrack.track,
                App2.getPlayer().tracklistId
            )
        ) {
            val initStatTime = App2.getTimeSource().now()
            // A negative clock value is reported as a crash, but recording still goes ahead with
            // that value.
            if (initStatTime < 0) {
                val ex = Exception("Wrong stat time", Exception("initStatTime = $initStatTime"))
                CrashReporter.INSTANCE.recordCrash(ex)
            }

            endReason = EndReason.UNKNOWN
            val currentId = App2.getProfileVersion().personalRadioConfig.currentClusterId
            // The cluster's index is stored one higher. For example, clusters [a, b, c] with
            // current b give index 1 and clusterPosition 2. If no cluster is current or found, -1
            // becomes 0.
            var clusterRank = -1
            if (currentId != null) {
                for ((i, cluster) in App2.getProfileVersion().personalRadioConfig.radioClusters.withIndex()) {
                    if (cluster.id == currentId) {
                        clusterRank = i
                        break
                    }
                }
            }
            val isAppActive = App2.getSessionTracker().hasActivity()

            val statInfo = ListenStatInfo().apply {
                trackId = currentPlaylistTrack.track.serverId
                playedFromFile =
                    currentPlaylistTrack.track.downloadState == DownloadState.SUCCESS
                            && App2.getProfileVersion().subscription.isActive
                startTime = initStatTime
                // Start and stop time begin equal, and both app states begin with the current
                // activity. updateStopTime and onStop move them on later.
                stopTime = initStatTime
                shuffle = App2.getPlayer().isShuffleEnabled
                repeat = App2.getPlayer().repeat
                appStateStart = isAppActive
                appStateEnd = isAppActive
                tapAddToMyMusicWhilePlaying = false
                tapDownloadWhilePlaying = false
                timerIsOn = App2.getPlayer().sleepTimer.isScheduled
                equalizerIsOn = App2.getPlayer().isEqualizerEnabled
                prevTrackId = this@TrackStatTracker.prevTrackId
                prevPlaylistId = this@TrackStatTracker.prevPlaylistId
                this.clusterPosition = clusterRank + 1
            }

            statStore.saveStatInfo(statInfo)
        } else {
            statStore.clearStatInfo()
        }
    }

    /**
     * Clears the snapshot and returns when tracking is stopped, the track cannot be played, the
     * ratio is outside 0..1, or no snapshot exists.
     */
    fun onPlayProgress(playerTrack: PlayerTrackView, progressRatio: Float) {
        val stateInfo = App2.getProfileVersion().trackListenStatInfo
        val canPlay = TrackPermissionHelper.canPlayTrack(
            playerTrack.track,
            App2.getPlayer().tracklistId
        )

        if (stopped || !canPlay || progressRatio !in 0.0f..1.0f || stateInfo == null) {
            statStore.clearStatInfo()
            return
        }

        val now = App2.getTimeSource().now()
        if (now - stateInfo.startTime >= 1000) { // пропускаем запуски менее секунды
            // A ratio of 0.537 truncates to 53, but a COMPLETED end reason always reports 100.
            val progress = if (endReason == EndReason.COMPLETED) {
                100
            } else {
                (progressRatio * 100).toInt()
            }

            val playlist = when (playerTrack.tracklistType) {
                Tracklist.Type.PLAYLIST -> {
                    val userDb = App2.getDatabase()
                    val playlist =
                        userDb.playlistDao.getById(playerTrack.tracklistId)
                    playlist
                }

                else -> null
            }

            logPlayTrack(playerTrack, progress, now, playlist)
            App2.getAnalytics().trackEvents.trackListenDuration(
                playerTrack,
                (now - stateInfo.startTime) / 1000
            )
            // When no event can be built, the previous-track ids are left unchanged.
            val listenStat = buildListenStat(playerTrack, progress, now, playlist) ?: return
            // Replaces the start time set in buildListenStat with one second later. For example,
            // 12_345_678 ms becomes 12346 instead of 12345.
            listenStat.startTime = (stateInfo.startTime + 1000) / 1000
            trackStatSender.addEvent(App2.getGson().toJson(listenStat))

            prevTrackId = playerTrack.track.serverId
            prevPlaylistId = playlist?.serverId
        }
    }

    /**
     * Clearing here means a later finishSession finds no snapshot and sends nothing.
     */
    fun stopTracking() {
        stopped = true
        statStore.clearStatInfo()
    }

    /**
     * When the app stops while nothing is playing, the stop time is recorded. Either way,
     * appStateEnd then records whether the app still has activity.
     */
    override fun onStop() {
        if (!App2.getPlayer().dataSource.isPlaying) {
            updateStopTime()
        }
        statStore.updateAppStateEnd()
    }

    /**
     * If the added track is the one being recorded, the tap is saved in the snapshot. Otherwise a
     * separate ADD event is sent immediately.
     */
    fun onTrackAdded(trackId: TrackId, statInfo: TracklistSourceParams) {
        val currentTrack = App2.getPlayer().dataSource.currentTrack
        if (currentTrack != null && currentTrack.trackId == trackId._id && !stopped) {
            statStore.markTapAction(true)
        } else {
            postTrackStat(PlaybackEvent.ActionType.ADD, trackId, statInfo)
        }
    }

    fun startTracking() {
        stopped = false
    }

    fun downloadToCollection(
        collectionType: String,
        entityId: ServerBasedEntityId,
        sourceScreen: ListeningSource
    ) {
        sendCollectionAction(
            CollectionStat.ActivityType.DOWNLOAD,
            collectionType,
            entityId,
            sourceScreen
        )
    }

    /**
     * Calls flush on the track_stat logger and then on the collection_stat logger.
     */
    fun flushPendingStats() {
        trackStatSender.flush()
        collectionStatSender.flush()
    }

    fun endSession() {
        statStore.finishSession()
    }

    /**
     * Inner class, so it reads the outer stopped flag and writes endReason. Every write to the
     * stored snapshot happens inside edit().use, which closes the edit after the block even if the
     * block throws.
     */
    private inner class ListenStatStore {

        /**
         * Returns early when nothing is stored, so no edit is opened.
         */
        fun clearStatInfo() {
            if (App2.getProfileVersion().trackListenStatInfo == null) {
                return
            }
            App2.getProfileVersion().edit().use {
                App2.getProfileVersion().trackListenStatInfo = null
            }
        }

        /**
         * Has no effect when there is no snapshot, because of the safe calls on the stored info.
         */
        fun markTapAction(isAddToMyMusic: Boolean) {
            App2.getProfileVersion().edit().use {
                val trackListenStatInfo = App2.getProfileVersion().trackListenStatInfo
                if (isAddToMyMusic) {
                    trackListenStatInfo?.tapAddToMyMusicWhilePlaying = true
                } else {
                    trackListenStatInfo?.tapDownloadWhilePlaying = true
                }
            }
        }

        /**
         * Sends one last listen for the current track from the stored snapshot. Progress is the
         * position as a percentage of duration, clamped to 0..100: 90_000 of 180_000 gives 50. A
         * zero duration gives NaN, which becomes 0, or Infinity, which is clamped to 100.
         */
        fun finishSession() {
            // статистика по текущему треку при завершении сессии
            App2.getPlayer().dataSource.currentTrack?.let { playerTrack ->
                val progress =
                    (App2.getPlayer().config.currentTrackPosition * 100f / playerTrack.track.duration).toInt().coerceIn(0, 100)

                // без сохранённой информации о прослушивании ничего не отправляем
                App2.getProfileVersion().trackListenStatInfo?.let { statInfo ->
                    if (playerTrack.track.serverId == statInfo.trackId) {
                        // The event is sent only when the snapshot belongs to the current track,
                        // and it uses the stored stopTime, not the present time, as its end.
                        endReason = EndReason.END_SESSION
                        val playerTrackId = playerTrack.tracklistId
                        val playlist = when (playerTrack.tracklistType) {
                            Tracklist.Type.PLAYLIST -> {
                                val userDb = App2.getDatabase()
                                val playlist =
                                    userDb.playlistDao.getById(playerTrackId)
                                playlist
                            }

                            else -> null
                        }
                        buildListenStat(playerTrack, progress, statInfo.stopTime, playlist)?.let { listenStat ->
                            trackStatSender.addEvent(App2.getGson().toJson(listenStat))
                        }

                        logPlayTrack(playerTrack, progress, statInfo.stopTime, playlist)
                        App2.getAnalytics().trackEvents.trackListenDuration(
                            playerTrack,
                            (statInfo.stopTime - statInfo.startTime) / 1000
                        )
                    }

                    // The snapshot is cleared whether or not the track ids matched.
                    App2.getProfileVersion().edit().use {
                        App2.getProfileVersion().trackListenStatInfo = null
                    }
                }
            }
        }

        fun saveStatInfo(lsi: ListenStatInfo) {
            App2.getProfileVersion().edit().use {
                App2.getProfileVersion().trackListenStatInfo = lsi
            }
        }

        /**
         * Records the present time as the snapshot's stop time. When tracking is stopped, no track
         * is present or the track cannot be played, the snapshot is cleared instead.
         */
        fun updateStopTime() {
            val playlistTrack = App2.getPlayer().dataSource.currentTrack
            if (!stopped && playlistTrack != null && TrackPermissionHelper.canPlayTrack(
                    playlistTrack.track,
                    App2.getPlayer().tracklistId
                )
            ) {
                val now = App2.getTimeSource().now()
                App2.getProfileVersion().edit().use {
                    App2.getProfileVersion().trackListenStatInfo?.stopTime = now
                }
            } else {
                clearStatInfo()
            }
        }

        /**
         * true means the session tracker reports an activity. It is later sent as "active", and
         * false as "back".
         */
        fun updateAppStateEnd() {
            App2.getProfileVersion().edit().use {
                App2.getProfileVersion().trackListenStatInfo?.appStateEnd =
                    App2.getSessionTracker().hasActivity()
            }
        }
    }

    /**
     * Times are milliseconds from App2.getTimeSource().now(). clusterPosition is 0 for no cluster and a
     * 1-based rank otherwise. The -1 default is always overwritten by startListenStat.
     */
    class ListenStatInfo {
        /**
         * Server id of the recorded track. finishSession compares it with the current track before
         * sending.
         */
        var trackId: String? = null

        // logging params
        var playedFromFile: Boolean = false
        var startTime: Long = 0
        var stopTime: Long = 0
        var shuffle: Boolean = false
        var broadcast: Boolean = false
        var repeat: MusicPlayer.RepeatMode = MusicPlayer.RepeatMode.OFF
        /**
         * true maps to "active" and false to "back" in both the listen event and the analytics
         * events.
         */
        var appStateStart: Boolean = true
        var appStateEnd: Boolean = true
        /**
         * Set by markTapAction while this track is the recorded one. getAddActionCode combines
         * them.
         */
        var tapAddToMyMusicWhilePlaying = false
        var tapDownloadWhilePlaying = false
        var timerIsOn = false
        var equalizerIsOn = false
        var prevTrackId: String? = null
        var prevPlaylistId: String? = null
        var clusterPosition = -1
    }

    /**
     * value is the string written into PlaybackEvent.endReason.
     */
    enum class EndReason(val value: String) {
        NEXT_BTN("next_btn"),
        PREV_BTN("previous_btn"),
        COMPLETED("completed"),
        END_SESSION("end_session"),
        PLAYLIST_CHANGE("playlist_change"),
        UNKNOWN("unknown")
    }

    /**
     * number is the code written into PlaybackEvent.addAction by getAddActionCode.
     */
    enum class TapState(val number: Int) {
        NOT_ADDED(0),
        ADDED_ONLY(1),
        DOWNLOADED_ONLY(2),
        ADDED_AND_DOWNLOADED(5)
    }


    companion object {
        fun logMessage(msg: String) {
        }
    }
}
