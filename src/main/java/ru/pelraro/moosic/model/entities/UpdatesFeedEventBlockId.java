/*
 * Describes an update-feed event as a tracklist that can be addressed by its local id and server
 * id without holding the event's content. The interface restates the members it takes from
 * ServerBasedEntityId and EntityBasedTracklistId. Its nested DefaultImpls holds the shared bodies
 * that both UpdatesFeedEventBlock and UpdatesFeedEventIdImpl forward to. These helpers fix the
 * tracklist type, entity type and track-links table, then hand the rest to
 * EntityBasedTracklistId.DefaultImpls with the same id, so the generic tracklist code works on the
 * update-feed tables.
 */
package ru.pelraro.moosic.model.entities;

import ru.pelraro.moosic.model.types.EntityBasedTracklistId;
import ru.pelraro.moosic.model.types.ServerBasedEntityId;
import ru.pelraro.moosic.model.types.TrackState;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.model.types.TracklistDescriptorImpl;
import ru.pelraro.moosic.model.types.TracksScope;

import unnamed.CloseableList;
import unnamed.MusicDatabase;

public interface UpdatesFeedEventBlockId extends ServerBasedEntityId, EntityBasedTracklistId {

    @Override
    Tracklist.Type getTracklistType();

    @Override
    TracklistDescriptorImpl getDescriptor();

    @Override
    String getEntityType();

    @Override
    String getServerId();

    @Override
    void setServerId(String serverId);

    @Override
    long get_id();

    @Override
    void set_id(long id);

    @Override
    String getTracksLinksTable();

    @Override
    boolean isNotEmpty(TrackState trackState, String signifier);

    @Override
    int tracksCount(boolean isFilteringUnavailable, String filter);

    @Override
    int tracksCount(TrackState trackState, String signifier);

    @Override
    long tracksSize(TrackState trackState, String signifier);

    @Override
    long tracksDuration(TrackState trackState, String signifier);

    @Override
    int indexOf(MusicDatabase appData, boolean isFilteringUnavailable, long trackId);

    @Override
    int indexOf(MusicDatabase appData, TrackState trackState, long trackId);

    /**
     * Turns an id into the full tracklist; UpdatesFeedEventBlock returns itself, while
     * UpdatesFeedEventIdImpl reads the block through the DAO.
     */
    @Override
    Tracklist asEntity(MusicDatabase appData);

    @Override
    CloseableList<MusicTrack> tracks(MusicDatabase appData, int offset, int limit, TrackState trackState);

    @Override
    CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String str, boolean isFilteringUnavailable, int offset, int limit);

    @Override
    CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String query, TrackState trackState, int offset, int limit);

    @Override
    Tracklist reload();

    @Override
    TracksScope getTracksScope();

    // Shared implementations that implementing classes delegate to.
    final class DefaultImpls {

        /**
         * Returns the same constant for every id; the argument is not read.
         */
        public static Tracklist.Type getTracklistType(UpdatesFeedEventBlockId id) {
            return Tracklist.Type.UPDATES_FEED_EVENT;
        }

        public static TracklistDescriptorImpl getDescriptor(UpdatesFeedEventBlockId id) {
            return EntityBasedTracklistId.DefaultImpls.getDescriptor(id);
        }

        public static String getEntityType(UpdatesFeedEventBlockId id) {
            // Has the same text as the @DbTable name on UpdatesFeedEventBlock, but the two are
            // separate literals, so renaming the table means changing both.
            return "UpdatesFeedEvents";
        }

        public static String getTracksLinksTable(UpdatesFeedEventBlockId id) {
            // Names the table that links events to their tracks; both implementations report it
            // through getTracksLinksTable.
            return "UpdatesFeedEventsTracksLinks";
        }

        public static boolean isNotEmpty(UpdatesFeedEventBlockId id, TrackState trackState, String signifier) {
            // From here on the helpers add nothing of their own: each passes the id on unchanged,
            // and through that id the generic code can reach the update-feed names defined above.
            return EntityBasedTracklistId.DefaultImpls.isNotEmpty(id, trackState, signifier);
        }

        public static int tracksCount(UpdatesFeedEventBlockId id, boolean isFilteringUnavailable, String filter) {
            return EntityBasedTracklistId.DefaultImpls.tracksCount(id, isFilteringUnavailable, filter);
        }

        public static int tracksCount(UpdatesFeedEventBlockId id, TrackState trackState, String signifier) {
            return EntityBasedTracklistId.DefaultImpls.tracksCount(id, trackState, signifier);
        }

        public static long tracksSize(UpdatesFeedEventBlockId id, TrackState trackState, String signifier) {
            return EntityBasedTracklistId.DefaultImpls.tracksSize(id, trackState, signifier);
        }

        public static long tracksDuration(UpdatesFeedEventBlockId id, TrackState trackState, String signifier) {
            return EntityBasedTracklistId.DefaultImpls.tracksDuration(id, trackState, signifier);
        }

        public static int indexOf(UpdatesFeedEventBlockId id, MusicDatabase appData, boolean isFilteringUnavailable, long trackId) {
            return EntityBasedTracklistId.DefaultImpls.indexOf(id, appData, isFilteringUnavailable, trackId);
        }

        public static int indexOf(UpdatesFeedEventBlockId id, MusicDatabase appData, TrackState trackState, long trackId) {
            return EntityBasedTracklistId.DefaultImpls.indexOf(id, appData, trackState, trackId);
        }

        public static Tracklist asEntity(UpdatesFeedEventBlockId id, MusicDatabase appData) {
            // The one helper that calls a specific DAO: it asks the update-feed event DAO for the
            // stored row matching this id. What comes back for an id with no stored row is up to
            // that DAO.
            return appData.getUpdatesFeedEventBlockDao().getByEntity(id);
        }

        public static CloseableList<MusicTrack> tracks(UpdatesFeedEventBlockId id, MusicDatabase appData, int offset, int limit, TrackState trackState) {
            return EntityBasedTracklistId.DefaultImpls.tracks(id, appData, offset, limit, trackState);
        }

        public static CloseableList<? extends TracklistItem> listItems(UpdatesFeedEventBlockId id, MusicDatabase appData, String str, boolean isFilteringUnavailable, int offset, int limit) {
            return EntityBasedTracklistId.DefaultImpls.listItems(id, appData, str, isFilteringUnavailable, offset, limit);
        }

        public static CloseableList<? extends TracklistItem> listItems(UpdatesFeedEventBlockId id, MusicDatabase appData, String query, TrackState trackState, int offset, int limit) {
            return EntityBasedTracklistId.DefaultImpls.listItems(id, appData, query, trackState, offset, limit);
        }

        public static Tracklist reload(UpdatesFeedEventBlockId id) {
            return EntityBasedTracklistId.DefaultImpls.reload(id);
        }

        public static TracksScope getTracksScope(UpdatesFeedEventBlockId id) {
            // UpdatesFeedEventBlock builds its scope itself rather than calling this helper, while
            // UpdatesFeedEventIdImpl uses it.
            return EntityBasedTracklistId.DefaultImpls.getTracksScope(id);
        }
    }
}
