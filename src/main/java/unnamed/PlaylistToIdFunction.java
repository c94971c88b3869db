/*
 * Maps a Playlist to its numeric _id through one shared instance. isLiked passes it to associateBy
 * to key its liked-id cache.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.pelraro.moosic.model.entities.Playlist;

final class PlaylistToIdFunction
extends Lambda<Long>
implements Function1<Playlist, Long> {
 public static final PlaylistToIdFunction instance = new PlaylistToIdFunction();

 PlaylistToIdFunction() {
  super(1);
 }

 @Override
 public final Long invoke(Playlist playlist) {
  Intrinsics.checkNotNullParameter(playlist, "playlist");
  return playlist.get_id();
 }
}
