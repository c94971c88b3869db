/*
 * Turns a ContentMerger instance into a three-argument function that merges a server track into a
 * local MusicTrack. invoke forwards to merge, which casts the receiver and calls mergeTrack. A
 * receiver of another type throws ClassCastException on the first call.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.pelraro.moosic.api.model.GsonTrack
import ru.pelraro.moosic.model.entities.MusicTrack

internal class TrackMergeReference
internal constructor(receiver: Any) : FunctionReferenceImpl(3, receiver, ContentMerger::class.java, "merge", "merge(Lru/pelraro/moosic/model/AppData;Lru/pelraro/moosic/model/entities/MusicTrack;Lru/pelraro/moosic/api/model/GsonTrack;)V", 0), Function3<MusicDatabase, MusicTrack, GsonTrack, Any?>{
    override fun invoke( p1: MusicDatabase,  p2: MusicTrack,  p3: GsonTrack) {
        this.merge(p1, p2, p3)
    }

    fun merge( p0: MusicDatabase,  p1: MusicTrack,  p2: GsonTrack) {
        (receiver as ContentMerger).mergeTrack(p0, p1, p2)
    }
}
