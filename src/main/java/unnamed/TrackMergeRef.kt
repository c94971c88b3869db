/*
 * Bound function reference that lets ContentMerger's track merge be passed as a three-argument
 * function of database, local MusicTrack and server GsonTrack.
 */
package unnamed

import kotlin.jvm.internal.FunctionReference
import ru.pelraro.moosic.api.model.GsonTrack
import unnamed.MusicDatabase
import ru.pelraro.moosic.model.entities.MusicTrack

internal class TrackMergeRef(receiver: Any?) : FunctionReference(3, receiver, ContentMerger::class.java, "merge", "merge(Lru/pelraro/moosic/model/AppData;Lru/pelraro/moosic/model/entities/MusicTrack;Lru/pelraro/moosic/api/model/GsonTrack;)V", 0), Function3<MusicDatabase, MusicTrack, GsonTrack, Any?> {
    /**
     * Casts the receiver to ContentMerger on each call and forwards the arguments, so any other
     * receiver fails with ClassCastException.
     */
    override fun invoke(p1: MusicDatabase, p2: MusicTrack, p3: GsonTrack) {
        (receiver as ContentMerger).merge(p1, p2, p3)
    }
}
