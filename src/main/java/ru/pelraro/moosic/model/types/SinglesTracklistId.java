/*
 * Describes an artist's singles list by its ArtistId alone, without loading the artist.
 * DefaultImpls holds the shared static bodies, each taking the id object as its first argument,
 * and implementors such as SinglesTracklistIdImpl forward to them. The artist fixes the identity:
 * the numeric id is the artist's id, the type is SINGLE and the entity type is a constant. The
 * query methods check their non-null arguments and pass on to EntityBasedTracklistId.DefaultImpls.
 * asEntity turns the id into a full SinglesTracklist by looking the artist up in the database.
 */
package ru.pelraro.moosic.model.types;

import unnamed.App2;
import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.model.entities.ArtistView;
import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.TracklistItem;

import unnamed.CloseableList;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MusicDatabase;

public interface SinglesTracklistId extends EntityBasedTracklistId {

public final class DefaultImpls {
        public static long get_id(SinglesTracklistId singlesTracklistId) {
            // Reads through to the artist id on each call, so the list's id always follows the
            // artist's current id.
            return singlesTracklistId.getArtistId().get_id();
        }

        public static String getTracksLinksTable(SinglesTracklistId singlesTracklistId) {
            // Resolved from the application database's artist-single-track link on each call
            // rather than passed in.
            return App2.getDatabase().getArtistSingleTrackLink().getTableName();
        }

        public static Tracklist.Type getTracklistType(SinglesTracklistId singlesTracklistId) {
            // Always SINGLE, whatever the artist.
            return Tracklist.Type.SINGLE;
        }

        public static String getEntityType(SinglesTracklistId singlesTracklistId) {
            // The same string SinglesTracklist stores in its entityType field, so the id form and
            // the loaded form report one entity type.
            return "ArtistsSingleTracksLinks";
        }

        public static Tracklist asEntity(SinglesTracklistId singlesTracklistId, MusicDatabase appData) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            // Returns null when the artist is not found in appData, so callers of asEntity must
            // handle a missing list; otherwise the ArtistView is wrapped in a new SinglesTracklist
            // on every call.
            ArtistView artist = singlesTracklistId.getArtistId().asArtistView(appData);
            return artist != null ? new SinglesTracklist(artist) : null;
        }

        public static TracklistDescriptorImpl getDescriptor(SinglesTracklistId singlesTracklistId) {
            // The descriptor and tracks scope are built by the general entity-based defaults from
            // this id object.
            return EntityBasedTracklistId.DefaultImpls.getDescriptor(singlesTracklistId);
        }

        public static TracksScope getTracksScope(SinglesTracklistId singlesTracklistId) {
            return EntityBasedTracklistId.DefaultImpls.getTracksScope(singlesTracklistId);
        }

        public static int indexOf(SinglesTracklistId singlesTracklistId, MusicDatabase appData, TrackState state, long trackId) {
            // The null checks here and below fail fast before any query; they cover appData and
            // state, and also filter for listItems.
            Intrinsics.checkNotNullParameter(appData, "appData");
            Intrinsics.checkNotNullParameter(state, "state");
            return EntityBasedTracklistId.DefaultImpls.indexOf(singlesTracklistId, appData, state, trackId);
        }

        public static int indexOf(SinglesTracklistId singlesTracklistId, MusicDatabase appData, boolean isMy, long trackId) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            return EntityBasedTracklistId.DefaultImpls.indexOf(singlesTracklistId, appData, isMy, trackId);
        }

        /**
         * Only state is checked here; filter is passed on unchecked, as it is in tracksCount,
         * tracksDuration and tracksSize.
         */
        public static boolean isNotEmpty(SinglesTracklistId singlesTracklistId, TrackState state, String filter) {
            Intrinsics.checkNotNullParameter(state, "state");
            return EntityBasedTracklistId.DefaultImpls.isNotEmpty(singlesTracklistId, state, filter);
        }

        public static CloseableList<? extends TracklistItem> listItems(SinglesTracklistId singlesTracklistId, MusicDatabase appData, String filter, TrackState state, int offset, int limit) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            // listItems, unlike the counting methods, requires a non-null filter.
            Intrinsics.checkNotNullParameter(filter, "filter");
            Intrinsics.checkNotNullParameter(state, "state");
            return EntityBasedTracklistId.DefaultImpls.listItems(singlesTracklistId, appData, filter, state, offset, limit);
        }

        public static CloseableList<? extends TracklistItem> listItems(SinglesTracklistId singlesTracklistId, MusicDatabase appData, String filter, boolean isMy, int offset, int limit) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            Intrinsics.checkNotNullParameter(filter, "filter");
            return EntityBasedTracklistId.DefaultImpls.listItems(singlesTracklistId, appData, filter, isMy, offset, limit);
        }

        public static Tracklist reload(SinglesTracklistId singlesTracklistId) {
            // Delegates with no artist lookup of its own.
            return EntityBasedTracklistId.DefaultImpls.reload(singlesTracklistId);
        }

        // The id is taken from the artist, so setting it has no effect.
        public static void set_id(SinglesTracklistId singlesTracklistId, long id) {
        }

        public static CloseableList<MusicTrack> tracks(SinglesTracklistId singlesTracklistId, MusicDatabase appData, int offset, int limit, TrackState state) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            Intrinsics.checkNotNullParameter(state, "state");
            return EntityBasedTracklistId.DefaultImpls.tracks(singlesTracklistId, appData, offset, limit, state);
        }

        public static int tracksCount(SinglesTracklistId singlesTracklistId, TrackState state, String filter) {
            Intrinsics.checkNotNullParameter(state, "state");
            return EntityBasedTracklistId.DefaultImpls.tracksCount(singlesTracklistId, state, filter);
        }

        public static int tracksCount(SinglesTracklistId singlesTracklistId, boolean isMy, String filter) {
            // Among the query helpers that take arguments, the only one that checks none of them.
            return EntityBasedTracklistId.DefaultImpls.tracksCount(singlesTracklistId, isMy, filter);
        }

        public static long tracksDuration(SinglesTracklistId singlesTracklistId, TrackState state, String filter) {
            Intrinsics.checkNotNullParameter(state, "state");
            return EntityBasedTracklistId.DefaultImpls.tracksDuration(singlesTracklistId, state, filter);
        }

        public static long tracksSize(SinglesTracklistId singlesTracklistId, TrackState state, String filter) {
            Intrinsics.checkNotNullParameter(state, "state");
            return EntityBasedTracklistId.DefaultImpls.tracksSize(singlesTracklistId, state, filter);
        }
    }

    Tracklist asEntity(MusicDatabase musicDatabase);

    /**
     * Every default body reaches the artist through this, and get_id and asEntity call into it
     * directly.
     */
    ArtistId getArtistId();

    TracklistDescriptorImpl getDescriptor();

    String getEntityType();

    Tracklist.Type getTracklistType();

    String getTracksLinksTable();

    TracksScope getTracksScope();

    /**
     * Implementors that keep their own id, like SinglesTracklist, may return a value other than
     * the artist's.
     */
    long get_id();

    int indexOf(MusicDatabase musicDatabase, TrackState trackState, long trackId);

    int indexOf(MusicDatabase musicDatabase, boolean isMy, long trackId);

    boolean isNotEmpty(TrackState trackState, String filter);

    CloseableList<? extends TracklistItem> listItems(MusicDatabase musicDatabase, String filter, TrackState trackState, int offset, int limit);

    CloseableList<? extends TracklistItem> listItems(MusicDatabase musicDatabase, String filter, boolean isMy, int offset, int limit);

    Tracklist reload();

    /**
     * The default body ignores the value.
     */
    void set_id(long id);

    CloseableList<MusicTrack> tracks(MusicDatabase musicDatabase, int offset, int limit, TrackState trackState);

    int tracksCount(TrackState trackState, String filter);

    int tracksCount(boolean isMy, String filter);

    long tracksDuration(TrackState trackState, String filter);

    long tracksSize(TrackState trackState, String filter);
}
