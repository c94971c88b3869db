/*
 * Reads a playlist row and its track counts into the single tracklist object given at
 * construction, because createItem returns that object instead of creating one per row.
 */
package unnamed;

import android.database.Cursor;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.moosic.model.entities.PlaylistTracklistImpl;

public final class MyDownloadsTracksCursor
extends PlaylistDao.PlaylistTracklistCursorBase {
 final PlaylistTracklistImpl tracks;

 public MyDownloadsTracksCursor(Cursor cursor, PlaylistTracklistImpl playlistTracklistImpl, Class class_) {
  super(cursor, class_);
  this.tracks = playlistTracklistImpl;
 }

 @Override
 protected PlaylistTracklistImpl createItem() {
  return this.tracks;
 }
}
