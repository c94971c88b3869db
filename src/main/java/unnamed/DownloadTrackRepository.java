/*
 * Keeps the download queue and each track's download state in the Tracks table in step, using raw
 * SQL over the DownloadQueue, Tracks, Albums, Playlists and link tables. The enqueue methods pick
 * eligible tracks with a select string, insert them into DownloadQueue and then mark them
 * IN_PROGRESS. The reset, cancel, restart and remove methods move states back and delete queue
 * rows. The query methods read queued rows back as DownloadTrackView lists, aggregate status and
 * progress, or sync data. Every state is written as a DownloadState ordinal, so the stored numbers
 * depend on the enum's order.
 */
package unnamed;

import kotlin.io.CloseableKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import ru.pelraro.moosic.model.entities.Album;
import ru.pelraro.moosic.model.entities.Artist;
import ru.pelraro.moosic.model.entities.DownloadTrack;
import ru.pelraro.moosic.model.entities.DownloadTrackView;
import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.Playlist;
import ru.pelraro.moosic.model.entities.TrackFileInfo;
import ru.pelraro.moosic.model.entities.TrackId;
import ru.pelraro.moosic.model.types.AllMyTracks;
import ru.pelraro.moosic.model.types.DownloadableTracklist;
import ru.pelraro.moosic.model.types.EntityBasedTracklistId;
import ru.pelraro.moosic.model.types.MyArtistTracklist;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.model.types.TracklistDownloadStatus;
import ru.pelraro.moosic.model.types.TracklistId;

public final class DownloadTrackRepository extends EntityStorage<DownloadTrack, DownloadTrack> {
   public DownloadTrackRepository(MusicDatabase appData) {
      super(appData, DownloadTrack.class);
      Intrinsics.checkNotNullParameter(appData, "appData");
   }

   /**
    * Undoes the download of one track unless the passed info says SUCCESS. The state goes back to
    * NONE, addedAt is zeroed only for tracks without the MY flag, and the track's queue rows are
    * removed. Both updates also recheck downloadState != SUCCESS in the table, so a row that is
    * SUCCESS in the table keeps its state even if info said otherwise.
    */
   private final void clearTrackDownloadState(TrackFileInfo info) {
      if (info.getDownloadState() != DownloadState.SUCCESS) {
         String resetSql = StringsKt.trimIndent("\n            update Tracks\n            set downloadState = " + DownloadState.NONE.ordinal() + "\n            where _id = " + info.get_id() + "\n                  and downloadState != " + DownloadState.SUCCESS.ordinal() + "\n        ");
         this.getDatabase().execSQL(resetSql);
         StringBuilder builder = new StringBuilder();
         // The flags test keeps the addedAt of MY-flagged tracks; other tracks lose the timestamp
         // that enqueueTracklist gave them.
         builder.append("\n            update Tracks \n            set addedAt = 0\n            where _id = ");
         builder.append(info.get_id());
         builder.append(" \n                  and downloadState != ");
         builder.append(DownloadState.SUCCESS.ordinal());
         builder.append("\n                  and flags & ");
         builder.append(FlagUtils.flagValue(MusicTrack.Flags.MY));
         builder.append(" = 0\n        ");
         String addedAtSql = StringsKt.trimIndent(builder.toString());
         this.getDatabase().execSQL(addedAtSql);
         // The delete matches on track id only, so the track's queue rows go whatever tracklist
         // queued them.
         resetSql = StringsKt.trimIndent("\n                delete from DownloadQueue\n                where track = " + info.get_id() + "\n        ");
         this.getDatabase().execSQL(resetSql);
      }

   }

   /**
    * Undoes the queued, unfinished tracks of one tracklist: their state goes to NONE, addedAt is
    * zeroed for non-MY tracks, and then they are removed from the queue. Both updates find their
    * tracks through the DownloadQueue join, so the delete must run last; run first, it would leave
    * them matching nothing. SUCCESS tracks keep their state and their queue rows.
    */
   private final void resetTracklistDownloadState(TracklistId tracklist) {
      String resetSql = StringsKt.trimIndent("\n            update Tracks\n            set downloadState = " + DownloadState.NONE.ordinal() + "\n            where _id in \n                (select track._id from Tracks track\n                inner join DownloadQueue queue on track._id = queue.track\n                where tracklistType = " + tracklist.getTracklistType().ordinal() + "\n                    and tracklistId = " + tracklist.get_id() + "\n                    and downloadState != " + DownloadState.SUCCESS.ordinal() + ")\n        ");
      this.getDatabase().execSQL(resetSql);
      StringBuilder builder = new StringBuilder();
      builder.append("\n            update Tracks \n            set addedAt = 0\n            where _id in \n                (select track._id from Tracks track\n                inner join DownloadQueue queue on track._id = queue.track\n                where tracklistType = ");
      builder.append(tracklist.getTracklistType().ordinal());
      builder.append("\n                    and tracklistId = ");
      builder.append(tracklist.get_id());
      builder.append(" \n                    and downloadState != ");
      builder.append(DownloadState.SUCCESS.ordinal());
      builder.append("\n                    and (track.flags & ");
      builder.append(FlagUtils.flagValue(MusicTrack.Flags.MY));
      builder.append(" = 0))\n        ");
      String addedAtSql = StringsKt.trimIndent(builder.toString());
      this.getDatabase().execSQL(addedAtSql);
      builder = new StringBuilder();
      // Deletes by track id, so a track also queued under another tracklist loses those queue rows
      // too.
      builder.append("\n                delete from DownloadQueue\n                where track in \n                    (select track._id from Tracks track\n                    inner join DownloadQueue queue on track._id = queue.track\n                    where tracklistType = ");
      builder.append(tracklist.getTracklistType().ordinal());
      builder.append("\n                        and tracklistId = ");
      builder.append(tracklist.get_id());
      builder.append("\n                        and downloadState != ");
      builder.append(DownloadState.SUCCESS.ordinal());
      builder.append(")\n        ");
      resetSql = StringsKt.trimIndent(builder.toString());
      this.getDatabase().execSQL(resetSql);
   }

   /**
    * Queues every track id returned by trackSelect under the tracklist's type and id, then sets
    * those tracks to IN_PROGRESS. trackSelect must return a single _id column. Each caller's
    * select excludes IN_PROGRESS tracks, so the insert has to come first: after the update the
    * same select would return nothing. Rows that break a table constraint are skipped by insert or
    * ignore instead of failing the statement.
    */
   private final void enqueueTracks(TracklistId tracklist, String trackSelect, String searchParameters) {
      StringBuilder builder = new StringBuilder();
      builder.append("\n            insert or ignore into DownloadQueue (track, tracklistType, tracklistId, searchParameters)\n            select _id, ");
      builder.append(tracklist.getTracklistType().ordinal());
      builder.append(", ");
      builder.append(tracklist.get_id());
      builder.append(", ");
      // double quotes inside the quoted value are doubled so the text cannot end the literal
      builder.append(searchParameters == null ? "null" : "\"" + searchParameters.replace("\"", "\"\"") + "\"");
      builder.append("\n            from (");
      builder.append(trackSelect);
      builder.append(")\n        ");
      String insertSql = StringsKt.trimIndent(builder.toString());
      this.getDatabase().execSQL(insertSql);
      builder = new StringBuilder();
      builder.append("\n            update Tracks\n            set downloadState = ");
      builder.append(DownloadState.IN_PROGRESS.ordinal());
      builder.append("\n            where _id in (");
      builder.append(trackSelect);
      builder.append(")\n        ");
      String updateSql = StringsKt.trimIndent(builder.toString());
      this.getDatabase().execSQL(updateSql);
   }

   /**
    * Reads queued tracks matching condition, a where-clause fragment over the aliases q (queue), t
    * (track) and album, ordered by q._id. Tracks and Albums are left joined, and the queue adds
    * its tracklist type and id to each row. The open cursor is wrapped in a
    * DownloadTrackViewCursor, which builds one view per row.
    */
   private final CursorBackedList<DownloadTrackView> queryDownloadTracks(String condition) {
      String sql = "select t._id, t.serverId,t.url, t.name, t.flags, t.path, album.name albumName, t.artistName, t.size, t.encryptionIV encryptionIV, t.downloadState downloadState, q.tracklistType, q.tracklistId\nfrom DownloadQueue q\nleft join Tracks t on t._id=q.track\nleft join Albums album on album._id = t.album\n \nwhere (" + condition + ")\norder by q._id";
      Cursor cursor = this.getDatabase().rawQuery(sql, (String[])null);
      Intrinsics.checkNotNullExpressionValue(cursor, "cursor");
      return new DownloadTrackRepository.DownloadTrackViewCursor(cursor);
   }

   /**
    * Bridge for an omitted tracklist: when the lowest bit of mask is set, the argument is replaced
    * with null, so the status covers the whole queue.
    */
   public static TracklistDownloadStatus getTracklistDownloadStatus$default(DownloadTrackRepository repository, TracklistId tracklist, int mask, Object marker) {
      if ((mask & 1) != 0) {
         tracklist = null;
      }

      return repository.getTracklistDownloadStatus(tracklist);
   }

   /**
    * Queues the tracks linked to this tracklist that are AVAILABLE and neither IN_PROGRESS nor
    * SUCCESS. If isMyTracklist rejects the tracklist, only tracks flagged MY or LEGAL qualify.
    * addedAt is stamped before enqueueTracks runs because afterwards the tracks are IN_PROGRESS
    * and trackSelect would no longer find them.
    */
   public final void enqueueTracklist(EntityBasedTracklistId tracklist, String searchParameters) {
      Intrinsics.checkNotNullParameter(tracklist, "tracklist");
      String permissionFilter;
      if (!TrackPermissionHelper.INSTANCE.isMyTracklist(tracklist)) {
         StringBuilder filterBuilder = new StringBuilder();
         filterBuilder.append("and (track.flags & ");
         filterBuilder.append(FlagUtils.flagValue(MusicTrack.Flags.MY));
         filterBuilder.append(" <> 0 or track.flags & ");
         filterBuilder.append(FlagUtils.flagValue(MusicTrack.Flags.LEGAL));
         filterBuilder.append(" <> 0)");
         permissionFilter = filterBuilder.toString();
      } else {
         permissionFilter = "";
      }

      // The link table from getTracksLinksTable has the tracklist as parent and the track as
      // child, and tracks are taken in link.position order.
      String trackSelect = StringsKt.trimIndent("\n            select track._id\n            from " + tracklist.getTracksLinksTable() + " link\n            left join Tracks track on track._id = link.child\n            where \n                link.parent = " + tracklist.get_id() + "\n                and track.downloadState not in (" + DownloadState.IN_PROGRESS.ordinal() + ", " + DownloadState.SUCCESS.ordinal() + ")\n                and track.trackPermission = " + MusicTrack.TrackPermission.AVAILABLE.ordinal() + "\n                " + permissionFilter + "\n            order by link.position\n        ");
      StringBuilder builder = new StringBuilder();
      // addedAt becomes the current time plus the track's link position. For example, time 1000
      // with positions 0, 1 and 2 gives 1000, 1001 and 1002, so the values keep the list order.
      // MY-flagged tracks keep their own addedAt.
      builder.append("\n            update Tracks\n            set addedAt = ");
      builder.append(App2.getTimeSource().getCurrentTime());
      builder.append(" + (select link.position\n                from ");
      builder.append(tracklist.getTracksLinksTable());
      builder.append(" link\n                where Tracks._id = link.child)\n            where _id in \n                    (");
      builder.append(trackSelect);
      builder.append(")\n            and (flags & ");
      builder.append(FlagUtils.flagValue(MusicTrack.Flags.MY));
      builder.append(" = 0)\n        ");
      String addedAtSql = StringsKt.trimIndent(builder.toString());
      this.getDatabase().execSQL(addedAtSql);
      this.enqueueTracks((TracklistId)tracklist, trackSelect, searchParameters);
   }

   /**
    * Queues every MY-flagged, AVAILABLE track not yet IN_PROGRESS or SUCCESS under AllMyTracks,
    * newest addedAt first with the higher _id breaking ties. No search parameters are stored.
    */
   public final void enqueueAllMyTracks() {
      StringBuilder builder = new StringBuilder();
      builder.append("\n            select track._id\n            from Tracks track\n            where \n                track.flags & ");
      builder.append(FlagUtils.flagValue(MusicTrack.Flags.MY));
      builder.append(" <> 0\n                and track.downloadState not in (");
      builder.append(DownloadState.IN_PROGRESS.ordinal());
      builder.append(", ");
      builder.append(DownloadState.SUCCESS.ordinal());
      builder.append(")\n                and track.trackPermission = ");
      builder.append(MusicTrack.TrackPermission.AVAILABLE.ordinal());
      builder.append("\n            order by track.addedAt desc, track._id desc\n        ");
      String trackSelect = StringsKt.trimIndent(builder.toString());
      this.enqueueTracks((TracklistId)AllMyTracks.INSTANCE, trackSelect, (String)null);
   }

   /**
    * Like enqueueAllMyTracks, but limited to MY-flagged tracks linked to this artist in
    * TracksArtistsLinks, where parent is the track and child the artist. Rows are queued under the
    * MyArtistTracklist's own type and id.
    */
   public final void enqueueArtistTracks(MyArtistTracklist artist) {
      Intrinsics.checkNotNullParameter(artist, "artist");
      StringBuilder builder = new StringBuilder();
      builder.append("\n            select track._id\n            from Tracks track\n            left join TracksArtistsLinks link on link.parent = track._id\n            where \n                track.flags & ");
      builder.append(FlagUtils.flagValue(MusicTrack.Flags.MY));
      builder.append(" <> 0\n                and link.child = ");
      builder.append(artist.get_id());
      builder.append("\n                and track.downloadState not in (");
      builder.append(DownloadState.IN_PROGRESS.ordinal());
      builder.append(", ");
      builder.append(DownloadState.SUCCESS.ordinal());
      builder.append(")\n                and track.trackPermission = ");
      builder.append(MusicTrack.TrackPermission.AVAILABLE.ordinal());
      builder.append("\n            order by track.addedAt desc, track._id desc\n        ");
      this.enqueueTracks(artist, StringsKt.trimIndent(builder.toString()), (String)null);
   }

   /**
    * The query yields 1 if any queued track is IN_PROGRESS and stops at the first match, and the
    * method reports idle only when queryForLong returns 0. IN_PROGRESS tracks that have no
    * DownloadQueue row are not counted.
    */
   public final boolean hasNoTracksInProgress() {
      StringBuilder builder = new StringBuilder();
      builder.append("\n            select 1 \n            from DownloadQueue q\n            left join Tracks t on t._id=q.track\n            where t.downloadState == ");
      builder.append(DownloadState.IN_PROGRESS.ordinal());
      builder.append("\n            limit 1\n        ");
      String sql = StringsKt.trimIndent(builder.toString());
      boolean idle;
      if (CursorFieldMapper.queryForLong(this.getDatabase(), sql) == 0L) {
         idle = true;
      } else {
         idle = false;
      }

      return idle;
   }

   @Override
   public DownloadTrack createEmpty() {
      return new DownloadTrack();
   }

   /**
    * The lookup goes through the queue, so only a queued track's view comes back. The condition
    * matches on t._id, not on the queue row id.
    */
   public final DownloadTrackView getDownloadTrack(TrackId trackId) {
      Intrinsics.checkNotNullParameter(trackId, "trackId");
      StringBuilder builder = new StringBuilder();
      builder.append("t._id = ");
      builder.append(trackId.get_id());
      return this.queryDownloadTracks(builder.toString()).first();
   }

   /**
    * Queued tracks whose state is IN_PROGRESS, in q._id order.
    */
   public final CursorBackedList<DownloadTrackView> getInProgressTracks() {
      StringBuilder builder = new StringBuilder();
      builder.append("t.downloadState == ");
      builder.append(DownloadState.IN_PROGRESS.ordinal());
      return this.queryDownloadTracks(builder.toString());
   }

   /**
    * Gathers every tracklist whose download is in progress: playlists, albums and artists that
    * carry their DOWNLOAD_IN_PROGRESS flag, with each artist wrapped as a MyArtistTracklist.
    * AllMyTracks is added last when its own getDownloadInProgress is set.
    */
   public final ArrayList<DownloadableTracklist> getDownloadingTracklists() {
      ArrayList tracklists = new ArrayList();
      CollectionsKt.addAll((Collection)tracklists, this.getAppData().getPlaylistDao().rawQuery("select * from Playlists where flags & " + FlagUtils.flagValue(Playlist.Flags.DOWNLOAD_IN_PROGRESS) + " <> 0").toList());
      CollectionsKt.addAll((Collection)tracklists, this.getAppData().getAlbumRepository().rawQuery("select * from Albums where flags & " + FlagUtils.flagValue(Album.Flags.DOWNLOAD_IN_PROGRESS) + " <> 0").toList());
      CursorBackedList<Artist> artists = this.getAppData().getArtistDao().rawQuery("select * from Artists where flags & " + FlagUtils.flagValue(Artist.Flags.DOWNLOAD_IN_PROGRESS) + " <> 0");
      // The artist cursor is closed on both paths: with the thrown error in the catch, and with
      // null after a normal run.
      try {
         CollectionsKt.addAll((Collection)tracklists, artists.map(ArtistToTracklistMapper.INSTANCE));
         Unit unit = Unit.INSTANCE;
      } catch (Throwable e) {
         try {
            throw e;
         } finally {
            CloseableKt.closeFinally(artists, e);
         }
      }

      CloseableKt.closeFinally(artists, (Throwable)null);
      AllMyTracks allMyTracks = AllMyTracks.INSTANCE;
      if (allMyTracks.getDownloadInProgress()) {
         tracklists.add(allMyTracks);
      }

      return tracklists;
   }

   /**
    * Queued tracks whose state is FAIL; restartFailedDownloads turns these back to IN_PROGRESS.
    */
   public final CursorBackedList<DownloadTrackView> getFailedTracks() {
      StringBuilder builder = new StringBuilder();
      builder.append("t.downloadState == ");
      builder.append(DownloadState.FAIL.ordinal());
      return this.queryDownloadTracks(builder.toString());
   }

   /**
    * Builds the sync payload from queued tracks that have downloaded successfully and sit in a
    * playlist flagged DOWNLOADS, leaving out rows queued as MY_DOWNLOADS, in descending playlist
    * position. The inner joins give one row per such playlist link, so a track in two DOWNLOADS
    * playlists appears twice. Returns null when nothing matches; otherwise it returns three lists
    * of equal length, where index i of each describes the same row.
    */
   @SuppressLint({"Recycle"})
   public final DownloadTrackRepository.SyncTrackDataHolder getSyncTrackData() {
      String sql = StringsKt.trimIndent("\n            select t.serverId as t_serverId, pl2.serverId as p_serverId, q.tracklistType as tracklistType, q.searchParameters as searchParameters\n            from DownloadQueue q\n            left join Tracks t on t._id=q.track\n            inner join PlaylistsTracksLinks playlistLink on t._id = playlistLink.child\n            inner join Playlists playlist on playlist._id = playlistLink.parent\n            left join Playlists pl2 on pl2._id = q.tracklistId\n            where t.downloadState = " + DownloadState.SUCCESS.ordinal() + "\n                and (playlist.flags & " + FlagUtils.flagValue(Playlist.Flags.DOWNLOADS) + " <> 0)\n                and q.tracklistType <> " + Tracklist.Type.MY_DOWNLOADS.ordinal() + "\n            order by playlistLink.position desc\n        ");
      // pl2 is joined on q.tracklistId for every row, so its serverId is used only when the row's
      // tracklist type is one of these.
      Set playlistTypes = SetsKt.mutableSetOf(new Integer[]{Tracklist.Type.PLAYLIST.ordinal(), Tracklist.Type.ALL_MY.ordinal(), Tracklist.Type.RECENTLY_ADDED.ordinal(), Tracklist.Type.PLAYBACK_HISTORY.ordinal()});
      Cursor cursor = this.getDatabase().rawQuery(sql, (String[])null);
      ArrayList<String> trackIds = new ArrayList<>(cursor.getCount());
      ArrayList<String> playlistIds = new ArrayList<>(cursor.getCount());
      ArrayList<String> searchParameters = new ArrayList<>(cursor.getCount());
      boolean hasRows;
      try {
         hasRows = cursor.moveToFirst();
         if (hasRows) {
            int trackIdColumn = cursor.getColumnIndex("t_serverId");
            int playlistIdColumn = cursor.getColumnIndex("p_serverId");
            int tracklistTypeColumn = cursor.getColumnIndex("tracklistType");
            int searchParametersColumn = cursor.getColumnIndex("searchParameters");

            do {
               trackIds.add(cursor.getString(trackIdColumn));
               // "0" is sent for every other tracklist type and when the joined playlist has no
               // serverId.
               String playlistId = "0";
               if (playlistTypes.contains(cursor.getInt(tracklistTypeColumn))) {
                  String serverId = cursor.getString(playlistIdColumn);
                  if (serverId != null) {
                     playlistId = serverId;
                  }
               }

               playlistIds.add(playlistId);
               searchParameters.add(cursor.getString(searchParametersColumn));
            } while(cursor.moveToNext());

            Unit unit = Unit.INSTANCE;
         }
      } catch (Throwable e) {
         try {
            throw e;
         } finally {
            CloseableKt.closeFinally(cursor, e);
         }
      }

      CloseableKt.closeFinally(cursor, (Throwable)null);
      // hasRows is read only after the try completes normally, since the catch always rethrows.
      return hasRows ? new DownloadTrackRepository.SyncTrackDataHolder(trackIds, playlistIds, searchParameters) : null;
   }

   /**
    * Queued tracks in any state but SUCCESS, which includes NONE, IN_PROGRESS and FAIL.
    */
   public final CursorBackedList<DownloadTrackView> getUnfinishedTracks() {
      StringBuilder builder = new StringBuilder();
      builder.append("t.downloadState != ");
      builder.append(DownloadState.SUCCESS.ordinal());
      return this.queryDownloadTracks(builder.toString());
   }

   /**
    * Aggregates the whole queue, or only one tracklist's rows when tracklist is non-null, into a
    * single row. Each sum over a comparison counts matches because SQLite yields 1 or 0. For
    * example, queued tracks sized 10, 20 and 30 in states IN_PROGRESS, SUCCESS and IN_PROGRESS
    * give totalCount 3, totalSize 60, scheduledCount 2, successCount 1 and scheduledSize 40.
    * completeCount counts states whose ordinal is above IN_PROGRESS.
    */
   public final TracklistDownloadStatus getTracklistDownloadStatus(TracklistId tracklist) {
      String sql = "select count(*) totalCount, sum(t.size) totalSize, sum(t.downloadState = " + DownloadState.IN_PROGRESS.ordinal() + ") scheduledCount, sum(t.downloadState > " + DownloadState.IN_PROGRESS.ordinal() + ") completeCount, sum(t.downloadState = " + DownloadState.SUCCESS.ordinal() + ") successCount, sum(t.downloadState = " + DownloadState.FAIL.ordinal() + ") errorCount, sum(t.size * (t.downloadState = " + DownloadState.IN_PROGRESS.ordinal() + ")) scheduledSize \nfrom DownloadQueue q\nleft join Tracks t on t._id=q.track\n";
      if (tracklist != null) {
         StringBuilder builder = new StringBuilder();
         builder.append(sql);
         builder.append("where q.tracklistType=");
         builder.append(tracklist.getTracklistType().ordinal());
         builder.append(" and q.tracklistId=");
         builder.append(tracklist.get_id());
         sql = builder.toString();
      }

      Cursor cursor = this.getDatabase().rawQuery(sql, (String[])null);
      Intrinsics.checkNotNullExpressionValue(cursor, "cursor");
      // The factory gives CursorObjectMapper a blank TracklistDownloadStatus and its class. An
      // aggregate query without group by returns exactly one row, so first() has a row to map.
      TracklistDownloadStatusFactory factory = new TracklistDownloadStatusFactory();
      Object status = (new CursorObjectMapper<>(cursor, (String)null, factory)).first();
      Intrinsics.checkNotNull(status);
      return (TracklistDownloadStatus)status;
   }

   /**
    * True if the track has at least one DownloadQueue row, under any tracklist.
    */
   public final boolean isTrackQueued(TrackId trackId) {
      Intrinsics.checkNotNullParameter(trackId, "trackId");
      String sql = "select _id from DownloadQueue where track = " + trackId.get_id();
      Cursor cursor = this.getDatabase().rawQuery(sql, (String[])null);
      boolean queued;
      try {
         queued = cursor.getCount() > 0;
      } catch (Throwable e) {
         try {
            throw e;
         } finally {
            CloseableKt.closeFinally(cursor, e);
         }
      }

      CloseableKt.closeFinally(cursor, (Throwable)null);
      return queued;
   }

   /**
    * Puts every FAIL track back to IN_PROGRESS and clears path and encryptionIV, so the retried
    * track carries no file data from the failed attempt. DownloadQueue rows are left as they are.
    */
   public final void restartFailedDownloads() {
      String sql = "update Tracks\nset downloadState = " + DownloadState.IN_PROGRESS.ordinal() + ",\npath = null,\nencryptionIV = null\nwhere downloadState == " + DownloadState.FAIL.ordinal();
      this.getDatabase().execSQL(sql);
   }

   /**
    * Marks every IN_PROGRESS track FAIL, queued or not. These tracks then appear in
    * getFailedTracks and can be put back by restartFailedDownloads.
    */
   public final void cancelInProgressDownloads() {
      StringBuilder builder = new StringBuilder();
      builder.append("update Tracks\nset downloadState = ");
      builder.append(DownloadState.FAIL.ordinal());
      builder.append("\nwhere downloadState == ");
      builder.append(DownloadState.IN_PROGRESS.ordinal());
      String sql = builder.toString();
      this.getDatabase().execSQL(sql);
   }

   /**
    * Delegates to clearTrackDownloadState, which does nothing when the info's state is SUCCESS.
    */
   public final void removeTrackDownload(TrackFileInfo track) {
      Intrinsics.checkNotNullParameter(track, "track");
      this.clearTrackDownloadState(track);
   }

   /**
    * total is the summed size of the tracklist's queued tracks; progress sums only those whose
    * state ordinal is above IN_PROGRESS. For example, sizes 10 and 30 with only the first finished
    * give total 40 and progress 10. The aggregate always yields one row, so both setters run.
    */
   public final TracklistDownloadProgress getTracklistDownloadProgress(TracklistId tracklist) {
      Intrinsics.checkNotNullParameter(tracklist, "tracklist");
      StringBuilder builder = new StringBuilder();
      builder.append("select sum(t.size) total, sum(t.size * (t.downloadState > ");
      builder.append(DownloadState.IN_PROGRESS.ordinal());
      builder.append(")) progress\nfrom DownloadQueue q \nleft join Tracks t on t._id=q.track\nwhere q.tracklistType=");
      builder.append(tracklist.getTracklistType().ordinal());
      builder.append(" and q.tracklistId=");
      builder.append(tracklist.get_id());
      builder.append("\n");
      String sql = builder.toString();
      Cursor cursor = this.getDatabase().rawQuery(sql, (String[])null);
      TracklistDownloadProgress progress;
      try {
         progress = new TracklistDownloadProgress();
         if (cursor.moveToFirst()) {
            progress.setTotal(cursor.getLong(cursor.getColumnIndex("total")));
            progress.setProgress(cursor.getLong(cursor.getColumnIndex("progress")));
         }
      } catch (Throwable e) {
         try {
            throw e;
         } finally {
            CloseableKt.closeFinally(cursor, e);
         }
      }

      CloseableKt.closeFinally(cursor, (Throwable)null);
      return progress;
   }

   /**
    * Delegates to resetTracklistDownloadState, so the tracklist's SUCCESS tracks stay queued.
    */
   public final void clearTracklistDownloads(TracklistId tracklist) {
      Intrinsics.checkNotNullParameter(tracklist, "tracklist");
      this.resetTracklistDownloadState(tracklist);
   }

   /**
    * Removes queue rows for tracks whose serverId is in the list and leaves their downloadState
    * unchanged. An empty list yields in (), which SQLite treats as matching nothing. A null entry
    * becomes the text 'null'.
    */
   public final void removeTracksByServerId(List<String> tracks) {
      Intrinsics.checkNotNullParameter(tracks, "tracks");
      Collection quotedIds = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable)tracks, 10)));
      Iterator iterator = tracks.iterator();

      while(iterator.hasNext()) {
         String serverId = (String)iterator.next();
         // single quotes inside the id are doubled so the id cannot end the literal
         quotedIds.add("'" + String.valueOf(serverId).replace("'", "''") + "'");
      }

      // A limit of -1 lets joinToString join every id without truncation.
      String sql = StringsKt.trimIndent("\n            delete from DownloadQueue\n            where track in (select _id from Tracks where serverId in (" + CollectionsKt.joinToString(quotedIds, ", ", "", "", -1, "...", null) + "))\n        ");
      this.getDatabase().execSQL(sql);
   }

   /**
    * In one transaction, sets every unfinished track back to NONE and drops every queue row except
    * those of SUCCESS tracks whose IN_DOWNLOADS flag is clear. The where clause reads not (flag
    * clear and SUCCESS), so a SUCCESS track flagged IN_DOWNLOADS also loses its queue rows. commit
    * is reached only when both statements succeed.
    */
   public final void resetPendingDownloads() {
      MusicDatabase.Transaction transaction = this.getAppData().beginTransaction();
      try {
         StringBuilder builder = new StringBuilder();
         builder.append("update Tracks\nset downloadState=");
         builder.append(DownloadState.NONE.ordinal());
         builder.append('\n');
         builder.append("where downloadState <> ");
         builder.append(DownloadState.SUCCESS.ordinal());
         this.getDatabase().execSQL(builder.toString());
         StringBuilder deleteBuilder = new StringBuilder();
         deleteBuilder.append("\n                delete from DownloadQueue \n                where track in \n                (select q.track\n                    from DownloadQueue q\n                    left join Tracks t on q.track = t._id \n                    where not ((t.flags & ");
         deleteBuilder.append(FlagUtils.flagValue(MusicTrack.Flags.IN_DOWNLOADS));
         deleteBuilder.append(" = 0)\n                    and t.downloadState = ");
         deleteBuilder.append(DownloadState.SUCCESS.ordinal());
         deleteBuilder.append("))\n            ");
         String deleteSql = StringsKt.trimIndent(deleteBuilder.toString());
         this.getDatabase().execSQL(deleteSql);
         transaction.commit();
         Unit unit = Unit.INSTANCE;
      } catch (Throwable e) {
         try {
            throw e;
         } finally {
            CloseableKt.closeFinally(transaction, e);
         }
      }

      CloseableKt.closeFinally(transaction, (Throwable)null);
   }

   /**
    * Applies the same state reset as resetPendingDownloads, but follows it with clearTable instead
    * of a selective delete. Both steps run in one transaction, committed only if both succeed.
    */
   public final void resetIncompleteDownloads() {
      MusicDatabase.Transaction transaction = this.getAppData().beginTransaction();
      try {
         StringBuilder builder = new StringBuilder();
         builder.append("update Tracks\nset downloadState=");
         builder.append(DownloadState.NONE.ordinal());
         builder.append('\n');
         builder.append("where downloadState <> ");
         builder.append(DownloadState.SUCCESS.ordinal());
         this.getDatabase().execSQL(builder.toString());
         this.clearTable();
         transaction.commit();
         Unit unit = Unit.INSTANCE;
      } catch (Throwable e) {
         try {
            throw e;
         } finally {
            CloseableKt.closeFinally(transaction, e);
         }
      }

      CloseableKt.closeFinally(transaction, (Throwable)null);
   }

   /**
    * Cursor-backed list that turns each row of the queryDownloadTracks result into a
    * DownloadTrackView.
    */
   public static final class DownloadTrackViewCursor extends CursorBackedList<DownloadTrackView> {
      public static final DownloadTrackRepository.DownloadTrackViewCursor.Companion Companion = new DownloadTrackRepository.DownloadTrackViewCursor.Companion((DefaultConstructorMarker)null);
      /**
       * Resolved once per cursor in the constructor and reused by readRow for every row, so the
       * only work per row is a new view and fillRow.
       */
      private final Field[] columnFields;

      public DownloadTrackViewCursor(Cursor cursor) {
         super(cursor);
         Intrinsics.checkNotNullParameter(cursor, "cursor");
         Field[] fields = CursorFieldMapper.getRowFields(cursor, DownloadTrackView.class, (String)null);
         Intrinsics.checkNotNullExpressionValue(fields, "mapCursorForRowType(curs…ckView::class.java, null)");
         this.columnFields = fields;
      }

      @Override
      public DownloadTrackView readRow(Cursor cursor) {
         Intrinsics.checkNotNullParameter(cursor, "cursor");
         DownloadTrackView view = new DownloadTrackView();
         CursorFieldMapper.fillRow(cursor, view, this.columnFields);
         return view;
      }

      public static final class Companion {
         private Companion() {
         }

         public Companion(DefaultConstructorMarker marker) {
            this();
         }
      }
   }

   /**
    * Parallel lists built by getSyncTrackData, where index i of trackIds, playlistIds and
    * searchParameters belongs to the same queue row. searchParameters may be null, as may its
    * entries. Equality and hash cover all three lists.
    */
   public static final class SyncTrackDataHolder {
      private final List<String> playlistIds;
      private final List<String> searchParameters;
      private final List<String> trackIds;

      public SyncTrackDataHolder(List<String> trackIds, List<String> playlistIds, List<String> searchParameters) {
         Intrinsics.checkNotNullParameter(trackIds, "trackIds");
         Intrinsics.checkNotNullParameter(playlistIds, "playlistIds");
         this.trackIds = trackIds;
         this.playlistIds = playlistIds;
         this.searchParameters = searchParameters;
      }

      public final List<String> getTrackIds() {
         return this.trackIds;
      }

      public final List<String> getSearchParameters() {
         return this.searchParameters;
      }

      public final List<String> getPlaylistIds() {
         return this.playlistIds;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof DownloadTrackRepository.SyncTrackDataHolder)) {
            return false;
         } else {
            DownloadTrackRepository.SyncTrackDataHolder holder = (DownloadTrackRepository.SyncTrackDataHolder)other;
            if (!Intrinsics.areEqual(this.trackIds, holder.trackIds)) {
               return false;
            } else if (!Intrinsics.areEqual(this.playlistIds, holder.playlistIds)) {
               return false;
            } else {
               return Intrinsics.areEqual(this.searchParameters, holder.searchParameters);
            }
         }
      }

      @Override
      public int hashCode() {
         int trackIdsHash = this.trackIds.hashCode();
         int playlistIdsHash = this.playlistIds.hashCode();
         List parameters = this.searchParameters;
         int parametersHash;
         if (parameters == null) {
            parametersHash = 0;
         } else {
            parametersHash = parameters.hashCode();
         }

         // Combines the three hashes with factor 31, using 0 for a null searchParameters list.
         return (trackIdsHash * 31 + playlistIdsHash) * 31 + parametersHash;
      }

      @Override
      public String toString() {
         List trackIds = this.trackIds;
         List playlistIds = this.playlistIds;
         List searchParameters = this.searchParameters;
         return "SyncTrackDataHolder(trackIds=" + trackIds + ", playlistIds=" + playlistIds + ", searchParameters=" + searchParameters + ")";
      }
   }
}
