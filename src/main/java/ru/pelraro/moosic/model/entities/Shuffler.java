/*
 * A database-backed shuffled tracklist that stands for one root tracklist, such as a playlist,
 * album, artist, person, page or the user's own tracks. The constructor records which kind of root
 * it has by filling one root column and builds the server id from a type prefix. getRoot,
 * getShufflerType, getRootId, getTracklistSource and isRoot each read those columns back, taking
 * the first positive one in their own order, so they agree only while a single column is positive.
 * Most Tracklist operations are handed to ShufflerId.DefaultImpls, while indexOf asks the root
 * loaded from the database.
 */
package ru.pelraro.moosic.model.entities;

import unnamed.App2;
import ru.pelraro.moosic.model.types.AllMyTracks;
import ru.pelraro.moosic.model.types.MyArtistTracklistId;
import ru.pelraro.moosic.model.types.PlaybackHistory;
import ru.pelraro.moosic.model.types.SinglesTracklistId;
import ru.pelraro.moosic.model.types.TrackState;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.model.types.TracklistDescriptorImpl;
import ru.pelraro.moosic.model.types.TracklistId;
import ru.pelraro.moosic.model.types.TracksScope;

import unnamed.Column;
import unnamed.CloseableList;
import unnamed.CrashReporter;
import unnamed.ForeignKey;
import unnamed.ListeningSource;
import unnamed.MusicDatabase;
import unnamed.DbTable;

/**
 * Stored in the Shufflers table with one root column per kind of source tracklist. A value of 0
 * means the column is unset, and a positive value selects that kind of root.
 */
@DbTable(name = "Shufflers")
public final class Shuffler extends ServerBasedEntity implements ShufflerId, Tracklist {

    private long expireTime;

    @Column(name = "rootPlaylist")
    @ForeignKey(table = "Playlists")
    private long rootPlaylistId;

    @Column(name = "rootDynamicPlaylist")
    @ForeignKey(table = "DynamicPlaylists")
    private long rootDynamicPlaylistId;

    @Column(name = "rootArtist")
    @ForeignKey(table = "Artists")
    private long rootArtistId;

    @Column(name = "rootAlbum")
    @ForeignKey(table = "Albums")
    private long rootAlbumId;

    @Column(name = "rootPerson")
    @ForeignKey(table = "Persons")
    private long rootPersonId;

    /**
     * Points at Artists like rootArtistId and rootArtistSinglesId. Which of the three columns
     * holds the id is what tells a plain artist root apart from a my-artist or singles root.
     */
    @Column(name = "rootMyArtist")
    @ForeignKey(table = "Artists")
    private long rootMyArtistId;

    @Column(name = "rootFeedPage")
    @ForeignKey(table = "FeedMusicPages")
    private long rootFeedPageId;

    @Column(name = "rootArtistSingles")
    @ForeignKey(table = "Artists")
    private long rootArtistSinglesId;

    @Column(name = "rootHomePage")
    @ForeignKey(table = "HomeMusicPages")
    private long rootHomePageId;

    /**
     * No foreign key, because the constructor only sets this to 1 as a flag that the root is all
     * of the user's tracks.
     */
    @Column(name = "rootAllTracks")
    private long rootAllTracksId;

    /**
     * Also a flag set to 1, marking the playback history as root.
     */
    @Column(name = "rootPlaybackHistory")
    private long rootPlaybackHistoryId;

    /**
     * Holds an updates-feed event block id, with no foreign key declared.
     */
    @Column(name = "rootUpdatesFeedEvent")
    private long rootUpdatesFeedEventId;

    /**
     * Every root column starts at 0, so until a setter fills one, getShufflerType returns null and
     * getRoot finds nothing.
     */
    public Shuffler() {
        super(0L, null, 3, null);
    }

    /**
     * The instanceof checks run in order and the first match wins. That branch fills one column
     * and the server id becomes prefix, underscore, id. For example, a PlaylistId with id 42 gives
     * rootPlaylistId 42 and server id "pllst_42". A null root matches no branch, and calling
     * getTracklistType on it in the final else throws NullPointerException.
     */
    public Shuffler(TracklistId root) {
        this();
        long rootId;
        String prefix;
        if (root instanceof PlaylistId) {
            rootPlaylistId = ((PlaylistId) root).get_id();
            prefix = ShufflerType.PLAYLIST.getIdPrefix();
            rootId = rootPlaylistId;
        } else if (root instanceof DynamicPlaylistId) {
            rootDynamicPlaylistId = ((DynamicPlaylistId) root).get_id();
            prefix = ShufflerType.DYNAMIC_PLAYLIST.getIdPrefix();
            rootId = rootDynamicPlaylistId;
        } else if (root instanceof ArtistId) {
            rootArtistId = ((ArtistId) root).get_id();
            prefix = ShufflerType.ARTIST.getIdPrefix();
            rootId = rootArtistId;
        } else if (root instanceof AlbumId) {
            rootAlbumId = ((AlbumId) root).get_id();
            prefix = ShufflerType.ALBUM.getIdPrefix();
            rootId = rootAlbumId;
        } else if (root instanceof PersonId) {
            rootPersonId = ((PersonId) root).get_id();
            prefix = ShufflerType.PERSON.getIdPrefix();
            rootId = rootPersonId;
        } else if (root instanceof MyArtistTracklistId) {
            // Stores the artist's id taken from the my-artist tracklist, not an id of the
            // tracklist itself. isRoot compares the same value.
            rootMyArtistId = ((MyArtistTracklistId) root).getArtistId().get_id();
            prefix = ShufflerType.MY_ARTIST.getIdPrefix();
            rootId = rootMyArtistId;
        } else if (root instanceof FeedMusicPageId) {
            rootFeedPageId = ((FeedMusicPageId) root).get_id();
            prefix = ShufflerType.FEED.getIdPrefix();
            rootId = rootFeedPageId;
        } else if (root instanceof SinglesTracklistId) {
            // Like the my-artist case, this keeps the artist id behind the singles tracklist.
            rootArtistSinglesId = ((SinglesTracklistId) root).getArtistId().get_id();
            prefix = ShufflerType.ARTIST_SINGLES.getIdPrefix();
            rootId = rootArtistSinglesId;
        } else if (root instanceof HomeMusicPageId) {
            rootHomePageId = ((HomeMusicPageId) root).get_id();
            prefix = ShufflerType.HOME_PAGE.getIdPrefix();
            rootId = rootHomePageId;
        } else if (root instanceof AllMyTracks) {
            // The server id of these shufflers carries only the type prefix
            rootAllTracksId = 1;
            setServerId(ShufflerType.ALL_MY.getIdPrefix() + "_");
            return;
        } else if (root instanceof PlaybackHistory) {
            rootPlaybackHistoryId = 1;
            setServerId(ShufflerType.PLAYBACK_HISTORY.getIdPrefix() + "_");
            return;
        } else if (root instanceof UpdatesFeedEventBlockId) {
            // The block id is still kept in its column, so getRoot, getRootId and isRoot can find
            // the block even though the server id holds only the prefix.
            rootUpdatesFeedEventId = ((UpdatesFeedEventBlockId) root).get_id();
            setServerId(ShufflerType.UPDATES_FEED_EVENTS.getIdPrefix() + "_");
            return;
        } else {
            throw new IllegalArgumentException("Type " + root.getTracklistType().name() + " is not supported for shuffler");
        }
        // Reached only by the branches that carry an id. The three prefix-only branches return
        // early, and unsupported types throw before this point.
        setServerId(prefix + "_" + rootId);
    }

    public final long getExpireTime() {
        return this.expireTime;
    }

    public final void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public final long getRootPlaylistId() {
        return this.rootPlaylistId;
    }

    public final void setRootPlaylistId(long rootPlaylistId) {
        this.rootPlaylistId = rootPlaylistId;
    }

    public final long getRootDynamicPlaylistId() {
        return this.rootDynamicPlaylistId;
    }

    public final void setRootDynamicPlaylistId(long rootDynamicPlaylistId) {
        this.rootDynamicPlaylistId = rootDynamicPlaylistId;
    }

    public final long getRootArtistId() {
        return this.rootArtistId;
    }

    public final void setRootArtistId(long rootArtistId) {
        this.rootArtistId = rootArtistId;
    }

    public final long getRootAlbumId() {
        return this.rootAlbumId;
    }

    public final void setRootAlbumId(long rootAlbumId) {
        this.rootAlbumId = rootAlbumId;
    }

    public final long getRootPersonId() {
        return this.rootPersonId;
    }

    public final void setRootPersonId(long rootPersonId) {
        this.rootPersonId = rootPersonId;
    }

    public final long getRootMyArtistId() {
        return this.rootMyArtistId;
    }

    public final void setRootMyArtistId(long rootMyArtistId) {
        this.rootMyArtistId = rootMyArtistId;
    }

    public final long getRootFeedPageId() {
        return this.rootFeedPageId;
    }

    public final void setRootFeedPageId(long rootFeedPageId) {
        this.rootFeedPageId = rootFeedPageId;
    }

    public final long getRootArtistSinglesId() {
        return this.rootArtistSinglesId;
    }

    public final void setRootArtistSinglesId(long rootArtistSinglesId) {
        this.rootArtistSinglesId = rootArtistSinglesId;
    }

    public final long getRootHomePageId() {
        return this.rootHomePageId;
    }

    public final void setRootHomePageId(long rootHomePageId) {
        this.rootHomePageId = rootHomePageId;
    }

    public final long getRootAllTracksId() {
        return rootAllTracksId;
    }

    public final void setRootAllTracksId(long value) {
        rootAllTracksId = value;
    }

    public final long getRootPlaybackHistoryId() {
        return rootPlaybackHistoryId;
    }

    public final void setRootPlaybackHistoryId(long rootPlaybackHistoryId) {
        this.rootPlaybackHistoryId = rootPlaybackHistoryId;
    }

    public final long getRootUpdatesFeedEventId() {
        return rootUpdatesFeedEventId;
    }

    public final void setRootUpdatesFeedEventId(long value) {
        rootUpdatesFeedEventId = value;
    }

    @Override
    public String getEntityType() {
        return ShufflerId.DefaultImpls.getEntityType(this);
    }

    /**
     * Resolution to the stored entity goes through ShufflerId.DefaultImpls, and asShuffler below
     * returns the same result.
     */
    @Override
    public Shuffler asEntity(MusicDatabase db) {
        return ShufflerId.DefaultImpls.asEntity(this, db);
    }

    @Override
    public Shuffler asShuffler(MusicDatabase db) {
        return asEntity(db);
    }

    @Override
    public String getTracksLinksTable() {
        return ShufflerId.DefaultImpls.getTracksLinksTable(this);
    }

    @Override
    public TracksScope getTracksScope() {
        return ShufflerId.DefaultImpls.getTracksScope(this);
    }

    /**
     * Always the empty string, whatever the root is.
     */
    @Override
    public String name() {
        return "";
    }

    @Override
    public CloseableList<MusicTrack> tracks(MusicDatabase musicDatabase, int offset, int limit, TrackState trackState) {
        return ShufflerId.DefaultImpls.tracks(this, musicDatabase, offset, limit, trackState);
    }

    @Override
    public CloseableList<? extends TracklistItem> listItems(MusicDatabase musicDatabase, String query, TrackState trackState, int offset, int limit) {
        return ShufflerId.DefaultImpls.listItems(this, musicDatabase, query, trackState, offset, limit);
    }

    @Override
    public CloseableList<? extends TracklistItem> listItems(MusicDatabase musicDatabase, String query, boolean downloadedOnly, int offset, int limit) {
        return ShufflerId.DefaultImpls.listItems(this, musicDatabase, query, downloadedOnly, offset, limit);
    }

    @Override
    public Tracklist reload() {
        return ShufflerId.DefaultImpls.reload(this);
    }

    @Override
    public TracklistDescriptorImpl getDescriptor() {
        return ShufflerId.DefaultImpls.getDescriptor(this);
    }

    /**
     * Always reports ready, with no check of the root or of the tracks.
     */
    @Override
    public boolean getReady() {
        return true;
    }

    @Override
    public int tracksCount(TrackState trackState, String extraCondition) {
        return ShufflerId.DefaultImpls.tracksCount(this, trackState, extraCondition);
    }

    @Override
    public int tracksCount(boolean downloadedOnly, String extraCondition) {
        return ShufflerId.DefaultImpls.tracksCount(this, downloadedOnly, extraCondition);
    }

    @Override
    public long tracksSize(TrackState trackState, String extraCondition) {
        return ShufflerId.DefaultImpls.tracksSize(this, trackState, extraCondition);
    }

    @Override
    public long tracksDuration(TrackState trackState, String extraCondition) {
        return ShufflerId.DefaultImpls.tracksDuration(this, trackState, extraCondition);
    }

    /**
     * Finds the track's position in the root tracklist loaded through getRoot. The result is -1
     * when getRoot returns null. That happens for all-tracks and playback-history shufflers, which
     * getRoot never resolves, and for roots missing from the database.
     */
    @Override
    public int indexOf(MusicDatabase appData, TrackState filter, long trackId) {
        TracklistId tracklistId = getRoot();
        return tracklistId != null ? tracklistId.indexOf(appData, filter, trackId) : -1;
    }

    @Override
    public int indexOf(MusicDatabase appData, boolean downloadedOnly, long trackId) {
        TracklistId tracklistId = getRoot();
        return tracklistId != null ? tracklistId.indexOf(appData, downloadedOnly, trackId) : -1;
    }

    @Override
    public boolean isNotEmpty(TrackState filter, String extraCondition) {
        return ShufflerId.DefaultImpls.isNotEmpty(this, filter, extraCondition);
    }

    @Override
    public Tracklist.Type getTracklistType() {
        return Tracklist.Type.SHUFFLER;
    }

    /**
     * Checks columns in the order playlist, dynamic playlist, artist, singles, my-artist, album,
     * person, feed page, home page, updates-feed block. The all-tracks and playback-history flags
     * are not handled, so those shufflers get null.
     */
    private final TracklistId getRoot() {
        if (rootPlaylistId > 0) {
            return App2.getDatabase().getPlaylistDao().getById(rootPlaylistId);
        }
        if (rootDynamicPlaylistId > 0) {
            return App2.getDatabase().getDynamicPlaylistDao().getById(rootDynamicPlaylistId);
        }
        if (rootArtistId > 0) {
            return App2.getDatabase().getArtistDao().getById(rootArtistId);
        }
        // Both the singles root and the my-artist root load the plain artist by its id through the
        // artist DAO, the same lookup a plain artist root uses.
        if (rootArtistSinglesId > 0) {
            return App2.getDatabase().getArtistDao().getById(rootArtistSinglesId);
        }
        if (rootMyArtistId > 0) {
            return App2.getDatabase().getArtistDao().getById(rootMyArtistId);
        }
        if (rootAlbumId > 0) {
            return App2.getDatabase().getAlbumRepository().getById(rootAlbumId);
        }
        if (rootPersonId > 0) {
            return App2.getDatabase().getPersonDataSource().getById(rootPersonId);
        }
        if (rootFeedPageId > 0) {
            return App2.getDatabase().getFeedMusicPageDao().getById(rootFeedPageId);
        }
        if (rootHomePageId > 0) {
            return App2.getDatabase().getHomePageDao().getById(rootHomePageId);
        }
        if (rootUpdatesFeedEventId > 0) {
            return App2.getDatabase().getUpdatesFeedEventBlockDao().getById(rootUpdatesFeedEventId);
        }
        return null;
    }

    /**
     * Uses a different order from getRoot, starting with album, and returns null when no column is
     * positive. For example, a shuffler built from an AlbumId has only rootAlbumId set and so
     * reports ALBUM.
     */
    public final ShufflerType getShufflerType() {
        return rootAlbumId > 0 ? ShufflerType.ALBUM :
                rootDynamicPlaylistId > 0 ? ShufflerType.DYNAMIC_PLAYLIST :
                        rootPlaylistId > 0 ? ShufflerType.PLAYLIST :
                                rootArtistId > 0 ? ShufflerType.ARTIST :
                                        rootArtistSinglesId > 0 ? ShufflerType.ARTIST_SINGLES :
                                                rootMyArtistId > 0 ? ShufflerType.MY_ARTIST :
                                                        rootHomePageId > 0 ? ShufflerType.HOME_PAGE :
                                                                rootFeedPageId > 0 ? ShufflerType.FEED :
                                                                        rootAllTracksId > 0 ? ShufflerType.ALL_MY :
                                                                                rootPersonId > 0 ? ShufflerType.PERSON :
                                                                                        rootPlaybackHistoryId > 0 ? ShufflerType.PLAYBACK_HISTORY :
                                                                                                rootUpdatesFeedEventId > 0 ? ShufflerType.UPDATES_FEED_EVENTS :
                                                                                                        null;
    }

    /**
     * Returns the root entity's server-side identifier, or null when no id-carrying column is set
     * or the entity is not found. All-tracks and playback-history shufflers never match a branch
     * here.
     */
    public final String getRootId() {
        String str = null;
        if (rootPlaylistId > 0) {
            Playlist playlist = App2.getDatabase().getPlaylistDao().getById(rootPlaylistId);
            if (playlist != null) {
                str = playlist.getServerId();
            }
        } else if (rootDynamicPlaylistId > 0) {
            DynamicPlaylist dynamicPlaylist = App2.getDatabase().getDynamicPlaylistDao().getById(rootDynamicPlaylistId);
            if (dynamicPlaylist != null) {
                str = dynamicPlaylist.getServerId();
            }
        } else if (rootArtistId > 0) {
            Artist artist = App2.getDatabase().getArtistDao().getById(rootArtistId);
            if (artist != null) {
                str = artist.getServerId();
            }
        } else if (rootArtistSinglesId > 0) {
            Artist artist2 = App2.getDatabase().getArtistDao().getById(rootArtistSinglesId);
            if (artist2 != null) {
                str = artist2.getServerId();
            }
        } else if (rootMyArtistId > 0) {
            Artist artist3 = App2.getDatabase().getArtistDao().getById(rootMyArtistId);
            if (artist3 != null) {
                str = artist3.getServerId();
            }
        } else if (rootAlbumId > 0) {
            Album album = App2.getDatabase().getAlbumRepository().getById(rootAlbumId);
            if (album != null) {
                str = album.getServerId();
            }
        } else if (rootPersonId > 0) {
            // When the root person is the current profile's person, that in-memory object is used
            // and no database lookup is made. Any other person is loaded through the person data
            // source.
            Person profile = App2.getProfileVersion().getPerson().get_id() == rootPersonId ? App2.getProfileVersion().getPerson() : App2.getDatabase().getPersonDataSource().getById(rootPersonId);
            if (profile != null) {
                str = profile.getServerId();
            }
        } else if (rootFeedPageId > 0) {
            FeedMusicPage feedMusicPage = App2.getDatabase().getFeedMusicPageDao().getById(rootFeedPageId);
            if (feedMusicPage != null) {
                str = feedMusicPage.getServerId();
            }
        } else if (rootHomePageId > 0) {
            HomeMusicPage homeMusicPage = App2.getDatabase().getHomePageDao().getById(rootHomePageId);
            if (homeMusicPage != null) {
                // Home pages give their source string rather than a server id.
                str = homeMusicPage.getSource();
            }
        } else if (rootUpdatesFeedEventId > 0) {
            UpdatesFeedEventBlock updatesFeedEventBlock = App2.getDatabase().getUpdatesFeedEventBlockDao().getById(rootUpdatesFeedEventId);
            if (updatesFeedEventBlock != null) {
                str = updatesFeedEventBlock.getServerId();
            }
        }
        return str;
    }

    /**
     * Builds the source path from the kind of root and getRootId, so each call may query the
     * database. For example, a playlist root whose server id is "abc" gives
     * "/shuffler/playlist/abc/". The flag-only roots get fixed paths with no id.
     */
    @Override
    public String getTracklistSource() {
        String str = null;
        if (rootPlaylistId > 0) {
            str = "/shuffler/playlist/" + getRootId() + "/";
        } else if (rootDynamicPlaylistId > 0) {
            str = "/shuffler/dynamic_playlist/" + getRootId() + "/";
        } else if (rootAlbumId > 0) {
            str = "/shuffler/album/" + getRootId() + "/";
        } else if (rootArtistId > 0) {
            str = "/shuffler/artist/" + getRootId() + "/";
        } else if (rootMyArtistId > 0) {
            str = "/shuffler/user_artist/" + getRootId() + "/";
        } else if (rootArtistSinglesId > 0) {
            str = "/shuffler/artist_singles/" + getRootId() + "/";
        } else if (rootPersonId > 0) {
            // The conditional covers the whole right side. The current profile's own person gets
            // "/shuffler/personal/" with no id, and any other person gets "/shuffler/friend/" plus
            // the root id and a slash.
            str = App2.getProfileVersion().getPerson().get_id() == rootPersonId ? "/shuffler/personal/" : "/shuffler/friend/" + getRootId() + "/";
        } else if (rootHomePageId > 0) {
            str = "/shuffler/home_page" + getRootId();
        } else if (rootFeedPageId > 0) {
            str = "/shuffler/feed_page/" + getRootId() + "/";
        } else if (rootPlaybackHistoryId > 0) {
            str = "/shuffler/playback_history/";
        } else if (rootAllTracksId > 0) {
            str = "/shuffler/user_tracks/";
        } else if (rootUpdatesFeedEventId > 0) {
            str = "/shuffler/updates_feed_events/" + getRootId() + "/";
        }
        return str;
    }

    /**
     * Compares only against the first positive column in this method's order, and the item must
     * also be of the matching id type. For example, with rootArtistId 7, an ArtistId with id 7
     * matches, but a SinglesTracklistId for artist 7 does not. A null item gives false.
     */
    public final boolean isRoot(TracklistId item) {
        boolean z;
        if (item != null) {
            if (rootPlaylistId > 0) {
                z = (item instanceof PlaylistId) && rootPlaylistId == ((PlaylistId) item).get_id();
            } else if (rootDynamicPlaylistId > 0) {
                z = (item instanceof DynamicPlaylistId) && rootDynamicPlaylistId == ((DynamicPlaylistId) item).get_id();
            } else if (rootAlbumId > 0) {
                z = (item instanceof AlbumId) && rootAlbumId == ((AlbumId) item).get_id();
            } else if (rootArtistId > 0) {
                z = (item instanceof ArtistId) && rootArtistId == ((ArtistId) item).get_id();
            } else if (rootMyArtistId > 0) {
                // The my-artist tracklist is matched through its artist, in the same way the
                // constructor stored it.
                z = (item instanceof MyArtistTracklistId) && rootMyArtistId == ((MyArtistTracklistId) item).getArtistId().get_id();
            } else if (rootArtistSinglesId > 0) {
                z = (item instanceof SinglesTracklistId) && rootArtistSinglesId == ((SinglesTracklistId) item).getArtistId().get_id();
            } else if (rootPersonId > 0) {
                z = (item instanceof PersonId) && rootPersonId == ((PersonId) item).get_id();
            } else if (rootHomePageId > 0) {
                z = (item instanceof HomeMusicPageId) && rootHomePageId == ((HomeMusicPageId) item).get_id();
            } else if (rootFeedPageId > 0) {
                z = (item instanceof FeedMusicPageId) && rootFeedPageId == ((FeedMusicPageId) item).get_id();
            } else if (rootAllTracksId > 0) {
                // These flag roots have no id to compare, so any item of the matching type counts
                // as the root.
                z = item instanceof AllMyTracks;
            } else if (rootPlaybackHistoryId > 0) {
                z = item instanceof PlaybackHistory;
            } else if (rootUpdatesFeedEventId > 0) {
                z = (item instanceof UpdatesFeedEventBlockId) && rootUpdatesFeedEventId == ((UpdatesFeedEventBlockId) item).get_id();
            } else {
                // Reached when no root column is positive. The item is reported to the crash
                // reporter instead of throwing, and the method returns false.
                CrashReporter.INSTANCE.recordCrash(new IllegalArgumentException(String.valueOf(item)));
                z = false;
            }
        } else {
            z = false;
        }
        return z;
    }

    /**
     * Queueing goes through Tracklist.DefaultImpls rather than ShufflerId.DefaultImpls, for both
     * the boolean and the TrackState overloads.
     */
    @Override
    public int addToPlayerQueue(MusicDatabase musicDatabase, boolean downloadedOnly, ListeningSource listeningSource, String extraInfo) {
        return Tracklist.DefaultImpls.addToPlayerQueue(this, musicDatabase, downloadedOnly, listeningSource, extraInfo);
    }

    @Override
    public int addToPlayerQueue(MusicDatabase musicDatabase, TrackState trackState, ListeningSource listeningSource, String extraInfo) {
        return Tracklist.DefaultImpls.addToPlayerQueue(this, musicDatabase, trackState, listeningSource, extraInfo);
    }

    /**
     * Calls getShufflerType and getRootId, so printing a shuffler can trigger a database read.
     */
    @Override
    public String toString() {
        return "Shuffler(serverId=" + getServerId() + " type=" + getShufflerType() + ", rootId=" + getRootId() + ")";
    }

    /**
     * Each constant carries the five-letter prefix that the constructor puts before the underscore
     * in the server id.
     */
    public enum ShufflerType {
        PLAYLIST("pllst"),
        DYNAMIC_PLAYLIST("dplst"),
        ALBUM("album"),
        ARTIST("artst"),
        PERSON("persn"),
        MY_ARTIST("myart"),
        FEED("fedpg"),
        ARTIST_SINGLES("sngls"),
        PLAYBACK_HISTORY("plhst"),
        HOME_PAGE("hompg"),
        ALL_MY("allmy"),
        UPDATES_FEED_EVENTS("updfe");

        private final String idPrefix;

        ShufflerType(String prefix) {
            this.idPrefix = prefix;
        }

        public final String getIdPrefix() {
            return this.idPrefix;
        }
    }
}
