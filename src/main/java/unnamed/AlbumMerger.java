/*
 * Wraps ContentMerger's album merge as a three-argument function object, so GenreBlockManager can
 * pass it to mergeItemsRange for album-type blocks. invoke casts the untyped arguments and hands
 * them to invoke2, which rejects nulls and calls through to the receiver, the ContentMerger given
 * at construction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.AdaptedFunctionReference;
import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.moosic.api.model.GsonAlbum;
import ru.pelraro.moosic.model.entities.Album;

final class AlbumMerger extends AdaptedFunctionReference implements Function3 {
    AlbumMerger(Object receiver) {
        super(3, receiver, ContentMerger.class, "merge", "merge(Lru/pelraro/moosic/model/AppData;Lru/pelraro/moosic/model/entities/Album;Lru/pelraro/moosic/api/model/GsonAlbum;Z)V", 0);
    }

    public static final Object receiverOf(AlbumMerger merger) {
        return merger.receiver;
    }

    @Override
    public Object invoke(Object musicDatabase, Object album, Object gsonAlbum) {
        invoke2((MusicDatabase) musicDatabase, (Album) album, (GsonAlbum) gsonAlbum);
        return Unit.INSTANCE;
    }

    public final void invoke2(MusicDatabase p0, Album p1, GsonAlbum p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        Intrinsics.checkNotNullParameter(p2, "p2");
        // Mask 8 sets the bit for the boolean, the fourth argument after the receiver, so
        // mergeAlbumWithDefaults applies its own default for it.
        ContentMerger.mergeAlbumWithDefaults((ContentMerger) receiverOf(this), p0, p1, p2, false, 8, null);
    }
}
