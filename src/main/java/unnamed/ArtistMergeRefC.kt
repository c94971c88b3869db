/*
 * Bound reference turning ContentMerger's artist merge into a three-argument function that takes
 * the database, an Artist entity and its GsonArtist.
 */
package unnamed

import kotlin.jvm.internal.AdaptedFunctionReference
import ru.pelraro.moosic.api.model.GsonArtist
import unnamed.MusicDatabase
import ru.pelraro.moosic.model.entities.Artist

internal class ArtistMergeRefC(receiver: Any?) : AdaptedFunctionReference(3, receiver, ContentMerger::class.java, "merge", "merge(Lru/pelraro/moosic/model/AppData;Lru/pelraro/moosic/model/entities/Artist;Lru/pelraro/moosic/api/model/GsonArtist;Z)V", 0), Function3<MusicDatabase, Artist, GsonArtist, Any?> {
    /**
     * Forwards to merge after casting the receiver to ContentMerger. A receiver of another type
     * makes the cast throw ClassCastException.
     */
    override fun invoke(p1: MusicDatabase, p2: Artist, p3: GsonArtist) {
        (receiver as ContentMerger).merge(p1, p2, p3)
    }
}
