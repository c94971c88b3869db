/*
 * Creates and migrates the SQLite schema that stores the app's music data: tracks, albums,
 * artists, playlists, feed and home pages, search state and the many parent-child link tables
 * between them. A database with no schema gets the version-27 layout in one pass. Each table's DDL
 * comes from an entity class, and hand-written unique indexes follow. An existing database instead
 * walks the chain of numbered steps in onUpgrade, from its stored version up to 27. Steps change
 * tables with raw SQL and, where settings must follow the schema, post edits of profile or app
 * configuration to the main thread.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.pelraro.moosic.model.entities.Album;
import ru.pelraro.moosic.model.entities.Artist;
import ru.pelraro.moosic.model.entities.ArtistSocialContact;
import ru.pelraro.moosic.model.entities.DownloadTrack;
import ru.pelraro.moosic.model.entities.DynamicPlaylist;
import ru.pelraro.moosic.model.entities.FeedMusicPage;
import ru.pelraro.moosic.model.entities.FeedPromoPost;
import ru.pelraro.moosic.model.entities.Genre;
import ru.pelraro.moosic.model.entities.GenreBlock;
import ru.pelraro.moosic.model.entities.HomeMusicPage;
import ru.pelraro.moosic.model.entities.MatchedPlaylistData;
import ru.pelraro.moosic.model.entities.MusicActivity;
import ru.pelraro.moosic.model.entities.MusicTag;
import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.MusicUnit;
import ru.pelraro.toolkit.FilePersistentObject;
import ru.pelraro.moosic.model.entities.Person;
import ru.pelraro.moosic.model.entities.Photo;
import ru.pelraro.moosic.model.entities.PlayerTrack;
import ru.pelraro.moosic.model.entities.Playlist;
import ru.pelraro.moosic.model.entities.PlaylistShareData;
import ru.pelraro.moosic.model.entities.Radio;
import ru.pelraro.moosic.model.entities.RecordLabel;
import ru.pelraro.moosic.model.entities.SearchFilter;
import ru.pelraro.moosic.model.entities.SearchHistory;
import ru.pelraro.moosic.model.entities.SearchQuery;
import ru.pelraro.moosic.model.entities.Shuffler;
import ru.pelraro.moosic.model.entities.SpecialProject;
import ru.pelraro.moosic.model.entities.SpecialProjectBlock;
import ru.pelraro.moosic.model.entities.UpdatesFeedEventBlock;
import ru.pelraro.moosic.model.entities.links.ActivityPlaylistLink;
import ru.pelraro.moosic.model.entities.links.AlbumAlbumLink;
import ru.pelraro.moosic.model.entities.links.AlbumArtistLink;
import ru.pelraro.moosic.model.entities.links.AlbumListenerLink;
import ru.pelraro.moosic.model.entities.links.AlbumPlaylistLink;
import ru.pelraro.moosic.model.entities.links.AlbumTagLink;
import ru.pelraro.moosic.model.entities.links.AlbumTrackLink;
import ru.pelraro.moosic.model.entities.links.ArtistAlbumLink;
import ru.pelraro.moosic.model.entities.links.ArtistArtistLink;
import ru.pelraro.moosic.model.entities.links.ArtistFeaturedAlbumLink;
import ru.pelraro.moosic.model.entities.links.ArtistListenerLink;
import ru.pelraro.moosic.model.entities.links.ArtistPlaylistLink;
import ru.pelraro.moosic.model.entities.links.ArtistRemixLink;
import ru.pelraro.moosic.model.entities.links.ArtistSingleTrackLink;
import ru.pelraro.moosic.model.entities.links.ArtistTagLink;
import ru.pelraro.moosic.model.entities.links.ArtistTrackLink;
import ru.pelraro.moosic.model.entities.links.ChartTrackLink;
import ru.pelraro.moosic.model.entities.links.DynamicPlaylistTrackLink;
import ru.pelraro.moosic.model.entities.links.FeedPageAlbumLink;
import ru.pelraro.moosic.model.entities.links.FeedPagePlaylistLink;
import ru.pelraro.moosic.model.entities.links.FeedPageTrackLink;
import ru.pelraro.moosic.model.entities.links.GenreBlockAlbumLink;
import ru.pelraro.moosic.model.entities.links.GenreBlockArtistLink;
import ru.pelraro.moosic.model.entities.links.GenreBlockPlaylistLink;
import ru.pelraro.moosic.model.entities.links.GenreBlockTrackLink;
import ru.pelraro.moosic.model.entities.links.HomePageAlbumLink;
import ru.pelraro.moosic.model.entities.links.HomePageArtistLink;
import ru.pelraro.moosic.model.entities.links.HomePageGenreLink;
import ru.pelraro.moosic.model.entities.links.HomePagePersonLink;
import ru.pelraro.moosic.model.entities.links.HomePagePlaylistLink;
import ru.pelraro.moosic.model.entities.links.HomePageRadioLink;
import ru.pelraro.moosic.model.entities.links.HomePageTagLink;
import ru.pelraro.moosic.model.entities.links.HomePageTrackLink;
import ru.pelraro.moosic.model.entities.links.MatchedPlaylistTrackLink;
import ru.pelraro.moosic.model.entities.links.MusicUnitsTagsLinks;
import ru.pelraro.moosic.model.entities.links.PersonArtistLink;
import ru.pelraro.moosic.model.entities.links.PersonPlaylistLink;
import ru.pelraro.moosic.model.entities.links.PersonTagLink;
import ru.pelraro.moosic.model.entities.links.PersonTopAlbumsLink;
import ru.pelraro.moosic.model.entities.links.PersonTopPlaylistLink;
import ru.pelraro.moosic.model.entities.links.PersonTrackLink;
import ru.pelraro.moosic.model.entities.links.PlaylistArtistsLink;
import ru.pelraro.moosic.model.entities.links.PlaylistListenerLink;
import ru.pelraro.moosic.model.entities.links.PlaylistPlaylistsLink;
import ru.pelraro.moosic.model.entities.links.PlaylistRecommendedTrackLink;
import ru.pelraro.moosic.model.entities.links.PlaylistTagsLink;
import ru.pelraro.moosic.model.entities.links.PlaylistTrackLink;
import ru.pelraro.moosic.model.entities.links.RadioTrackLink;
import ru.pelraro.moosic.model.entities.links.RecommendationAlbumLink;
import ru.pelraro.moosic.model.entities.links.RecommendationArtistLink;
import ru.pelraro.moosic.model.entities.links.RecommendationPlaylistLink;
import ru.pelraro.moosic.model.entities.links.RecommendationTrackLink;
import ru.pelraro.moosic.model.entities.links.SearchFilterPlaylistLink;
import ru.pelraro.moosic.model.entities.links.SearchFilterTrackLink;
import ru.pelraro.moosic.model.entities.links.SearchQueryAlbumLink;
import ru.pelraro.moosic.model.entities.links.SearchQueryArtistLink;
import ru.pelraro.moosic.model.entities.links.SearchQueryTrackLink;
import ru.pelraro.moosic.model.entities.links.ShufflerTrackLink;
import ru.pelraro.moosic.model.entities.links.SpecialBlockAlbumLink;
import ru.pelraro.moosic.model.entities.links.SpecialBlockArtistLink;
import ru.pelraro.moosic.model.entities.links.SpecialBlockPlaylistLink;
import ru.pelraro.moosic.model.entities.links.TrackArtistLink;
import ru.pelraro.moosic.model.entities.links.UpdatesFeedEventAlbumLink;
import ru.pelraro.moosic.model.entities.links.UpdatesFeedEventPlaylistLink;
import ru.pelraro.moosic.model.entities.links.UpdatesFeedEventTrackLink;
import ru.pelraro.moosic.model.types.profile.Profile;
import ru.pelraro.moosic.service.AppConfig;
import ru.pelraro.moosic.service.RequestVkIdTokenService;
import ru.pelraro.moosic.ui.utils.CoverColorSequence;
import ru.pelraro.utils.photomanager.UpdatePhotoNameService;

/**
 * Opens the database under the name the caller gives, with write-ahead logging. It also holds the
 * time source that one migration step reads for a timestamp.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Supplies now() for the upgrade-history timestamp written during the step from version 18; no
     * other member reads it.
     */
    private final TimeSource2 timeSource;

    /**
     * Package-private, so only code in this package can build the helper. SQLiteOpenHelper opens
     * the file lazily on the first getReadableDatabase or getWritableDatabase call, and only then
     * runs onCreate or onUpgrade.
     */
    DatabaseHelper(Context context, String name, TimeSource2 timeSource) {
        // 27 is the schema version: a database stored at any lower version is passed through
        // onUpgrade, whose last step starts at 26. Raising this number needs a matching new case
        // there and the same change in onCreate.
        super(context, name, noCursorFactory(), 27);
        this.timeSource = timeSource;
        // Set before any connection is opened, so every connection uses write-ahead logging, which
        // lets reads proceed while a write transaction is open.
        setWriteAheadLoggingEnabled(true);
    }

    /**
     * Step from version 10. ALTER TABLE in SQLite cannot change the constraints of an existing
     * table, so Tracks is rebuilt: a copy with the wanted columns and foreign keys is created and
     * filled from the old table, then renamed into place once the old one is dropped. The step
     * also adds updatedAt to Albums and replaces one feed-page index.
     */
    public void recreateTracksTable(SQLiteDatabase db) {
        // ADD COLUMN fails if the column already exists, so this step can run only once per
        // database; existing Albums rows read null for updatedAt.
        db.execSQL("alter table Albums add column updatedAt Integer");
        // Dropping first, with if exists, lets the create below give this index name a new key
        // even when an index of that name was made earlier. The new key (parent, child, position)
        // lets one track appear on a feed page at several positions, but not twice at one
        // position.
        db.execSQL("drop index if exists IdxFeedPagesTracksLinksUnique");
        db.execSQL("create unique index if not exists IdxFeedPagesTracksLinksUnique on FeedMusicPagesTracksLinks (parent, child, position)");
        // serverId is UNIQUE ON CONFLICT IGNORE, so a later insert of a server id that is already
        // stored is skipped without error. album and cover reference Albums and Photos with
        // cascading delete and update.
        db.execSQL("create table Tracks_copy ([_id] INTEGER PRIMARY KEY AUTOINCREMENT, [serverId] TEXT UNIQUE ON CONFLICT IGNORE, [artistName] TEXT, [downloadState] INTEGER, [flags] INTEGER, [name] TEXT, [trackPermission] INTEGER, [addedAt] INTEGER, [album] INTEGER REFERENCES Albums(_id) ON DELETE CASCADE ON UPDATE CASCADE, [albumServerId] TEXT, [cover] INTEGER REFERENCES Photos(_id) ON DELETE CASCADE ON UPDATE CASCADE, [duration] INTEGER, [encryptionIV] BLOB, [lastListen] INTEGER, [path] TEXT, [searchIndex] TEXT, [shareHash] TEXT, [size] INTEGER, [updatedAt] INTEGER, [url] TEXT)");
        // _id is copied explicitly so every track keeps its key, and rows elsewhere that hold a
        // track id still match after the swap. Values are matched by position, not by name, so the
        // two column lists must stay in the same order.
        db.execSQL("insert into Tracks_copy (_id, serverId, artistName, downloadState, flags, name, trackPermission, addedAt, album, albumServerId, cover, duration, encryptionIV, lastListen, path, searchIndex, shareHash, size, updatedAt, url) select _id, serverId, artistName, downloadState, flags,name, trackPermission, addedAt, album, albumServerId, cover, duration, encryptionIV,lastListen, path, searchIndex, shareHash, size, updatedAt, url from Tracks");
        // The old table is dropped only after its rows are copied; the rename then gives the copy
        // the name that queries and foreign keys use.
        db.execSQL("drop table Tracks");
        db.execSQL("alter table Tracks_copy rename to Tracks");
    }

    /**
     * Step from version 9. PlayerQueue is rebuilt by copy and rename, the same way as Tracks, so
     * that its track column gets a foreign key to Tracks with cascading delete and update.
     */
    public void recreatePlayerQueueTable(SQLiteDatabase db) {
        db.execSQL("create table PlayerQueue_copy ([_id] INTEGER PRIMARY KEY AUTOINCREMENT, [playId] INTEGER, [playSourceScreen] INTEGER, [queueIndex] INTEGER, [track] INTEGER REFERENCES Tracks(_id) ON DELETE CASCADE ON UPDATE CASCADE, [tracklistId] INTEGER, [tracklistPosition] INTEGER, [tracklistStatUri] TEXT, [tracklistType] INTEGER) ");
        // _id is in neither list, so each copied row gets a fresh AUTOINCREMENT id; queue order
        // survives only through the copied queueIndex values.
        db.execSQL("insert into PlayerQueue_copy(track, queueIndex, playId, tracklistType, tracklistId, tracklistPosition, tracklistStatUri, playSourceScreen) select track, queueIndex, playId, tracklistType, tracklistId, tracklistPosition, tracklistStatUri, playSourceScreen from PlayerQueue");
        db.execSQL("drop table PlayerQueue");
        db.execSQL("alter table PlayerQueue_copy rename to PlayerQueue");
        // The follow-up work touches app services, not the schema. It is posted to the main
        // thread, so it runs after this method returns and outside the transaction
        // SQLiteOpenHelper holds around onUpgrade.
        PriorityExecutors.mainHandler.post(() -> {
            // The token request job is scheduled only for a profile that has an oauth id; the
            // photo-name work is enqueued in every case.
            if (App2.getProfileVersion().getOauthId() != null) {
                RequestVkIdTokenService.scheduleJob();
            }
            UpdatePhotoNameService.enqueueWork();
        });
    }

    /**
     * SQLiteOpenHelper calls this only for a database with no schema yet. It builds the version-27
     * layout directly and runs none of the onUpgrade steps, so the settings edits those steps post
     * never happen here. Where a migration step also creates one of these indexes, the name and
     * key used here match it, so both paths leave the same index behind.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLite accepts a REFERENCES clause to a table that does not exist yet, so creation order
        // here is not enforced by the foreign keys that point at Photos and other tables.
        db.execSQL(CursorFieldMapper.createTable(Photo.class));
        db.execSQL(CursorFieldMapper.createTable(Playlist.class));
        db.execSQL(CursorFieldMapper.createTable(PlaylistTrackLink.class));
        // A (parent, child) key lets a track appear in a playlist only once, whatever its
        // position. Link tables whose key also includes position, such as the search-query and
        // home-page links, may hold the same child at several positions.
        db.execSQL("create unique index if not exists IdxPlaylistsTracksLinksUnique on PlaylistsTracksLinks (parent, child)");
        db.execSQL(CursorFieldMapper.createTable(PlaylistTagsLink.class));
        db.execSQL("create unique index if not exists IdxPlaylistTagsLinkUnique on PlaylistsTagsLinks (parent, child)");
        db.execSQL(CursorFieldMapper.createTable(PlaylistListenerLink.class));
        db.execSQL("create unique index if not exists IdxPlaylistListenersLinkUnique on PlaylistsListenersLinks (parent, child)");
        db.execSQL(CursorFieldMapper.createTable(PlaylistPlaylistsLink.class));
        db.execSQL("create unique index if not exists IdxPlaylistPlaylistLinkUnique on PlaylistsPlaylistsLinks (parent, child)");
        db.execSQL(CursorFieldMapper.createTable(PlaylistArtistsLink.class));
        db.execSQL("create unique index if not exists IdxPlaylistArtistLinkUnique on PlaylistsArtistsLinks (parent, child)");
        db.execSQL(CursorFieldMapper.createTable(PlaylistRecommendedTrackLink.class));
        db.execSQL("create unique index if not exists IdxPlaylistsRecommendedTracksLinksUnique on PlaylistsRecommendedTracksLinks (parent, child)");
        db.execSQL(CursorFieldMapper.createTable(Artist.class));
        db.execSQL(CursorFieldMapper.createTable(ArtistSocialContact.class));
        db.execSQL(CursorFieldMapper.createTable(Album.class));
        db.execSQL(CursorFieldMapper.createTable(AlbumTrackLink.class));
        db.execSQL("create unique index if not exists IdxAlbumsTracksLinksUnique on AlbumsTracksLinks (parent, child)");
        // This is the Tracks table that the step from version 10 rebuilds by hand; the entity and
        // that hand-written definition must describe the same columns for fresh and upgraded
        // databases to agree.
        db.execSQL(CursorFieldMapper.createTable(MusicTrack.class));
        db.execSQL(CursorFieldMapper.createTable(TrackArtistLink.class));
        db.execSQL("create unique index if not exists IdxTracksArtistsLinksUnique on TracksArtistsLinks (parent, child)");
        db.execSQL(CursorFieldMapper.createTable(Person.class));
        db.execSQL(CursorFieldMapper.createTable(HomeMusicPage.class));
        db.execSQL(CursorFieldMapper.createTable(FeedMusicPage.class));
        db.execSQL(CursorFieldMapper.createTable(MusicTag.class));
        db.execSQL(CursorFieldMapper.createTable(Radio.class));
        db.execSQL(CursorFieldMapper.createTable(PlayerTrack.class));
        db.execSQL(CursorFieldMapper.createTable(RecordLabel.class));
        db.execSQL(CursorFieldMapper.createTable(SpecialProject.class));
        db.execSQL(CursorFieldMapper.createTable(SpecialProjectBlock.class));
        db.execSQL(CursorFieldMapper.createTable(SpecialBlockAlbumLink.class));
        db.execSQL("create unique index if not exists IdxSpecialBlocksAlbumsLinksUnique on SpecialBlockAlbumLink (parent, child)");
        db.execSQL(CursorFieldMapper.createTable(SpecialBlockArtistLink.class));
        db.execSQL("create unique index if not exists IdxSpecialBlocksArtistsLinksUnique on SpecialBlockArtistLink (parent, child)");
        db.execSQL(CursorFieldMapper.createTable(SpecialBlockPlaylistLink.class));
        db.execSQL("create unique index if not exists IdxSpecialBlocksPlaylistsLinksUnique on SpecialBlockPlaylistLink (parent, child)");
        db.execSQL(CursorFieldMapper.createTable(MusicUnit.class));
        db.execSQL(CursorFieldMapper.createTable(MusicUnitsTagsLinks.class));
        db.execSQL(CursorFieldMapper.createTable(SearchQuery.class));
        db.execSQL(CursorFieldMapper.createTable(SearchQueryTrackLink.class));
        db.execSQL("create unique index if not exists IdxSearchQueriesTracksLinksUnique on SearchQueriesTracksLinks (parent, child, position)");
        db.execSQL(CursorFieldMapper.createTable(SearchQueryArtistLink.class));
        db.execSQL("create unique index if not exists IdxSearchQueriesArtistsLinksUnique on SearchQueriesArtistsLinks (parent, child, position)");
        db.execSQL(CursorFieldMapper.createTable(SearchQueryAlbumLink.class));
        db.execSQL("create unique index if not exists IdxSearchQueriesAlbumsLinksUnique on SearchQueriesAlbumsLinks (parent, child, position)");
        db.execSQL(CursorFieldMapper.createTable(SearchHistory.class));
        db.execSQL(CursorFieldMapper.createTable(SearchFilter.class));
        db.execSQL(CursorFieldMapper.createTable(SearchFilterTrackLink.class));
        db.execSQL("create unique index if not exists IdxSearchFiltersTracksLinksUnique on SearchFiltersTracksLinks (parent, child, position)");
        db.execSQL(CursorFieldMapper.createTable(SearchFilterPlaylistLink.class));
        db.execSQL("create unique index if not exists IdxSearchFiltersPlaylistsLinksUnique on SearchFiltersPlaylistsLinks (parent, child, position)");
        // The four recommendation link tables get no unique index, so the schema does not reject
        // duplicate parent-child rows in them.
        db.execSQL(CursorFieldMapper.createTable(RecommendationTrackLink.class));
        db.execSQL(CursorFieldMapper.createTable(RecommendationPlaylistLink.class));
        db.execSQL(CursorFieldMapper.createTable(RecommendationArtistLink.class));
        db.execSQL(CursorFieldMapper.createTable(RecommendationAlbumLink.class));
        db.execSQL(CursorFieldMapper.createTable(ArtistTagLink.class));
        db.execSQL("create unique index if not exists IdxArtistsTagsLinksUnique on ArtistsTagsLinks (parent, child)");
        db.execSQL(CursorFieldMapper.createTable(HomePageAlbumLink.class));
        db.execSQL("create unique index if not exists IdxHomePagesAlbumsLinksUnique on HomeMusicPagesAlbumsLinks (parent, child, position)");
        db.execSQL(CursorFieldMapper.createTable(HomePageArtistLink.class));
        db.execSQL("create unique index if not exists IdxHomePagesArtistsLinksUnique on HomeMusicPagesArtistsLinks (parent, child, position)");
        db.execSQL(CursorFieldMapper.createTable(HomePagePersonLink.class));
        db.execSQL("create unique index if not exists IdxHomePagesPersonsLinksUnique on HomeMusicPagesPersonsLinks (parent, child, position)");
        db.execSQL(CursorFieldMapper.createTable(HomePagePlaylistLink.class));
        db.execSQL("create unique index if not exists IdxHomePagesPlaylistsLinksUnique on HomeMusicPagesPlaylistsLinks (parent, child, position)");
        db.execSQL(CursorFieldMapper.createTable(HomePageRadioLink.class));
        db.execSQL("create unique index if not exists IdxHomePagesRadiosLinksUnique on HomeMusicPagesRadiosLinks (parent, child, position)");
        db.execSQL(CursorFieldMapper.createTable(HomePageTagLink.class));
        db.execSQL("create unique index if not exists IdxHomePagesTagsLinksUnique on HomeMusicPagesTagsLinks (parent, child, position)");
        db.execSQL(CursorFieldMapper.createTable(HomePageTrackLink.class));
        db.execSQL("create unique index if not exists IdxHomePagesTracksLinksUnique on HomeMusicPagesTracksLinks (parent, child, position)");
        db.execSQL(CursorFieldMapper.createTable(HomePageGenreLink.class));
        db.execSQL("create unique index if not exists IdxHomePagesGenresLinksUnique on HomeMusicPagesGenresLinks (parent, child, position)");
        db.execSQL(CursorFieldMapper.createTable(FeedPagePlaylistLink.class));
        db.execSQL("create unique index if not exists IdxFeedPagesPlaylistsLinksUnique on FeedMusicPagesPlaylistsLinks (parent, child)");
        db.execSQL(CursorFieldMapper.createTable(FeedPageTrackLink.class));
        db.execSQL("create unique index if not exists IdxFeedPagesTracksLinksUnique on FeedMusicPagesTracksLinks (parent, child, position)");
        db.execSQL(CursorFieldMapper.createTable(FeedPageAlbumLink.class));
        db.execSQL("create unique index if not exists IdxFeedPagesAlbumsLinksUnique on FeedMusicPagesAlbumsLinks (parent, child)");
        db.execSQL(CursorFieldMapper.createTable(ArtistPlaylistLink.class));
        db.execSQL("create unique index if not exists IdxArtistsPlaylistsLinksUnique on ArtistsPlaylistsLinks (parent, child, position)");
        db.execSQL(CursorFieldMapper.createTable(ArtistTrackLink.class));
        db.execSQL("create unique index if not exists IdxArtistsTracksLinksUnique on ArtistsTracksLinks (parent, child, position)");
        db.execSQL(CursorFieldMapper.createTable(ArtistSingleTrackLink.class));
        db.execSQL("create unique index if not exists IdxArtistsSingleTracksLinksUnique on ArtistsSingleTracksLinks (parent, child, position)");
        db.execSQL(CursorFieldMapper.createTable(ArtistAlbumLink.class));
        db.execSQL("create unique index if not exists IdxArtistsAlbumsLinksUnique on ArtistsAlbumsLinks (parent, child)");
        db.execSQL(CursorFieldMapper.createTable(ArtistRemixLink.class));
        db.execSQL("create unique index if not exists IdxArtistRemixLinksUnique on ArtistsRemixesLinks (parent, child)");
        db.execSQL(CursorFieldMapper.createTable(ArtistFeaturedAlbumLink.class));
        db.execSQL("create unique index if not exists IdxArtistsFeaturingAlbumsLinksUnique on ArtistsFeaturingAlbumsLinks (parent, child)");
        db.execSQL(CursorFieldMapper.createTable(ArtistListenerLink.class));
        db.execSQL("create unique index if not exists IdxArtistsListenersLinksUnique on ArtistsListenersLinks (parent, child)");
        db.execSQL(CursorFieldMapper.createTable(ArtistArtistLink.class));
        db.execSQL("create unique index if not exists IdxArtistsArtistsLinksUnique on ArtistsArtistsLinks (parent, child)");
        db.execSQL(CursorFieldMapper.createTable(AlbumPlaylistLink.class));
        db.execSQL("create unique index if not exists IdxAlbumsPlaylistsLinksUnique on AlbumsPlaylistsLinks (parent, child)");
        db.execSQL(CursorFieldMapper.createTable(AlbumListenerLink.class));
        db.execSQL("create unique index if not exists IdxAlbumsListenersLinksUnique on AlbumsListenersLinks (parent, child)");
        db.execSQL(CursorFieldMapper.createTable(AlbumTagLink.class));
        db.execSQL("create unique index if not exists IdxAlbumsTagsLinksUnique on AlbumsTagsLinks (parent, child)");
        db.execSQL(CursorFieldMapper.createTable(AlbumArtistLink.class));
        db.execSQL("create unique index if not exists IdxAlbumsArtistsLinksUnique on AlbumsArtistsLinks (parent, child)");
        db.execSQL(CursorFieldMapper.createTable(AlbumAlbumLink.class));
        db.execSQL("create unique index if not exists IdxAlbumsAlbumsLinksUnique on AlbumsAlbumsLinks (parent, child)");
        db.execSQL(CursorFieldMapper.createTable(RadioTrackLink.class));
        db.execSQL("create unique index if not exists IdxRadiosTracksLinksUnique on RadiosTracksLinks (parent, child, position)");
        db.execSQL(CursorFieldMapper.createTable(PersonTrackLink.class));
        db.execSQL("create unique index if not exists IdxPersonsTracksLinksUnique on PersonsTracksLinks (parent, child, position)");
        db.execSQL(CursorFieldMapper.createTable(PersonTagLink.class));
        db.execSQL("create unique index if not exists IdxPersonsTagsLinksUnique on PersonsTagsLinks (parent, child)");
        db.execSQL(CursorFieldMapper.createTable(PersonArtistLink.class));
        db.execSQL("create unique index if not exists IdxPersonsArtistsLinksUnique on PersonsArtistLinks (parent, child)");
        db.execSQL(CursorFieldMapper.createTable(PersonPlaylistLink.class));
        db.execSQL("create unique index if not exists IdxPersonsPlaylistsLinksUnique on PersonsPlaylistsLinks (parent, child)");
        db.execSQL(CursorFieldMapper.createTable(PersonTopPlaylistLink.class));
        db.execSQL("create unique index if not exists IdxPersonsTopPlaylistsLinksUnique on PersonsTopPlaylistsLinks (parent, child)");
        db.execSQL(CursorFieldMapper.createTable(PersonTopAlbumsLink.class));
        db.execSQL("create unique index if not exists IdxPersonsTopAlbumLinksUnique on PersonsTopAlbumsLinks (parent, child)");
        db.execSQL(CursorFieldMapper.createTable(DownloadTrack.class));
        // The key joins the track with the tracklist it was queued from, so one track may be
        // queued once for each distinct (tracklistType, tracklistId) pair.
        db.execSQL("create unique index if not exists IdxDownloadQueueUnique on DownloadQueue (track, tracklistType, tracklistId)");
        db.execSQL(CursorFieldMapper.createTable(ChartTrackLink.class));
        db.execSQL("create unique index if not exists IdxChartTrackLink on ChartTracksLinks (parent, child, position)");
        db.execSQL(CursorFieldMapper.createTable(MusicActivity.class));
        db.execSQL(CursorFieldMapper.createTable(ActivityPlaylistLink.class));
        db.execSQL("create unique index if not exists IdxCompilationPlaylistActivityLinkUnique on ActivityPlaylistsLinks (parent, child)");
        db.execSQL(CursorFieldMapper.createTable(FeedPromoPost.class));
        db.execSQL(CursorFieldMapper.createTable(Genre.class));
        db.execSQL(CursorFieldMapper.createTable(GenreBlock.class));
        db.execSQL(CursorFieldMapper.createTable(GenreBlockAlbumLink.class));
        db.execSQL("create unique index if not exists IdxGenreBlocksAlbumsLinksUnique on GenreBlockAlbumLink (parent, child)");
        db.execSQL(CursorFieldMapper.createTable(GenreBlockPlaylistLink.class));
        db.execSQL("create unique index if not exists IdxGenreBlocksPlaylistsLinksUnique on GenreBlockPlaylistLink (parent, child)");
        db.execSQL(CursorFieldMapper.createTable(GenreBlockArtistLink.class));
        db.execSQL("create unique index if not exists IdxGenreBlocksArtistsLinksUnique on GenreBlockArtistLink (parent, child)");
        db.execSQL(CursorFieldMapper.createTable(GenreBlockTrackLink.class));
        db.execSQL("create unique index if not exists IdxGenreBlocksTracksLinksUnique on GenreBlockTrackLink (parent, child)");
        db.execSQL(CursorFieldMapper.createTable(Shuffler.class));
        db.execSQL(CursorFieldMapper.createTable(ShufflerTrackLink.class));
        db.execSQL("create unique index if not exists IdxShufflersTracksLinksUnique on ShufflersTracksLinks (parent, child, position)");
        db.execSQL(CursorFieldMapper.createTable(DynamicPlaylist.class));
        db.execSQL(CursorFieldMapper.createTable(DynamicPlaylistTrackLink.class));
        db.execSQL("create unique index if not exists IdxDynamicPlaylistsTracksLinksUnique on DynamicPlaylistsTracksLinks (parent, child)");
        db.execSQL(CursorFieldMapper.createTable(MatchedPlaylistData.class));
        db.execSQL(CursorFieldMapper.createTable(MatchedPlaylistTrackLink.class));
        // Uses the index name that the step from version 26 creates after it renames the promo
        // tables.
        db.execSQL("create unique index if not exists IdxMatchedPlaylistsTracksLinksUnique on MatchedPlaylistTrackLink (parent, child, position)");
        db.execSQL(CursorFieldMapper.createTable(UpdatesFeedEventBlock.class));
        db.execSQL(CursorFieldMapper.createTable(UpdatesFeedEventPlaylistLink.class));
        db.execSQL("create unique index if not exists IdxUpdatesFeedEventsPlaylistsLinksUnique on UpdatesFeedEventsPlaylistsLinks (parent, child)");
        db.execSQL(CursorFieldMapper.createTable(UpdatesFeedEventTrackLink.class));
        db.execSQL("create unique index if not exists IdxUpdatesFeedEventsTracksLinksUnique on UpdatesFeedEventsTracksLinks (parent, child, position)");
        db.execSQL(CursorFieldMapper.createTable(UpdatesFeedEventAlbumLink.class));
        db.execSQL("create unique index if not exists IdxUpdatesFeedEventsAlbumsLinksUnique on UpdatesFeedEventsAlbumsLinks (parent, child)");
        // PlaylistShareData gets no extra index, the same as in the step from version 26 that
        // creates it.
        db.execSQL(CursorFieldMapper.createTable(PlaylistShareData.class));
    }

    /**
     * SQLiteOpenHelper calls this inside a transaction with the stored version, so if any
     * statement throws, the schema changes roll back and the version stays at oldVersion for the
     * next open. The entry case is the step for that version. For example, oldVersion 24 runs
     * createUpdatesFeedEvents, createSearchHistory and renameUgcToMatchedPlaylists in that order.
     * newVersion is not read, since every chain ends at the last case.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Cases fall through on purpose, so every later migration runs as well.
        switch (oldVersion) {
            case 1:
                clearInvalidTrackPaths(db);
            case 2:
                addAlbumPermissionColumn(db);
            case 3:
                createMusicActivitiesAndSpecialProjects(db);
            case 4:
                // Passes oldVersion so the step can tell a database that started at 4 from one
                // that fell through from an earlier case.
                updateFlagsForVersion4(db, oldVersion);
            case 5:
                addPlayIdToQueue(db);
            case 6:
                clearDeleteDownloadsQueue(db);
            case 7:
                dropDeleteDownloadsQueue(db);
            case 8:
                addDisplayNameColumns(db);
            case 9:
                recreatePlayerQueueTable(db);
            case 10:
                recreateTracksTable(db);
            case 11:
                addOauthAndLastModifiedColumns(db);
            case 12:
                resetFeedMusicPages(db);
            case 13:
                noOpUpgrade(db);
            case 14:
                createRecommendedTracksLinks(db);
            case 15:
                createShufflersAndGenres(db);
            case 16:
                clearTrackHiddenFlag(db);
            case 17:
                scheduleFeedSync(db);
            case 18:
                scheduleHomeSync(db);
            case 19:
                createDynamicPlaylistsTables(db);
            case 20:
                createUgcPromoPlaylists(db);
            case 21:
                addEncryptionKeyAlias(db);
            case 22:
                createUgcAuthorColumns(db);
            case 23:
                fillUgcCoverColors(db);
            case 24:
                createUpdatesFeedEvents(db);
            case 25:
                createSearchHistory(db);
            case 26:
                renameUgcToMatchedPlaylists(db);
        }
    }

    /**
     * Step from version 1: any track that has a stored path but no encryption IV gets a null path.
     * Rows with no path, or with an IV, are left unchanged.
     */
    private void clearInvalidTrackPaths(SQLiteDatabase db) {
        db.execSQL("update Tracks set path = null where path not null and encryptionIV is null");
    }

    /**
     * Step from version 2: albums gain albumPermission, and existing rows read null.
     */
    private void addAlbumPermissionColumn(SQLiteDatabase db) {
        db.execSQL("alter table Albums add column albumPermission INTEGER");
    }

    /**
     * Step from version 3. It adds the activity and special-project tables with their link tables
     * and unique indexes, new columns on MusicUnits, Photos and FeedMusicPages, and the
     * FeedPromoPosts and DeleteDownloadsQueue tables. It then rewrites every playlist's flags.
     */
    private void createMusicActivitiesAndSpecialProjects(SQLiteDatabase db) {
        db.execSQL("create table MusicActivities ([_id] INTEGER PRIMARY KEY AUTOINCREMENT, [serverId] TEXT UNIQUE ON CONFLICT IGNORE, [color] TEXT, [cover] INTEGER REFERENCES Photos(_id) ON DELETE CASCADE ON UPDATE CASCADE, [title] TEXT) ");
        db.execSQL("create table ActivityPlaylistsLinks ([_id] INTEGER PRIMARY KEY AUTOINCREMENT, [child] INTEGER, [parent] INTEGER, [position] INTEGER) ");
        db.execSQL("create unique index if not exists IdxCompilationPlaylistActivityLinkUnique on ActivityPlaylistsLinks (parent, child)");
        db.execSQL("alter table MusicUnits add column specialProject INTEGER");
        db.execSQL("create table SpecialProjects ([_id] INTEGER PRIMARY KEY AUTOINCREMENT, [serverId] TEXT UNIQUE ON CONFLICT IGNORE, [backgroundColor] INTEGER, [buttonAction] INTEGER, [buttonColor] INTEGER, [buttonLink] TEXT, [buttonText] TEXT, [buttonTextColor] INTEGER, [cover] INTEGER REFERENCES Photos(_id) ON DELETE CASCADE ON UPDATE CASCADE, [description] TEXT, [flags] INTEGER, [linksColor] INTEGER, [subtitle] TEXT, [textColor] INTEGER, [title] TEXT) ");
        db.execSQL("create table SpecialProjectBlocks ([_id] INTEGER PRIMARY KEY AUTOINCREMENT, [specialProject] INTEGER, [title] TEXT, [type] INTEGER) ");
        db.execSQL("create table SpecialBlockAlbumLink ([_id] INTEGER PRIMARY KEY AUTOINCREMENT, [child] INTEGER, [parent] INTEGER, [position] INTEGER) ");
        db.execSQL("create unique index if not exists IdxSpecialBlocksAlbumsLinksUnique on SpecialBlockAlbumLink (parent, child)");
        db.execSQL("create table SpecialBlockArtistLink ([_id] INTEGER PRIMARY KEY AUTOINCREMENT, [child] INTEGER, [parent] INTEGER, [position] INTEGER) ");
        db.execSQL("create unique index if not exists IdxSpecialBlocksArtistsLinksUnique on SpecialBlockArtistLink (parent, child)");
        db.execSQL("create table SpecialBlockPlaylistLink ([_id] INTEGER PRIMARY KEY AUTOINCREMENT, [child] INTEGER, [parent] INTEGER, [position] INTEGER) ");
        db.execSQL("create unique index if not exists IdxSpecialBlocksPlaylistsLinksUnique on SpecialBlockPlaylistLink (parent, child)");
        db.execSQL("alter table Photos add column errorTime integer");
        db.execSQL("create table FeedPromoPosts ([_id] INTEGER PRIMARY KEY AUTOINCREMENT, [serverId] TEXT UNIQUE ON CONFLICT IGNORE, [album] INTEGER REFERENCES Albums(_id) ON DELETE CASCADE ON UPDATE CASCADE, [backGroundColor] INTEGER, [playlist] INTEGER REFERENCES Playlists(_id) ON DELETE CASCADE ON UPDATE CASCADE, [postText] TEXT, [specialProject] INTEGER REFERENCES SpecialProjects(_id) ON DELETE CASCADE ON UPDATE CASCADE, [title] TEXT, [type] INTEGER) ");
        db.execSQL("alter table FeedMusicPages add column feedPromoPost integer");
        db.execSQL("create table DeleteDownloadsQueue ([_id] INTEGER PRIMARY KEY AUTOINCREMENT, [trackServerId] TEXT) ");
        // This setting is changed directly on the migrating thread, while the content-sync request
        // below is posted to the main thread.
        App2.getAppVersion().getMyDownloads().setSyncLocalDownloads(true);
        PriorityExecutors.mainHandler.post(() -> App2.getDataManager().setContentSyncPending(true));
        // Keeps bits 0 to 4 (mask 31) in place and moves bits 6 to 11 (mask 4032) up one place, to
        // bits 7 to 12. Bit 5 and any bit above 11 are dropped, and bit 6 ends up clear. For
        // example, flags 97 (bits 0, 5 and 6) becomes 1 | (64 << 1) = 129.
        db.execSQL("update playlists set flags=(flags & 31) | ((flags & 4032) << 1)");
    }

    /**
     * Step from version 4. It acts only when the database actually started at 4; one that falls
     * through from 1 to 3 has just had its flags rewritten by the shift above and is left alone. A
     * version-4 playlist keeps bits 0 to 4 and gains bit 3: flags 34 becomes 2 | 8 = 10. The
     * content-sync and playlist update timestamps are also reset to 0.
     */
    private void updateFlagsForVersion4(SQLiteDatabase db, int oldVersion) {
        if (oldVersion == 4) {
            db.execSQL("update playlists set flags=(flags & 31) | 8");
            PriorityExecutors.mainHandler.post(() -> {
                App2.getProfileVersion().setLastContentSyncTs(0L);
                App2.getProfileVersion().getUpdateTime().setPlaylists(0L);
            });
        }
    }

    /**
     * Step from version 5: the queue is emptied before playId is added, so no stored entry is left
     * without a value for it. FeedPromoPosts also gains specialButtonText.
     */
    private void addPlayIdToQueue(SQLiteDatabase db) {
        db.execSQL("delete from PlayerQueue");
        db.execSQL("alter table PlayerQueue add column playId integer");
        db.execSQL("alter table FeedPromoPosts add column specialButtonText text");
    }

    /**
     * Step from version 6 empties DeleteDownloadsQueue, and the step from 7 then drops it, so a
     * database at 6 runs both and one at 7 runs only the drop.
     */
    private void clearDeleteDownloadsQueue(SQLiteDatabase db) {
        db.execSQL("delete from DeleteDownloadsQueue");
    }

    /**
     * DROP TABLE without if exists needs the table made by the step from version 3 to still be
     * present.
     */
    private void dropDeleteDownloadsQueue(SQLiteDatabase db) {
        db.execSQL("drop table DeleteDownloadsQueue");
    }

    /**
     * Step from version 8: playlist-track links and queue entries gain a display name for the
     * track and one for the artist; existing rows read null.
     */
    private void addDisplayNameColumns(SQLiteDatabase db) {
        db.execSQL("alter table PlaylistsTracksLinks add column trackDisplayName String");
        db.execSQL("alter table PlaylistsTracksLinks add column artistDisplayName String");
        db.execSQL("alter table PlayerQueue add column trackDisplayName String");
        db.execSQL("alter table PlayerQueue add column artistDisplayName String");
    }

    /**
     * Step from version 11. The gen column goes in first, while the set of tables is still that of
     * version 11. Tables created by later steps declare gen themselves, and adding it to them a
     * second time would fail as a duplicate column.
     */
    private void addOauthAndLastModifiedColumns(SQLiteDatabase db) {
        addGenColumnToTables(db);
        db.execSQL("alter table Persons add column oauthSource TEXT");
        db.execSQL("alter table MusicActivities add column lastModified TEXT");
        db.execSQL("alter table Playlists add column specialCover INTEGER");
    }

    /**
     * Step from version 12: the feed pages and their three link tables are emptied before serverId
     * is added, and the feed screen's last sync timestamp is reset to 0.
     */
    private void resetFeedMusicPages(SQLiteDatabase db) {
        db.execSQL("delete from FeedMusicPages");
        db.execSQL("delete from FeedMusicPagesPlaylistsLinks");
        db.execSQL("delete from FeedMusicPagesAlbumsLinks");
        db.execSQL("delete from FeedMusicPagesTracksLinks");
        db.execSQL("alter table FeedMusicPages add column serverId TEXT");
        // Posted like the other settings edits, so it runs on the main thread after the migration
        // returns.
        PriorityExecutors.mainHandler.post(() -> {
            App2.getProfileVersion().getFeedScreen().setLastSyncTs(0L);
        });
    }

    /**
     * Version 13 needs no schema change; the empty step keeps one case for each version from 1 to
     * 26, so the fall-through chain has no gap.
     */
    private void noOpUpgrade(SQLiteDatabase db) {
    }

    /**
     * Step from version 14: playlist recommendations get their own link table with one row per
     * (playlist, track) pair, and Playlists gains recommendationsTs.
     */
    private void createRecommendedTracksLinks(SQLiteDatabase db) {
        db.execSQL("create table PlaylistsRecommendedTracksLinks (\n[_id] INTEGER PRIMARY KEY AUTOINCREMENT, \n[gen] INTEGER, \n[child] INTEGER, \n[parent] INTEGER, \n[position] INTEGER) ");
        db.execSQL("create unique index if not exists IdxPlaylistsRecommendedTracksLinksUnique on PlaylistsRecommendedTracksLinks (parent, child)");
        db.execSQL("alter table Playlists add column recommendationsTs INTEGER");
    }

    /**
     * Step from version 15. It creates shufflers and their track links, genres, genre blocks with
     * four link tables, and home-page genre links, each already with gen because the step from 11
     * has run. Tracks gains urlHls and Playlists gains duration.
     */
    private void createShufflersAndGenres(SQLiteDatabase db) {
        // Each root column that names a table cascades on delete and update. When foreign keys are
        // enforced on the connection, deleting the album, artist, page, person or playlist a
        // shuffler points at also deletes that shuffler.
        db.execSQL("create table Shufflers ([_id] INTEGER PRIMARY KEY AUTOINCREMENT, [gen] INTEGER, [serverId] TEXT UNIQUE ON CONFLICT IGNORE, [expireTime] INTEGER, [rootAlbum] INTEGER REFERENCES Albums(_id) ON DELETE CASCADE ON UPDATE CASCADE, [rootAllTracks] INTEGER, [rootArtist] INTEGER REFERENCES Artists(_id) ON DELETE CASCADE ON UPDATE CASCADE, [rootArtistSingles] INTEGER REFERENCES Artists(_id) ON DELETE CASCADE ON UPDATE CASCADE, [rootFeedPage] INTEGER REFERENCES FeedMusicPages(_id) ON DELETE CASCADE ON UPDATE CASCADE, [rootHomePage] INTEGER REFERENCES HomeMusicPages(_id) ON DELETE CASCADE ON UPDATE CASCADE, [rootMyArtist] INTEGER REFERENCES Artists(_id) ON DELETE CASCADE ON UPDATE CASCADE, [rootPerson] INTEGER REFERENCES Persons(_id) ON DELETE CASCADE ON UPDATE CASCADE, [rootPlaybackHistory] INTEGER, [rootPlaylist] INTEGER REFERENCES Playlists(_id) ON DELETE CASCADE ON UPDATE CASCADE)");
        db.execSQL("create table ShufflersTracksLinks ([_id] INTEGER PRIMARY KEY AUTOINCREMENT, [gen] INTEGER, [child] INTEGER, [parent] INTEGER, [position] INTEGER)");
        // Position is part of the key, so one track can occur at several places in a shuffled
        // order.
        db.execSQL("create unique index if not exists IdxShufflersTracksLinksUnique on ShufflersTracksLinks (parent, child, position)");
        db.execSQL("alter table Tracks add column urlHls TEXT");
        db.execSQL("alter table Playlists add column duration TEXT");
        db.execSQL("CREATE TABLE Genres (\n  [_id] INTEGER PRIMARY KEY AUTOINCREMENT,\n  [gen] INTEGER,\n  [serverId] TEXT UNIQUE ON CONFLICT IGNORE,\n  [gradientFirstColor] INTEGER,\n  [gradientSecondColor] INTEGER,\n  [icon] INTEGER REFERENCES Photos(_id) ON DELETE CASCADE ON UPDATE CASCADE,\n  [title] TEXT\n)");
        db.execSQL("CREATE TABLE GenresBlocks (\n  [_id] INTEGER PRIMARY KEY AUTOINCREMENT,\n  [gen] INTEGER,\n  [flags] INTEGER,\n  [subtitle] TEXT,\n  [title] TEXT,\n  [genre] INTEGER,\n  [position] INTEGER,\n  [type] INTEGER\n)");
        db.execSQL("CREATE TABLE GenreBlockAlbumLink (\n  [_id] INTEGER PRIMARY KEY AUTOINCREMENT,\n  [gen] INTEGER,\n  [child] INTEGER,\n  [parent] INTEGER,\n  [position] INTEGER\n)");
        db.execSQL("CREATE TABLE GenreBlockArtistLink (\n  [_id] INTEGER PRIMARY KEY AUTOINCREMENT,\n  [gen] INTEGER,\n  [child] INTEGER,\n  [parent] INTEGER,\n  [position] INTEGER\n)");
        db.execSQL("CREATE TABLE GenreBlockPlaylistLink (\n  [_id] INTEGER PRIMARY KEY AUTOINCREMENT,\n  [gen] INTEGER,\n  [child] INTEGER,\n  [parent] INTEGER,\n  [position] INTEGER\n)");
        db.execSQL("CREATE TABLE GenreBlockTrackLink (\n  [_id] INTEGER PRIMARY KEY AUTOINCREMENT,\n  [gen] INTEGER,\n  [child] INTEGER,\n  [parent] INTEGER,\n  [position] INTEGER\n)");
        db.execSQL("create unique index if not exists IdxGenreBlocksAlbumsLinksUnique on GenreBlockAlbumLink (parent, child)");
        db.execSQL("create unique index if not exists IdxGenreBlocksPlaylistsLinksUnique on GenreBlockPlaylistLink (parent, child)");
        db.execSQL("create unique index if not exists IdxGenreBlocksArtistsLinksUnique on GenreBlockArtistLink (parent, child)");
        db.execSQL("create unique index if not exists IdxGenreBlocksTracksLinksUnique on GenreBlockTrackLink (parent, child)");
        // SQLite allows REFERENCES in ADD COLUMN because the new column has no default and so
        // starts as null in every existing row.
        db.execSQL("ALTER TABLE MusicUnits ADD COLUMN [genreBlock] INTEGER REFERENCES GenresBlocks(_id) ON DELETE CASCADE ON UPDATE CASCADE");
        db.execSQL("CREATE TABLE HomeMusicPagesGenresLinks (\n  [_id] INTEGER PRIMARY KEY AUTOINCREMENT,\n  [gen] INTEGER,\n  [child] INTEGER,\n  [parent] INTEGER,\n  [position] INTEGER\n)");
        db.execSQL("create unique index if not exists IdxHomePagesGenresLinksUnique on HomeMusicPagesGenresLinks (parent, child, position)");
    }

    /**
     * Step from version 16: bit 9 (value 512) is cleared in every track's flags, so 513 becomes 1.
     * It also posts an edit that sets the profile's A/B experiments to null.
     */
    private void clearTrackHiddenFlag(SQLiteDatabase db) {
        db.execSQL("update Tracks set flags = flags & ~512");
        // runEdit takes the settings object and a function that changes it; the lambda returns
        // null because it implements the Kotlin Function1 interface, whose invoke must return a
        // value.
        PriorityExecutors.mainHandler.post(() -> EditUtilsKt.runEdit(App2.getProfileVersion(), profile -> {
            profile.getAbExperiments().setExperiments(null);
            return null;
        }));
    }

    /**
     * Step from version 17 changes no table; it only posts a request for content sync.
     */
    private void scheduleFeedSync(SQLiteDatabase db) {
        PriorityExecutors.mainHandler.post(() -> App2.getDataManager().setContentSyncPending(true));
    }

    /**
     * Step from version 18 also changes no table; it posts scheduleHlsSupportUpdate to the main
     * thread.
     */
    private void scheduleHomeSync(SQLiteDatabase db) {
        PriorityExecutors.mainHandler.post(this::scheduleHlsSupportUpdate);
    }

    /**
     * Writes the current time from the injected time source into the app config's upgrade history;
     * it runs on the main thread through the post in scheduleHomeSync.
     */
    private void scheduleHlsSupportUpdate() {
        EditUtilsKt.runEdit(App2.getAppVersion(), config -> {
            config.getUpgradeHistory().setHlsSupportTime(timeSource.now());
            return null;
        });
    }

    /**
     * Step from version 19, delegating to createDynamicPlaylists.
     */
    private void createDynamicPlaylistsTables(SQLiteDatabase db) {
        createDynamicPlaylists(db);
    }

    /**
     * Step from version 20. It creates the promo playlist table and its track links, keyed with
     * position, and adds qid to queue entries and searchParameters to download entries. The step
     * from 26 later empties and renames both tables.
     */
    private void createUgcPromoPlaylists(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE UgcPromoPlaylists ([_id] INTEGER PRIMARY KEY AUTOINCREMENT, [gen] INTEGER, [serverId] TEXT UNIQUE ON CONFLICT IGNORE, [coverColor] INTEGER, [matchPercentage] INTEGER, [playlist] INTEGER) ");
        db.execSQL("CREATE TABLE UgcPromoPlaylistTrackLink ([_id] INTEGER PRIMARY KEY AUTOINCREMENT, [gen] INTEGER, [child] INTEGER, [parent] INTEGER, [position] INTEGER) ");
        db.execSQL("create unique index if not exists IdxUgcPromoPlaylistsTracksLinksUnique on UgcPromoPlaylistTrackLink (parent, child, position)");
        db.execSQL("alter table PlayerQueue add column qid TEXT");
        db.execSQL("alter table DownloadQueue add column searchParameters TEXT");
    }

    /**
     * Step from version 21: tracks gain a text column for the encryption key alias, and existing
     * rows read null.
     */
    private void addEncryptionKeyAlias(SQLiteDatabase db) {
        db.execSQL("alter table Tracks add column encryptionKeyAlias TEXT");
    }

    /**
     * Step from version 22. Promo playlists gain author name and avatar, and dynamic playlists
     * gain type. Content sync is requested for every user, and for an authorized user the home
     * screen's promo last-modified value and last sync timestamp are also reset.
     */
    private void createUgcAuthorColumns(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE UgcPromoPlaylists ADD COLUMN authorName TEXT");
        db.execSQL("ALTER TABLE UgcPromoPlaylists ADD COLUMN avatar INTEGER REFERENCES Photos(_id) ON DELETE CASCADE ON UPDATE CASCADE");
        db.execSQL("alter table DynamicPlaylists add column type INTEGER");
        // The authorization check sits inside the posted task, so it reads the state when the task
        // runs on the main thread, not at migration time.
        PriorityExecutors.mainHandler.post(() -> {
            App2.getDataManager().setContentSyncPending(true);
            if (App2.getAppVersion().getAuthorized()) {
                EditUtilsKt.runEdit(App2.getProfileVersion(), profile -> {
                    profile.getHomeScreen().setUgcPromoPlaylistsLastModified("null");
                    profile.getHomeScreen().setLastSyncTs(0L);
                    return null;
                });
            }
        });
    }

    /**
     * Step from version 23: every stored promo playlist gets a cover color. Colors are drawn in
     * cursor order from one CoverColorSequence, so each row gets the next value of nextColor().
     */
    private void fillUgcCoverColors(SQLiteDatabase db) {
        CoverColorSequence coverColorSequence = new CoverColorSequence<>(CoverColorSequence.Companion.getPromoColorIds(), 5);
        // try-with-resources closes the cursor even if an update throws; an empty table leaves the
        // loop at once with no update.
        try (Cursor cursor = db.rawQuery("SELECT _id from UgcPromoPlaylists", null)) {
            while (cursor.moveToNext()) {
                int id = cursor.getInt(0);
                // Both values are ints, so they go into the SQL text without quoting.
                db.execSQL("UPDATE UgcPromoPlaylists set coverColor = " + coverColorSequence.nextColor() + " WHERE _id = " + id);
            }
        }
    }

    /**
     * Step from version 24. It creates the updates-feed event table and its playlist, track and
     * album link tables; only the track links include position in their unique key. Shufflers gain
     * a root column for an event.
     */
    private void createUpdatesFeedEvents(SQLiteDatabase db) {
        db.execSQL("create table UpdatesFeedEvents ([_id] INTEGER PRIMARY KEY AUTOINCREMENT, [gen] INTEGER, [authorId] INTEGER, [authorName] TEXT, [authorType] INTEGER, [authorUrl] TEXT, [avatar] INTEGER, [bodyText] TEXT, [created] INTEGER, [flags] INTEGER, [linkText] TEXT, [linkUrl] TEXT, [playlistId] INTEGER, [recommendBlockType] INTEGER, [serverId] TEXT, [title] TEXT, [type] INTEGER) ");
        db.execSQL("create table UpdatesFeedEventsPlaylistsLinks ([_id] INTEGER PRIMARY KEY AUTOINCREMENT, [gen] INTEGER, [child] INTEGER, [parent] INTEGER, [position] INTEGER) ");
        db.execSQL("create unique index if not exists IdxUpdatesFeedEventsPlaylistsLinksUnique on UpdatesFeedEventsPlaylistsLinks (parent, child)");
        db.execSQL("create table UpdatesFeedEventsTracksLinks ([_id] INTEGER PRIMARY KEY AUTOINCREMENT, [gen] INTEGER, [child] INTEGER, [parent] INTEGER, [position] INTEGER) ");
        db.execSQL("create unique index if not exists IdxUpdatesFeedEventsTracksLinksUnique on UpdatesFeedEventsTracksLinks (parent, child, position)");
        db.execSQL("create table UpdatesFeedEventsAlbumsLinks ([_id] INTEGER PRIMARY KEY AUTOINCREMENT, [gen] INTEGER, [child] INTEGER, [parent] INTEGER, [position] INTEGER) ");
        db.execSQL("create unique index if not exists IdxUpdatesFeedEventsAlbumsLinksUnique on UpdatesFeedEventsAlbumsLinks (parent, child)");
        db.execSQL("alter table Shufflers add column rootUpdatesFeedEvent INTEGER");
    }

    /**
     * Step from version 25. For an authorized user the content-sync flag is set directly on this
     * thread, and showFeedAlertOnLogin sets it again for every user once it runs, posted, on the
     * main thread. The SearchHistory table is created after both calls.
     */
    private void createSearchHistory(SQLiteDatabase db) {
        if (App2.getAppVersion().getAuthorized()) {
            App2.getDataManager().setContentSyncPending(true);
        }
        PriorityExecutors.mainHandler
                .post(() -> {
                    showFeedAlertOnLogin();
                });
        // Each history row has album, artist, playlist and track columns, each referencing its
        // table with cascading delete and update.
        db.execSQL("CREATE TABLE SearchHistory ([_id] INTEGER PRIMARY KEY AUTOINCREMENT, [gen] INTEGER, [album] INTEGER REFERENCES Albums(_id) ON DELETE CASCADE ON UPDATE CASCADE, [artist] INTEGER REFERENCES Artists(_id) ON DELETE CASCADE ON UPDATE CASCADE, [playlist] INTEGER REFERENCES Playlists(_id) ON DELETE CASCADE ON UPDATE CASCADE, [track] INTEGER REFERENCES Tracks(_id) ON DELETE CASCADE ON UPDATE CASCADE)");
    }

    /**
     * Step from version 26, the last in the chain. Promo playlists and their links are emptied and
     * renamed to the matched-playlist names, the old index is replaced, PlaylistShareData is
     * created, and Playlists and MatchedPlaylists gain new columns.
     */
    private void renameUgcToMatchedPlaylists(SQLiteDatabase db) {
        db.execSQL("DELETE FROM UgcPromoPlaylists;");
        db.execSQL("DELETE FROM UgcPromoPlaylistTrackLink;");
        // Rows are deleted before the renames, so the renamed tables start empty.
        db.execSQL("ALTER TABLE UgcPromoPlaylists RENAME TO MatchedPlaylists;");
        db.execSQL("ALTER TABLE UgcPromoPlaylistTrackLink RENAME TO MatchedPlaylistTrackLink;");
        // SQLite keeps an index attached to its table through a rename but keeps the old index
        // name. So the old index is dropped by that name and recreated under the new one; DROP
        // INDEX without if exists needs the index made by the step from version 20.
        db.execSQL("DROP INDEX IdxUgcPromoPlaylistsTracksLinksUnique;");
        db.execSQL("create unique index if not exists IdxMatchedPlaylistsTracksLinksUnique on MatchedPlaylistTrackLink (parent, child, position);");
        db.execSQL("CREATE TABLE PlaylistShareData ([_id] INTEGER PRIMARY KEY AUTOINCREMENT, [gen] INTEGER, [playlist] INTEGER REFERENCES Playlists(_id) ON DELETE CASCADE ON UPDATE CASCADE, [shareBanner] INTEGER REFERENCES Photos(_id) ON DELETE CASCADE ON UPDATE CASCADE, [shareImage] INTEGER REFERENCES Photos(_id) ON DELETE CASCADE ON UPDATE CASCADE, [shareText] TEXT)");
        db.execSQL("ALTER TABLE Playlists ADD COLUMN [matchPlaylistPercentage] INTEGER;");
        db.execSQL("ALTER TABLE MatchedPlaylists ADD COLUMN [type] INTEGER;");
        db.execSQL("ALTER TABLE MatchedPlaylists ADD COLUMN [carouselCover] INTEGER REFERENCES Photos(_id) ON DELETE CASCADE ON UPDATE CASCADE;");
        // For an authorized user, content sync is requested only when the celebrity playlists
        // update time still holds -1. The home screen's last sync timestamp and promo
        // last-modified value are cleared in every authorized case.
        PriorityExecutors.mainHandler.post(() -> {
            if (App2.getAppVersion().getAuthorized()) {
                if (App2.getProfileVersion().getUpdateTime().getCelebrityPlaylists() == -1L) {
                    App2.getDataManager().setContentSyncPending(true);
                }
                EditUtilsKt.runEdit(App2.getProfileVersion(), profile -> {
                    App2.getProfileVersion().getHomeScreen().setLastSyncTs(0L);
                    App2.getProfileVersion().getHomeScreen().setUgcPromoPlaylistsLastModified(null);
                    return null;
                });
            }
        });
    }

    /**
     * Adds gen with default 0 to every table listed in sqlite_master, so existing rows read 0
     * rather than null. sqlite_sequence, which SQLite keeps for AUTOINCREMENT, and
     * android_metadata, which Android keeps for the locale, are skipped.
     */
    private void addGenColumnToTables(SQLiteDatabase db) {
        for (String name : queryTableNames(db, "table")) {
            if (!name.equals("sqlite_sequence") && !name.equals("android_metadata")) {
                db.execSQL("alter table " + name + " add column gen INTEGER default 0");
            }
        }
    }

    /**
     * Creates dynamic playlists and their track links, unique per (playlist, track). It also adds
     * a dynamicPlaylist reference to MusicUnits and a rootDynamicPlaylist column to Shufflers,
     * both cascading on delete and update.
     */
    private void createDynamicPlaylists(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE DynamicPlaylists ([_id] INTEGER PRIMARY KEY AUTOINCREMENT, [gen] INTEGER, [serverId] TEXT UNIQUE ON CONFLICT IGNORE, [addedAt] INTEGER, [artistName] TEXT, [cover] INTEGER REFERENCES Photos(_id) ON DELETE CASCADE ON UPDATE CASCADE, [description] TEXT, [likes] INTEGER, [name] TEXT, [playbacks] INTEGER, [searchIndex] TEXT, [tags] TEXT, [tracks] INTEGER, [updatedAt] INTEGER, [downloadInProgress] INTEGER, [flags] INTEGER);");
        db.execSQL("CREATE TABLE DynamicPlaylistsTracksLinks ([_id] INTEGER PRIMARY KEY AUTOINCREMENT, [gen] INTEGER, [child] INTEGER, [parent] INTEGER, [position] INTEGER, [artistDisplayName] TEXT, [trackDisplayName] TEXT);");
        db.execSQL("ALTER TABLE MusicUnits ADD COLUMN [dynamicPlaylist] INTEGER REFERENCES DynamicPlaylists(_id) ON DELETE CASCADE ON UPDATE CASCADE");
        db.execSQL("CREATE UNIQUE INDEX IdxDynamicPlaylistsTracksLinksUnique on DynamicPlaylistsTracksLinks (parent, child);\n");
        db.execSQL("ALTER TABLE Shufflers ADD COLUMN [rootDynamicPlaylist] INTEGER REFERENCES DynamicPlaylists(_id) ON DELETE CASCADE ON UPDATE CASCADE");
    }

    /**
     * Always returns null, which SQLiteDatabase treats as a request for its default cursor type.
     */
    private static SQLiteDatabase.CursorFactory noCursorFactory() {
        return null;
    }

    /**
     * Returns the names of every sqlite_master entry of the given type, bound as a query
     * parameter. The list is presized from the cursor's count, and no rows yields
     * Collections.emptyList(), which is immutable.
     */
    private static List<String> queryTableNames(SQLiteDatabase db, String type) {
        try (Cursor cursor = db.rawQuery("select name\nfrom sqlite_master\nwhere type = ?", new String[]{type})) {
            // moveToFirst returns false only when the query has no rows, which is the single path
            // to the empty list.
            if (cursor.moveToFirst()) {
                List<String> tableNames = new ArrayList<>(cursor.getCount());
                do {
                    tableNames.add(cursor.getString(0));
                } while (cursor.moveToNext());
                return tableNames;
            }
            return Collections.emptyList();
        }
    }

    /**
     * Requests content sync, then picks where the feed alert state lives. For an authorized user
     * it is the profile: the feed-following alert is marked to show and the feed-following
     * tutorial value is reset to 0. Otherwise it is the app config, where a flag asks for the
     * new-feed alert after login. Both branches end in the same runEdit call.
     */
    private static void showFeedAlertOnLogin() {
        App2.getDataManager().setContentSyncPending(true);
        BaseSettings settings;
        // The raw Function1 lets one variable hold either typed lambda; each cast sets the
        // lambda's parameter type to match the settings object chosen with it.
        Function1 action;
        if (App2.getAppVersion().getAuthorized()) {
            settings = App2.getProfileVersion();
            action = (Function1<Profile.V6, ?>) profile -> {
                profile.getAlerts().setMustShowFeedFollowingAlert(true);
                profile.getTutorial().setFeedFollowing(0L);
                return null;
            };
        } else {
            settings = App2.getAppVersion();
            action = (Function1<AppConfig.V2, ?>) config -> {
                config.getBehaviour().setShowNewFeedAlertAfterLogin(true);
                return null;
            };
        }
        EditUtilsKt.runEdit(settings, action);
    }
}
