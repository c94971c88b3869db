/*
 * Repository for playlists in the local music database. Each public method builds a SQL string,
 * runs it on getDatabase(), and either returns a count or wraps the cursor in a row reader defined
 * here. The nested cursor classes hold both halves of that contract. Their static blocks build the
 * select list and joins once, and callers append where, order and limit clauses. Each cursor maps
 * columns to entity fields by table prefix when it is constructed, then fills objects per row in
 * readRow. Flag tests use bit masks from FlagUtils, and the liked-id cache is rebuilt lazily after
 * markLiked or unlike.
 */
package unnamed;

import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;

import kotlin.Pair;

import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collection;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.moosic.api.model.GsonPlaylist;
import ru.pelraro.moosic.api.model.MusicPageType;
import ru.pelraro.moosic.model.entities.AlbumId;
import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.model.entities.CelebrityPlaylistView;
import ru.pelraro.moosic.model.entities.FeedMusicPageId;
import ru.pelraro.moosic.model.entities.GenreBlockId;
import ru.pelraro.moosic.model.entities.HomeMusicPage;
import ru.pelraro.moosic.model.entities.HomeMusicPageId;
import ru.pelraro.moosic.model.entities.MatchedPlaylistId;
import ru.pelraro.moosic.model.entities.MatchedPlaylistView;
import ru.pelraro.moosic.model.entities.MusicActivityId;
import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.Person;
import ru.pelraro.moosic.model.entities.PersonId;
import ru.pelraro.moosic.model.entities.PersonView;
import ru.pelraro.moosic.model.entities.Photo;
import ru.pelraro.moosic.model.entities.Playlist;
import ru.pelraro.moosic.model.entities.PlaylistId;
import ru.pelraro.moosic.model.entities.PlaylistShareData;
import ru.pelraro.moosic.model.entities.PlaylistTracklistImpl;
import ru.pelraro.moosic.model.entities.PlaylistView;
import ru.pelraro.moosic.model.entities.SpecialProjectBlock;
import ru.pelraro.moosic.model.entities.TrackId;
import ru.pelraro.moosic.model.entities.UpdatesFeedEventBlockId;
import ru.pelraro.moosic.model.entities.links.AbsLink;
import ru.pelraro.moosic.model.entities.links.HomePagePlaylistLink;
import ru.pelraro.moosic.model.entities.links.PersonPlaylistLink;
import ru.pelraro.moosic.model.types.EntityId;
import ru.pelraro.moosic.model.types.LinkedObject;
import ru.pelraro.moosic.model.types.MyDownloadsPlaylistTracks;
import ru.pelraro.moosic.model.types.RecentlyAddedTracks;
import ru.pelraro.moosic.model.types.RecommendedPlaylists;

public final class PlaylistDao
extends ServerBasedEntityRepository<GsonPlaylist, PlaylistId, Playlist> {
 /**
  * Cache of the ids of playlists carrying the LIKED flag, loaded by isLiked on first use.
  * markLiked and unlike set it back to null, so the next isLiked call reloads it from the
  * database.
  */
 private LongSparseMap<Playlist> likedIds;

 public PlaylistDao(MusicDatabase appData) {
  super(appData, Playlist.class);
  Intrinsics.checkNotNullParameter(appData, "appData");
 }

 /**
  * Picks the link table whose parent column holds ids of the given entity kind; queryByEntity and
  * countByEntity join it on child = playlist id. Any other id type raises
  * IllegalArgumentException, so a new parent kind needs a branch here before those queries can use
  * it.
  */
 private final String linkTableName(EntityId entityId) {
  String string;
  if (entityId instanceof ArtistId) {
   string = "ArtistsPlaylistsLinks";
  } else if (entityId instanceof AlbumId) {
   string = "AlbumsPlaylistsLinks";
  } else if (entityId instanceof PlaylistId) {
   string = "PlaylistsPlaylistsLinks";
  } else if (entityId instanceof HomeMusicPageId) {
   string = "HomeMusicPagesPlaylistsLinks";
  } else if (entityId instanceof GenreBlockId) {
   string = "GenreBlockPlaylistLink";
  } else if (entityId instanceof FeedMusicPageId) {
   string = "FeedMusicPagesPlaylistsLinks";
  } else if (entityId instanceof SpecialProjectBlock) {
   string = "SpecialBlockPlaylistLink";
  } else if (entityId instanceof PersonId) {
   string = "PersonsPlaylistsLinks";
  } else if (entityId instanceof RecommendedPlaylists) {
   string = "RecommendationPlaylistsLinks";
  } else if (entityId instanceof MusicActivityId) {
   string = "ActivityPlaylistsLinks";
  } else {
   if (!(entityId instanceof UpdatesFeedEventBlockId)) {
    throw new IllegalArgumentException("WTF? " + entityId);
   }
   string = "UpdatesFeedEventsPlaylistsLinks";
  }
  return string;
 }

 // Applies the default values for the arguments flagged in the mask.
 public static CloseableList queryModeratorCompilationsDefault(PlaylistDao playlistDao, int n, int n2, int n3, Object object) {
  // Bit 1 marks the offset as omitted and bit 2 the limit. A mask of 3 ends as
  // queryModeratorCompilations(0, -1), and SQLite treats a negative limit as no limit, so every
  // compilation row is returned.
  if ((n3 & 1) != 0) {
   n = 0;
  }
  if ((n3 & 2) != 0) {
   n2 = -1;
  }
  return playlistDao.queryModeratorCompilations(n, n2);
 }

 // Applies the default values for the arguments flagged in the mask.
 public static CursorBackedList queryLikedDefault(PlaylistDao playlistDao, boolean bl, String string, int n, Object object) {
  // Only bit 2 (the filter) has a default; bit 1 leaves the boolean as passed, so a mask of 2 with
  // false calls queryLiked(false, "").
  if ((n & 2) != 0) {
   string = "";
  }
  return playlistDao.queryLiked(bl, string);
 }

 // Applies the default values for the arguments flagged in the mask.
 public static CursorBackedList queryByEntityDefault(PlaylistDao playlistDao, EntityId entityId, Integer n, Integer n2, String string, int n3, Object object) {
  // Bits 2, 4 and 8 reset offset, limit and filter. With mask 14 the call is queryByEntity(id,
  // null, null, ""), which adds no limit or offset clause.
  if ((n3 & 2) != 0) {
   n = null;
  }
  if ((n3 & 4) != 0) {
   n2 = null;
  }
  if ((n3 & 8) != 0) {
   string = "";
  }
  return playlistDao.queryByEntity(entityId, n, n2, string);
 }

 // Applies the default values for the arguments flagged in the mask.
 public static int countByEntityDefault(PlaylistDao playlistDao, EntityId entityId, String string, int n, Object object) {
  // With bit 2 set the filter becomes "", the same default queryByEntityDefault uses, so a count
  // and a listing built through the two helpers cover the same rows.
  if ((n & 2) != 0) {
   string = "";
  }
  return playlistDao.countByEntity(entityId, string);
 }

 /**
  * Appends the shared from/where part for track lookups to a select prefix chosen by the caller
  * (full rows, count(*) or 1). The condition on link.child keeps only playlists that have a link
  * row to the track. Callers may add further "and" lines because the builder ends inside the where
  * clause. With bl true the owner must be the current profile's person.
  */
 private final StringBuilder appendTrackFilter(TrackId trackId, boolean bl, StringBuilder stringBuilder) {
  stringBuilder.append("from Playlists p\n");
  stringBuilder.append("left join PlaylistsTracksLinks link on link.parent = p._id\n");
  stringBuilder.append("where link.child = " + trackId.get_id() + "\n");
  if (bl) {
   stringBuilder.append("and p.owner = " + App2.getProfileVersion().getPerson().get_id() + "\n");
  }
  return stringBuilder;
 }

 /**
  * Returns the tracks column stored on the playlist row rather than counting its
  * PlaylistsTracksLinks rows the way allTracks does in PlaylistTracklistCursorBase.
  */
 public final int getTrackCount(PlaylistId playlistId) {
  Intrinsics.checkNotNullParameter(playlistId, "playlistId");
  String string = "select playlist.tracks from Playlists playlist\nwhere playlist._id = " + playlistId.get_id();
  return CursorFieldMapper.queryCount(this.getDatabase(), string);
 }

 /**
  * Removes every link row where the playlist is the parent (tracks, tags, listeners, nested
  * playlists, artists) or the child (artists, albums, parent playlists, home pages). The Playlists
  * row itself is kept: its owner is cleared, LIKED is removed and DELETED is set.
  */
 public final void purgePlaylistData(PlaylistId playlistId) {
  Intrinsics.checkNotNullParameter(playlistId, "playlistId");
  this.getDatabase().execSQL("delete from PlaylistsTracksLinks where parent = " + playlistId.get_id());
  this.getDatabase().execSQL("delete from PlaylistsTagsLinks where parent = " + playlistId.get_id());
  this.getDatabase().execSQL("delete from PlaylistsListenersLinks where parent = " + playlistId.get_id());
  this.getDatabase().execSQL("delete from PlaylistsPlaylistsLinks where parent = " + playlistId.get_id());
  this.getDatabase().execSQL("delete from PlaylistsArtistsLinks where parent = " + playlistId.get_id());
  // From here on the playlist is removed as a child, so it no longer appears under any artist,
  // album, parent playlist or home page.
  this.getDatabase().execSQL("delete from ArtistsPlaylistsLinks where child = " + playlistId.get_id());
  this.getDatabase().execSQL("delete from AlbumsPlaylistsLinks where child = " + playlistId.get_id());
  this.getDatabase().execSQL("delete from PlaylistsPlaylistsLinks where child = " + playlistId.get_id());
  this.getDatabase().execSQL("delete from HomeMusicPagesPlaylistsLinks where child = " + playlistId.get_id());
  // SQLite gives & and | the same precedence and evaluates them left to right, so this is (flags &
  // ~LIKED) | DELETED. If LIKED's mask were 4 and DELETED's 8, flags 5 would become (5 & -5) | 8 =
  // 9.
  this.getDatabase().execSQL("update Playlists set owner = null, flags = flags & " + ~FlagUtils.toMask(Playlist.Flags.LIKED) + " | " + FlagUtils.toMask(Playlist.Flags.DELETED) + " where _id = " + playlistId.get_id());
 }

 public final boolean isLiked(PlaylistId playlistId) {
  Intrinsics.checkNotNullParameter(playlistId, "playlistId");
  LongSparseMap<Playlist> longSparseArrayCache = this.likedIds;
  // On a cache miss one query loads all liked ids. The resulting set serves every later call until
  // markLiked or unlike clears it.
  if (longSparseArrayCache == null) {
   // A bare flags & mask in the where clause is true for any non-zero result, the same as the "<>
   // 0" form used elsewhere.
   CursorBackedList<Playlist> cursorBackedList = this.rawQuery("select _id from Playlists where flags & " + FlagUtils.toMask(Playlist.Flags.LIKED));
   Throwable throwable = null;
   try {
    LongSparseMap<Playlist> longSparseArrayCache2;
    // associateBy keys each row by the id from PlaylistToIdFunction. Only _id is selected because
    // only the keys are checked later.
    longSparseArrayCache = longSparseArrayCache2 = cursorBackedList.associateBy(PlaylistToIdFunction.instance);
   }
   catch (Throwable throwable2) {
    throwable = throwable2;
    throw throwable2;
   }
   finally {
    // closeFinally closes the cursor whether associateBy returns or throws, and passes along the
    // thrown error so that a close failure does not hide it.
    CloseableKt.closeFinally(cursorBackedList, throwable);
   }
   // The cache is stored only after a full successful load, so a failed query leaves it null and
   // the next call retries.
   this.likedIds = longSparseArrayCache;
  }
  return longSparseArrayCache.containsKey(playlistId.get_id());
 }

 public final void markLiked(PlaylistId playlistId) {
  Intrinsics.checkNotNullParameter(playlistId, "playlist");
  // The main-thread check only records a report through CrashReporter; the update still runs on
  // that thread.
  if (PriorityExecutors.isMainThread()) {
   CrashReporter.INSTANCE.recordCrash(new Exception("Do not lock UI thread!"));
  }
  // addedAt is set to the current time, which puts a newly liked playlist first in queryFiltered's
  // "order by p.addedAt desc".
  String string = "update Playlists set flags = flags | " + FlagUtils.toMask(Playlist.Flags.LIKED) + ",addedAt = " + App2.getTimeSource().currentTime() + " where _id = " + playlistId.get_id();
  this.getDatabase().execSQL(string);
  // Dropping the cache makes the next isLiked call reload it and see this playlist.
  this.likedIds = null;
 }

 @Override
 public Playlist createEmpty() {
  return new Playlist();
 }

 public final void clearDownloadInProgress() {
  if (PriorityExecutors.isMainThread()) {
   CrashReporter.INSTANCE.recordCrash(new Exception("Do not lock UI thread!"));
  }
  Playlist.Flags flags = Playlist.Flags.DOWNLOAD_IN_PROGRESS;
  // The where clause limits the write to rows that have the flag, so other rows are not rewritten.
  // ANDing with ~mask clears just that bit in each row.
  String string = "update Playlists set flags = flags & " + ~FlagUtils.toMask(flags) + " where flags & " + FlagUtils.toMask(flags) + " <> 0";
  this.getDatabase().execSQL(string);
 }

 /**
  * Looks up local rows for playlists fetched from the server by their serverId values, which
  * ApiIdQuoter quotes before they are joined into the in-list. The returned list holds the open
  * cursor, so the caller owns it and closes it.
  */
 public final CursorBackedList<Playlist> queryByServerIds(Collection<GsonPlaylist> collection) {
  Intrinsics.checkNotNullParameter(collection, "usersPlaylists");
  String string = this.getSelectQuery() + "\nwhere serverId in (" + SequenceUtilsKt2.mapCollection(collection, ApiIdQuoter.INSTANCE) + ")";
  Cursor cursor = this.getDatabase().rawQuery(string, null);
  Intrinsics.checkNotNullExpressionValue(cursor, "db.rawQuery(sql, null)");
  return new CursorObjectMapper<>(cursor, null, this);
 }

 public final CursorBackedList<LinkedObject<HomeMusicPage, PlaylistView, PlaylistId>> queryHomePage(HomeMusicPage homeMusicPage) {
  Intrinsics.checkNotNullParameter(homeMusicPage, "page");
  // trimIndent strips the common leading whitespace that the line breaks and spaces add. The
  // result is at most 10 links of that page, with no explicit order.
  String string = StringsKt.trimIndent("\n            " + HomePagePlaylistLinkCursor.queries.getQuery() + "\n            where l.parent = " + homeMusicPage.get_id() + "\n            limit 10\n        ");
  Cursor cursor = this.getDatabase().rawQuery(string, null);
  Intrinsics.checkNotNullExpressionValue(cursor, "cursor");
  return new HomePagePlaylistLinkCursor(cursor);
 }

 public final CursorBackedList<Playlist> queryByTrack(TrackId trackId, boolean bl) {
  Intrinsics.checkNotNullParameter(trackId, "track");
  // Selects all playlist columns for playlists linked to the track; bl limits them to the current
  // person's own playlists.
  StringBuilder stringBuilder = this.appendTrackFilter(trackId, bl, new StringBuilder("select p.*\n"));
  Cursor cursor = this.getDatabase().rawQuery(stringBuilder.toString(), null);
  Intrinsics.checkNotNullExpressionValue(cursor, "db.rawQuery(sql.toString(), null)");
  return new CursorObjectMapper<>(cursor, null, this);
 }

 public final CelebrityPlaylistView getCelebrityView(PlaylistId playlistId) {
  Intrinsics.checkNotNullParameter(playlistId, "playlistId");
  // The celebrity query ends in its join list, so the where clause is appended directly. first()
  // yields the row for that id, including share text and images.
  String string = CelebrityPlaylistViewCursor.queries3.getQuery() + "where p._id = " + playlistId.get_id();
  Cursor cursor = this.getDatabase().rawQuery(string, null);
  Intrinsics.checkNotNullExpressionValue(cursor, "cursor");
  return new CelebrityPlaylistViewCursor(cursor).first();
 }

 public final RecentlyAddedTracks getRecentlyAdded() {
  // RecentlyAddedTracksCursor hands back this same object from createItem, so first() fills it in
  // place and its return value is not needed. With no matching row the object stays as
  // constructed.
  RecentlyAddedTracks recentlyAddedTracks = new RecentlyAddedTracks();
  Playlist.Flags flags = Playlist.Flags.DEFAULT;
  // The recently added tracks live in the current person's playlist that carries the DEFAULT flag.
  String string = PlaylistTracklistCursorBase.queries.getFullQuery() + "where p.flags & " + FlagUtils.toMask(flags) + " <> 0\n" + "   and p.owner = " + App2.getProfileVersion().getPerson().get_id() + "\n";
  Cursor cursor = this.getDatabase().rawQuery(string, null);
  new RecentlyAddedTracksCursor(cursor, recentlyAddedTracks, RecentlyAddedTracks.class).first();
  // The cursor is closed here because only the filled holder leaves the method.
  cursor.close();
  return recentlyAddedTracks;
 }

 public final MyDownloadsPlaylistTracks getMyDownloads() {
  MyDownloadsPlaylistTracks myDownloadsPlaylistTracks = new MyDownloadsPlaylistTracks();
  Playlist.Flags flags = Playlist.Flags.DOWNLOADS;
  // With no row yet (before the profile's first content sync) a download saves this one as the person's downloads playlist.
  myDownloadsPlaylistTracks.getFlags().setFlag(flags, true);
  myDownloadsPlaylistTracks.setOwnerId(App2.getProfileVersion().getPerson().get_id());
  // Same query shape as getRecentlyAdded but keyed on DOWNLOADS; a matching row is read into the
  // preset object through RecentlyAddedTracksCursor.
  String string = PlaylistTracklistCursorBase.queries.getFullQuery() + "where p.flags & " + FlagUtils.toMask(flags) + " <> 0\n" + "   and p.owner = " + App2.getProfileVersion().getPerson().get_id() + "\n";
  Cursor cursor = this.getDatabase().rawQuery(string, null);
  new RecentlyAddedTracksCursor(cursor, myDownloadsPlaylistTracks, MyDownloadsPlaylistTracks.class).first();
  cursor.close();
  return myDownloadsPlaylistTracks;
 }

 /**
  * Joins ArtistsPlaylistsLinks so only playlists linked to the artist remain; a null n adds no
  * limit, so all of them are returned.
  */
 public final CursorBackedList<PlaylistView> queryByArtist(ArtistId artistId, Integer n) {
  Intrinsics.checkNotNullParameter(artistId, "artistId");
  String string = PlaylistViewCursor.queries2.getFullQuery();
  StringBuilder stringBuilder = new StringBuilder(string);
  stringBuilder.append("left join ArtistsPlaylistsLinks link on link.child = p._id\n");
  stringBuilder.append("where link.parent = " + artistId.get_id() + "\n");
  if (n != null) {
   stringBuilder.append("limit " + n + "\n");
  }
  Cursor cursor = this.getDatabase().rawQuery(stringBuilder.toString(), null);
  Intrinsics.checkNotNullExpressionValue(cursor, "cursor");
  return new PlaylistViewCursor(cursor);
 }

 public final CloseableList<LinkedObject<HomeMusicPage, PlaylistView, PlaylistId>> queryModeratorCompilations(int n, int n2) {
  // Returns moderator compilation links across all home pages of that type, in link position
  // order. n is the offset and n2 the limit, so n = 20 with n2 = 10 gives rows 21 to 30.
  String string = StringsKt.trimIndent("\n            " + HomePagePlaylistLinkCursor.queries.getQuery() + "\n            where page.type = " + MusicPageType.moderatorCompilation.ordinal() + "\n            order by l.position\n            limit " + n2 + "\n            offset " + n + "\n        ");
  Cursor cursor = this.getDatabase().rawQuery(string, null);
  Intrinsics.checkNotNullExpressionValue(cursor, "db.rawQuery(sql, null)");
  return new HomePagePlaylistLinkCursor(cursor);
 }

 /**
  * Lists playlists that are liked or owned by the current person; with bl true, that person's
  * DEFAULT and DOWNLOADS playlists are left out. The filter text goes through formatFilter against
  * p.searchIndex, which returns the bind arguments passed with the same SQL.
  */
 public final CursorBackedList<Playlist> queryLiked(boolean bl, String string) {
  Intrinsics.checkNotNullParameter(string, "filter");
  long l = App2.getProfileVersion().getPerson().get_id();
  Class<Playlist> object = Playlist.class;
  StringBuilder stringBuilder = new StringBuilder("select ");
  // Columns carry the "p" prefix, matching the prefix given to CursorObjectMapper below, so each
  // column maps back to a Playlist field.
  CursorFieldMapper.appendColumns(object, "p", stringBuilder);
  stringBuilder.append("\n");
  stringBuilder.append("from Playlists p\n");
  stringBuilder.append("where (p.flags & " + FlagUtils.toMask(Playlist.Flags.LIKED) + " <> 0 or p.owner = " + l + ")\n");
  if (bl) {
   stringBuilder.append("and not (p.flags & " + FlagUtils.toMask(Playlist.Flags.DEFAULT) + " <> 0 and p.owner = " + l + ")\n");
   stringBuilder.append("and not (p.flags & " + FlagUtils.toMask(Playlist.Flags.DOWNLOADS) + " <> 0 and p.owner = " + l + ")\n");
  }
  String[] arrstring = CursorFieldMapper.formatFilter(stringBuilder, string, false, "p.searchIndex");
  Intrinsics.checkNotNullExpressionValue(arrstring, "formatFilterQuery(sql, f\u2026, false, \"p.searchIndex\")");
  Cursor cursor = this.getDatabase().rawQuery(stringBuilder.toString(), arrstring);
  Intrinsics.checkNotNullExpressionValue(cursor, "cursor");
  return new CursorObjectMapper<>(cursor, "p", this);
 }

 public final CursorBackedList<PlaylistView> queryUserPlaylists(int n, int n2) {
  long l = App2.getProfileVersion().getPerson().get_id();
  // Keeps only the current person's ordinary playlists, excluding DEFAULT and DOWNLOADS rows,
  // newest update first. n is the offset and n2 the page size. countUserPlaylists applies the same
  // conditions to get the total.
  String string = StringsKt.trimMargin(PlaylistViewCursor.queries2.getFullQuery() + " \n                where p.owner = " + l + "\n                and (p.flags & " + FlagUtils.toMask(Playlist.Flags.DEFAULT) + " = 0)\n" + "                and (p.flags & " + FlagUtils.toMask(Playlist.Flags.DOWNLOADS) + " = 0)\n" + "                order by p.updatedAt desc\n" + "                limit " + n2 + " offset " + n, "|");
  Cursor cursor = this.getDatabase().rawQuery(string, null);
  Intrinsics.checkNotNullExpressionValue(cursor, "cursor");
  return new PlaylistViewCursor(cursor);
 }

 /**
  * Finds the playlist with the DEFAULT flag owned by the given person, read through the
  * PlaylistView cursor. The cursor is closed before returning, even if first() throws.
  */
 public final Playlist getDefaultPlaylist(PersonId personId) {
  Intrinsics.checkNotNullParameter(personId, "personId");
  String string = PlaylistViewCursor.queries2.getFullQuery() + " where p.owner = " + personId.get_id() + " and p.flags & " + FlagUtils.toMask(Playlist.Flags.DEFAULT) + " <> 0";
  Cursor cursor = this.getDatabase().rawQuery(string, null);
  Intrinsics.checkNotNullExpressionValue(cursor, "cursor");
  PlaylistViewCursor cursorBackedList = new PlaylistViewCursor(cursor);
  Throwable throwable = null;
  try {
   return (Playlist) cursorBackedList.first();
  }
  catch (Throwable throwable2) {
   throwable = throwable2;
   throw throwable2;
  }
  finally {
   CloseableKt.closeFinally(cursorBackedList, throwable);
  }
 }

 public final CursorBackedList<PlaylistView> queryByAlbum(AlbumId albumId, int n) {
  Intrinsics.checkNotNullParameter(albumId, "albumId");
  // Unlike queryByArtist, the limit is required here.
  String string = PlaylistViewCursor.queries2.getFullQuery() + "left join AlbumsPlaylistsLinks link on link.child = p._id\n" + "where link.parent = " + albumId.get_id() + "\n" + "limit " + n;
  Cursor cursor = this.getDatabase().rawQuery(string, null);
  Intrinsics.checkNotNullExpressionValue(cursor, "cursor");
  return new PlaylistViewCursor(cursor);
 }

 public final CursorBackedList<PlaylistView> queryByParentPlaylist(PlaylistId playlistId, int n) {
  Intrinsics.checkNotNullParameter(playlistId, "playlistId");
  // Nested playlists: the rows linked as children of the given playlist, up to n.
  String string = PlaylistViewCursor.queries2.getFullQuery() + "left join PlaylistsPlaylistsLinks link on link.child = p._id\n" + "where link.parent = " + playlistId.get_id() + "\n" + "limit " + n;
  Cursor cursor = this.getDatabase().rawQuery(string, null);
  Intrinsics.checkNotNullExpressionValue(cursor, "cursor");
  return new PlaylistViewCursor(cursor);
 }

 /**
  * Builds its own select of playlist, cover, avatar and link columns. Persons is joined only to
  * reach the owner's avatar, so no owner columns are selected. The PersonPlaylistLink columns
  * under the "link" prefix carry link_position, which PositionedPlaylistViewCursor returns as the
  * first value of each pair.
  */
 public final CursorBackedList<Pair<Integer, PlaylistView>> queryPersonTopPlaylists(PersonId personId, Integer n) {
  Intrinsics.checkNotNullParameter(personId, "personId");
  Class<PlaylistView> object = PlaylistView.class;
  StringBuilder stringBuilder = new StringBuilder("select ");
  CursorFieldMapper.appendColumns(object, "p", stringBuilder);
  stringBuilder.append(", ");
  CursorFieldMapper.appendColumns(Photo.class, "cover", stringBuilder);
  stringBuilder.append(", ");
  CursorFieldMapper.appendColumns(Photo.class, "avatar", stringBuilder);
  stringBuilder.append(", ");
  CursorFieldMapper.appendColumns(PersonPlaylistLink.class, "link", stringBuilder);
  stringBuilder.append("\n");
  stringBuilder.append("from Playlists p\n");
  stringBuilder.append("left join Photos cover on cover._id = p.cover\n");
  stringBuilder.append("left join Persons owner on owner._id = p.owner\n");
  stringBuilder.append("left join Photos avatar on avatar._id = owner.avatar\n");
  stringBuilder.append("left join PersonsTopPlaylistsLinks link on link.child = p._id\n");
  stringBuilder.append("where link.parent = " + personId.get_id() + "\n");
  if (n != null) {
   stringBuilder.append("limit " + n);
  }
  Cursor cursor = this.getDatabase().rawQuery(stringBuilder.toString(), null);
  // The double cast turns the cursor's Pair<? extends Integer, ? extends PlaylistView> element
  // type into the declared Pair<Integer, PlaylistView>; because of erasure, no runtime check
  // happens.
  return (CursorBackedList<Pair<Integer, PlaylistView>>)((CursorBackedList)new PositionedPlaylistViewCursor(cursor));
 }

 /**
  * Uses the same fill-in-place pattern as getRecentlyAdded, looking up the row by the matched
  * playlist id. With no row, the new MatchedPlaylistView is returned as constructed.
  */
 public final MatchedPlaylistView getMatchedPlaylist(MatchedPlaylistId matchedPlaylistId) {
  Intrinsics.checkNotNullParameter(matchedPlaylistId, "matchedPlaylistId");
  MatchedPlaylistView matchedPlaylistView = new MatchedPlaylistView();
  String string = PlaylistTracklistCursorBase.queries.getFullQuery() + "where p._id = " + matchedPlaylistId.get_id() + "\n";
  Cursor cursor = this.getDatabase().rawQuery(string, null);
  new MatchedPlaylistCursor(cursor, matchedPlaylistView, MatchedPlaylistView.class).first();
  cursor.close();
  return matchedPlaylistView;
 }

 public final PlaylistView getViewById(long l) {
  // Returns the first row for that id through PlaylistViewCursor, with counts, cover, owner,
  // avatar and special cover.
  String string = PlaylistViewCursor.queries2.getFullQuery() + "where p._id = " + l + "\n";
  Cursor cursor = this.getDatabase().rawQuery(string, null);
  Intrinsics.checkNotNullExpressionValue(cursor, "cursor");
  return new PlaylistViewCursor(cursor).first();
 }

 public final PlaylistView getView(PlaylistId playlistId) {
  Intrinsics.checkNotNullParameter(playlistId, "playlistId");
  return this.getViewById(playlistId.get_id());
 }

 public final PlaylistView getViewByServerId(String string) {
  Intrinsics.checkNotNullParameter(string, "serverId");
  // The server id is bound as a ? argument rather than concatenated, unlike the numeric ids
  // elsewhere.
  String string2 = PlaylistViewCursor.queries2.getFullQuery() + "where p.serverId = ?\n";
  Cursor cursor = this.getDatabase().rawQuery(string2, new String[]{string});
  Intrinsics.checkNotNullExpressionValue(cursor, "cursor");
  return new PlaylistViewCursor(cursor).first();
 }

 /**
  * Lists playlists attached to any supported parent entity through its link table, ordered by link
  * position. Rows with DEFAULT or DOWNLOADS whose owner id equals the parent id are dropped, which
  * for a PersonId removes that person's own special playlists.
  */
 public final CursorBackedList<PlaylistView> queryByEntity(EntityId entityId, Integer n, Integer n2, String string) {
  Intrinsics.checkNotNullParameter(entityId, "id");
  Intrinsics.checkNotNullParameter(string, "filter");
  String string2 = PlaylistViewCursor.queries2.getFullQuery();
  StringBuilder stringBuilder = new StringBuilder(string2);
  stringBuilder.append("left join ");
  stringBuilder.append(this.linkTableName(entityId));
  stringBuilder.append(" l on l.child = p._id\n");
  stringBuilder.append("where l.parent = " + entityId.get_id() + "\n");
  stringBuilder.append("and not (p.flags & " + FlagUtils.toMask(Playlist.Flags.DEFAULT) + " <> 0 and p.owner = " + entityId.get_id() + ")\n");
  stringBuilder.append("and not (p.flags & " + FlagUtils.toMask(Playlist.Flags.DOWNLOADS) + " <> 0 and p.owner = " + entityId.get_id() + ")\n");
  // formatFilter is called while the builder still ends in the where clause. order by and limit
  // are appended after it so they stay at the end of the statement.
  String[] arrstring = CursorFieldMapper.formatFilter(stringBuilder, string, false, "p.searchIndex");
  Intrinsics.checkNotNullExpressionValue(arrstring, "formatFilterQuery(sql, f\u2026, false, \"p.searchIndex\")");
  stringBuilder.append(" order by l.position\n");
  // An offset is emitted only together with a limit. n = 40 with n2 = 20 gives "limit 20 offset
  // 40", while n2 null returns all rows and ignores n.
  if (n2 != null) {
   stringBuilder.append("limit ");
   stringBuilder.append(n2.intValue());
   stringBuilder.append("\n");
   if (n != null) {
    stringBuilder.append("offset ");
    stringBuilder.append(n.intValue());
    stringBuilder.append("\n");
   }
  }
  Cursor cursor = this.getDatabase().rawQuery(stringBuilder.toString(), arrstring);
  Intrinsics.checkNotNullExpressionValue(cursor, "db.rawQuery(sql.toString(), args)");
  return new PlaylistViewCursor(cursor);
 }

 /**
  * Lists playlists with optional conditions. bl keeps liked or owned ones, bl2 drops the current
  * person's DEFAULT and DOWNLOADS playlists, and bl3 keeps ones with at least one downloaded
  * track. n is the offset and n2 the page size.
  */
 public final CursorBackedList<PlaylistView> queryFiltered(boolean bl, boolean bl2, boolean bl3, String string, int n, int n2) {
  Intrinsics.checkNotNullParameter(string, "filter");
  long l = App2.getProfileVersion().getPerson().get_id();
  String string2 = PlaylistViewCursor.queries2.getFullQuery();
  StringBuilder stringBuilder = new StringBuilder(string2);
  // "where 1" is always true, so each optional clause can begin with "and" whatever combination of
  // flags is set.
  stringBuilder.append("where 1\n");
  if (bl) {
   stringBuilder.append("    and (p.flags & " + FlagUtils.toMask(Playlist.Flags.LIKED) + " <> 0 or p.owner = " + l + ")\n");
  }
  if (bl2) {
   stringBuilder.append("    and not (p.flags & " + FlagUtils.toMask(Playlist.Flags.DEFAULT) + " <> 0 and p.owner = " + l + ")\n");
   stringBuilder.append("    and not (p.flags & " + FlagUtils.toMask(Playlist.Flags.DOWNLOADS) + " <> 0 and p.owner = " + l + ")\n");
  }
  if (bl3) {
   // downloadedTracks is the alias of a counting subquery in the select list from
   // PlaylistTracklistCursorBase, which SQLite allows in a where clause.
   stringBuilder.append("    and downloadedTracks <> 0\n");
  }
  String[] arrstring = CursorFieldMapper.formatFilter(stringBuilder, string, false, "p.searchIndex");
  Intrinsics.checkNotNullExpressionValue(arrstring, "formatFilterQuery(sql, f\u2026, false, \"p.searchIndex\")");
  // _id breaks ties between equal addedAt values, so paging gives a stable order.
  stringBuilder.append("order by p.addedAt desc, p._id desc\n");
  // A negative n2 skips paging and returns every matching row.
  if (n2 >= 0) {
   stringBuilder.append("limit " + n2 + " offset " + n + "\n");
  }
  Cursor cursor = this.getDatabase().rawQuery(stringBuilder.toString(), arrstring);
  Intrinsics.checkNotNullExpressionValue(cursor, "cursor");
  return new PlaylistViewCursor(cursor);
 }

 /**
  * Counts playlists containing the track. bl limits them to the current person's playlists, and
  * bl2 false leaves out DOWNLOADS playlists.
  */
 public final int countByTrack(TrackId trackId, boolean bl, boolean bl2) {
  Intrinsics.checkNotNullParameter(trackId, "track");
  StringBuilder stringBuilder = this.appendTrackFilter(trackId, bl, new StringBuilder("select count(*)\n"));
  if (!bl2) {
   stringBuilder.append("and p.flags & " + FlagUtils.toMask(Playlist.Flags.DOWNLOADS) + " = 0\n");
  }
  return CursorFieldMapper.queryCount(this.getDatabase(), stringBuilder.toString());
 }

 public final boolean existsForTrack(TrackId trackId, boolean bl) {
  Intrinsics.checkNotNullParameter(trackId, "track");
  StringBuilder stringBuilder = this.appendTrackFilter(trackId, bl, new StringBuilder("select 1\n"));
  // One row is enough to answer, so SQLite can stop after the first match.
  stringBuilder.append("limit 1 offset 0");
  Cursor cursor = this.getDatabase().rawQuery(stringBuilder.toString(), null);
  Throwable throwable = null;
  try {
   // moveToFirst is true exactly when the query produced a row.
   boolean bl2 = cursor.moveToFirst();
   return bl2;
  }
  catch (Throwable throwable2) {
   throwable = throwable2;
   throw throwable2;
  }
  finally {
   CloseableKt.closeFinally(cursor, throwable);
  }
 }

 public final void unlike(PlaylistId playlistId) {
  Intrinsics.checkNotNullParameter(playlistId, "playlistId");
  // Only the LIKED bit is cleared; addedAt, set when liking, is left as it was.
  this.updateFlag(playlistId, Playlist.Flags.LIKED, false);
  this.likedIds = null;
 }

 /**
  * Sets or clears one flag bit on a playlist with a single update. unlike follows it by clearing
  * likedIds.
  */
 public final void updateFlag(PlaylistId playlistId, Playlist.Flags flags, boolean bl) {
  Intrinsics.checkNotNullParameter(playlistId, "playlistId");
  Intrinsics.checkNotNullParameter(flags, "flag");
  if (PriorityExecutors.isMainThread()) {
   CrashReporter.INSTANCE.recordCrash(new Exception("Do not lock UI thread!"));
  }
  // n ^= -1 flips all bits, the same as ~n. For a mask of 4 the clear statement is "flags & -5",
  // which keeps every other bit.
  int n = FlagUtils.toMask(flags);
  if (!bl) {
   n ^= -1;
  }
  StringBuilder stringBuilder = new StringBuilder();
  long l = playlistId.get_id();
  String string = stringBuilder.append(bl ? "update Playlists set flags = flags | " : "update Playlists set flags = flags & ").append(n).append(" where _id = ").append(l).toString();
  this.getDatabase().execSQL(string);
 }

 /**
  * Uses the same link-table join and where conditions as queryByEntity, without order or paging,
  * so the count matches the rows queryByEntity returns without a limit.
  */
 public final int countByEntity(EntityId entityId, String string) {
  Intrinsics.checkNotNullParameter(entityId, "id");
  Intrinsics.checkNotNullParameter(string, "filter");
  String string2 = this.linkTableName(entityId);
  StringBuilder stringBuilder = new StringBuilder("select count(*) from Playlists p\n");
  stringBuilder.append("left join ");
  stringBuilder.append(string2);
  stringBuilder.append(" l on l.child = p._id\n");
  stringBuilder.append("where l.parent = " + entityId.get_id() + "\n");
  stringBuilder.append("and not (p.flags & " + FlagUtils.toMask(Playlist.Flags.DEFAULT) + " <> 0 and p.owner = " + entityId.get_id() + ")\n");
  stringBuilder.append("and not (p.flags & " + FlagUtils.toMask(Playlist.Flags.DOWNLOADS) + " <> 0 and p.owner = " + entityId.get_id() + ")\n");
  String[] arrstring = CursorFieldMapper.formatFilter(stringBuilder, string, false, "p.searchIndex");
  Intrinsics.checkNotNullExpressionValue(arrstring, "formatFilterQuery(sql, f\u2026, false, \"p.searchIndex\")");
  // The filter's bind arguments are passed as a copy of the array built by formatFilter.
  return CursorFieldMapper.queryCount(this.getDatabase(), stringBuilder.toString(), Arrays.copyOf(arrstring, arrstring.length));
 }

 /**
  * Counts liked or owned playlists, with bl dropping the current person's DEFAULT and DOWNLOADS
  * ones. With bl2, a downloadedTracks subquery is added to the select so the where clause can keep
  * only playlists with more than zero downloaded tracks.
  */
 public final int countPlaylists(boolean bl, boolean bl2) {
  long l = App2.getProfileVersion().getPerson().get_id();
  StringBuilder stringBuilder = new StringBuilder("select count(*)");
  if (bl2) {
   // This extra column exists only to be referenced by its alias in the filter appended below.
   stringBuilder.append(",\n(select count(*) from PlaylistsTracksLinks link left join Tracks track on link.child = track._id where link.parent = playlist._id and track.downloadState == " + DownloadState.SUCCESS.ordinal() + ") as downloadedTracks");
  }
  stringBuilder.append("\n");
  stringBuilder.append("from Playlists playlist\n");
  stringBuilder.append("where (playlist.flags & " + FlagUtils.toMask(Playlist.Flags.LIKED) + " <> 0 or playlist.owner = " + l + ")\n");
  if (bl) {
   stringBuilder.append("and not (playlist.flags & " + FlagUtils.toMask(Playlist.Flags.DEFAULT) + " <> 0 and playlist.owner = " + l + ")\n");
   stringBuilder.append("and not (playlist.flags & " + FlagUtils.toMask(Playlist.Flags.DOWNLOADS) + " <> 0 and playlist.owner = " + l + ")\n");
  }
  if (bl2) {
   stringBuilder.append(" and downloadedTracks > 0");
  }
  return CursorFieldMapper.queryCount(this.getDatabase(), stringBuilder.toString());
 }

 /**
  * Counts what queryUserPlaylists pages through: the current person's playlists without the
  * DEFAULT or DOWNLOADS flags.
  */
 public final int countUserPlaylists() {
  String string = StringsKt.trimIndent("select count(*) from Playlists playlist\n                where playlist.owner = " + App2.getProfileVersion().getPerson().get_id() + "\n" + "                and playlist.flags & " + FlagUtils.toMask(Playlist.Flags.DEFAULT) + " = 0\n" + "                and playlist.flags & " + FlagUtils.toMask(Playlist.Flags.DOWNLOADS) + " = 0");
  return CursorFieldMapper.queryCount(this.getDatabase(), string);
 }

 /**
  * Creates an empty Playlist through createEmpty.
  */
 public Object newInstance() {
  return this.createEmpty();
 }

 /**
  * Reads home-page playlist links. Each row becomes a LinkedObject whose data is a PlaylistView
  * (plus owner, avatar and cover) and whose link is a HomePagePlaylistLink. The query starts from
  * HomeMusicPagesPlaylistsLinks and joins HomeMusicPages so callers can filter on page columns
  * such as page.type.
  */
 static final class HomePagePlaylistLinkCursor
 extends CursorBackedList<LinkedObject<HomeMusicPage, PlaylistView, PlaylistId>> {
  /**
   * Holder exposing the static query string, used by queryHomePage and queryModeratorCompilations.
   */
  public static final HomePagePlaylistQueries queries = new HomePagePlaylistQueries(null);
  private static final String columns;
  private static final String fromClause;
  private static final String fullQuery;
  private final Field[] playlistFields;
  private final Field[] ownerFields;
  private final Field[] avatarFields;
  private final Field[] linkFields;
  private final Field[] coverFields;

  static {
   // Each entity's columns are added under its own alias prefix; the constructor maps them back
   // using the same prefixes.
   StringBuilder stringBuilder = new StringBuilder();
   CursorFieldMapper.appendColumns(PlaylistView.class, "p", stringBuilder);
   stringBuilder.append(", ");
   CursorFieldMapper.appendColumns(Photo.class, "cover", stringBuilder);
   stringBuilder.append(", ");
   CursorFieldMapper.appendColumns(Photo.class, "avatar", stringBuilder);
   stringBuilder.append(", ");
   CursorFieldMapper.appendColumns(Person.class, "owner", stringBuilder);
   stringBuilder.append(", ");
   CursorFieldMapper.appendColumns(HomePagePlaylistLink.class, "l", stringBuilder);
   String string = stringBuilder.toString();
   Intrinsics.checkNotNullExpressionValue(string, "StringBuilder().apply {\n\u2026\n            }.toString()");
   columns = string;
   fromClause = "HomeMusicPagesPlaylistsLinks l\nleft join Playlists p on p._id = l.child\nleft join Photos cover on cover._id = p.cover\nleft join Persons owner on owner._id = p.owner\nleft join Photos avatar on avatar._id = owner.avatar\nleft join HomeMusicPages page on page._id = l.parent";
   // The query ends after the joins, so callers append where, order and limit.
   fullQuery = "select " + columns + " from HomeMusicPagesPlaylistsLinks l\nleft join Playlists p on p._id = l.child\nleft join Photos cover on cover._id = p.cover\nleft join Persons owner on owner._id = p.owner\nleft join Photos avatar on avatar._id = owner.avatar\nleft join HomeMusicPages page on page._id = l.parent";
  }

  public HomePagePlaylistLinkCursor(Cursor cursor) {
   super(cursor);
   Intrinsics.checkNotNullParameter(cursor, "cursor");
   // Column-to-field mappings are resolved once per cursor, not once per row.
   Field[] arrfield = CursorFieldMapper.mapCursorForRowType(cursor, PlaylistView.class, "p");
   Intrinsics.checkNotNullExpressionValue(arrfield, "mapCursorForRowType(curs\u2026istView::class.java, \"p\")");
   this.playlistFields = arrfield;
   arrfield = CursorFieldMapper.mapCursorForRowType(cursor, PersonView.class, "owner");
   Intrinsics.checkNotNullExpressionValue(arrfield, "mapCursorForRowType(curs\u2026iew::class.java, \"owner\")");
   this.ownerFields = arrfield;
   arrfield = CursorFieldMapper.mapCursorForRowType(cursor, Photo.class, "avatar");
   Intrinsics.checkNotNullExpressionValue(arrfield, "mapCursorForRowType(curs\u2026to::class.java, \"avatar\")");
   this.avatarFields = arrfield;
   arrfield = CursorFieldMapper.mapCursorForRowType(cursor, HomePagePlaylistLink.class, "l");
   Intrinsics.checkNotNullExpressionValue(arrfield, "mapCursorForRowType(curs\u2026istLink::class.java, \"l\")");
   this.linkFields = arrfield;
   arrfield = CursorFieldMapper.mapCursorForRowType(cursor, Photo.class, "cover");
   Intrinsics.checkNotNullExpressionValue(arrfield, "mapCursorForRowType(curs\u2026oto::class.java, \"cover\")");
   this.coverFields = arrfield;
  }

  public static final String getFullQuery() {
   return fullQuery;
  }

  @Override
  public LinkedObject<HomeMusicPage, PlaylistView, PlaylistId> readRow(Cursor cursor) {
   Intrinsics.checkNotNullParameter(cursor, "cursor");
   LinkedObject linkedObject = new LinkedObject();
   // Each row gets a new PlaylistView. Owner, cover and the owner's avatar are then filled into
   // objects the view already holds, and the link goes into a new HomePagePlaylistLink.
   Object object = CursorFieldMapper.readObjectFromCursor(cursor, new PlaylistView(), this.playlistFields);
   Intrinsics.checkNotNullExpressionValue(object, "readObjectFromCursor(cur\u2026ylistView(), mapPlaylist)");
   linkedObject.setData((Entity)object);
   CursorFieldMapper.readObjectFromCursor(cursor, ((PlaylistView)linkedObject.getData()).getOwner(), this.ownerFields);
   CursorFieldMapper.readObjectFromCursor(cursor, ((PlaylistView)linkedObject.getData()).getCover(), this.coverFields);
   CursorFieldMapper.readObjectFromCursor(cursor, ((PlaylistView)linkedObject.getData()).getOwner().getAvatar(), this.avatarFields);
   object = CursorFieldMapper.readObjectFromCursor(cursor, new HomePagePlaylistLink(), this.linkFields);
   Intrinsics.checkNotNullExpressionValue(object, "readObjectFromCursor(cur\u2026laylistId>() {}, mapLink)");
   linkedObject.setLink((AbsLink)object);
   return linkedObject;
  }

  public static final class HomePagePlaylistQueries {
   private HomePagePlaylistQueries() {
   }

   public HomePagePlaylistQueries(DefaultConstructorMarker defaultConstructorMarker) {
    this();
   }

   public final String getQuery() {
    return HomePagePlaylistLinkCursor.getFullQuery();
   }
  }
 }

 /**
  * Base reader for one playlist row plus four per-playlist track counts computed in SQL.
  * Subclasses choose the object to fill through createItem, either a new one per row or a
  * caller-supplied holder. They may also extend the select with joined tables.
  */
 public static abstract class PlaylistTracklistCursorBase<TObj extends PlaylistTracklistImpl>
 extends CursorBackedList<TObj> {
  /**
   * Static holder that gives callers the column list and full query, as PlaylistViewCursor and
   * CelebrityPlaylistViewCursor use when extending the select.
   */
  public static final PlaylistTracklistQueries queries = new PlaylistTracklistQueries(null);
  private static final String columns;
  private static final String fullQuery;
  private final Field[] playlistFields;
  private final int allTracksIndex;
  private final int downloadedTracksIndex;
  private final int availableTracksIndex;
  private final int toDownloadTracksIndex;

  static {
   StringBuilder stringBuilder = new StringBuilder();
   CursorFieldMapper.appendColumns(PlaylistView.class, "p", stringBuilder);
   stringBuilder.append(",\n    (select count(*) from PlaylistsTracksLinks link ").append("        left join Tracks track on link.child = track._id ").append("        where link.parent = p._id) as allTracks").append(",\n    (select count(*) from PlaylistsTracksLinks link ").append("        left join Tracks track on link.child = track._id ").append("        where link.parent = p._id \n").append("            and track.downloadState == " + DownloadState.SUCCESS.ordinal() + ") as downloadedTracks").append(",\n    (select count(*) from PlaylistsTracksLinks link ").append("        left join Tracks track on link.child = track._id ").append("        where link.parent = p._id \n").append("            and track.trackPermission = " + MusicTrack.TrackPermission.AVAILABLE.ordinal() + " ").append("            and (track.flags & " + FlagUtils.toMask(MusicTrack.Flags.LEGAL) + " <> 0 or track.flags & " + FlagUtils.toMask(MusicTrack.Flags.MY) + " <> 0)").append(") as availableTracks").append(",\n    (select count(*) from PlaylistsTracksLinks link ").append("        left join Tracks track on link.child = track._id ").append("        where link.parent = p._id \n").append("            and track.trackPermission = " + MusicTrack.TrackPermission.AVAILABLE.ordinal()).append("            and track.downloadState <> " + DownloadState.SUCCESS.ordinal() + " ").append("            and (track.flags & " + FlagUtils.toMask(MusicTrack.Flags.LEGAL) + " <> 0 or track.flags & " + FlagUtils.toMask(MusicTrack.Flags.MY) + " <> 0)").append(") as toDownloadTracks");
   String string = stringBuilder.toString();
   Intrinsics.checkNotNullExpressionValue(string, "StringBuilder().apply(builderAction).toString()");
   columns = string;
   // fullQuery ends with the from clause, so callers add joins or a where clause directly.
   fullQuery = "select " + columns + "\n" + "from Playlists p\n";
  }

  public PlaylistTracklistCursorBase(Cursor cursor, Class<TObj> class_) {
   super(cursor);
   Intrinsics.checkNotNullParameter(cursor, "cursor");
   Intrinsics.checkNotNullParameter(class_, "type");
   // Mapping with the given type lets subclasses read the extra fields of their own row class from
   // the "p" columns.
   Field[] arrfield = CursorFieldMapper.mapCursorForRowType(cursor, class_, "p");
   Intrinsics.checkNotNullExpressionValue(arrfield, "mapCursorForRowType(cursor, type, \"p\")");
   this.playlistFields = arrfield;
   // Count columns are found once by their aliases from the static column list.
   this.allTracksIndex = cursor.getColumnIndex("allTracks");
   this.downloadedTracksIndex = cursor.getColumnIndex("downloadedTracks");
   this.availableTracksIndex = cursor.getColumnIndex("availableTracks");
   this.toDownloadTracksIndex = cursor.getColumnIndex("toDownloadTracks");
  }

  public static final String getColumns() {
   return columns;
  }

  public static String getFullQuery() {
   return fullQuery;
  }

  @Override
  public TObj readRow(Cursor cursor) {
   Intrinsics.checkNotNullParameter(cursor, "cursor");
   // createItem is called first, so a subclass can return a preset object that is filled here
   // instead of a new one.
   TObj item = this.createItem();
   CursorFieldMapper.readObjectFromCursor(cursor, item, this.playlistFields);
   item.setAllTracks(cursor.getInt(this.allTracksIndex));
   item.setDownloadedTracks(cursor.getInt(this.downloadedTracksIndex));
   item.setAvailableTracks(cursor.getInt(this.availableTracksIndex));
   item.setToDownloadTracks(cursor.getInt(this.toDownloadTracksIndex));
   return item;
  }

  protected abstract TObj createItem();

  public static final class PlaylistTracklistQueries {
   private PlaylistTracklistQueries() {
   }

   public PlaylistTracklistQueries(DefaultConstructorMarker defaultConstructorMarker) {
    this();
   }

   public final String getColumns() {
    return PlaylistTracklistCursorBase.getColumns();
   }

   public final String getFullQuery() {
    return PlaylistTracklistCursorBase.getFullQuery();
   }
  }
 }

 /**
  * Reader for the full playlist view used by most list queries: the base columns and counts, plus
  * cover, special cover, owner and owner avatar from joined tables.
  */
 public static final class PlaylistViewCursor
 extends PlaylistTracklistCursorBase<PlaylistView> {
  /**
   * Exposes fullQuery2, the starting point for most listing queries in PlaylistDao.
   */
  public static final PlaylistViewQueries queries2 = new PlaylistViewQueries(null);
  private static final String columns2;
  private static final String fullQuery2;
  private final Field[] coverFields;
  private final Field[] ownerFields;
  private final Field[] avatarFields;
  private final Field[] specialCoverFields;

  static {
   StringBuilder stringBuilder = new StringBuilder();
   // Starting from the base columns keeps the count aliases, such as downloadedTracks, in every
   // query built on fullQuery2.
   stringBuilder.append(PlaylistTracklistCursorBase.queries.getColumns());
   stringBuilder.append(",\n ");
   CursorFieldMapper.appendColumns(Photo.class, "cover", stringBuilder);
   stringBuilder.append(",\n ");
   CursorFieldMapper.appendColumns(Photo.class, "specialCover", stringBuilder);
   stringBuilder.append(",\n ");
   CursorFieldMapper.appendColumns(Photo.class, "avatar", stringBuilder);
   stringBuilder.append(",\n ");
   CursorFieldMapper.appendColumns(Person.class, "owner", stringBuilder);
   String string = stringBuilder.toString();
   Intrinsics.checkNotNullExpressionValue(string, "StringBuilder().apply(builderAction).toString()");
   columns2 = string;
   fullQuery2 = "select " + columns2 + "\n" + "from Playlists p\n" + "left join Photos cover on cover._id = p.cover\n" + "left join Persons owner on owner._id = p.owner\n" + "left join Photos avatar on avatar._id = owner.avatar\n" + "left join Photos specialCover on specialCover._id = p.specialCover\n";
  }

  public PlaylistViewCursor(Cursor cursor) {
   super(cursor, PlaylistView.class);
   Intrinsics.checkNotNullParameter(cursor, "cursor");
   Field[] arrfield = CursorFieldMapper.mapCursorForRowType(cursor, Photo.class, "cover");
   Intrinsics.checkNotNullExpressionValue(arrfield, "mapCursorForRowType(curs\u2026oto::class.java, \"cover\")");
   this.coverFields = arrfield;
   arrfield = CursorFieldMapper.mapCursorForRowType(cursor, PersonView.class, "owner");
   Intrinsics.checkNotNullExpressionValue(arrfield, "mapCursorForRowType(curs\u2026iew::class.java, \"owner\")");
   this.ownerFields = arrfield;
   arrfield = CursorFieldMapper.mapCursorForRowType(cursor, Photo.class, "avatar");
   Intrinsics.checkNotNullExpressionValue(arrfield, "mapCursorForRowType(curs\u2026to::class.java, \"avatar\")");
   this.avatarFields = arrfield;
   arrfield = CursorFieldMapper.mapCursorForRowType(cursor, Photo.class, "specialCover");
   Intrinsics.checkNotNullExpressionValue(arrfield, "mapCursorForRowType(curs\u2026ass.java, \"specialCover\")");
   this.specialCoverFields = arrfield;
  }

  public static final String getFullQuery() {
   return fullQuery2;
  }

  @Override
  public PlaylistView readRow(Cursor cursor) {
   Intrinsics.checkNotNullParameter(cursor, "cursor");
   // The base class fills the playlist fields and counts; the joined photos and owner are then
   // read into the objects the view holds.
   PlaylistView playlistView = super.readRow(cursor);
   CursorFieldMapper.readObjectFromCursor(cursor, playlistView.getCover(), this.coverFields);
   CursorFieldMapper.readObjectFromCursor(cursor, playlistView.getOwner(), this.ownerFields);
   CursorFieldMapper.readObjectFromCursor(cursor, playlistView.getOwner().getAvatar(), this.avatarFields);
   CursorFieldMapper.readObjectFromCursor(cursor, playlistView.getSpecialCover(), this.specialCoverFields);
   return playlistView;
  }

  @Override
  protected PlaylistView createItem() {
   return new PlaylistView();
  }

  public static final class PlaylistViewQueries {
   private PlaylistViewQueries() {
   }

   public PlaylistViewQueries(DefaultConstructorMarker defaultConstructorMarker) {
    this();
   }

   public final String getFullQuery() {
    return PlaylistViewCursor.getFullQuery();
   }
  }
 }

 /**
  * Reader for one playlist's celebrity view: the base columns and counts plus share data, share
  * image and banner image, joined through PlaylistShareData.
  */
 public static final class CelebrityPlaylistViewCursor
 extends PlaylistTracklistCursorBase<CelebrityPlaylistView> {
  public static final CelebrityPlaylistQueries queries3 = new CelebrityPlaylistQueries(null);
  private static final String columns3;
  private static final String fullQuery3;
  private final Field[] shareImageFields;
  private final Field[] bannerFields;
  private final Field[] shareDataFields;

  static {
   StringBuilder stringBuilder = new StringBuilder();
   stringBuilder.append(PlaylistTracklistCursorBase.queries.getColumns());
   stringBuilder.append(",\n ");
   CursorFieldMapper.appendColumns(Photo.class, "sharePhoto", stringBuilder);
   stringBuilder.append(",\n ");
   CursorFieldMapper.appendColumns(Photo.class, "bannerPhoto", stringBuilder);
   stringBuilder.append(",\n ");
   CursorFieldMapper.appendColumns(PlaylistShareData.class, "shareData", stringBuilder);
   String string = stringBuilder.toString();
   Intrinsics.checkNotNullExpressionValue(string, "StringBuilder().apply(builderAction).toString()");
   columns3 = string;
   fullQuery3 = "select " + columns3 + "\n" + "from Playlists p\n" + "left join PlaylistShareData shareData on p._id = shareData.playlist\n" + "left join Photos sharePhoto on sharePhoto._id = shareData.shareImage\n" + "left join Photos bannerPhoto on bannerPhoto._id = shareData.shareBanner\n";
  }

  public CelebrityPlaylistViewCursor(Cursor cursor) {
   super(cursor, CelebrityPlaylistView.class);
   Intrinsics.checkNotNullParameter(cursor, "cursor");
   Field[] arrfield = CursorFieldMapper.mapCursorForRowType(cursor, Photo.class, "sharePhoto");
   Intrinsics.checkNotNullExpressionValue(arrfield, "mapCursorForRowType(curs\u2026class.java, \"sharePhoto\")");
   this.shareImageFields = arrfield;
   arrfield = CursorFieldMapper.mapCursorForRowType(cursor, Photo.class, "bannerPhoto");
   Intrinsics.checkNotNullExpressionValue(arrfield, "mapCursorForRowType(curs\u2026lass.java, \"bannerPhoto\")");
   this.bannerFields = arrfield;
   arrfield = CursorFieldMapper.mapCursorForRowType(cursor, PlaylistShareData.class, "shareData");
   Intrinsics.checkNotNullExpressionValue(arrfield, "mapCursorForRowType(curs\u2026:class.java, \"shareData\")");
   this.shareDataFields = arrfield;
  }

  public static final String getFullQuery() {
   return fullQuery3;
  }

  @Override
  public CelebrityPlaylistView readRow(Cursor cursor) {
   Intrinsics.checkNotNullParameter(cursor, "cursor");
   CelebrityPlaylistView celebrityPlaylistView = super.readRow(cursor);
   // Share data is read into a temporary object. Only its text is copied onto the view, with null
   // turned into "".
   Object object = CursorFieldMapper.readObjectFromCursor(cursor, new PlaylistShareData(), this.shareDataFields);
   Intrinsics.checkNotNullExpressionValue(object, "readObjectFromCursor(cur\u2026hareData(), mapShareData)");
   PlaylistShareData playlistShareData = (PlaylistShareData)object;
   CursorFieldMapper.readObjectFromCursor(cursor, celebrityPlaylistView.getBannerImage(), this.bannerFields);
   CursorFieldMapper.readObjectFromCursor(cursor, celebrityPlaylistView.getShareImage(), this.shareImageFields);
   String shareText = playlistShareData.getShareText();
   celebrityPlaylistView.setShareText(shareText != null ? shareText : "");
   return celebrityPlaylistView;
  }

  @Override
  protected CelebrityPlaylistView createItem() {
   return new CelebrityPlaylistView();
  }

  public static final class CelebrityPlaylistQueries {
   private CelebrityPlaylistQueries() {
   }

   public CelebrityPlaylistQueries(DefaultConstructorMarker defaultConstructorMarker) {
    this();
   }

   /**
    * Used by getCelebrityView, which appends its own where clause.
    */
   public final String getQuery() {
    return CelebrityPlaylistViewCursor.getFullQuery();
   }
  }
 }

}
