/*
 * Works like PlaylistMergeReference, but its Function3 result type is Any? instead of Unit. invoke
 * passes database, playlist and server playlist to mergePlaylist. The receiver is cast to
 * ContentMerger on each call, so any other receiver fails there.
 */
package unnamed

import kotlin.jvm.internal.AdaptedFunctionReference
import ru.pelraro.moosic.api.model.GsonPlaylist
import ru.pelraro.moosic.model.entities.Playlist

internal class PlaylistMergeReferenceAlt
internal constructor(receiver: Any) : AdaptedFunctionReference(3, receiver, ContentMerger::class.java, "merge", "merge(Lru/pelraro/moosic/model/AppData;Lru/pelraro/moosic/model/entities/Playlist;Lru/pelraro/moosic/api/model/GsonPlaylist;Z)V", 0), Function3<MusicDatabase, Playlist, GsonPlaylist, Any?>{
    override fun invoke(p1: MusicDatabase, p2: Playlist, p3: GsonPlaylist) {
        this.mergePlaylist(p1, p2, p3)
    }

    fun mergePlaylist(p0: MusicDatabase, p1: Playlist, p2: GsonPlaylist) {
        (receiver as ContentMerger).mergePlaylist(p0, p1, p2)

    }
}
