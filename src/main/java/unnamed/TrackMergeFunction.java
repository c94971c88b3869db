/*
 * Function-reference object that exposes ContentMerger's merge as a three-argument function over
 * the database, a stored track and a server track. The loader's 404 path passes it to
 * mergeItemsRange.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import ru.pelraro.moosic.api.model.GsonTrack;
import ru.pelraro.moosic.model.entities.MusicTrack;

final class TrackMergeFunction extends FunctionReferenceImpl implements Function3 {
    TrackMergeFunction(Object obj) {
        // Arity 3, with the given ContentMerger as the receiver; the name and signature strings
        // are reference metadata only.
        super(3, obj, ContentMerger.class, "merge",
                "merge(Lru/pelraro/moosic/model/AppData;Lru/pelraro/moosic/model/entities/MusicTrack;Lru/pelraro/moosic/api/model/GsonTrack;)V",
                0);
    }

    /**
     * All three arguments must be non-null; the call goes to mergeTrack on the bound receiver.
     */
    public final void invokeMerge(MusicDatabase p0, MusicTrack p1, GsonTrack p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        Intrinsics.checkNotNullParameter(p2, "p2");
        ((ContentMerger)this.receiver).mergeTrack(p0, p1, p2);
    }

    /**
     * Untyped Function3 entry point: it casts the arguments, runs the merge and returns Unit.
     */
    @Override
    public Object invoke(Object appData, Object track, Object gsonTrack) {
        this.invokeMerge((MusicDatabase)appData, (MusicTrack)track, (GsonTrack)gsonTrack);
        return Unit.INSTANCE;
    }
}
