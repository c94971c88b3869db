/*
 * Turns a ContentMerger instance into a three-argument function that merges a server artist into a
 * local Artist. invoke forwards to merge, which casts the receiver and calls mergeArtist; a
 * receiver of any other type fails with ClassCastException on the first call.
 */
package unnamed

import kotlin.jvm.internal.AdaptedFunctionReference
import ru.pelraro.moosic.api.model.GsonArtist
import ru.pelraro.moosic.model.entities.Artist

internal class ArtistMergeReference
internal constructor(receiver: Any) : AdaptedFunctionReference(3, receiver, ContentMerger::class.java, "merge", "merge(Lru/pelraro/moosic/model/AppData;Lru/pelraro/moosic/model/entities/Artist;Lru/pelraro/moosic/api/model/GsonArtist;Z)V", 0), Function3<MusicDatabase, Artist, GsonArtist, Any?>{
    override fun invoke(p1: MusicDatabase, p2: Artist, p3: GsonArtist) {
        this.merge(p1, p2, p3)
    }

    fun merge(p0: MusicDatabase, p1: Artist, p2: GsonArtist) {
        (receiver as ContentMerger).mergeArtist(p0, p1, p2)
    }
}
