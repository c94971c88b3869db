/*
 * Defines a person's identity as both a server-based entity and a tracklist id, and supplies
 * static default bodies for implementers to forward to. Most defaults check non-null arguments
 * with Intrinsics and then call EntityBasedTracklistId.DefaultImpls. A few answer directly: the
 * entity type "Persons", the tracklist type PERSON, the link table name read from the app
 * database, and isMe/isMy, which compare the local id with the current profile's person id.
 * asEntity loads the full record through the database's person data source.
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

public interface PersonId
        extends ServerBasedEntityId, EntityBasedTracklistId, RadioRootId
{
    String getEntityType();
    String getServerId();
    void setServerId(String id);
    long get_id();
    void set_id(long id);
    String getTracksLinksTable();
    TracksScope getTracksScope();
    Tracklist.Type getTracklistType();
    TracklistDescriptorImpl getDescriptor();
    /**
     * Both read global profile state; see the matching helpers below.
     */
    boolean isMe();
    boolean isMy();
    int indexOf(MusicDatabase appData, TrackState state, long trackId);
    int indexOf(MusicDatabase appData, boolean isMy, long trackId);
    int tracksCount(TrackState state, String searchIndex);
    int tracksCount(boolean isMy, String searchIndex);
    long tracksDuration(TrackState state, String searchIndex);
    long tracksSize(TrackState state, String searchIndex);
    boolean isNotEmpty(TrackState state, String searchIndex);
    Tracklist asEntity(MusicDatabase appData);
    CloseableList<MusicTrack> tracks(MusicDatabase appData, int offset, int limit, TrackState state);
    CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String filter, boolean isMy, int offset, int limit);
    CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String filter, TrackState state, int offset, int limit);
    Tracklist reload();

    /**
     * The interface declares these methods without bodies, so each implementer must call these
     * helpers and pass itself as id.
     */
    final class DefaultImpls {

        /**
         * Matches the "Persons" table name of Person.
         */
        public static String getEntityType(PersonId id) {
            return "Persons";
        }

        /**
         * Reads the table name from the global database on each call, so App2's database must be
         * available first.
         */
        public static String getTracksLinksTable(PersonId id) {
            return App2.getDatabase().getPersonTrackLink().getTableName();
        }

        public static Tracklist.Type getTracklistType(PersonId id) {
            return Tracklist.Type.PERSON;
        }

        /**
         * Answered entirely by the generic tracklist helper; nothing here is person-specific.
         */
        public static TracksScope getTracksScope(PersonId id) {
            return EntityBasedTracklistId.DefaultImpls.getTracksScope(id);
        }

        public static TracklistDescriptorImpl getDescriptor(PersonId id) {
            return EntityBasedTracklistId.DefaultImpls.getDescriptor(id);
        }

        /**
         * Compares local ids with the current profile's person. An unsaved id of 0 matches only if
         * that person's id is also 0.
         */
        public static boolean isMe(PersonId id) {
            return id.get_id() == App2.getProfileVersion().getPerson().get_id();
        }

        /**
         * Uses exactly the same comparison as isMe, so the two always agree.
         */
        public static boolean isMy(PersonId id) {
            return id.get_id() == App2.getProfileVersion().getPerson().get_id();
        }

        /**
         * Only appData and state are checked; trackId is a primitive and is forwarded as it is.
         */
        public static int indexOf(PersonId id, MusicDatabase appData, TrackState state, long trackId) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            Intrinsics.checkNotNullParameter(state, "state");
            return EntityBasedTracklistId.DefaultImpls.indexOf(id, appData, state, trackId);
        }

        /**
         * The boolean overload checks only appData before forwarding.
         */
        public static int indexOf(PersonId id, MusicDatabase appData, boolean isMy, long trackId) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            return EntityBasedTracklistId.DefaultImpls.indexOf(id, appData, isMy, trackId);
        }

        /**
         * searchIndex is not checked here, so a null value is passed on to the generic helper.
         */
        public static int tracksCount(PersonId id, TrackState state, String searchIndex) {
            Intrinsics.checkNotNullParameter(state, "state");
            return EntityBasedTracklistId.DefaultImpls.tracksCount(id, state, searchIndex);
        }

        public static int tracksCount(PersonId id, boolean isMy, String searchIndex) {
            return EntityBasedTracklistId.DefaultImpls.tracksCount(id, isMy, searchIndex);
        }

        /**
         * This and tracksSize check only state, then forward both arguments unchanged.
         */
        public static long tracksDuration(PersonId id, TrackState state, String searchIndex) {
            Intrinsics.checkNotNullParameter(state, "state");
            return EntityBasedTracklistId.DefaultImpls.tracksDuration(id, state, searchIndex);
        }

        public static long tracksSize(PersonId id, TrackState state, String searchIndex) {
            Intrinsics.checkNotNullParameter(state, "state");
            return EntityBasedTracklistId.DefaultImpls.tracksSize(id, state, searchIndex);
        }

        public static boolean isNotEmpty(PersonId id, TrackState state, String searchIndex) {
            Intrinsics.checkNotNullParameter(state, "state");
            return EntityBasedTracklistId.DefaultImpls.isNotEmpty(id, state, searchIndex);
        }

        /**
         * Loads the full person through the database's person data source, using this id as the
         * lookup key.
         */
        public static Tracklist asEntity(PersonId id, MusicDatabase appData) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            return appData.getPersonDataSource().getByEntity(id);
        }

        /**
         * offset and limit are forwarded unchanged with no range check here.
         */
        public static CloseableList<MusicTrack> tracks(PersonId id, MusicDatabase appData, int offset, int limit, TrackState state) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            Intrinsics.checkNotNullParameter(state, "state");
            return EntityBasedTracklistId.DefaultImpls.tracks(id, appData, offset, limit, state);
        }

        /**
         * Both listItems overloads require a non-null filter string in addition to appData.
         */
        public static CloseableList<? extends TracklistItem> listItems(PersonId id, MusicDatabase appData, String filter, boolean isMy, int offset, int limit) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            Intrinsics.checkNotNullParameter(filter, "filter");
            return EntityBasedTracklistId.DefaultImpls.listItems(id, appData, filter, isMy, offset, limit);
        }

        public static CloseableList<? extends TracklistItem> listItems(PersonId id, MusicDatabase appData, String filter, TrackState state, int offset, int limit) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            Intrinsics.checkNotNullParameter(filter, "filter");
            Intrinsics.checkNotNullParameter(state, "state");
            return EntityBasedTracklistId.DefaultImpls.listItems(id, appData, filter, state, offset, limit);
        }

        /**
         * Forwards without any argument checks.
         */
        public static Tracklist reload(PersonId id) {
            return EntityBasedTracklistId.DefaultImpls.reload(id);
        }
    }
}
