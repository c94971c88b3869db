/*
 * Wraps ContentMerger's track merge as a three-argument function object, which GenreBlockManager
 * passes to mergeItemsRange when a block's tracklist is gone.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.moosic.api.model.GsonTrack;
import ru.pelraro.moosic.model.entities.MusicTrack;

final class TrackMerger extends FunctionReferenceImpl implements Function3 {
    TrackMerger(Object receiver) {
        super(3, receiver, ContentMerger.class, "merge", "merge(Lru/pelraro/moosic/model/AppData;Lru/pelraro/moosic/model/entities/MusicTrack;Lru/pelraro/moosic/api/model/GsonTrack;)V", 0);
    }

    @Override
    public Object invoke(Object musicDatabase, Object musicTrack, Object gsonTrack) {
        invoke2((MusicDatabase) musicDatabase, (MusicTrack) musicTrack, (GsonTrack) gsonTrack);
        return Unit.INSTANCE;
    }

    /**
     * Rejects null arguments, then calls mergeTrack on the receiver directly, since this merge
     * takes no boolean.
     */
    public final void invoke2(MusicDatabase p0, MusicTrack p1, GsonTrack p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        Intrinsics.checkNotNullParameter(p2, "p2");
        ((ContentMerger) this.receiver).mergeTrack(p0, p1, p2);
    }
}
