/*
 * Bound function reference exposing ContentMerger's radio merge as a Function3 over the database,
 * the local Radio and the server GsonRadio.
 */
package unnamed

import kotlin.jvm.internal.FunctionReference
import ru.pelraro.moosic.api.model.GsonRadio
import unnamed.MusicDatabase
import ru.pelraro.moosic.model.entities.Radio

internal class RadioMergeRef(receiver: Any?) : FunctionReference(3, receiver, ContentMerger::class.java, "merge", "merge(Lru/pelraro/moosic/model/AppData;Lru/pelraro/moosic/model/entities/Radio;Lru/pelraro/moosic/api/model/GsonRadio;)V", 0), Function3<MusicDatabase, Radio, GsonRadio, Any?> {
    /**
     * The receiver is cast to ContentMerger on every call, so a receiver of another type throws
     * ClassCastException before merging.
     */
    override fun invoke(p1: MusicDatabase, p2: Radio, p3: GsonRadio) {
        (receiver as ContentMerger).merge(p1, p2, p3)
    }
}
