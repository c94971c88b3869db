/*
 * Bound function reference exposing ContentMerger's person merge as a Function3 over the database,
 * the local Person and the server GsonPerson.
 */
package unnamed

import kotlin.jvm.internal.FunctionReference
import ru.pelraro.moosic.api.model.GsonPerson
import unnamed.MusicDatabase
import ru.pelraro.moosic.model.entities.Person

internal class PersonMergeRef(receiver: Any?) : FunctionReference(3, receiver, ContentMerger::class.java, "merge", "merge(Lru/pelraro/moosic/model/AppData;Lru/pelraro/moosic/model/entities/Person;Lru/pelraro/moosic/api/model/GsonPerson;)V", 0), Function3<MusicDatabase, Person, GsonPerson, Any?> {
    /**
     * Casts the receiver to ContentMerger on each call, so any other receiver throws
     * ClassCastException, then forwards the three arguments unchanged.
     */
    override fun invoke(p1: MusicDatabase, p2: Person, p3: GsonPerson) {
        (receiver as ContentMerger).merge(p1, p2, p3)
    }
}
