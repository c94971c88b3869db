/*
 * Defines the identity of a feed music page as both a server-based entity and an entity-based
 * tracklist. DefaultImpls holds the shared bodies that implementing classes forward to, each
 * taking the id as its first argument. Four of them are specific to feed pages: the entity type
 * "FeedMusicPages", the FEED_PAGE tracklist type, the links table named by the database's
 * feed-page track link, and asEntity, which loads through FeedMusicPageDao. Each of the others
 * checks its required non-null arguments and passes on to EntityBasedTracklistId.DefaultImpls.
 */
package ru.pelraro.moosic.model.entities;

import unnamed.App2;
import ru.pelraro.moosic.model.types.EntityBasedTracklistId;
import ru.pelraro.moosic.model.types.ServerBasedEntityId;
import ru.pelraro.moosic.model.types.TrackState;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.model.types.TracklistDescriptorImpl;
import ru.pelraro.moosic.model.types.TracksScope;

import unnamed.MusicDatabase;
import unnamed.CloseableList;
import kotlin.jvm.internal.Intrinsics;

public interface FeedMusicPageId extends ServerBasedEntityId, EntityBasedTracklistId {

    /**
     * Static implementations that let an implementer such as FeedMusicPageIdImpl reduce each
     * method to a one-line forward with this as the id.
     */
    public final class DefaultImpls {
        public static Tracklist asEntity(FeedMusicPageId id, MusicDatabase appData) {
            Intrinsics.checkParameterIsNotNull(appData, "appData");
            // Returns whatever the DAO finds for this id, using the appData passed in rather than
            // the app-wide database.
            return appData.getFeedMusicPageDao().getByEntity(id);
        }

        public static TracklistDescriptorImpl getDescriptor(FeedMusicPageId id) {
            return EntityBasedTracklistId.DefaultImpls.getDescriptor(id);
        }

        public static String getEntityType(FeedMusicPageId id) {
            // Must match the @DbTable name on FeedMusicPage, which reports the same type.
            return "FeedMusicPages";
        }

        public static Tracklist.Type getTracklistType(FeedMusicPageId id) {
            return Tracklist.Type.FEED_PAGE;
        }

        public static String getTracksLinksTable(FeedMusicPageId id) {
            // Reads the table name from the app-wide database on every call and ignores the id.
            return App2.getDatabase().getFeedPageTrackLink().getTableName();
        }

        public static TracksScope getTracksScope(FeedMusicPageId id) {
            return EntityBasedTracklistId.DefaultImpls.getTracksScope(id);
        }

        public static int indexOf(FeedMusicPageId id, MusicDatabase appData, TrackState state, long trackId) {
            Intrinsics.checkParameterIsNotNull(appData, "appData");
            Intrinsics.checkParameterIsNotNull(state, "state");
            return EntityBasedTracklistId.DefaultImpls.indexOf(id, appData, state, trackId);
        }

        public static int indexOf(FeedMusicPageId id, MusicDatabase appData, boolean isRadio, long trackId) {
            Intrinsics.checkParameterIsNotNull(appData, "appData");
            return EntityBasedTracklistId.DefaultImpls.indexOf(id, appData, isRadio, trackId);
        }

        /**
         * textFilter is not checked here and may be null; only state is required.
         */
        public static boolean isNotEmpty(FeedMusicPageId id, TrackState state, String textFilter) {
            Intrinsics.checkParameterIsNotNull(state, "state");
            return EntityBasedTracklistId.DefaultImpls.isNotEmpty(id, state, textFilter);
        }

        public static CloseableList<? extends TracklistItem> listItems(FeedMusicPageId id, MusicDatabase appData, String textFilter, TrackState state, int limit, int pageSize) {
            Intrinsics.checkParameterIsNotNull(appData, "appData");
            // textFilter must be non-null here, and a failure reports the name "filter". This is
            // stricter than isNotEmpty and tracksCount, which accept null.
            Intrinsics.checkParameterIsNotNull(textFilter, "filter");
            Intrinsics.checkParameterIsNotNull(state, "state");
            return EntityBasedTracklistId.DefaultImpls.listItems(id, appData, textFilter, state, limit, pageSize);
        }

        /**
         * Radio variant: isRadio replaces the TrackState, and the two ints are passed on unchanged
         * as position and offset.
         */
        public static CloseableList<? extends TracklistItem> listItems(FeedMusicPageId id, MusicDatabase appData, String textFilter, boolean isRadio, int position, int offset) {
            Intrinsics.checkParameterIsNotNull(appData, "appData");
            Intrinsics.checkParameterIsNotNull(textFilter, "filter");
            return EntityBasedTracklistId.DefaultImpls.listItems(id, appData, textFilter, isRadio, position, offset);
        }

        public static Tracklist reload(FeedMusicPageId id) {
            return EntityBasedTracklistId.DefaultImpls.reload(id);
        }

        public static CloseableList<MusicTrack> tracks(FeedMusicPageId id, MusicDatabase appData, int offset, int limit, TrackState state) {
            Intrinsics.checkParameterIsNotNull(appData, "appData");
            Intrinsics.checkParameterIsNotNull(state, "state");
            return EntityBasedTracklistId.DefaultImpls.tracks(id, appData, offset, limit, state);
        }

        public static int tracksCount(FeedMusicPageId id, TrackState state, String textFilter) {
            Intrinsics.checkParameterIsNotNull(state, "state");
            return EntityBasedTracklistId.DefaultImpls.tracksCount(id, state, textFilter);
        }

        /**
         * The radio count performs no null checks before delegating.
         */
        public static int tracksCount(FeedMusicPageId id, boolean isRadio, String textFilter) {
            return EntityBasedTracklistId.DefaultImpls.tracksCount(id, isRadio, textFilter);
        }

        public static long tracksDuration(FeedMusicPageId id, TrackState state, String textFilter) {
            Intrinsics.checkParameterIsNotNull(state, "state");
            return EntityBasedTracklistId.DefaultImpls.tracksDuration(id, state, textFilter);
        }

        public static long tracksSize(FeedMusicPageId id, TrackState state, String textFilter) {
            Intrinsics.checkParameterIsNotNull(state, "state");
            return EntityBasedTracklistId.DefaultImpls.tracksSize(id, state, textFilter);
        }
    }

    /**
     * Each member is re-declared with both overload families: a TrackState-based one and an
     * isRadio-based one for indexOf, listItems and tracksCount.
     */
    @Override
    Tracklist asEntity(MusicDatabase appData);

    @Override
    TracklistDescriptorImpl getDescriptor();

    @Override
    String getEntityType();

    @Override
    String getServerId();

    @Override
    Tracklist.Type getTracklistType();

    @Override
    String getTracksLinksTable();

    @Override
    TracksScope getTracksScope();

    /**
     * Local row id, as opposed to getServerId, the id assigned by the server.
     */
    @Override
    long get_id();

    @Override
    int indexOf(MusicDatabase appData, TrackState trackState, long trackId);

    @Override
    int indexOf(MusicDatabase appData, boolean isRadio, long trackId);

    @Override
    boolean isNotEmpty(TrackState trackState, String textFilter);

    @Override
    CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String textFilter, TrackState trackState, int limit, int pageSize);

    @Override
    CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String textFilter, boolean isRadio, int position, int offset);

    @Override
    Tracklist reload();

    @Override
    void setServerId(String serverId);

    @Override
    void set_id(long id);

    /**
     * Argument order is offset, limit, then state.
     */
    @Override
    CloseableList<MusicTrack> tracks(MusicDatabase appData, int offset, int limit, TrackState trackState);

    @Override
    int tracksCount(TrackState trackState, String textFilter);

    @Override
    int tracksCount(boolean isRadio, String textFilter);

    @Override
    long tracksDuration(TrackState trackState, String textFilter);

    @Override
    long tracksSize(TrackState trackState, String textFilter);
}
