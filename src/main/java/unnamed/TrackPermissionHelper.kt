/*
 * Decides whether a track may be played and from what source, weighing track flags, tracklist
 * kind, subscription, local file, connectivity and an offline time limit. quickCheck first tests
 * track permission, then packs five conditions into a bit code that a table maps to a
 * TrackCheckResult. checkSource must run off the main thread. When quickCheck is not OK, it
 * refreshes the track from the server through resolve and checks again. When the result is OK but
 * the track is getting old, it queues a background refresh instead. The remaining functions answer
 * per-tracklist questions used by these checks.
 */
package unnamed

import java.io.File
import ru.pelraro.moosic.service.BodyIsNullException
import ru.pelraro.moosic.api.model.GsonGenreBlockType
import ru.pelraro.moosic.api.model.MusicPageType
import ru.pelraro.moosic.model.entities.AbsTrackImpl
import ru.pelraro.moosic.model.entities.GenreBlock
import ru.pelraro.moosic.model.entities.HomeMusicPage
import ru.pelraro.moosic.model.entities.MusicTrack
import ru.pelraro.moosic.model.entities.PersonId
import ru.pelraro.moosic.model.entities.Playlist
import ru.pelraro.moosic.model.entities.PlaylistId
import ru.pelraro.moosic.model.entities.SearchFilterId
import ru.pelraro.moosic.model.entities.SearchQueryId
import ru.pelraro.moosic.model.entities.TrackFileInfo
import ru.pelraro.moosic.model.entities.UpdatesFeedEventBlockId
import ru.pelraro.moosic.model.types.AllMyTracks
import ru.pelraro.moosic.model.types.MyArtistRecommendedTracklistId
import ru.pelraro.moosic.model.types.PlaylistRecommendations
import ru.pelraro.moosic.model.types.RecentlyAddedTracks
import ru.pelraro.moosic.model.types.Tracklist
import ru.pelraro.moosic.model.types.TracklistId

object TrackPermissionHelper {
    /**
     * Any one of these is enough: an interactive subscription, a positive count of on-demand
     * launches, or an unrestricted list. A null list falls to the else branch of isNewSingleSource
     * and gives false.
     */
    fun isPlayAllowed(list: TracklistId?) = App2.getProfileVersion().subscription.isInteractiveAvailable() ||
            App2.getPlayer().config.onDemand.availableLaunches > 0 || isUnrestrictedList(list)

    fun isUnrestrictedList(list: TracklistId?) = when(list) {
        is AllMyTracks, is SearchQueryId, is SearchFilterId,
        is PlaylistRecommendations, is MyArtistRecommendedTracklistId,
        is UpdatesFeedEventBlockId, is RecentlyAddedTracks,
        -> true
        else -> isNewSingleSource(list)
    }

    /**
     * A Playlist qualifies by its ENHANCED flag rather than by a type.
     */
    fun isNewSingleSource(list: TracklistId?) = when (list) {
        is HomeMusicPage -> list.getType() == MusicPageType.lastSingle
        is GenreBlock -> list.getType() == GsonGenreBlockType.new_single
        is Playlist -> list.flags.contains(Playlist.Flags.ENHANCED)
        else -> false
    }

    /**
     * Applies the same rule as the first gate of quickCheck: permission AVAILABLE, plus the LEGAL
     * or MY flag or a tracklist that isMyTracklist accepts.
     */
    fun canPlayTrack(track: AbsTrackImpl, tracklist: TracklistId?) = track.trackPermission == MusicTrack.TrackPermission.AVAILABLE
            && (track.flags.contains(MusicTrack.Flags.LEGAL) || track.flags.contains(MusicTrack.Flags.MY) || isMyTracklist(tracklist))

    private fun isOfflineExpired(): Boolean {
        // A positive debug limit overrides the others. The window expires once the time since
        // lastStartTime passes the limit; for example, an unsubscribed user is expired 31 minutes
        // after start.
        val limit = if (App2.getAppVersion().debug.offlineLimit.limit > 0) {
            App2.getAppVersion().debug.offlineLimit.limit
        } else {
            if (App2.getProfileVersion().subscription.isActive()) 259_200_000L /* 72 hours */ else 1_800_000L /* 30 minutes */
        }
        return App2.getTimeSource().now() - App2.getTimeSource().lastStartTime() > limit
    }

    private fun resolve(info: TrackFileInfo): MusicTrack? {
        // Uses a MusicTrack directly, otherwise looks the entity up in the database, and returns
        // null if neither gives a track.
        val track = info as? MusicTrack ?: App2.getDatabase().trackDao.getByEntity(info) ?: return null
        if (track.downloadState == DownloadState.SUCCESS) {
            App2.getAnalytics().logEvent(
                "TrackPermissionHelper.fullCheck", 0,
                "", track.serverId.toString()
            )
        }
        // When the search engine is inactive, it returns the stored copy without refreshing it.
        if (!App2.getSearchEngine().isActive()) return track
        // Throws if serverId is null, ApiException3 on any non-200 code, and BodyIsNullException
        // on an empty body. These exceptions propagate to the caller.
        val response = App2.getMusicApi().getTrack(track.serverId!!).execute()
        if (response.code() != 200) throw ApiException3(response)
        val gsonTrack = (response.body() ?: throw BodyIsNullException()).data.track
        val db = App2.getDatabase()
        // Merges the server data into the same track object inside a transaction that commits
        // before return, so the caller gets the refreshed fields.
        db.beginTransaction().use { transaction ->
            ContentMerger.mergeTrack(db, track, gsonTrack)
            transaction.commit()
        }
        return track
    }

    fun quickCheck(t: TrackFileInfo, tracklistId: TracklistId?,
        ignoreSubscriptionStatus: Boolean
    ): TrackCheckResult {
        val isAvailable = t.trackPermission == MusicTrack.TrackPermission.AVAILABLE
        val isAllowed = t.flags.contains(MusicTrack.Flags.LEGAL) || t.flags.contains(MusicTrack.Flags.MY)
                || isMyTracklist(tracklistId)
        if (!(isAvailable && isAllowed)) return TrackCheckResult.TRACK_PERMISSION // error state
        // When the player is active and considerTimeRelevance is set, the result depends only on
        // isActiveIgnoreTime and a non-null path. This skips the file-existence check and the bit
        // table.
        if (App2.getTimeSource().isPlayerActive()) {
            if (App2.getAppVersion().behaviour.considerTimeRelevance) {
                val isSubscribed = App2.getProfileVersion().subscription.isActiveIgnoreTime()
                return if (isSubscribed && t.path != null) TrackCheckResult.CHECK
                else TrackCheckResult.NO_SOURCE
            }
            App2.getAnalytics().logScreen("Player", 0L, "", "")
        }
        val isSubscribed = App2.getProfileVersion().subscription.isActive()
        val isConnected = App2.getSearchEngine().isActive()

        // The local-file bit needs a subscription or a liked track, and a file that exists at
        // path.
        val isAvailable2 = (isSubscribed || App2.getPlayer().isTrackLiked(t)) &&
                (t.path != null && File(t.path!!).exists())
        // A subscription alone is enough. Otherwise, play is blocked when the limit is exceeded
        // with no session activity, and it also needs either a connection or an unexpired offline
        // window.
        val isPlayAvailable = isSubscribed || (!(!App2.getSessionTracker().hasActivity() &&
                App2.getPlayer().playerState?.isLimitExceeded() == true) &&
                (isConnected || !isOfflineExpired()))
        // Set when ignoreSubscriptionStatus is true or the track was updated within the last
        // 900_000 ms.
        val isExpired = ignoreSubscriptionStatus ||
                App2.getTimeSource().now() - t.updatedAt < 900_000L // 15 minutes

        // bits: 16 subscribed, 8 connected, 4 local file, 2 play available, 1 recently updated
        var code = if (isSubscribed) 16 else 0
        if (isConnected) code = code or 8
        if (isAvailable2) code = code or 4
        if (isPlayAvailable) code = code or 2
        if (isExpired) code = code or 1

        Logger2.logVerbose(false, "PLAYER_QUEUE", "TrackPermissionHelper.quickCheck %s %s v=%d", t, t.serverId, code)

        // Subscribed, connected, no file: 16+8+2=26, which gives CHECK. Unsubscribed, offline,
        // file present, play available: 4+2=6, which gives OK; without play available it is 4,
        // which gives LIMIT. Because isPlayAvailable is true whenever isSubscribed is, every code
        // with bit 16 also has bit 2.
        return when (code) {
            0, 1, 2, 3,
            16, 17, 18, 19 -> TrackCheckResult.NO_SOURCE

            4, 12, 8, 5, 13, 9 -> TrackCheckResult.LIMIT

            10, 14, 24, 26, 28, 30 -> TrackCheckResult.CHECK

            6, 20, 22, 15, 7, 29, 21, 25, 27, 31, 11, 23 -> TrackCheckResult.OK

            else -> {
                CrashReporter.INSTANCE.recordCrash(Exception("WTF?! $code"))
                TrackCheckResult.OK
            }
        }
    }

    fun checkSource(t: TrackFileInfo, tracklistId: TracklistId?,
        ignoreSubscriptionStatus: Boolean
    ): TrackCheckResult {
        // resolve can make a blocking network request.
        if (PriorityExecutors.isMainThread()) {
            throw IllegalStateException("Network access from UI thread")
        }

        var toTest: TrackFileInfo = t

        // The second check passes false, so its recency bit depends only on the refreshed
        // updatedAt.
        val test = quickCheck(t, tracklistId, ignoreSubscriptionStatus)
        if (test != TrackCheckResult.OK) {
            // Gives NO_SOURCE when resolve finds no track; exceptions from resolve propagate.
            val track = resolve(toTest) ?: return TrackCheckResult.NO_SOURCE
            toTest = track
            return quickCheck(track, tracklistId, false)
        }

        // This is 30_000 below quickCheck's 900_000 window, so the refresh starts before the
        // recency bit would lapse.
        val shouldRegen = (App2.getTimeSource().now() - toTest.updatedAt) > 870_000L // 14.5 minutes
        if (App2.getSearchEngine().isActive() && shouldRegen) {
            // The refresh is not awaited and OK returns at once. Any failure is only printed.
            PriorityExecutors.INSTANCE.post(PriorityExecutors.Priority.LOWEST) {
                try {
                    resolve(toTest)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return test
    }

    fun isMyTracklist(tracklistId: TracklistId?): Boolean {
        tracklistId ?: return false
        return when(tracklistId.tracklistType) {
            Tracklist.Type.PLAYLIST -> (tracklistId as PlaylistId).isMy
            Tracklist.Type.MATCHED_PLAYLIST -> {
                // Loads the entity from the database and casts it before reading isMy.
                val playlist = tracklistId.asEntity(App2.getDatabase()) as PlaylistId
                playlist.isMy
            }

            // A PERSON id that is not a PersonId counts as mine, and so does every type not
            // listed.
            Tracklist.Type.PERSON -> (tracklistId as? PersonId)?.isMe ?: true
            Tracklist.Type.FEED_PAGE -> false
            else -> true
        }
    }

    /**
     * TRACK_PERMISSION comes only from the first gate of quickCheck, and NO_SOURCE also comes from
     * checkSource when resolve finds nothing.
     */
    enum class TrackCheckResult {
        OK, TRACK_PERMISSION, NO_SOURCE, LIMIT, CHECK;
    }
}
