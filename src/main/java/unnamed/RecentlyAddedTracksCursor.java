/*
 * Reads a playlist row with its track counts into the holder passed in, since createItem returns
 * that holder. getRecentlyAdded and getMyDownloads use it to fill their results in place.
 */
package unnamed;

import android.database.Cursor;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.moosic.model.entities.PlaylistTracklistImpl;

public final class RecentlyAddedTracksCursor
extends PlaylistDao.PlaylistTracklistCursorBase {
 final PlaylistTracklistImpl tracks;

 public RecentlyAddedTracksCursor(Cursor cursor, PlaylistTracklistImpl playlistTracklistImpl, Class class_) {
  super(cursor, class_);
  this.tracks = playlistTracklistImpl;
  Intrinsics.checkNotNullExpressionValue(cursor, "cursor");
 }

 @Override
 protected PlaylistTracklistImpl createItem() {
  return this.tracks;
 }
}
