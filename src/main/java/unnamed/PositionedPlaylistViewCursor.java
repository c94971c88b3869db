/*
 * Reads rows of queryPersonTopPlaylists into pairs of a link position and a PlaylistView. Field
 * mappings for the "p", "cover" and "avatar" prefixes are resolved once in the constructor. Each
 * row then fills a new view, its cover and its owner's avatar, and pairs it with the position.
 */
package unnamed;

import kotlin.Pair;

import android.database.Cursor;

import java.lang.reflect.Field;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.moosic.model.entities.Photo;
import ru.pelraro.moosic.model.entities.PlaylistView;

public final class PositionedPlaylistViewCursor
extends CursorBackedList<Pair<? extends Integer, ? extends PlaylistView>> {
 private final Field[] playlistFields;
 private final Field[] coverFields;
 private final Field[] avatarFields;

 PositionedPlaylistViewCursor(Cursor cursor) {
  super(cursor);
  Intrinsics.checkNotNullExpressionValue(cursor, "cursor");
  Field[] arrfield = CursorFieldMapper.mapCursorForRowType(cursor, PlaylistView.class, "p");
  Intrinsics.checkNotNullExpressionValue(arrfield, "mapCursorForRowType(curs\u2026istView::class.java, \"p\")");
  this.playlistFields = arrfield;
  arrfield = CursorFieldMapper.mapCursorForRowType(cursor, Photo.class, "cover");
  Intrinsics.checkNotNullExpressionValue(arrfield, "mapCursorForRowType(curs\u2026oto::class.java, \"cover\")");
  this.coverFields = arrfield;
  arrfield = CursorFieldMapper.mapCursorForRowType(cursor, Photo.class, "avatar");
  Intrinsics.checkNotNullExpressionValue(arrfield, "mapCursorForRowType(curs\u2026to::class.java, \"avatar\")");
  this.avatarFields = arrfield;
 }

 @Override
 public Pair<Integer, PlaylistView> readRow(Cursor cursor) {
  Intrinsics.checkNotNullParameter(cursor, "cursor");
  Object object = CursorFieldMapper.readObjectFromCursor(cursor, new PlaylistView(), this.playlistFields);
  Intrinsics.checkNotNullExpressionValue(object, "readObjectFromCursor(cur\u2026ylistView(), mapPlaylist)");
  PlaylistView playlistView = (PlaylistView)object;
  CursorFieldMapper.readObjectFromCursor(cursor, playlistView.getCover(), this.coverFields);
  // Owner fields other than the avatar are not read, matching a query that selects no owner
  // columns.
  CursorFieldMapper.readObjectFromCursor(cursor, playlistView.getOwner().getAvatar(), this.avatarFields);
  // link_position is looked up by name on every row. It comes from the PersonPlaylistLink columns
  // that the query selects under the "link" prefix.
  return new Pair<Integer, PlaylistView>(cursor.getInt(cursor.getColumnIndex("link_position")), playlistView);
 }
}
