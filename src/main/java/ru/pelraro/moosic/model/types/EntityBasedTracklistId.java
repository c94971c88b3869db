/*
 * Declares tracklist ids that are also database entities, joining EntityId's numeric id and entity
 * type with TracklistId's track queries, and re-declares the inherited members so one class can
 * implement both. The nested DefaultImpls holds static helpers that an implementing class calls
 * with itself as the first argument. Most helpers check their non-null arguments and then hand off
 * to TracklistId.DefaultImpls. getTracksScope and the boolean indexOf supply their own behaviour
 * instead. getTracksLinksTable has no helper, so every implementing class must supply it.
 */
package ru.pelraro.moosic.model.types;

import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.TracklistItem;

import unnamed.CloseableList;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MusicDatabase;

public interface EntityBasedTracklistId extends EntityId, TracklistId {
    @Override
    Tracklist asEntity(MusicDatabase appData);

    @Override
    TracklistDescriptorImpl getDescriptor();

    @Override
    String getEntityType();

    @Override
    Tracklist.Type getTracklistType();

    /**
     * Has no counterpart in DefaultImpls, so each implementing class must return its own value.
     */
    String getTracksLinksTable();

    @Override
    TracksScope getTracksScope();

    @Override
    long get_id();

    @Override
    int indexOf(MusicDatabase appData, TrackState state, long trackId);

    @Override
    int indexOf(MusicDatabase appData, boolean filterUnavailable, long trackId);

    @Override
    boolean isNotEmpty(TrackState state, String filterQuery);

    @Override
    CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String filterQuery, TrackState state, int offset, int limit);

    @Override
    CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String filterQuery, boolean filterUnavailable, int offset, int limit);

    @Override
    Tracklist reload();

    @Override
    void set_id(long id);

    @Override
    CloseableList<MusicTrack> tracks(MusicDatabase appData, int offset, int limit, TrackState state);

    @Override
    int tracksCount(TrackState state, String filterQuery);

    @Override
    int tracksCount(boolean filterUnavailable, String filterQuery);

    @Override
    long tracksDuration(TrackState state, String filterQuery);

    @Override
    long tracksSize(TrackState state, String filterQuery);

    /**
     * Static helpers that serve as shared method bodies; each takes the id it acts for as its
     * first parameter, so an implementing class forwards its call with this.
     */
    final class DefaultImpls {
        public static TracklistDescriptorImpl getDescriptor(EntityBasedTracklistId id) {
            return TracklistId.DefaultImpls.getDescriptor(id);
        }

        /**
         * Returns a new TracksScope.EntityBased bound to the id on every call, rather than a
         * cached one; the MyArtist id classes in this package instead build their scope once in
         * the constructor.
         */
        public static TracksScope getTracksScope(EntityBasedTracklistId id) {
            return new TracksScope.EntityBased(id);
        }

        public static int indexOf(EntityBasedTracklistId id, MusicDatabase appData, TrackState state, long trackId) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            Intrinsics.checkNotNullParameter(state, "state");
            return TracklistId.DefaultImpls.indexOf(id, appData, state, trackId);
        }

        /**
         * Does not delegate to TracklistId.DefaultImpls: it maps the flag to a TrackState, true to
         * DOWNLOADED and false to ALL, and asks the track DAO for the position within
         * id.getTracksScope(). Because it reads the scope through the getter, an override of
         * getTracksScope changes what is searched.
         */
        public static int indexOf(EntityBasedTracklistId id, MusicDatabase appData, boolean filterUnavailable, long trackId) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            return appData.getTrackDao().indexOfTrack(id.getTracksScope(), filterUnavailable ? TrackState.DOWNLOADED : TrackState.ALL, trackId);
        }

        public static boolean isNotEmpty(EntityBasedTracklistId id, TrackState state, String filterQuery) {
            Intrinsics.checkNotNullParameter(state, "state");
            return TracklistId.DefaultImpls.isNotEmpty(id, state, filterQuery);
        }

        public static CloseableList<? extends TracklistItem> listItems(EntityBasedTracklistId id, MusicDatabase appData, String filterQuery,
                TrackState state, int offset, int limit) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            // The filter query must be non-null here, while the count, duration and size helpers
            // leave it unchecked; the name reported on failure is filter.
            Intrinsics.checkNotNullParameter(filterQuery, "filter");
            Intrinsics.checkNotNullParameter(state, "state");
            return TracklistId.DefaultImpls.listItems(id, appData, filterQuery, state, offset, limit);
        }

        public static CloseableList<? extends TracklistItem> listItems(EntityBasedTracklistId id, MusicDatabase appData, String filterQuery,
                boolean filterUnavailable, int offset, int limit) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            Intrinsics.checkNotNullParameter(filterQuery, "filter");
            return TracklistId.DefaultImpls.listItems(id, appData, filterQuery, filterUnavailable, offset, limit);
        }

        public static Tracklist reload(EntityBasedTracklistId id) {
            return TracklistId.DefaultImpls.reload(id);
        }

        public static CloseableList<MusicTrack> tracks(EntityBasedTracklistId id, MusicDatabase appData, int offset, int limit, TrackState state) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            Intrinsics.checkNotNullParameter(state, "state");
            return TracklistId.DefaultImpls.tracks(id, appData, offset, limit, state);
        }

        public static int tracksCount(EntityBasedTracklistId id, TrackState state, String filterQuery) {
            Intrinsics.checkNotNullParameter(state, "state");
            return TracklistId.DefaultImpls.tracksCount(id, state, filterQuery);
        }

        /**
         * Performs no null checks; filterQuery is passed on to TracklistId.DefaultImpls unchanged.
         */
        public static int tracksCount(EntityBasedTracklistId id, boolean filterUnavailable, String filterQuery) {
            return TracklistId.DefaultImpls.tracksCount(id, filterUnavailable, filterQuery);
        }

        public static long tracksDuration(EntityBasedTracklistId id, TrackState state, String filterQuery) {
            Intrinsics.checkNotNullParameter(state, "state");
            return TracklistId.DefaultImpls.tracksDuration(id, state, filterQuery);
        }

        public static long tracksSize(EntityBasedTracklistId id, TrackState state, String filterQuery) {
            Intrinsics.checkNotNullParameter(state, "state");
            return TracklistId.DefaultImpls.tracksSize(id, state, filterQuery);
        }
    }
}
