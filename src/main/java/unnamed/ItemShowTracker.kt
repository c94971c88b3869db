/*
 * Reports to analytics when an album or playlist is shown from certain main-screen and promo
 * listening sources, logging each distinct sighting once. onItemShown filters by source, resolves
 * an id and item type, checks shownEvents for a matching earlier event, then records and logs the
 * new one. shownEvents lives as long as the tracker, so duplicates stay suppressed until clear is
 * called. onFeedPlaceholderShown is separate and logs on every call without deduplication.
 */
package unnamed

import com.google.common.collect.ArrayListMultimap
import ru.pelraro.moosic.model.entities.AlbumId
import ru.pelraro.moosic.model.entities.PlaylistId
import ru.pelraro.moosic.model.entities.ServerBasedEntity
import ru.pelraro.moosic.model.entities.TrackId
import ru.pelraro.moosic.model.entities.TracklistItem
import ru.pelraro.moosic.model.entities.UpdatesFeedEventBlock
import ru.pelraro.moosic.model.entities.UpdatesFeedRecommendBlockType

class ItemShowTracker {
    enum class ItemType(val statName: String) {
        ALBUM("album"),
        PLAYLIST("playlist"),
    }

    data class ItemShowEvent(
        val type: ItemType,
        val id: String,
        val from: ListeningSource,
        val specialProjectId: String?,
    )

    /**
     * Keyed by entity id; one id can hold several events that differ by type, source or special
     * project.
     */
    private val shownEvents = ArrayListMultimap.create<String, ItemShowEvent>()

    private fun hasEvent(type: ItemType, id: String, from: ListeningSource, specialProjectId: String?): Boolean {
        /**
         * An event counts as a duplicate only when all four fields match, e.g. album 42 from
         * main_new_releases and then from main_popular_albums is logged twice, but the same pair
         * repeated is logged once.
         */
        if (shownEvents.containsKey(id)) {
            shownEvents.get(id).forEach {
                if (it.type == type && it.from == from && it.specialProjectId == specialProjectId) return true
            }
        }

        return false
    }

    /**
     * Only these sources are tracked; any other source ends onItemShown before any work.
     */
    private fun isTrackedFrom(from: ListeningSource) = when (from) {
        ListeningSource.main_new_singles,
        ListeningSource.main_promo_banner,
        ListeningSource.main_editors_playlists,
        ListeningSource.main_popular_albums,
        ListeningSource.main_new_releases,
        ListeningSource.main_recommendation_track,
        ListeningSource.main_recommendation_playlist,
        ListeningSource.main_recommendation_album,
        ListeningSource.promoofferspecial_album,
        ListeningSource.promoofferspecial_playlist, -> true
        else -> false
    }

    private fun logItemShown(event: ItemShowEvent) {
        // Parameters go in a fixed order: type, then playlist_id or album_id, then
        // special_project_id when present, then from as the enum constant name.
        val params = mutableListOf<ConfigEntry<*>>(
            ConfigEntry.StringEntry("type", event.type.statName),
            ConfigEntry.StringEntry(if (event.type == ItemType.PLAYLIST) "playlist_id" else "album_id", event.id),
        )

        if (event.specialProjectId != null) {
            params.add(ConfigEntry.StringEntry("special_project_id", event.specialProjectId))
        }

        params.add(ConfigEntry.StringEntry("from", event.from.name))

        Analytics.tracker.trackEvent(
            "Main_editor_item_shown",
            *params.toTypedArray(),
        )
    }

    fun onItemShown(entity: ServerBasedEntity, from: ListeningSource, specialProjectId: String? = null) {
        if (!isTrackedFrom(from)) return

        // Tracklist items are reported by their album id, and a null id ends the call without
        // logging.
        val entityId = when (entity) {
            is TracklistItem -> entity.albumServerId
            else -> entity.serverId
        } ?: return

        // Track ids fall under ALBUM; an entity that is none of AlbumId, TrackId or PlaylistId is
        // dropped.
        val type = when (entity) {
            is AlbumId,
            is TrackId, -> ItemType.ALBUM
            is PlaylistId -> ItemType.PLAYLIST
            else -> return
        }

        if (hasEvent(type, entityId, from, specialProjectId)) return

        val event = ItemShowEvent(type = type, id = entityId, from = from, specialProjectId = specialProjectId)

        // Stored before logging, so a repeat call with the same fields returns early at hasEvent.
        shownEvents.put(entityId, event)

        logItemShown(event)
    }

    /**
     * Forgets every recorded event, after which each item is logged again on its next showing.
     */
    fun clear() {
        shownEvents.clear()
    }

    fun onFeedPlaceholderShown(event: UpdatesFeedEventBlock, from: ListeningSource) {
        // NONE and HEADER log nothing; each other block type maps to its analytics string, and
        // since this when has no else, a new enum constant must be added here before it compiles.
        val type = when (event.recommendBlockType) {
            UpdatesFeedRecommendBlockType.NONE,
            UpdatesFeedRecommendBlockType.HEADER,
            -> return
            UpdatesFeedRecommendBlockType.ARTISTS -> "artist"
            UpdatesFeedRecommendBlockType.CURATORS -> "curator"
            UpdatesFeedRecommendBlockType.USERS -> "user"
            UpdatesFeedRecommendBlockType.GROUPS -> "community"
        }

        Analytics.tracker.trackEvent(
            "Feed_placeholder_show",
            ConfigEntry.StringEntry("type", type),
        )
    }
}
