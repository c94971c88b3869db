/*
 * Base for a page of music shown as a tracklist. It keeps a title and a subtitle, neither ever
 * null, and a set of Flags, and leaves identity, readiness and table details to subclasses through
 * abstract methods. Every tracklist operation with a body, including queueing, counting, listing
 * and indexing tracks, forwards to EntityBasedTracklist.DefaultImpls with this as the receiver. A
 * subclass supplies the abstract members and inherits these bodies unless it overrides them.
 */
package ru.pelraro.moosic.model.entities;

import ru.pelraro.moosic.model.types.EntityBasedTracklist;
import ru.pelraro.moosic.model.types.TrackState;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.model.types.TracklistDescriptorImpl;
import ru.pelraro.moosic.model.types.TracksScope;

import unnamed.MusicDatabase;
import unnamed.Entity;
import unnamed.ListeningSource;
import kotlin.jvm.internal.Intrinsics;
import unnamed.EnumFlags;
import unnamed.CloseableList;

public abstract class MusicPage extends Entity implements EntityBasedTracklist {

    private String title = "";
    private String subtitle = "";
    /**
     * Final and created once per page; getFlags hands out this same object, so callers set or
     * clear flags on it directly.
     */
    private final EnumFlags<Flags> flags = new EnumFlags<>(Flags.class);

    public MusicPage() {
        // Passes 0L, mask 1 and null to Entity's constructor: one leading argument before the
        // mask, where the server-based entities pass two with mask 3.
        super(0L, 1, null);
    }

    @Override
    public int addToPlayerQueue(MusicDatabase appData, TrackState state, ListeningSource source, String query) {
        return EntityBasedTracklist.DefaultImpls.addToPlayerQueue(this, appData, state, source, query);
    }

    /**
     * The boolean form leaves mapping ignoreNotDownloaded to a track state to
     * EntityBasedTracklist.DefaultImpls, whereas MatchedPlaylistId does that mapping itself.
     */
    @Override
    public int addToPlayerQueue(MusicDatabase appData, boolean ignoreNotDownloaded, ListeningSource source, String query) {
        return EntityBasedTracklist.DefaultImpls.addToPlayerQueue(this, appData, ignoreNotDownloaded, source, query);
    }

    @Override
    public abstract Tracklist asEntity(MusicDatabase appData);

    @Override
    public TracklistDescriptorImpl getDescriptor() {
        return EntityBasedTracklist.DefaultImpls.getDescriptor(this);
    }

    @Override
    public abstract String getEntityType();

    public final EnumFlags<Flags> getFlags() {
        return this.flags;
    }

    /**
     * Left abstract rather than derived from the READY flag here, so each subclass decides how
     * readiness relates to flags.
     */
    @Override
    public abstract boolean getReady();

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public abstract String getTracklistSource();

    @Override
    public abstract Tracklist.Type getTracklistType();

    @Override
    public abstract String getTracksLinksTable();

    @Override
    public TracksScope getTracksScope() {
        return EntityBasedTracklist.DefaultImpls.getTracksScope(this);
    }

    @Override
    public int indexOf(MusicDatabase appData, TrackState state, long trackId) {
        return EntityBasedTracklist.DefaultImpls.indexOf(this, appData, state, trackId);
    }

    @Override
    public int indexOf(MusicDatabase appData, boolean ignoreNotDownloaded, long trackId) {
        return EntityBasedTracklist.DefaultImpls.indexOf(this, appData, ignoreNotDownloaded, trackId);
    }

    @Override
    public boolean isNotEmpty(TrackState state, String query) {
        return EntityBasedTracklist.DefaultImpls.isNotEmpty(this, state, query);
    }

    @Override
    public CloseableList< ? extends TracklistItem> listItems(MusicDatabase appData, String query, TrackState state, int offset, int limit) {
        return EntityBasedTracklist.DefaultImpls.listItems(this, appData, query, state, offset, limit);
    }

    @Override
    public CloseableList< ? extends TracklistItem> listItems(MusicDatabase appData, String query, boolean ignoreNotDownloaded, int offset, int limit) {
        return EntityBasedTracklist.DefaultImpls.listItems(this, appData, query, ignoreNotDownloaded, offset, limit);
    }

    @Override
    public abstract String name();

    @Override
    public Tracklist reload() {
        return EntityBasedTracklist.DefaultImpls.reload(this);
    }

    /**
     * Rejects null, so getSubtitle and getTitle can be used without a null check.
     */
    public final void setSubtitle(String subtitle) {
        Intrinsics.checkNotNullParameter(subtitle, "<set-?>");
        this.subtitle = subtitle;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    /**
     * Pages by offset and limit and filters by state, all inside
     * EntityBasedTracklist.DefaultImpls.
     */
    @Override
    public CloseableList<MusicTrack> tracks(MusicDatabase appData, int offset, int limit, TrackState state) {
        return EntityBasedTracklist.DefaultImpls.tracks(this, appData, offset, limit, state);
    }

    @Override
    public int tracksCount(TrackState state, String query) {
        return EntityBasedTracklist.DefaultImpls.tracksCount(this, state, query);
    }

    @Override
    public int tracksCount(boolean ignoreNotDownloaded, String query) {
        return EntityBasedTracklist.DefaultImpls.tracksCount(this, ignoreNotDownloaded, query);
    }

    @Override
    public long tracksDuration(TrackState state, String query) {
        return EntityBasedTracklist.DefaultImpls.tracksDuration(this, state, query);
    }

    @Override
    public long tracksSize(TrackState trackState, String query) {
        return EntityBasedTracklist.DefaultImpls.tracksSize(this, trackState, query);
    }

    /**
     * Each constant's ordinal follows declaration order, so inserting a constant mid-list shifts
     * the ordinals of every constant after it.
     */
    public enum ListType {
        NONE,
        TRACKS,
        SINGLES,
        PLAYLISTS,
        LISTENERS,
        ALBUMS,
        REMIXES,
        ARTISTS,
        DOWNLOADS,
        FEATURING,
        CHART,
        COMPILATIONS,
        ALL_MY,
        WEEKLY_NEWS,
        MATCHED_PLAYLISTS,
        UPDATES_EVENT_PLAYLISTS_ALBUMS;

    }

    /**
     * Members of the EnumFlags set held in flags; READY and TRACKLIST_READY are separate members,
     * and getReady is not tied to either within this class.
     */
    public enum Flags {
        READY,
        EXPANDABLE,
        HUGE_CAROUSEL,
        TRACKLIST_READY;

    }
}
