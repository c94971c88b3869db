/*
 * Bound function reference that lets ContentMerger's playlist merge be passed as a three-argument
 * function over the database, the local Playlist and the server GsonPlaylist.
 */
package unnamed

import kotlin.jvm.internal.AdaptedFunctionReference
import ru.pelraro.moosic.api.model.GsonPlaylist
import unnamed.MusicDatabase
import ru.pelraro.moosic.model.entities.Playlist

internal class PlaylistMergeRef(receiver: Any?) : AdaptedFunctionReference(3, receiver, ContentMerger::class.java, "merge", "merge(Lru/pelraro/moosic/model/AppData;Lru/pelraro/moosic/model/entities/Playlist;Lru/pelraro/moosic/api/model/GsonPlaylist;Z)V", 0), Function3<MusicDatabase, Playlist, GsonPlaylist, Any?> {
    /**
     * On every call the receiver is cast to ContentMerger, so a receiver of any other type fails
     * here with ClassCastException.
     */
    override fun invoke(p1: MusicDatabase, p2: Playlist, p3: GsonPlaylist) {
        (receiver as ContentMerger).merge(p1, p2, p3)
    }
}
