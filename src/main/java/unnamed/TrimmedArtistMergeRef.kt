/*
 * Bound reference exposing ContentMerger.mergeTrimmedArtist, rather than the plain merge, as a
 * Function3 over the database, the local Artist and the server GsonArtist.
 */
package unnamed

import kotlin.jvm.internal.FunctionReference
import ru.pelraro.moosic.api.model.GsonArtist
import unnamed.MusicDatabase
import ru.pelraro.moosic.model.entities.Artist

internal class TrimmedArtistMergeRef(receiver: Any?) : FunctionReference(3, receiver, ContentMerger::class.java, "mergeTrimmedArtist", "mergeTrimmedArtist(Lru/pelraro/moosic/model/AppData;Lru/pelraro/moosic/model/entities/Artist;Lru/pelraro/moosic/api/model/GsonArtist;)V", 0), Function3<MusicDatabase, Artist, GsonArtist, Any?> {
    /**
     * Calls mergeTrimmedArtist, not merge, after casting the receiver to ContentMerger. A receiver
     * of another type throws ClassCastException.
     */
    override fun invoke(p1: MusicDatabase, p2: Artist, p3: GsonArtist) {
        (receiver as ContentMerger).mergeTrimmedArtist(p1, p2, p3)
    }
}
