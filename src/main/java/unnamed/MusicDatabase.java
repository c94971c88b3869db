/*
 * Opens one writable SQLite database whose file name comes from the given name, then builds over
 * that single connection a fixed set of entity stores and link tables that join pairs of those
 * stores. Every store and link table receives this object, so they all share the same connection,
 * the logger from getDbLogger and the transactions begun here. The constructor creates the stores
 * first and builds each link table afterwards from the store instances it joins. Callers reach
 * these through the getters, read id lists with queryIds, and group writes in a Transaction that
 * is ended by close after an optional commit. DbNames turns the caller's name into the file name.
 */
package unnamed;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import kotlin.text.Charsets;
import java.util.concurrent.atomic.AtomicInteger;

import ru.pelraro.moosic.model.entities.Album;
import ru.pelraro.moosic.model.entities.AlbumId;
import ru.pelraro.moosic.model.entities.Artist;
import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.model.entities.FeedMusicPage;
import ru.pelraro.moosic.model.entities.FeedMusicPageId;
import ru.pelraro.moosic.model.entities.Genre;
import ru.pelraro.moosic.model.entities.GenreBlock;
import ru.pelraro.moosic.model.entities.GenreBlockId;
import ru.pelraro.moosic.model.entities.GenreId;
import ru.pelraro.moosic.model.entities.HomeMusicPage;
import ru.pelraro.moosic.model.entities.HomeMusicPageId;
import ru.pelraro.moosic.model.entities.MatchedPlaylistData;
import ru.pelraro.moosic.model.entities.MusicActivity;
import ru.pelraro.moosic.model.entities.MusicActivityId;
import ru.pelraro.moosic.model.entities.MusicTag;
import ru.pelraro.moosic.model.entities.MusicTagId;
import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.MusicUnit;
import ru.pelraro.moosic.model.entities.Person;
import ru.pelraro.moosic.model.entities.PersonId;
import ru.pelraro.moosic.model.entities.Playlist;
import ru.pelraro.moosic.model.entities.PlaylistId;
import ru.pelraro.moosic.model.entities.Radio;
import ru.pelraro.moosic.model.entities.RadioId;
import ru.pelraro.moosic.model.entities.FeedPromoPost;
import ru.pelraro.moosic.model.entities.FeedPromoPostId;
import ru.pelraro.moosic.model.entities.RecordLabel;
import ru.pelraro.moosic.model.entities.SearchFilter;
import ru.pelraro.moosic.model.entities.SearchFilterId;
import ru.pelraro.moosic.model.entities.SearchQuery;
import ru.pelraro.moosic.model.entities.SearchQueryId;
import ru.pelraro.moosic.model.entities.Shuffler;
import ru.pelraro.moosic.model.entities.ShufflerId;
import ru.pelraro.moosic.model.entities.SpecialProjectBlock;
import ru.pelraro.moosic.model.entities.SpecialProjectBlockId;
import ru.pelraro.moosic.model.entities.TrackId;
import ru.pelraro.moosic.model.entities.UpdatesFeedEventBlock;
import ru.pelraro.moosic.model.entities.UpdatesFeedEventBlockId;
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
import ru.pelraro.moosic.model.entities.links.PlaylistTagsLink;
import ru.pelraro.moosic.model.entities.links.RadioTrackLink;
import ru.pelraro.moosic.model.entities.links.RecommendationAlbumLink;
import ru.pelraro.moosic.model.entities.links.RecommendationArtistLink;
import ru.pelraro.moosic.model.entities.links.RecommendationTrackLink;
import ru.pelraro.moosic.model.entities.links.RecommendationPlaylistLink;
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
import ru.pelraro.moosic.model.types.RecommendedAlbums;
import ru.pelraro.moosic.model.types.RecommendedArtists;
import ru.pelraro.moosic.model.types.RecommendedPlaylists;
import ru.pelraro.moosic.model.types.RecommendedTracks;

/**
 * Owns the one SQLiteDatabase opened in the constructor. Every DAO, repository, data source and
 * link table created here is given this instance rather than the raw connection, and reaches the
 * connection through getDb. The getters hand out the same objects on every call, because each is
 * created once and kept in a final field.
 */
public final class MusicDatabase {

    /**
     * Shared name encoder with no fields of its own. The constructor uses it to derive the file
     * name, and other code can call dbFileName to get the same file name for a given name without
     * opening anything.
     */
    public static final DbNames NAMES = new DbNames(null);

    /**
     * Entity stores. Each one is created in the constructor with this database. Each must be
     * assigned before any link table that names it, because a link table keeps the store reference
     * it was given when it was built.
     */
    private final ProfileDao profileDao;
    private final TrackDao trackDao;
    private final ArtistDao artistDao;
    /**
     * A GenreDataSource separate from genreDataSource below. getGenreDao returns this one.
     * homePageGenreLink is built on the other instance, so the two objects are distinct even
     * though they share a class.
     */
    private final GenreDataSource genreDao;
    private final MusicTagDao musicTagDao;
    private final PhotoDao photoDao;
    private final RadioDataSource radioDataSource;
    private final ShufflerDao shufflerDao;
    private final PlayerTrackQueue playerTrackQueue;
    private final DownloadTrackRepository downloadTrackRepository;
    private final SearchQueryDao searchQueryDao;
    private final SearchHistoryDao searchHistoryDao;
    private final PlaylistDao playlistDao;
    private final PlaylistShareDataStore playlistShareDataStore;
    private final AlbumRepository2 albumRepository;
    private final PersonDataSource personDataSource;
    private final SearchFilterDao searchFilterDao;
    private final HomePageDao homePageDao;
    private final FeedMusicPageDao feedMusicPageDao;
    private final RecommendationDao recommendationDao;
    private final UpdatesFeedEventBlockDao updatesFeedEventBlockDao;
    private final DynamicPlaylistDao dynamicPlaylistDao;
    private final DynamicPlaylistTrackLinkTable dynamicPlaylistTrackLinkTable;
    /**
     * Link tables. The five type arguments are the left key, the left entity, the right key, the
     * right entity and the link class. This matches the order of the two stores passed to each
     * table's constructor, for example trackDao then artistDao for this one.
     */
    private final LinkTable<TrackId, MusicTrack, ArtistId, Artist, TrackArtistLink> trackArtistLink;
    private final PlaylistTrackLinkDao playlistTrackLinkDao;
    private final LinkTable<PlaylistId, Playlist, MusicTagId, MusicTag, PlaylistTagsLink> playlistTagsLink;
    private final LinkTable<PlaylistId, Playlist, ArtistId, Artist, PlaylistArtistsLink> playlistArtistsLink;
    private final LinkTable<PlaylistId, Playlist, PlaylistId, Playlist, PlaylistPlaylistsLink> playlistPlaylistsLink;
    private final LinkTable<PlaylistId, Playlist, PersonId, Person, PlaylistListenerLink> playlistListenerLink;
    private final PlaylistRecommendedTrackDao playlistRecommendedTrackDao;
    private final LinkTable<AlbumId, Album, MusicTagId, MusicTag, AlbumTagLink> albumTagLink;
    private final LinkTable<AlbumId, Album, TrackId, MusicTrack, AlbumTrackLink> albumTrackLink;
    private final LinkTable<AlbumId, Album, PersonId, Person, AlbumListenerLink> albumListenerLink;
    private final LinkTable<AlbumId, Album, PlaylistId, Playlist, AlbumPlaylistLink> albumPlaylistLink;
    private final LinkTable<AlbumId, Album, ArtistId, Artist, AlbumArtistLink> albumArtistLink;
    private final LinkTable<AlbumId, Album, AlbumId, Album, AlbumAlbumLink> albumAlbumLink;
    private final LinkTable<ArtistId, Artist, MusicTagId, MusicTag, ArtistTagLink> artistTagLink;
    private final LinkTable<ArtistId, Artist, PlaylistId, Playlist, ArtistPlaylistLink> artistPlaylistLink;
    private final LinkTable<ArtistId, Artist, TrackId, MusicTrack, ArtistTrackLink> artistTrackLink;
    /**
     * Same key and entity types as artistTrackLink. Only the link class ArtistSingleTrackLink
     * tells the two tables apart.
     */
    private final LinkTable<ArtistId, Artist, TrackId, MusicTrack, ArtistSingleTrackLink> artistSingleTrackLink;
    private final LinkTable<ArtistId, Artist, AlbumId, Album, ArtistAlbumLink> artistAlbumLink;
    /**
     * artistAlbumLink, artistRemixLink and artistFeaturedAlbumLink all join artists to albums with
     * identical type arguments. The link class is the only difference between them.
     */
    private final LinkTable<ArtistId, Artist, AlbumId, Album, ArtistRemixLink> artistRemixLink;
    private final LinkTable<ArtistId, Artist, AlbumId, Album, ArtistFeaturedAlbumLink> artistFeaturedAlbumLink;
    private final LinkTable<ArtistId, Artist, PersonId, Person, ArtistListenerLink> artistListenerLink;
    private final LinkTable<ArtistId, Artist, ArtistId, Artist, ArtistArtistLink> artistArtistLink;
    private final ArtistSocialContactDao artistSocialContactDao;
    private final LinkTable<RadioId, Radio, TrackId, MusicTrack, RadioTrackLink> radioTrackLink;
    private final LinkTable<ShufflerId, Shuffler, TrackId, MusicTrack, ShufflerTrackLink> shufflerTrackLink;
    private final LinkTable<PersonId, Person, TrackId, MusicTrack, PersonTrackLink> personTrackLink;
    private final LinkTable<PersonId, Person, MusicTagId, MusicTag, PersonTagLink> personTagLink;
    private final LinkTable<PersonId, Person, ArtistId, Artist, PersonArtistLink> personArtistLink;
    private final LinkTable<PersonId, Person, PlaylistId, Playlist, PersonPlaylistLink> personPlaylistLink;
    private final LinkTable<PersonId, Person, AlbumId, Album, PersonTopAlbumsLink> personTopAlbumsLink;
    private final LinkTable<PersonId, Person, PlaylistId, Playlist, PersonTopPlaylistLink> personTopPlaylistLink;
    private final LinkTable<SearchQueryId, SearchQuery, TrackId, MusicTrack, SearchQueryTrackLink> searchQueryTrackLink;
    private final LinkTable<SearchQueryId, SearchQuery, ArtistId, Artist, SearchQueryArtistLink> searchQueryArtistLink;
    private final LinkTable<SearchQueryId, SearchQuery, AlbumId, Album, SearchQueryAlbumLink> searchQueryAlbumLink;
    private final LinkTable<SearchFilterId, SearchFilter, TrackId, MusicTrack, SearchFilterTrackLink> searchFilterTrackLink;
    private final LinkTable<SearchFilterId, SearchFilter, PlaylistId, Playlist, SearchFilterPlaylistLink> searchFilterPlaylistLink;
    private final CelebrityDao celebrityDao;
    /**
     * The recommendation links use the recommendation type as both key and entity. They are built
     * with null as the left store, so only their right side is backed by a store of this class.
     */
    private final LinkTable<RecommendedPlaylists, RecommendedPlaylists, PlaylistId, Playlist, RecommendationPlaylistLink> recommendationPlaylistLink;
    private final LinkTable<RecommendedArtists, RecommendedArtists, ArtistId, Artist, RecommendationArtistLink> recommendationArtistLink;
    private final LinkTable<RecommendedAlbums, RecommendedAlbums, AlbumId, Album, RecommendationAlbumLink> recommendationAlbumLink;
    private final LinkTable<RecommendedTracks, RecommendedTracks, TrackId, MusicTrack, RecommendationTrackLink> recommendationTrackLink;
    private final GenreDataSource genreDataSource;
    private final GenreBlockDao genreBlockDao;
    private final LinkTable<GenreBlockId, GenreBlock, AlbumId, Album, GenreBlockAlbumLink> genreBlockAlbumLink;
    private final LinkTable<GenreBlockId, GenreBlock, PlaylistId, Playlist, GenreBlockPlaylistLink> genreBlockPlaylistLink;
    private final LinkTable<GenreBlockId, GenreBlock, ArtistId, Artist, GenreBlockArtistLink> genreBlockArtistLink;
    private final LinkTable<GenreBlockId, GenreBlock, TrackId, MusicTrack, GenreBlockTrackLink> genreBlockTrackLink;
    private final LinkTable<HomeMusicPageId, HomeMusicPage, MusicTagId, MusicTag, HomePageTagLink> homePageTagLink;
    private final LinkTable<HomeMusicPageId, HomeMusicPage, AlbumId, Album, HomePageAlbumLink> homePageAlbumLink;
    private final LinkTable<HomeMusicPageId, HomeMusicPage, ArtistId, Artist, HomePageArtistLink> homePageArtistLink;
    private final LinkTable<HomeMusicPageId, HomeMusicPage, PlaylistId, Playlist, HomePagePlaylistLink> homePagePlaylistLink;
    private final LinkTable<HomeMusicPageId, HomeMusicPage, RadioId, Radio, HomePageRadioLink> homePageRadioLink;
    private final LinkTable<HomeMusicPageId, HomeMusicPage, TrackId, MusicTrack, HomePageTrackLink> homePageTrackLink;
    private final LinkTable<HomeMusicPageId, HomeMusicPage, PersonId, Person, HomePagePersonLink> homePagePersonLink;
    private final LinkTable<HomeMusicPageId, HomeMusicPage, GenreId, Genre, HomePageGenreLink> homePageGenreLink;
    private final LinkTable<FeedMusicPageId, FeedMusicPage, PlaylistId, Playlist, FeedPagePlaylistLink> feedPagePlaylistLink;
    private final LinkTable<FeedMusicPageId, FeedMusicPage, TrackId, MusicTrack, FeedPageTrackLink> feedPageTrackLink;
    private final LinkTable<FeedMusicPageId, FeedMusicPage, AlbumId, Album, FeedPageAlbumLink> feedPageAlbumLink;
    private final LinkTable<UpdatesFeedEventBlockId, UpdatesFeedEventBlock, PlaylistId, Playlist, UpdatesFeedEventPlaylistLink> updatesFeedEventPlaylistLink;
    private final LinkTable<UpdatesFeedEventBlockId, UpdatesFeedEventBlock, TrackId, MusicTrack, UpdatesFeedEventTrackLink> updatesFeedEventTrackLink;
    private final LinkTable<UpdatesFeedEventBlockId, UpdatesFeedEventBlock, AlbumId, Album, UpdatesFeedEventAlbumLink> updatesFeedEventAlbumLink;
    private final ProjectDao projectDao;
    private final SpecialProjectBlockDao specialProjectBlockDao;
    private final LinkTable<SpecialProjectBlockId, SpecialProjectBlock, AlbumId, Album, SpecialBlockAlbumLink> specialBlockAlbumLink;
    private final LinkTable<SpecialProjectBlockId, SpecialProjectBlock, ArtistId, Artist, SpecialBlockArtistLink> specialBlockArtistLink;
    private final LinkTable<SpecialProjectBlockId, SpecialProjectBlock, PlaylistId, Playlist, SpecialBlockPlaylistLink> specialBlockPlaylistLink;
    /**
     * Keyed by home page exactly like homePageTrackLink and built on the same two stores. It has
     * its own link class, ChartTrackLink.
     */
    private final LinkTable<HomeMusicPageId, HomeMusicPage, TrackId, MusicTrack, ChartTrackLink> chartTrackLink;
    private final MusicUnitDao musicUnitDao;
    /**
     * MusicUnit serves as both key and entity type, as MatchedPlaylistData does in
     * matchedPlaylistTrackLink below.
     */
    private final LinkTable<MusicUnit, MusicUnit, MusicTagId, MusicTag, MusicUnitsTagsLinks> musicUnitsTagsLinks;
    private final MusicActivityDao musicActivityDao;
    /** The albums' record labels and the feed's posts (Album.recordLabel and FeedMusicPage.feedPromoPost point at them), so that the database clean-up's graph holds their tables. */
    private final EntityStorage<RecordLabel, RecordLabel> recordLabels;
    /**
     * Keyed by FeedPromoPostId, whereas recordLabels uses RecordLabel as both key and entity.
     */
    private final EntityStorage<FeedPromoPostId, FeedPromoPost> feedPromoPosts;
    private final LinkTable<MusicActivityId, MusicActivity, PlaylistId, Playlist, ActivityPlaylistLink> activityPlaylistLink;
    private final MatchedPlaylistDataDao matchedPlaylistDataDao;
    private final LinkTable<MatchedPlaylistData, MatchedPlaylistData, TrackId, MusicTrack, MatchedPlaylistTrackLink> matchedPlaylistTrackLink;
    /**
     * The single connection behind every store. It is opened writable in the constructor before
     * any store exists, and it is only closed through close().
     */
    private final SQLiteDatabase db;
    /**
     * Set once from Logger2.disabledLogger() and handed out unchanged by getDbLogger. It is
     * assigned before any store is created, so a store's constructor already finds it non-null.
     */
    private final EntityStorage.DaoLogger dbLogger;
    /**
     * Static, so ids rise across every MusicDatabase in the process, not per database. The counter
     * starts at 0 and, like any AtomicInteger, wraps to negative after Integer.MAX_VALUE.
     */
    private static final AtomicInteger transactionIds = new AtomicInteger();
    private final ThreadLocal<Boolean> transactionFlag = new ThreadLocal<>();

    /**
     * Field order matters here. The database and the logger are set first, then each store
     * receives `this` while the constructor is still running. A store's constructor therefore sees
     * null in every field of this class that is assigned after it, and must not depend on those
     * fields.
     */
    public MusicDatabase(Context context, String fileName, TimeSource2 timeService) {
        // context and timeService must be non-null, or these checks throw at once. fileName is not
        // checked: a null or empty name becomes the file "anonymous.sqlite" through dbFileName.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(timeService, "timeService");
        // The file name is derived from the caller's name. For example, "my mix" is encoded to
        // "my+mix" and opened as "my+mix.sqlite". The helper also receives timeService, and
        // getWritableDatabase is called right away, so construction fails here if the file cannot
        // be opened for writing.
        SQLiteDatabase writableDatabase = new DatabaseHelper(context, NAMES.dbFileName(fileName), timeService).getWritableDatabase();
        // Fails fast if the helper returns no database, instead of letting a store fail later on a
        // null connection.
        Intrinsics.checkNotNullExpressionValue(writableDatabase, "AppDataSQLiteOpenHelper(…Service).writableDatabase");
        this.db = writableDatabase;
        // The logger is fetched before any store is constructed, so getDbLogger never returns null
        // to a store during construction.
        EntityStorage.DaoLogger createDbLogger = Logger2.disabledLogger();
        Intrinsics.checkNotNullExpressionValue(createDbLogger, "createDbLogger()");
        this.dbLogger = createDbLogger;
        // Plain entity stores come first. Each link table further down is created only after both
        // stores it joins, except the recommendation links, whose left side is null.
        this.profileDao = new ProfileDao(this);
        this.trackDao = new TrackDao(this);
        this.artistDao = new ArtistDao(this);
        // The first of two GenreDataSource instances. The second one is created later for
        // genreDataSource.
        this.genreDao = new GenreDataSource(this);
        this.musicTagDao = new MusicTagDao(this);
        this.photoDao = new PhotoDao(this);
        this.radioDataSource = new RadioDataSource(this);
        this.shufflerDao = new ShufflerDao(this);
        this.playerTrackQueue = new PlayerTrackQueue(this);
        this.downloadTrackRepository = new DownloadTrackRepository(this);
        this.searchQueryDao = new SearchQueryDao(this);
        this.searchHistoryDao = new SearchHistoryDao(this);
        this.playlistDao = new PlaylistDao(this);
        this.playlistShareDataStore = new PlaylistShareDataStore(this);
        this.albumRepository = new AlbumRepository2(this);
        this.personDataSource = new PersonDataSource(this);
        this.searchFilterDao = new SearchFilterDao(this);
        this.homePageDao = new HomePageDao(this);
        this.feedMusicPageDao = new FeedMusicPageDao(this);
        this.updatesFeedEventBlockDao = new UpdatesFeedEventBlockDao(this);
        this.recommendationDao = new RecommendationDao(this);
        this.dynamicPlaylistDao = new DynamicPlaylistDao(this);
        this.dynamicPlaylistTrackLinkTable = new DynamicPlaylistTrackLinkTable(this);
        // Each link table is an anonymous subclass whose createEmpty returns a new, blank link
        // object of the table's link class. The same class object is also passed to the
        // constructor, so the two must name the same type. trackDao and artistDao are both
        // assigned above, so neither reference passed here is null.
        this.trackArtistLink = new LinkTable<TrackId, MusicTrack, ArtistId, Artist, TrackArtistLink>(this, this.trackDao, this.artistDao, TrackArtistLink.class) {
            @Override
            public TrackArtistLink createEmpty() {
                return new TrackArtistLink();
            }
        };
        // PlaylistTrackLinkDao is a class of its own that takes only this database, not a
        // LinkTable built from two stores here.
        this.playlistTrackLinkDao = new PlaylistTrackLinkDao(this);
        this.playlistTagsLink = new LinkTable<PlaylistId, Playlist, MusicTagId, MusicTag, PlaylistTagsLink>(this, this.playlistDao, this.musicTagDao, PlaylistTagsLink.class) {
            @Override
            public PlaylistTagsLink createEmpty() {
                return new PlaylistTagsLink();
            }
        };
        this.playlistArtistsLink = new LinkTable<PlaylistId, Playlist, ArtistId, Artist, PlaylistArtistsLink>(this, this.playlistDao, this.artistDao, PlaylistArtistsLink.class) {
            @Override
            public PlaylistArtistsLink createEmpty() {
                return new PlaylistArtistsLink();
            }
        };
        // Both sides are playlistDao, so this table joins playlists to other playlists.
        // albumAlbumLink and artistArtistLink follow the same pattern with the album and artist
        // stores.
        this.playlistPlaylistsLink = new LinkTable<PlaylistId, Playlist, PlaylistId, Playlist, PlaylistPlaylistsLink>(this, this.playlistDao, this.playlistDao, PlaylistPlaylistsLink.class) {
            @Override
            public PlaylistPlaylistsLink createEmpty() {
                return new PlaylistPlaylistsLink();
            }
        };
        // personDataSource is assigned before this line, so the listener links for playlists,
        // albums and artists all receive a non-null right store.
        this.playlistListenerLink = new LinkTable<PlaylistId, Playlist, PersonId, Person, PlaylistListenerLink>(this, this.playlistDao, this.personDataSource, PlaylistListenerLink.class) {
            @Override
            public PlaylistListenerLink createEmpty() {
                return new PlaylistListenerLink();
            }
        };
        // Another dedicated class that takes only this database and is not built from two stores.
        this.playlistRecommendedTrackDao = new PlaylistRecommendedTrackDao(this);
        this.albumTagLink = new LinkTable<AlbumId, Album, MusicTagId, MusicTag, AlbumTagLink>(this, this.albumRepository, this.musicTagDao, AlbumTagLink.class) {
            @Override
            public AlbumTagLink createEmpty() {
                return new AlbumTagLink();
            }
        };
        this.albumTrackLink = new LinkTable<AlbumId, Album, TrackId, MusicTrack, AlbumTrackLink>(this, this.albumRepository, this.trackDao, AlbumTrackLink.class) {
            @Override
            public AlbumTrackLink createEmpty() {
                return new AlbumTrackLink();
            }
        };
        this.albumListenerLink = new LinkTable<AlbumId, Album, PersonId, Person, AlbumListenerLink>(this, this.albumRepository, this.personDataSource, AlbumListenerLink.class) {
            @Override
            public AlbumListenerLink createEmpty() {
                return new AlbumListenerLink();
            }
        };
        this.albumPlaylistLink = new LinkTable<AlbumId, Album, PlaylistId, Playlist, AlbumPlaylistLink>(this, this.albumRepository, this.playlistDao, AlbumPlaylistLink.class) {
            @Override
            public AlbumPlaylistLink createEmpty() {
                return new AlbumPlaylistLink();
            }
        };
        this.albumArtistLink = new LinkTable<AlbumId, Album, ArtistId, Artist, AlbumArtistLink>(this, this.albumRepository, this.artistDao, AlbumArtistLink.class) {
            @Override
            public AlbumArtistLink createEmpty() {
                return new AlbumArtistLink();
            }
        };
        this.albumAlbumLink = new LinkTable<AlbumId, Album, AlbumId, Album, AlbumAlbumLink>(this, this.albumRepository, this.albumRepository, AlbumAlbumLink.class) {
            @Override
            public AlbumAlbumLink createEmpty() {
                return new AlbumAlbumLink();
            }
        };
        this.artistTagLink = new LinkTable<ArtistId, Artist, MusicTagId, MusicTag, ArtistTagLink>(this, this.artistDao, this.musicTagDao, ArtistTagLink.class) {
            @Override
            public ArtistTagLink createEmpty() {
                return new ArtistTagLink();
            }
        };
        this.artistPlaylistLink = new LinkTable<ArtistId, Artist, PlaylistId, Playlist, ArtistPlaylistLink>(this, this.artistDao, this.playlistDao, ArtistPlaylistLink.class) {
            @Override
            public ArtistPlaylistLink createEmpty() {
                return new ArtistPlaylistLink();
            }
        };
        this.artistTrackLink = new LinkTable<ArtistId, Artist, TrackId, MusicTrack, ArtistTrackLink>(this, this.artistDao, this.trackDao, ArtistTrackLink.class) {
            @Override
            public ArtistTrackLink createEmpty() {
                return new ArtistTrackLink();
            }
        };
        // Same stores and types as artistTrackLink. Rows created by createEmpty here are
        // ArtistSingleTrackLink objects.
        this.artistSingleTrackLink = new LinkTable<ArtistId, Artist, TrackId, MusicTrack, ArtistSingleTrackLink>(this, this.artistDao, this.trackDao, ArtistSingleTrackLink.class) {
            @Override
            public ArtistSingleTrackLink createEmpty() {
                return new ArtistSingleTrackLink();
            }
        };
        this.artistAlbumLink = new LinkTable<ArtistId, Artist, AlbumId, Album, ArtistAlbumLink>(this, this.artistDao, this.albumRepository, ArtistAlbumLink.class) {
            @Override
            public ArtistAlbumLink createEmpty() {
                return new ArtistAlbumLink();
            }
        };
        this.artistRemixLink = new LinkTable<ArtistId, Artist, AlbumId, Album, ArtistRemixLink>(this, this.artistDao, this.albumRepository, ArtistRemixLink.class) {
            @Override
            public ArtistRemixLink createEmpty() {
                return new ArtistRemixLink();
            }
        };
        this.artistFeaturedAlbumLink = new LinkTable<ArtistId, Artist, AlbumId, Album, ArtistFeaturedAlbumLink>(this, this.artistDao, this.albumRepository, ArtistFeaturedAlbumLink.class) {
            @Override
            public ArtistFeaturedAlbumLink createEmpty() {
                return new ArtistFeaturedAlbumLink();
            }
        };
        this.artistListenerLink = new LinkTable<ArtistId, Artist, PersonId, Person, ArtistListenerLink>(this, this.artistDao, this.personDataSource, ArtistListenerLink.class) {
            @Override
            public ArtistListenerLink createEmpty() {
                return new ArtistListenerLink();
            }
        };
        this.artistArtistLink = new LinkTable<ArtistId, Artist, ArtistId, Artist, ArtistArtistLink>(this, this.artistDao, this.artistDao, ArtistArtistLink.class) {
            @Override
            public ArtistArtistLink createEmpty() {
                return new ArtistArtistLink();
            }
        };
        // A separate DAO that takes only this database. It does not sit between two stores like
        // the surrounding link tables.
        this.artistSocialContactDao = new ArtistSocialContactDao(this);
        this.radioTrackLink = new LinkTable<RadioId, Radio, TrackId, MusicTrack, RadioTrackLink>(this, this.radioDataSource, this.trackDao, RadioTrackLink.class) {
            @Override
            public RadioTrackLink createEmpty() {
                return new RadioTrackLink();
            }
        };
        this.shufflerTrackLink = new LinkTable<ShufflerId, Shuffler, TrackId, MusicTrack, ShufflerTrackLink>(this, this.shufflerDao, this.trackDao, ShufflerTrackLink.class) {
            @Override
            public ShufflerTrackLink createEmpty() {
                return new ShufflerTrackLink();
            }
        };
        this.personTrackLink = new LinkTable<PersonId, Person, TrackId, MusicTrack, PersonTrackLink>(this, this.personDataSource, this.trackDao, PersonTrackLink.class) {
            @Override
            public PersonTrackLink createEmpty() {
                return new PersonTrackLink();
            }
        };
        this.personTagLink = new LinkTable<PersonId, Person, MusicTagId, MusicTag, PersonTagLink>(this, this.personDataSource, this.musicTagDao, PersonTagLink.class) {
            @Override
            public PersonTagLink createEmpty() {
                return new PersonTagLink();
            }
        };
        this.personArtistLink = new LinkTable<PersonId, Person, ArtistId, Artist, PersonArtistLink>(this, this.personDataSource, this.artistDao, PersonArtistLink.class) {
            @Override
            public PersonArtistLink createEmpty() {
                return new PersonArtistLink();
            }
        };
        this.personPlaylistLink = new LinkTable<PersonId, Person, PlaylistId, Playlist, PersonPlaylistLink>(this, this.personDataSource, this.playlistDao, PersonPlaylistLink.class) {
            @Override
            public PersonPlaylistLink createEmpty() {
                return new PersonPlaylistLink();
            }
        };
        this.personTopAlbumsLink = new LinkTable<PersonId, Person, AlbumId, Album, PersonTopAlbumsLink>(this, this.personDataSource, this.albumRepository, PersonTopAlbumsLink.class) {
            @Override
            public PersonTopAlbumsLink createEmpty() {
                return new PersonTopAlbumsLink();
            }
        };
        this.personTopPlaylistLink = new LinkTable<PersonId, Person, PlaylistId, Playlist, PersonTopPlaylistLink>(this, this.personDataSource, this.playlistDao, PersonTopPlaylistLink.class) {
            @Override
            public PersonTopPlaylistLink createEmpty() {
                return new PersonTopPlaylistLink();
            }
        };
        // The three search query tables share searchQueryDao as their left store and differ in the
        // right store: tracks, artists or albums.
        this.searchQueryTrackLink = new LinkTable<SearchQueryId, SearchQuery, TrackId, MusicTrack, SearchQueryTrackLink>(this, this.searchQueryDao, this.trackDao, SearchQueryTrackLink.class) {
            @Override
            public SearchQueryTrackLink createEmpty() {
                return new SearchQueryTrackLink();
            }
        };
        this.searchQueryArtistLink = new LinkTable<SearchQueryId, SearchQuery, ArtistId, Artist, SearchQueryArtistLink>(this, this.searchQueryDao, this.artistDao, SearchQueryArtistLink.class) {
            @Override
            public SearchQueryArtistLink createEmpty() {
                return new SearchQueryArtistLink();
            }
        };
        this.searchQueryAlbumLink = new LinkTable<SearchQueryId, SearchQuery, AlbumId, Album, SearchQueryAlbumLink>(this, this.searchQueryDao, this.albumRepository, SearchQueryAlbumLink.class) {
            @Override
            public SearchQueryAlbumLink createEmpty() {
                return new SearchQueryAlbumLink();
            }
        };
        // Search filter links share searchFilterDao on the left, joining filters to tracks and to
        // playlists.
        this.searchFilterTrackLink = new LinkTable<SearchFilterId, SearchFilter, TrackId, MusicTrack, SearchFilterTrackLink>(this, this.searchFilterDao, this.trackDao, SearchFilterTrackLink.class) {
            @Override
            public SearchFilterTrackLink createEmpty() {
                return new SearchFilterTrackLink();
            }
        };
        this.searchFilterPlaylistLink = new LinkTable<SearchFilterId, SearchFilter, PlaylistId, Playlist, SearchFilterPlaylistLink>(this, this.searchFilterDao, this.playlistDao, SearchFilterPlaylistLink.class) {
            @Override
            public SearchFilterPlaylistLink createEmpty() {
                return new SearchFilterPlaylistLink();
            }
        };
        this.celebrityDao = new CelebrityDao(this);
        // The left store is null: RecommendedPlaylists is both key and entity, and no store for it
        // is created in this class. The other three recommendation tables follow the same pattern
        // with artists, albums and tracks.
        this.recommendationPlaylistLink = new LinkTable<RecommendedPlaylists, RecommendedPlaylists, PlaylistId, Playlist, RecommendationPlaylistLink>(this, null, this.playlistDao, RecommendationPlaylistLink.class) {
            @Override
            public RecommendationPlaylistLink createEmpty() {
                return new RecommendationPlaylistLink();
            }
        };
        this.recommendationArtistLink = new LinkTable<RecommendedArtists, RecommendedArtists, ArtistId, Artist, RecommendationArtistLink>(this, null, this.artistDao, RecommendationArtistLink.class) {
            @Override
            public RecommendationArtistLink createEmpty() {
                return new RecommendationArtistLink();
            }
        };
        this.recommendationAlbumLink = new LinkTable<RecommendedAlbums, RecommendedAlbums, AlbumId, Album, RecommendationAlbumLink>(this, null, this.albumRepository, RecommendationAlbumLink.class) {
            @Override
            public RecommendationAlbumLink createEmpty() {
                return new RecommendationAlbumLink();
            }
        };
        this.recommendationTrackLink = new LinkTable<RecommendedTracks, RecommendedTracks, TrackId, MusicTrack, RecommendationTrackLink>(this, null, this.trackDao, RecommendationTrackLink.class) {
            @Override
            public RecommendationTrackLink createEmpty() {
                return new RecommendationTrackLink();
            }
        };
        // Must stay above homePageGenreLink, which takes this instance. Moving this line below it
        // would hand that link table null.
        this.genreDataSource = new GenreDataSource(this);
        // Created before its four link tables, which all use it as their left store.
        this.genreBlockDao = new GenreBlockDao(this);
        this.genreBlockAlbumLink = new LinkTable<GenreBlockId, GenreBlock, AlbumId, Album, GenreBlockAlbumLink>(this, this.genreBlockDao, this.albumRepository, GenreBlockAlbumLink.class) {
            @Override
            public GenreBlockAlbumLink createEmpty() {
                return new GenreBlockAlbumLink();
            }
        };
        this.genreBlockPlaylistLink = new LinkTable<GenreBlockId, GenreBlock, PlaylistId, Playlist, GenreBlockPlaylistLink>(this, this.genreBlockDao, this.playlistDao, GenreBlockPlaylistLink.class) {
            @Override
            public GenreBlockPlaylistLink createEmpty() {
                return new GenreBlockPlaylistLink();
            }
        };
        this.genreBlockArtistLink = new LinkTable<GenreBlockId, GenreBlock, ArtistId, Artist, GenreBlockArtistLink>(this, this.genreBlockDao, this.artistDao, GenreBlockArtistLink.class) {
            @Override
            public GenreBlockArtistLink createEmpty() {
                return new GenreBlockArtistLink();
            }
        };
        this.genreBlockTrackLink = new LinkTable<GenreBlockId, GenreBlock, TrackId, MusicTrack, GenreBlockTrackLink>(this, this.genreBlockDao, this.trackDao, GenreBlockTrackLink.class) {
            @Override
            public GenreBlockTrackLink createEmpty() {
                return new GenreBlockTrackLink();
            }
        };
        // The eight home page link tables all take homePageDao on the left. Each pairs it with a
        // different right store, from music tags to genres.
        this.homePageTagLink = new LinkTable<HomeMusicPageId, HomeMusicPage, MusicTagId, MusicTag, HomePageTagLink>(this, this.homePageDao, this.musicTagDao, HomePageTagLink.class) {
            @Override
            public HomePageTagLink createEmpty() {
                return new HomePageTagLink();
            }
        };
        this.homePageAlbumLink = new LinkTable<HomeMusicPageId, HomeMusicPage, AlbumId, Album, HomePageAlbumLink>(this, this.homePageDao, this.albumRepository, HomePageAlbumLink.class) {
            @Override
            public HomePageAlbumLink createEmpty() {
                return new HomePageAlbumLink();
            }
        };
        this.homePageArtistLink = new LinkTable<HomeMusicPageId, HomeMusicPage, ArtistId, Artist, HomePageArtistLink>(this, this.homePageDao, this.artistDao, HomePageArtistLink.class) {
            @Override
            public HomePageArtistLink createEmpty() {
                return new HomePageArtistLink();
            }
        };
        this.homePagePlaylistLink = new LinkTable<HomeMusicPageId, HomeMusicPage, PlaylistId, Playlist, HomePagePlaylistLink>(this, this.homePageDao, this.playlistDao, HomePagePlaylistLink.class) {
            @Override
            public HomePagePlaylistLink createEmpty() {
                return new HomePagePlaylistLink();
            }
        };
        this.homePageRadioLink = new LinkTable<HomeMusicPageId, HomeMusicPage, RadioId, Radio, HomePageRadioLink>(this, this.homePageDao, this.radioDataSource, HomePageRadioLink.class) {
            @Override
            public HomePageRadioLink createEmpty() {
                return new HomePageRadioLink();
            }
        };
        this.homePageTrackLink = new LinkTable<HomeMusicPageId, HomeMusicPage, TrackId, MusicTrack, HomePageTrackLink>(this, this.homePageDao, this.trackDao, HomePageTrackLink.class) {
            @Override
            public HomePageTrackLink createEmpty() {
                return new HomePageTrackLink();
            }
        };
        this.homePagePersonLink = new LinkTable<HomeMusicPageId, HomeMusicPage, PersonId, Person, HomePagePersonLink>(this, this.homePageDao, this.personDataSource, HomePagePersonLink.class) {
            @Override
            public HomePagePersonLink createEmpty() {
                return new HomePagePersonLink();
            }
        };
        // Built on genreDataSource, the second GenreDataSource, not on genreDao.
        this.homePageGenreLink = new LinkTable<HomeMusicPageId, HomeMusicPage, GenreId, Genre, HomePageGenreLink>(this, this.homePageDao, this.genreDataSource, HomePageGenreLink.class) {
            @Override
            public HomePageGenreLink createEmpty() {
                return new HomePageGenreLink();
            }
        };
        // The feed page tables share feedMusicPageDao on the left and join pages to playlists,
        // tracks and albums.
        this.feedPagePlaylistLink = new LinkTable<FeedMusicPageId, FeedMusicPage, PlaylistId, Playlist, FeedPagePlaylistLink>(this, this.feedMusicPageDao, this.playlistDao, FeedPagePlaylistLink.class) {
            @Override
            public FeedPagePlaylistLink createEmpty() {
                return new FeedPagePlaylistLink();
            }
        };
        this.feedPageTrackLink = new LinkTable<FeedMusicPageId, FeedMusicPage, TrackId, MusicTrack, FeedPageTrackLink>(this, this.feedMusicPageDao, this.trackDao, FeedPageTrackLink.class) {
            @Override
            public FeedPageTrackLink createEmpty() {
                return new FeedPageTrackLink();
            }
        };
        this.feedPageAlbumLink = new LinkTable<FeedMusicPageId, FeedMusicPage, AlbumId, Album, FeedPageAlbumLink>(this, this.feedMusicPageDao, this.albumRepository, FeedPageAlbumLink.class) {
            @Override
            public FeedPageAlbumLink createEmpty() {
                return new FeedPageAlbumLink();
            }
        };
        // The updates feed tables share updatesFeedEventBlockDao on the left and join event blocks
        // to playlists, tracks and albums.
        this.updatesFeedEventPlaylistLink = new LinkTable<UpdatesFeedEventBlockId, UpdatesFeedEventBlock, PlaylistId, Playlist, UpdatesFeedEventPlaylistLink>(this, this.updatesFeedEventBlockDao, this.playlistDao, UpdatesFeedEventPlaylistLink.class) {
            @Override
            public UpdatesFeedEventPlaylistLink createEmpty() {
                return new UpdatesFeedEventPlaylistLink();
            }
        };
        this.updatesFeedEventTrackLink = new LinkTable<UpdatesFeedEventBlockId, UpdatesFeedEventBlock, TrackId, MusicTrack, UpdatesFeedEventTrackLink>(this, this.updatesFeedEventBlockDao, this.trackDao, UpdatesFeedEventTrackLink.class) {
            @Override
            public UpdatesFeedEventTrackLink createEmpty() {
                return new UpdatesFeedEventTrackLink();
            }
        };
        this.updatesFeedEventAlbumLink = new LinkTable<UpdatesFeedEventBlockId, UpdatesFeedEventBlock, AlbumId, Album, UpdatesFeedEventAlbumLink>(this, this.updatesFeedEventBlockDao, this.albumRepository, UpdatesFeedEventAlbumLink.class) {
            @Override
            public UpdatesFeedEventAlbumLink createEmpty() {
                return new UpdatesFeedEventAlbumLink();
            }
        };
        // No link table in this class is built on projectDao. It is only reachable through
        // getProjectDao.
        this.projectDao = new ProjectDao(this);
        // Must precede the three special block link tables below, which use it as their left
        // store.
        this.specialProjectBlockDao = new SpecialProjectBlockDao(this);
        this.specialBlockAlbumLink = new LinkTable<SpecialProjectBlockId, SpecialProjectBlock, AlbumId, Album, SpecialBlockAlbumLink>(this, this.specialProjectBlockDao, this.albumRepository, SpecialBlockAlbumLink.class) {
            @Override
            public SpecialBlockAlbumLink createEmpty() {
                return new SpecialBlockAlbumLink();
            }
        };
        this.specialBlockArtistLink = new LinkTable<SpecialProjectBlockId, SpecialProjectBlock, ArtistId, Artist, SpecialBlockArtistLink>(this, this.specialProjectBlockDao, this.artistDao, SpecialBlockArtistLink.class) {
            @Override
            public SpecialBlockArtistLink createEmpty() {
                return new SpecialBlockArtistLink();
            }
        };
        this.specialBlockPlaylistLink = new LinkTable<SpecialProjectBlockId, SpecialProjectBlock, PlaylistId, Playlist, SpecialBlockPlaylistLink>(this, this.specialProjectBlockDao, this.playlistDao, SpecialBlockPlaylistLink.class) {
            @Override
            public SpecialBlockPlaylistLink createEmpty() {
                return new SpecialBlockPlaylistLink();
            }
        };
        // Uses the same two stores as homePageTrackLink, homePageDao and trackDao, but builds
        // ChartTrackLink rows.
        this.chartTrackLink = new LinkTable<HomeMusicPageId, HomeMusicPage, TrackId, MusicTrack, ChartTrackLink>(this, this.homePageDao, this.trackDao, ChartTrackLink.class) {
            @Override
            public ChartTrackLink createEmpty() {
                return new ChartTrackLink();
            }
        };
        // Created just before musicUnitsTagsLinks, which takes it as the left store.
        this.musicUnitDao = new MusicUnitDao(this);
        this.musicUnitsTagsLinks = new LinkTable<MusicUnit, MusicUnit, MusicTagId, MusicTag, MusicUnitsTagsLinks>(this, this.musicUnitDao, this.musicTagDao, MusicUnitsTagsLinks.class) {
            @Override
            public MusicUnitsTagsLinks createEmpty() {
                return new MusicUnitsTagsLinks();
            }
        };
        this.musicActivityDao = new MusicActivityDao(this);
        // Plain entity storages with no link partner. createEmpty returns a blank RecordLabel, and
        // the storage is keyed by the RecordLabel type itself.
        this.recordLabels = new EntityStorage<RecordLabel, RecordLabel>(this, RecordLabel.class) {
            @Override
            public RecordLabel createEmpty() {
                return new RecordLabel();
            }
        };
        // Same pattern as recordLabels, but keyed by FeedPromoPostId, with blank FeedPromoPost
        // objects from createEmpty.
        this.feedPromoPosts = new EntityStorage<FeedPromoPostId, FeedPromoPost>(this, FeedPromoPost.class) {
            @Override
            public FeedPromoPost createEmpty() {
                return new FeedPromoPost();
            }
        };
        // musicActivityDao is assigned above, so this table's left store is set. playlistDao
        // supplies the right side, as in most playlist links.
        this.activityPlaylistLink = new LinkTable<MusicActivityId, MusicActivity, PlaylistId, Playlist, ActivityPlaylistLink>(this, this.musicActivityDao, this.playlistDao, ActivityPlaylistLink.class) {
            @Override
            public ActivityPlaylistLink createEmpty() {
                return new ActivityPlaylistLink();
            }
        };
        // Created just before the last link table that uses it. The constructor ends there, so no
        // store created here is left waiting on a later field.
        this.matchedPlaylistDataDao = new MatchedPlaylistDataDao(this);
        this.matchedPlaylistTrackLink = new LinkTable<MatchedPlaylistData, MatchedPlaylistData, TrackId, MusicTrack, MatchedPlaylistTrackLink>(this, this.matchedPlaylistDataDao, this.trackDao, MatchedPlaylistTrackLink.class) {
            @Override
            public MatchedPlaylistTrackLink createEmpty() {
                return new MatchedPlaylistTrackLink();
            }
        };
    }

    /**
     * Static accessor to the process-wide counter. Each Transaction takes its id from here through
     * getAndIncrement, and any other caller that increments it also consumes ids, leaving gaps in
     * the logged sequence.
     */
    public static final AtomicInteger transactionIdCounter() {
        return transactionIds;
    }

    public final FeedMusicPageDao getFeedMusicPageDao() {
        return this.feedMusicPageDao;
    }

    public final LinkTable<SearchQueryId, SearchQuery, AlbumId, Album, SearchQueryAlbumLink> getSearchQueryAlbumLink() {
        return this.searchQueryAlbumLink;
    }

    public final RecommendationDao getRecommendationDao() {
        return this.recommendationDao;
    }

    public final LinkTable<SearchQueryId, SearchQuery, ArtistId, Artist, SearchQueryArtistLink> getSearchQueryArtistLink() {
        return this.searchQueryArtistLink;
    }

    public final GenreBlockDao getGenreBlockDao() {
        return this.genreBlockDao;
    }

    public final LinkTable<SearchQueryId, SearchQuery, TrackId, MusicTrack, SearchQueryTrackLink> getSearchQueryTrackLink() {
        return this.searchQueryTrackLink;
    }

    public final LinkTable<GenreBlockId, GenreBlock, AlbumId, Album, GenreBlockAlbumLink> getGenreBlockAlbumLink() {
        return this.genreBlockAlbumLink;
    }

    public final LinkTable<ShufflerId, Shuffler, TrackId, MusicTrack, ShufflerTrackLink> getShufflerTrackLink() {
        return this.shufflerTrackLink;
    }

    public final LinkTable<GenreBlockId, GenreBlock, ArtistId, Artist, GenreBlockArtistLink> getGenreBlockArtistLink() {
        return this.genreBlockArtistLink;
    }

    public final ShufflerDao getShufflerDao() {
        return this.shufflerDao;
    }

    public final LinkTable<GenreBlockId, GenreBlock, PlaylistId, Playlist, GenreBlockPlaylistLink> getGenreBlockPlaylistLink() {
        return this.genreBlockPlaylistLink;
    }

    public final LinkTable<SpecialProjectBlockId, SpecialProjectBlock, AlbumId, Album, SpecialBlockAlbumLink> getSpecialBlockAlbumLink() {
        return this.specialBlockAlbumLink;
    }

    public final LinkTable<GenreBlockId, GenreBlock, TrackId, MusicTrack, GenreBlockTrackLink> getGenreBlockTrackLink() {
        return this.genreBlockTrackLink;
    }

    public final LinkTable<SpecialProjectBlockId, SpecialProjectBlock, ArtistId, Artist, SpecialBlockArtistLink> getSpecialBlockArtistLink() {
        return this.specialBlockArtistLink;
    }

    /**
     * Returns the second GenreDataSource, the one homePageGenreLink is built on. getGenreDao
     * returns the other instance.
     */
    public final GenreDataSource getGenreDataSource() {
        return this.genreDataSource;
    }

    public final LinkTable<SpecialProjectBlockId, SpecialProjectBlock, PlaylistId, Playlist, SpecialBlockPlaylistLink> getSpecialBlockPlaylistLink() {
        return this.specialBlockPlaylistLink;
    }

    public final LinkTable<HomeMusicPageId, HomeMusicPage, AlbumId, Album, HomePageAlbumLink> getHomePageAlbumLink() {
        return this.homePageAlbumLink;
    }

    public final ProjectDao getProjectDao() {
        return this.projectDao;
    }

    public final LinkTable<HomeMusicPageId, HomeMusicPage, ArtistId, Artist, HomePageArtistLink> getHomePageArtistLink() {
        return this.homePageArtistLink;
    }

    public final SpecialProjectBlockDao getSpecialProjectBlockDao() {
        return this.specialProjectBlockDao;
    }

    public final LinkTable<HomeMusicPageId, HomeMusicPage, GenreId, Genre, HomePageGenreLink> getHomePageGenreLink() {
        return this.homePageGenreLink;
    }

    public final PhotoDao getPhotoDao() {
        return this.photoDao;
    }

    public final MusicTagDao getMusicTagDao() {
        return this.musicTagDao;
    }

    public final LinkTable<HomeMusicPageId, HomeMusicPage, PersonId, Person, HomePagePersonLink> getHomePagePersonLink() {
        return this.homePagePersonLink;
    }

    public final LinkTable<TrackId, MusicTrack, ArtistId, Artist, TrackArtistLink> getTrackArtistLink() {
        return this.trackArtistLink;
    }

    public final LinkTable<HomeMusicPageId, HomeMusicPage, PlaylistId, Playlist, HomePagePlaylistLink> getHomePagePlaylistLink() {
        return this.homePagePlaylistLink;
    }

    public final TrackDao getTrackDao() {
        return this.trackDao;
    }

    public final LinkTable<HomeMusicPageId, HomeMusicPage, RadioId, Radio, HomePageRadioLink> getHomePageRadioLink() {
        return this.homePageRadioLink;
    }

    public final LinkTable<UpdatesFeedEventBlockId, UpdatesFeedEventBlock, AlbumId, Album, UpdatesFeedEventAlbumLink> getUpdatesFeedEventAlbumLink() {
        return this.updatesFeedEventAlbumLink;
    }

    public final LinkTable<HomeMusicPageId, HomeMusicPage, MusicTagId, MusicTag, HomePageTagLink> getHomePageTagLink() {
        return this.homePageTagLink;
    }

    public final LinkTable<UpdatesFeedEventBlockId, UpdatesFeedEventBlock, PlaylistId, Playlist, UpdatesFeedEventPlaylistLink> getUpdatesFeedEventPlaylistLink() {
        return this.updatesFeedEventPlaylistLink;
    }

    public final LinkTable<HomeMusicPageId, HomeMusicPage, TrackId, MusicTrack, HomePageTrackLink> getHomePageTrackLink() {
        return this.homePageTrackLink;
    }

    public final LinkTable<UpdatesFeedEventBlockId, UpdatesFeedEventBlock, TrackId, MusicTrack, UpdatesFeedEventTrackLink> getUpdatesFeedEventTrackLink() {
        return this.updatesFeedEventTrackLink;
    }

    public final HomePageDao getHomePageDao() {
        return this.homePageDao;
    }

    public final UpdatesFeedEventBlockDao getUpdatesFeedEventBlockDao() {
        return this.updatesFeedEventBlockDao;
    }

    /**
     * Returns the same logger object on every call, fixed at construction from
     * Logger2.disabledLogger().
     */
    public final EntityStorage.DaoLogger getDbLogger() {
        return this.dbLogger;
    }

    /**
     * Runs a raw query and returns the first column of every row as a long, in the order the SQL
     * yields them; nothing here sorts or removes duplicates. For example, a query returning rows
     * (42) and (7) gives {42, 7}. Each value in args is bound as a string to the next ?
     * placeholder. sql and args must be non-null.
     */
    public final long[] queryIds(String sql, String... args) {
        Intrinsics.checkNotNullParameter(sql, "sql");
        Intrinsics.checkNotNullParameter(args, "args");
        Cursor cursor = this.db.rawQuery(sql, args);
        long[] ids;
        try {
            // The array is sized from the row count before any row is read. An empty result gives
            // a zero-length array, and moveToFirst then returns false, so the loop body never
            // runs.
            ids = new long[cursor.getCount()];
            if (cursor.moveToFirst()) {
                int i = 0;
                do {
                    // Only column 0 is read, and extra columns are ignored. The value is taken
                    // through getLong, so the query should select an integer id as its first
                    // column.
                    ids[i++] = cursor.getLong(0);
                } while (cursor.moveToNext());
            }
        } catch (Throwable e) {
            // On failure the cursor is closed, and any exception from close is attached to e,
            // which is then rethrown unchanged. The cursor is therefore released on both paths.
            CloseableKt.closeFinally(cursor, e);
            throw e;
        }
        // On success the cursor is closed before returning. ids is already filled, so the returned
        // array does not depend on the cursor.
        CloseableKt.closeFinally(cursor, null);
        return ids;
    }

    public final MatchedPlaylistDataDao getMatchedPlaylistDataDao() {
        return this.matchedPlaylistDataDao;
    }

    public final LinkTable<MatchedPlaylistData, MatchedPlaylistData, TrackId, MusicTrack, MatchedPlaylistTrackLink> getMatchedPlaylistTrackLink() {
        return this.matchedPlaylistTrackLink;
    }

    public final MusicUnitDao getMusicUnitDao() {
        return this.musicUnitDao;
    }

    public final LinkTable<MusicUnit, MusicUnit, MusicTagId, MusicTag, MusicUnitsTagsLinks> getMusicUnitsTagsLinks() {
        return this.musicUnitsTagsLinks;
    }

    public final LinkTable<PersonId, Person, ArtistId, Artist, PersonArtistLink> getPersonArtistLink() {
        return this.personArtistLink;
    }

    public final LinkTable<PersonId, Person, PlaylistId, Playlist, PersonPlaylistLink> getPersonPlaylistLink() {
        return this.personPlaylistLink;
    }

    public final LinkTable<PersonId, Person, MusicTagId, MusicTag, PersonTagLink> getPersonTagLink() {
        return this.personTagLink;
    }

    public final LinkTable<PersonId, Person, AlbumId, Album, PersonTopAlbumsLink> getPersonTopAlbumsLink() {
        return this.personTopAlbumsLink;
    }

    public final LinkTable<ArtistId, Artist, PersonId, Person, ArtistListenerLink> getArtistListenerLink() {
        return this.artistListenerLink;
    }

    public final LinkTable<PersonId, Person, PlaylistId, Playlist, PersonTopPlaylistLink> getPersonTopPlaylistLink() {
        return this.personTopPlaylistLink;
    }

    /**
     * Closes the shared connection. Every store and link table still refers to this object, so any
     * later use of them goes to a closed SQLiteDatabase, which Android rejects with
     * IllegalStateException. Any open Transaction should be closed before this is called.
     */
    public final void close() {
        this.db.close();
    }

    public final LinkTable<PersonId, Person, TrackId, MusicTrack, PersonTrackLink> getPersonTrackLink() {
        return this.personTrackLink;
    }

    public final LinkTable<ArtistId, Artist, PlaylistId, Playlist, ArtistPlaylistLink> getArtistPlaylistLink() {
        return this.artistPlaylistLink;
    }

    public final PersonDataSource getPersonDataSource() {
        return this.personDataSource;
    }

    public final LinkTable<MusicActivityId, MusicActivity, PlaylistId, Playlist, ActivityPlaylistLink> getActivityPlaylistLink() {
        return this.activityPlaylistLink;
    }

    public final ProfileDao getProfileDao() {
        return this.profileDao;
    }

    public final LinkTable<FeedMusicPageId, FeedMusicPage, AlbumId, Album, FeedPageAlbumLink> getFeedPageAlbumLink() {
        return this.feedPageAlbumLink;
    }

    public final DownloadTrackRepository getDownloadTrackRepository() {
        return this.downloadTrackRepository;
    }

    public final PlayerTrackQueue getPlayerTrackQueue() {
        return this.playerTrackQueue;
    }

    public final LinkTable<ArtistId, Artist, AlbumId, Album, ArtistAlbumLink> getArtistAlbumLink() {
        return this.artistAlbumLink;
    }

    public final LinkTable<PlaylistId, Playlist, ArtistId, Artist, PlaylistArtistsLink> getPlaylistArtistsLink() {
        return this.playlistArtistsLink;
    }

    public final AlbumRepository2 getAlbumRepository() {
        return this.albumRepository;
    }

    public final LinkTable<ArtistId, Artist, MusicTagId, MusicTag, ArtistTagLink> getArtistTagLink() {
        return this.artistTagLink;
    }

    public final LinkTable<PlaylistId, Playlist, PersonId, Person, PlaylistListenerLink> getPlaylistListenerLink() {
        return this.playlistListenerLink;
    }

    public final ArtistDao getArtistDao() {
        return this.artistDao;
    }

    public final LinkTable<PlaylistId, Playlist, PlaylistId, Playlist, PlaylistPlaylistsLink> getPlaylistPlaylistsLink() {
        return this.playlistPlaylistsLink;
    }

    public final DynamicPlaylistTrackLinkTable getDynamicPlaylistTrackLinkTable() {
        return this.dynamicPlaylistTrackLinkTable;
    }

    public final PlaylistRecommendedTrackDao getPlaylistRecommendedTrackDao() {
        return this.playlistRecommendedTrackDao;
    }

    public final LinkTable<AlbumId, Album, AlbumId, Album, AlbumAlbumLink> getAlbumAlbumLink() {
        return this.albumAlbumLink;
    }

    public final LinkTable<FeedMusicPageId, FeedMusicPage, PlaylistId, Playlist, FeedPagePlaylistLink> getFeedPagePlaylistLink() {
        return this.feedPagePlaylistLink;
    }

    public final PlaylistShareDataStore getPlaylistShareDataStore() {
        return this.playlistShareDataStore;
    }

    public final LinkTable<ArtistId, Artist, AlbumId, Album, ArtistRemixLink> getArtistRemixLink() {
        return this.artistRemixLink;
    }

    public final LinkTable<PlaylistId, Playlist, MusicTagId, MusicTag, PlaylistTagsLink> getPlaylistTagsLink() {
        return this.playlistTagsLink;
    }

    public final LinkTable<FeedMusicPageId, FeedMusicPage, TrackId, MusicTrack, FeedPageTrackLink> getFeedPageTrackLink() {
        return this.feedPageTrackLink;
    }

    public final PlaylistTrackLinkDao getPlaylistTrackLinkDao() {
        return this.playlistTrackLinkDao;
    }

    public final LinkTable<AlbumId, Album, MusicTagId, MusicTag, AlbumTagLink> getAlbumTagLink() {
        return this.albumTagLink;
    }

    public final PlaylistDao getPlaylistDao() {
        return this.playlistDao;
    }

    public final ArtistSocialContactDao getArtistSocialContactDao() {
        return this.artistSocialContactDao;
    }

    public final LinkTable<RadioId, Radio, TrackId, MusicTrack, RadioTrackLink> getRadioTrackLink() {
        return this.radioTrackLink;
    }

    /**
     * The SQLite transaction starts inside the Transaction constructor, so it is already open when
     * this returns. Typical use is try (Transaction tx = db.beginTransaction()) { writes;
     * tx.commit(); }. Leaving the block without commit ends the transaction with a rollback. The
     * transaction belongs to the calling thread, so the writes must be made on that thread.
     */
    public final Transaction beginTransaction() {
        return new Transaction();
    }

    public final DynamicPlaylistDao getDynamicPlaylistDao() {
        return this.dynamicPlaylistDao;
    }

    public final RadioDataSource getRadioDataSource() {
        return this.radioDataSource;
    }

    /**
     * Chart tracks of a home page. They are keyed exactly like getHomePageTrackLink but held in
     * their own link class.
     */
    public final LinkTable<HomeMusicPageId, HomeMusicPage, TrackId, MusicTrack, ChartTrackLink> getChartTrackLink() {
        return this.chartTrackLink;
    }

    /**
     * The recommendation link tables were built with a null left store. Only their right side,
     * here albums, is backed by a store.
     */
    public final LinkTable<RecommendedAlbums, RecommendedAlbums, AlbumId, Album, RecommendationAlbumLink> getRecommendationAlbumLink() {
        return this.recommendationAlbumLink;
    }

    public final LinkTable<RecommendedTracks, RecommendedTracks, TrackId, MusicTrack, RecommendationTrackLink> getRecommendationTrackLink() {
        return this.recommendationTrackLink;
    }

    public final LinkTable<ArtistId, Artist, AlbumId, Album, ArtistFeaturedAlbumLink> getArtistFeaturedAlbumLink() {
        return this.artistFeaturedAlbumLink;
    }

    public final LinkTable<RecommendedArtists, RecommendedArtists, ArtistId, Artist, RecommendationArtistLink> getRecommendationArtistLink() {
        return this.recommendationArtistLink;
    }

    public final LinkTable<AlbumId, Album, TrackId, MusicTrack, AlbumTrackLink> getAlbumTrackLink() {
        return this.albumTrackLink;
    }

    public final LinkTable<RecommendedPlaylists, RecommendedPlaylists, PlaylistId, Playlist, RecommendationPlaylistLink> getRecommendationPlaylistLink() {
        return this.recommendationPlaylistLink;
    }

    public final CelebrityDao getCelebrityDao() {
        return this.celebrityDao;
    }

    public final LinkTable<ArtistId, Artist, TrackId, MusicTrack, ArtistSingleTrackLink> getArtistSingleTrackLink() {
        return this.artistSingleTrackLink;
    }

    /**
     * Returns the first GenreDataSource. No link table in this class is built on it, unlike the
     * one from getGenreDataSource.
     */
    public final GenreDataSource getGenreDao() {
        return this.genreDao;
    }

    public final LinkTable<AlbumId, Album, PersonId, Person, AlbumListenerLink> getAlbumListenerLink() {
        return this.albumListenerLink;
    }

    /**
     * Path reported by the open SQLiteDatabase. It is checked for null, so callers always receive
     * a non-null string.
     */
    public final String getPath() {
        String path = this.db.getPath();
        Intrinsics.checkNotNullExpressionValue(path, "db.path");
        return path;
    }

    public final LinkTable<ArtistId, Artist, ArtistId, Artist, ArtistArtistLink> getArtistArtistLink() {
        return this.artistArtistLink;
    }

    public final LinkTable<AlbumId, Album, ArtistId, Artist, AlbumArtistLink> getAlbumArtistLink() {
        return this.albumArtistLink;
    }

    public final LinkTable<SearchFilterId, SearchFilter, PlaylistId, Playlist, SearchFilterPlaylistLink> getSearchFilterPlaylistLink() {
        return this.searchFilterPlaylistLink;
    }

    public final LinkTable<ArtistId, Artist, TrackId, MusicTrack, ArtistTrackLink> getArtistTrackLink() {
        return this.artistTrackLink;
    }

    public final LinkTable<SearchFilterId, SearchFilter, TrackId, MusicTrack, SearchFilterTrackLink> getSearchFilterTrackLink() {
        return this.searchFilterTrackLink;
    }

    public final LinkTable<AlbumId, Album, PlaylistId, Playlist, AlbumPlaylistLink> getAlbumPlaylistLink() {
        return this.albumPlaylistLink;
    }

    public final SearchFilterDao getSearchFilterDao() {
        return this.searchFilterDao;
    }

    /**
     * Raw connection shared by every store. A statement run on it from a thread that has an open
     * Transaction joins that transaction, because SQLiteDatabase ties transactions to the calling
     * thread.
     */
    public final SQLiteDatabase getDb() {
        return this.db;
    }

    public final SearchHistoryDao getSearchHistoryDao() {
        return this.searchHistoryDao;
    }

    public final MusicActivityDao getMusicActivityDao() {
        return this.musicActivityDao;
    }

    public final SearchQueryDao getSearchQueryDao() {
        return this.searchQueryDao;
    }

    /**
     * Turns a caller-given name into a database file name. It has no state, so the single NAMES
     * instance serves every caller.
     */
    public static final class DbNames {

        /**
         * Private no-argument constructor. The public constructor below delegates here.
         */
        private DbNames() {
        }

        /**
         * The marker argument is ignored. NAMES is created through this constructor with null.
         */
        public DbNames(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // URL-encodes the name; falls back to its hash code if the encoding is unsupported.
        public final String encodeName(String name) {
            // Null and "" both map to the fixed name "anonymous", so their database is
            // "anonymous.sqlite". A name that is literally "anonymous" encodes to the same string,
            // so all three share one file.
            if (TextUtils.isEmpty(name)) {
                return "anonymous";
            }
            String encoded;
            try {
                // Form-encoding with UTF-8. Letters, digits and . - * _ stay as they are, a space
                // becomes +, and every other byte becomes %XX. For example, "a/b c" gives
                // "a%2Fb+c", so a slash in the name cannot add a directory to the file path, and
                // "é" gives "%C3%A9".
                encoded = URLEncoder.encode(name, Charsets.UTF_8.name());
                // Non-null check on the encoded result before it is returned.
                Intrinsics.checkNotNullExpressionValue(encoded, "{\n                URLEnc\u2026F_8.name())\n            }");
            } catch (UnsupportedEncodingException e) {
                // The fallback is the decimal form of the hash code, which may carry a leading
                // minus sign. Different names with equal hash codes would get the same file name.
                encoded = String.valueOf(name != null ? name.hashCode() : 0);
            }
            return encoded;
        }

        /**
         * Appends ".sqlite" to the encoded name. For example, "my mix" gives "my+mix.sqlite", and
         * null gives "anonymous.sqlite".
         */
        public final String dbFileName(String name) {
            return encodeName(name) + ".sqlite";
        }
    }

    /**
     * Wraps one SQLite transaction on the calling thread. It is Closeable, so try-with-resources
     * ends it. As an inner class it is bound to the MusicDatabase that created it, and it acts on
     * that object's connection.
     */
    public final class Transaction implements Closeable {
        /**
         * This field is initialized before the constructor body runs, so the "begin" log line
         * already carries the id. Ids follow creation order across all databases: 0, 1, 2, and so
         * on.
         */
        private final int id = MusicDatabase.transactionIdCounter().getAndIncrement();

        public Transaction() {
            // The transaction is begun before it is logged. If beginTransaction throws, no "begin"
            // line appears, yet the id has already been taken from the counter.
            MusicDatabase.this.getDb().beginTransaction();
            Logger2.logDatabase("TX begin %d", id);
        }

        @Override
        public void close() {
            // The end is logged before endTransaction is called, so the log shows "end" even if
            // ending the transaction throws.
            Logger2.logDatabase("TX end %d", id);
            // Commits the writes if commit() ran on this transaction, and rolls them back
            // otherwise. When transactions are nested, an inner one closed without commit makes
            // the outermost one roll back as well.
            MusicDatabase.this.getDb().endTransaction();
        }

        /**
         * Only marks the transaction as successful; nothing is written until close() ends it. Call
         * it once, after the last write: SQLiteDatabase throws IllegalStateException if the
         * transaction is already marked successful.
         */
        public final void commit() {
            Logger2.logDatabase("TX commit %d", id);
            MusicDatabase.this.getDb().setTransactionSuccessful();
        }
    }

    /** The matched playlists read with their playlists, for the home page blocks and their lists. */
    public final MatchedPlaylistStorage getMatchedPlaylistStorage() {
        // Builds a new MatchedPlaylistStorage on every call, with no caching. Two calls return two
        // distinct objects over the same database.
        return new MatchedPlaylistStorage(this);
    }
}
