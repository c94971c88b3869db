/*
 * Persists a radio station as a row in the Radios table and exposes it as a tracklist. A radio is
 * anchored at a root entity, stored in one of seven foreign-key columns. getRootId,
 * getTracklistSource and isRoot each scan those columns in a fixed order and act on the first
 * positive one. getTracklistSource turns the root into a server path, loading the root entity or
 * the music unit's tags from App2's database. The listing, counting and queue methods hold no
 * logic of their own and forward to the static helpers in RadioId.DefaultImpls and
 * Tracklist.DefaultImpls.
 */
package ru.pelraro.moosic.model.entities;

import kotlin.io.CloseableKt;

import unnamed.App2;
import ru.pelraro.moosic.model.types.ServerBasedEntityId;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.model.types.TracklistDescriptorImpl;
import ru.pelraro.moosic.model.types.TracksScope;


import unnamed.Column;
import unnamed.CloseableList;
import unnamed.CrashReporter;
import unnamed.CursorBackedList;
import unnamed.ForeignKey;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ListeningSource;
import unnamed.MusicDatabase;
import unnamed.DbTable;

@DbTable(name = "Radios")
public class Radio extends ServerBasedEntity implements RadioId, Tracklist {
    /**
     * Foreign key into the Photos table; it is only stored and returned here, never resolved.
     */
    @Column(name = "cover")
    @ForeignKey(table = "Photos")
    private long coverId;
    private boolean isMy;
    private String name = "";
    /**
     * Root columns: each is a foreign key into the named table, and the readers below treat any
     * value at or below 0 as unset. The constructor sets at most one of them, but the setters can
     * set several. In that case each reader uses the first positive column in its own check order.
     */
    @Column(name = "rootTrack")
    @ForeignKey(table = "Tracks")
    private long rootTrackId = 0;
    @Column(name = "rootPlaylist")
    @ForeignKey(table = "Playlists")
    private long rootPlaylistId = 0;
    @Column(name = "rootArtist")
    @ForeignKey(table = "Artists")
    private long rootArtistId = 0;
    @Column(name = "rootAlbum")
    @ForeignKey(table = "Albums")
    private long rootAlbumId = 0;
    @Column(name = "rootPerson")
    @ForeignKey(table = "Persons")
    private long rootPersonId = 0;
    @Column(name = "rootTag")
    @ForeignKey(table = "MusicTags")
    private long rootTagId = 0;
    @Column(name = "rootMusicUnit")
    @ForeignKey(table = "MusicUnits")
    private long rootMusicUnitId = 0;

    /**
     * Fields keep their initializers, so name is empty and every root id is 0; a radio built this
     * way has no root until a setter runs.
     */
    public Radio() {
        super(0L, null, 3, null);
    }

    /**
     * Stores the root's local id in the column that matches its type. The first matching
     * instanceof check wins, so a root implementing several of these id types lands in the
     * earliest one listed. A root of none of these types leaves every root column at 0. The null
     * check can only come after this(), because the delegation must be the first statement; a null
     * root then throws there.
     */
    public Radio(RadioRootId root) {
        this();
        Intrinsics.checkNotNullParameter(root, "root");
        if (root instanceof TrackId) {
            this.rootTrackId = root.get_id();
        } else if (root instanceof PlaylistId) {
            this.rootPlaylistId = root.get_id();
        } else if (root instanceof ArtistId) {
            this.rootArtistId = root.get_id();
        } else if (root instanceof AlbumId) {
            this.rootAlbumId = root.get_id();
        } else if (root instanceof PersonId) {
            this.rootPersonId = root.get_id();
        } else if (root instanceof MusicTagId) {
            this.rootTagId = root.get_id();
        } else if (root instanceof MusicUnit) {
            this.rootMusicUnitId = root.get_id();
        }
    }

    public final long getCoverId() {
        return this.coverId;
    }

    /**
     * The Tracklist members from here on forward to RadioId.DefaultImpls, which holds the bodies
     * shared with RadioIdImpl, so a change there affects both classes.
     */
    @Override
    public TracklistDescriptorImpl getDescriptor() {
        return RadioId.DefaultImpls.getDescriptor(this);
    }

    @Override
    public String getEntityType() {
        return RadioId.DefaultImpls.getEntityType(this);
    }

    public final String getName() {
        return this.name;
    }

    /**
     * A radio is reported ready unconditionally, without looking at its root or tracks.
     */
    @Override
    public boolean getReady() {
        return true;
    }

    public final long getRootAlbumId() {
        return this.rootAlbumId;
    }

    public final long getRootArtistId() {
        return this.rootArtistId;
    }

    /**
     * Loads the root entity from App2's database, checking track, playlist, artist, album, tag,
     * then person, and returns the entity for the first positive column. For a person root equal
     * to the current profile's person, the profile's own object is returned instead of doing a
     * lookup. The music unit column is not checked here, so a radio rooted only at a music unit,
     * or one with no root, gets null.
     */
    public final ServerBasedEntityId getRootId() {
        if (this.rootTrackId > 0) {
            return (ServerBasedEntityId) App2.getDatabase().getTrackDao().getById(this.rootTrackId);
        }
        if (this.rootPlaylistId > 0) {
            return (ServerBasedEntityId) App2.getDatabase().getPlaylistDao().getById(this.rootPlaylistId);
        }
        if (this.rootArtistId > 0) {
            return (ServerBasedEntityId) App2.getDatabase().getArtistDao().getById(this.rootArtistId);
        }
        if (this.rootAlbumId > 0) {
            return (ServerBasedEntityId) App2.getDatabase().getAlbumRepository().getById(this.rootAlbumId);
        }
        if (this.rootTagId > 0) {
            return (ServerBasedEntityId) App2.getDatabase().getMusicTagDao().getById(this.rootTagId);
        }
        if (this.rootPersonId > 0) {
            if (App2.getProfileVersion().getPerson().get_id() == this.rootPersonId) {
                return App2.getProfileVersion().getPerson();
            }
            return App2.getDatabase().getPersonDataSource().getById(this.rootPersonId);
        }
        return null;
    }

    public final long getRootMusicUnitId() {
        return this.rootMusicUnitId;
    }

    public final long getRootPersonId() {
        return this.rootPersonId;
    }

    public final long getRootPlaylistId() {
        return this.rootPlaylistId;
    }

    public final long getRootTagId() {
        return this.rootTagId;
    }

    public final long getRootTrackId() {
        return this.rootTrackId;
    }

    /**
     * Builds the server path for this radio's tracks from its first positive root column, checked
     * in the same order as getRootId. For a track whose loaded entity has server id abc, the
     * result is /radio/track/abc/. If the lookup yields null, string concatenation writes null
     * into the path. Returns null when no root column is positive.
     */
    @Override
    public String getTracklistSource() {
        ServerBasedEntityId rootId;
        if (this.rootTrackId > 0) {
            rootId = getRootId();
            return "/radio/track/" + (rootId != null ? rootId.getServerId() : null) + "/";
        }
        if (this.rootPlaylistId > 0) {
            rootId = getRootId();
            return "/radio/playlist/" + (rootId != null ? rootId.getServerId() : null) + "/";
        }
        if (this.rootArtistId > 0) {
            rootId = getRootId();
            return "/radio/artist/" + (rootId != null ? rootId.getServerId() : null) + "/";
        }
        if (this.rootAlbumId > 0) {
            rootId = getRootId();
            return "/radio/album/" + (rootId != null ? rootId.getServerId() : null) + "/";
        }
        if (this.rootTagId > 0) {
            rootId = getRootId();
            return "/radio/tag/" + (rootId != null ? rootId.getServerId() : null) + "/";
        }
        // The current profile's own person gets the personal path with no id; any other person
        // gets a friend path keyed by its server id.
        if (this.rootPersonId > 0) {
            if (App2.getProfileVersion().getPerson().get_id() == this.rootPersonId) {
                return "/radio/personal/";
            }
            rootId = getRootId();
            return "/radio/friend/" + (rootId != null ? rootId.getServerId() : null) + "/";
        }
        if (this.rootMusicUnitId <= 0) {
            return null;
        }
        // The music unit's tags are joined into a "tag_id=...&tag_id=..." query
        CursorBackedList<MusicTag> tags = App2.getDatabase().getMusicTagDao()
                .queryForMusicUnit(new MusicUnit(this.rootMusicUnitId));
        // Two tags with server ids 5 and 9 give tag_id=5&tag_id=9, so the method returns
        // /radio/tags/?tag_id=5&tag_id=9.
        String tagsQuery;
        // failure records any exception thrown while mapping, so closeFinally closes the tag list
        // and attaches a close error to that exception instead of replacing it. On success failure
        // stays null and the list is simply closed.
        Throwable failure = null;
        try {
            tagsQuery = tags.map(it -> "tag_id=" + it.getServerId()).joinToString("&");
        } catch (Throwable e) {
            failure = e;
            throw e;
        } finally {
            CloseableKt.closeFinally(tags, failure);
        }
        return "/radio/tags/?" + tagsQuery;
    }

    @Override
    public Tracklist.Type getTracklistType() {
        return RadioId.DefaultImpls.getTracklistType(this);
    }

    @Override
    public String getTracksLinksTable() {
        return RadioId.DefaultImpls.getTracksLinksTable(this);
    }

    @Override
    public TracksScope getTracksScope() {
        return RadioId.DefaultImpls.getTracksScope(this);
    }

    @Override
    public int indexOf(MusicDatabase appData, ru.pelraro.moosic.model.types.TrackState state, long trackId) {
        return RadioId.DefaultImpls.indexOf(this, appData, state, trackId);
    }

    @Override
    public int indexOf(MusicDatabase appData, boolean isMy, long trackId) {
        return RadioId.DefaultImpls.indexOf(this, appData, isMy, trackId);
    }

    public final boolean isMy() {
        return this.isMy;
    }

    @Override
    public boolean isNotEmpty(ru.pelraro.moosic.model.types.TrackState trackState, String filter) {
        return RadioId.DefaultImpls.isNotEmpty(this, trackState, filter);
    }

    /**
     * Compares the given root against the first positive column, checked as track, playlist,
     * artist, album, person, tag, then music unit; both the root's type and its local id must
     * match. This order puts person before tag, unlike getRootId. Once a column is chosen, a type
     * mismatch returns false even if another column would have matched. A null root returns false
     * before any column is read.
     */
    public final boolean isRoot(RadioRootId root) {
        if (root == null) {
            return false;
        }
        if (this.rootTrackId > 0) {
            return root instanceof TrackId && this.rootTrackId == ((TrackId) root).get_id();
        }
        if (this.rootPlaylistId > 0) {
            return root instanceof PlaylistId && this.rootPlaylistId == ((PlaylistId) root).get_id();
        }
        if (this.rootArtistId > 0) {
            return root instanceof ArtistId && this.rootArtistId == ((ArtistId) root).get_id();
        }
        if (this.rootAlbumId > 0) {
            return root instanceof AlbumId && this.rootAlbumId == ((AlbumId) root).get_id();
        }
        if (this.rootPersonId > 0) {
            return root instanceof PersonId && this.rootPersonId == ((PersonId) root).get_id();
        }
        if (this.rootTagId > 0) {
            return root instanceof MusicTagId && this.rootTagId == ((MusicTagId) root).get_id();
        }
        if (this.rootMusicUnitId > 0) {
            return root instanceof MusicUnit && this.rootMusicUnitId == ((MusicUnit) root).get_id();
        }
        // A radio without any root is unexpected; report it
        CrashReporter.INSTANCE.recordCrash(new IllegalArgumentException(String.valueOf(root)));
        return false;
    }

    @Override
    public CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String filter, ru.pelraro.moosic.model.types.TrackState state, int offset, int limit) {
        return RadioId.DefaultImpls.listItems(this, appData, filter, state, offset, limit);
    }

    @Override
    public CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String filter, boolean isMy, int offset, int limit) {
        return RadioId.DefaultImpls.listItems(this, appData, filter, isMy, offset, limit);
    }

    @Override
    public String name() {
        return this.name;
    }

    @Override
    public Tracklist reload() {
        return RadioId.DefaultImpls.reload(this);
    }

    public final void setCoverId(long coverId) {
        this.coverId = coverId;
    }

    /**
     * checkNotNullParameter rejects null, so name stays non-null from its empty-string start and
     * name() and toString never see null.
     */
    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    /**
     * Setting one root does not clear the others; see the order rules on the root columns for how
     * several positive roots are resolved.
     */
    public final void setRootAlbumId(long rootAlbumId) {
        this.rootAlbumId = rootAlbumId;
    }

    public final void setRootArtistId(long rootArtistId) {
        this.rootArtistId = rootArtistId;
    }

    public final void setRootMusicUnitId(long rootMusicUnitId) {
        this.rootMusicUnitId = rootMusicUnitId;
    }

    public final void setRootPersonId(long rootPersonId) {
        this.rootPersonId = rootPersonId;
    }

    public final void setRootPlaylistId(long rootPlaylistId) {
        this.rootPlaylistId = rootPlaylistId;
    }

    public final void setRootTagId(long rootTagId) {
        this.rootTagId = rootTagId;
    }

    public final void setRootTrackId(long rootTrackId) {
        this.rootTrackId = rootTrackId;
    }

    public String toString() {
        return "Radio(name='" + this.name + "', isMy=" + this.isMy + ", coverId=" + this.coverId + ", rootTrackId=" + this.rootTrackId + ", rootPlaylistId=" + this.rootPlaylistId + ", rootAlbumId=" + this.rootAlbumId + ", rootArtistId=" + this.rootArtistId + ", rootPersonId=" + this.rootPersonId + ", rootTagId=" + this.rootTagId + ", rootMusicUnitId=" + this.rootMusicUnitId + ")";
    }

    @Override
    public CloseableList<MusicTrack> tracks(MusicDatabase appData, int offset, int limit, ru.pelraro.moosic.model.types.TrackState state) {
        return RadioId.DefaultImpls.tracks(this, appData, offset, limit, state);
    }

    @Override
    public int tracksCount(ru.pelraro.moosic.model.types.TrackState trackState, String filter) {
        return RadioId.DefaultImpls.tracksCount(this, trackState, filter);
    }

    @Override
    public int tracksCount(boolean isMy, String filter) {
        return RadioId.DefaultImpls.tracksCount(this, isMy, filter);
    }

    @Override
    public long tracksDuration(ru.pelraro.moosic.model.types.TrackState trackState, String filter) {
        return RadioId.DefaultImpls.tracksDuration(this, trackState, filter);
    }

    @Override
    public long tracksSize(ru.pelraro.moosic.model.types.TrackState trackState, String filter) {
        return RadioId.DefaultImpls.tracksSize(this, trackState, filter);
    }

    @Override
    public int addToPlayerQueue(MusicDatabase appData, ru.pelraro.moosic.model.types.TrackState trackState, ListeningSource sourceInfo, String filter) {
        // Queueing goes straight to Tracklist's shared helper; RadioId.DefaultImpls has no queue
        // method of its own.
        return Tracklist.DefaultImpls.addToPlayerQueue(this, appData, trackState, sourceInfo, filter);
    }

    @Override
    public int addToPlayerQueue(MusicDatabase appData, boolean isMy, ListeningSource sourceInfo, String filter) {
        return Tracklist.DefaultImpls.addToPlayerQueue(this, appData, isMy, sourceInfo, filter);
    }

    /**
     * A Radio is already the full entity, so it returns itself instead of doing the data-source
     * lookup in RadioId.DefaultImpls.asEntity. appData is null-checked but not otherwise used.
     */
    @Override
    public Radio asEntity(MusicDatabase appData) {
        Intrinsics.checkNotNullParameter(appData, "appData");
        return this;
    }
}
