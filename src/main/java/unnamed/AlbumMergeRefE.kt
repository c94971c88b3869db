/*
 * Function reference bound to a receiver that merges a server GsonAlbum into a local Album through
 * ContentMerger, with the database as first argument.
 */
package unnamed

import kotlin.jvm.internal.AdaptedFunctionReference
import ru.pelraro.moosic.api.model.GsonAlbum
import unnamed.MusicDatabase
import ru.pelraro.moosic.model.entities.Album

internal class AlbumMergeRefE(receiver: Any?) : AdaptedFunctionReference(3, receiver, ContentMerger::class.java, "merge", "merge(Lru/pelraro/moosic/model/AppData;Lru/pelraro/moosic/model/entities/Album;Lru/pelraro/moosic/api/model/GsonAlbum;Z)V", 0), Function3<MusicDatabase, Album, GsonAlbum, Any?> {
    /**
     * The receiver is cast to ContentMerger on each invocation, so it must be one or the call
     * throws ClassCastException.
     */
    override fun invoke(p1: MusicDatabase, p2: Album, p3: GsonAlbum) {
        (receiver as ContentMerger).merge(p1, p2, p3)
    }
}
