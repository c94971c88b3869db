/*
 * Fills one caller-supplied MatchedPlaylistView with a playlist row and its track counts.
 * createItem returns that same object, so getMatchedPlaylist receives it filled in place.
 */
package unnamed;

import android.database.Cursor;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.moosic.model.entities.MatchedPlaylistView;

public final class MatchedPlaylistCursor
extends PlaylistDao.PlaylistTracklistCursorBase<MatchedPlaylistView> {
 final MatchedPlaylistView view;

 MatchedPlaylistCursor(Cursor cursor, MatchedPlaylistView matchedPlaylistView, Class<MatchedPlaylistView> class_) {
  super(cursor, class_);
  this.view = matchedPlaylistView;
  Intrinsics.checkNotNullExpressionValue(cursor, "cursor");
 }

 @Override
 protected MatchedPlaylistView createItem() {
  return this.view;
 }
}
