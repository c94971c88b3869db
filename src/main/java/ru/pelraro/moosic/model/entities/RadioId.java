/*
 * Declares the identity and tracklist contract for radios by joining ServerBasedEntityId with
 * EntityBasedTracklistId, and narrows asEntity to return Radio. DefaultImpls carries static bodies
 * that Radio and RadioIdImpl forward to, passing themselves as radioId. Most bodies null-check
 * their arguments and then pass through to EntityBasedTracklistId.DefaultImpls. The radio-specific
 * ones fix the entity type, the tracklist type and the track-link table, and asEntity loads the
 * full row through the radio data source.
 */
package ru.pelraro.moosic.model.entities;

import unnamed.App2;
import ru.pelraro.moosic.model.types.EntityBasedTracklistId;
import ru.pelraro.moosic.model.types.ServerBasedEntityId;
import ru.pelraro.moosic.model.types.TrackState;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.model.types.TracklistDescriptorImpl;
import ru.pelraro.moosic.model.types.TracksScope;

import unnamed.CloseableList;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MusicDatabase;

public interface RadioId extends ServerBasedEntityId, EntityBasedTracklistId {

    /**
     * Declared with Radio as the return type, so callers get the full entity without a cast.
     */
    @Override
    Radio asEntity(MusicDatabase appData);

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

    @Override
    long get_id();

    @Override
    int indexOf(MusicDatabase appData, TrackState trackState, long trackId);

    @Override
    int indexOf(MusicDatabase appData, boolean isMy, long trackId);

    @Override
    boolean isNotEmpty(TrackState trackState, String filter);

    @Override
    CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String filter, TrackState trackState, int offset, int limit);

    @Override
    CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String filter, boolean isMy, int offset, int limit);

    @Override
    Tracklist reload();

    @Override
    void setServerId(String serverId);

    @Override
    void set_id(long id);

    @Override
    CloseableList<MusicTrack> tracks(MusicDatabase appData, int offset, int limit, TrackState trackState);

    @Override
    int tracksCount(TrackState trackState, String filter);

    @Override
    int tracksCount(boolean isMy, String filter);

    @Override
    long tracksDuration(TrackState trackState, String filter);

    @Override
    long tracksSize(TrackState trackState, String filter);

    /**
     * Static bodies for the RadioId members. Each takes the id as its first argument, so an
     * implementer forwards a call by passing this and keeps no logic of its own.
     */
    final class DefaultImpls {
        /**
         * Fetches the radio through appData's radio data source, keyed by the given id. Radio
         * overrides asEntity and never reaches this lookup.
         */
        public static Radio asEntity(RadioId radioId, MusicDatabase appData) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            return appData.getRadioDataSource().getByEntity(radioId);
        }

        public static TracklistDescriptorImpl getDescriptor(RadioId radioId) {
            return EntityBasedTracklistId.DefaultImpls.getDescriptor(radioId);
        }

        /**
         * Matches the Radios table name on Radio's DbTable annotation; the radioId argument is not
         * read.
         */
        public static String getEntityType(RadioId radioId) {
            return "Radios";
        }

        public static Tracklist.Type getTracklistType(RadioId radioId) {
            return Tracklist.Type.RADIO;
        }

        public static String getTracksLinksTable(RadioId radioId) {
            // Reads the table name from App2's database rather than from any passed-in database.
            // Since radioId is unused, every radio gets the same link table.
            return App2.getDatabase().getRadioTrackLink().getTableName();
        }

        public static TracksScope getTracksScope(RadioId radioId) {
            return EntityBasedTracklistId.DefaultImpls.getTracksScope(radioId);
        }

        public static int indexOf(RadioId radioId, MusicDatabase appData, TrackState state, long trackId) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            Intrinsics.checkNotNullParameter(state, "state");
            return EntityBasedTracklistId.DefaultImpls.indexOf(radioId, appData, state, trackId);
        }

        public static int indexOf(RadioId radioId, MusicDatabase appData, boolean isMy, long trackId) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            return EntityBasedTracklistId.DefaultImpls.indexOf(radioId, appData, isMy, trackId);
        }

        public static boolean isNotEmpty(RadioId radioId, TrackState state, String filter) {
            Intrinsics.checkNotNullParameter(state, "state");
            return EntityBasedTracklistId.DefaultImpls.isNotEmpty(radioId, state, filter);
        }

        /**
         * Both listItems variants require a non-null filter, unlike tracksCount and isNotEmpty,
         * which pass filter through unchecked. checkNotNullParameter throws before anything is
         * delegated.
         */
        public static CloseableList<? extends TracklistItem> listItems(RadioId radioId, MusicDatabase appData, String filter, TrackState state, int offset, int limit) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            Intrinsics.checkNotNullParameter(filter, "filter");
            Intrinsics.checkNotNullParameter(state, "state");
            return EntityBasedTracklistId.DefaultImpls.listItems(radioId, appData, filter, state, offset, limit);
        }

        public static CloseableList<? extends TracklistItem> listItems(RadioId radioId, MusicDatabase appData, String filter, boolean isMy, int offset, int limit) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            Intrinsics.checkNotNullParameter(filter, "filter");
            return EntityBasedTracklistId.DefaultImpls.listItems(radioId, appData, filter, isMy, offset, limit);
        }

        public static Tracklist reload(RadioId radioId) {
            return EntityBasedTracklistId.DefaultImpls.reload(radioId);
        }

        public static CloseableList<MusicTrack> tracks(RadioId radioId, MusicDatabase appData, int offset, int limit, TrackState state) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            Intrinsics.checkNotNullParameter(state, "state");
            return EntityBasedTracklistId.DefaultImpls.tracks(radioId, appData, offset, limit, state);
        }

        public static int tracksCount(RadioId radioId, TrackState state, String filter) {
            Intrinsics.checkNotNullParameter(state, "state");
            return EntityBasedTracklistId.DefaultImpls.tracksCount(radioId, state, filter);
        }

        /**
         * This is the only delegate here with no argument checks; filter is handed on as given.
         */
        public static int tracksCount(RadioId radioId, boolean isMy, String filter) {
            return EntityBasedTracklistId.DefaultImpls.tracksCount(radioId, isMy, filter);
        }

        public static long tracksDuration(RadioId radioId, TrackState state, String filter) {
            Intrinsics.checkNotNullParameter(state, "state");
            return EntityBasedTracklistId.DefaultImpls.tracksDuration(radioId, state, filter);
        }

        public static long tracksSize(RadioId radioId, TrackState state, String filter) {
            Intrinsics.checkNotNullParameter(state, "state");
            return EntityBasedTracklistId.DefaultImpls.tracksSize(radioId, state, filter);
        }
    }
}
