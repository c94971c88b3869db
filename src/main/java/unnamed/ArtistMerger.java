/*
 * Wraps ContentMerger's artist merge as a three-argument function object, so GenreBlockManager can
 * pass it to mergeItemsRange for popular_artist blocks. invoke casts the untyped arguments and
 * hands them to invoke2, which rejects nulls and calls through to the receiver, the ContentMerger
 * given at construction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.AdaptedFunctionReference;
import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.moosic.api.model.GsonArtist;
import ru.pelraro.moosic.model.entities.Artist;

final class ArtistMerger extends AdaptedFunctionReference implements Function3 {
    ArtistMerger(Object receiver) {
        super(3, receiver, ContentMerger.class, "merge", "merge(Lru/pelraro/moosic/model/AppData;Lru/pelraro/moosic/model/entities/Artist;Lru/pelraro/moosic/api/model/GsonArtist;Z)V", 0);
    }

    public static final Object receiverOf(ArtistMerger merger) {
        return merger.receiver;
    }

    @Override
    public Object invoke(Object musicDatabase, Object artist, Object gsonArtist) {
        invoke2((MusicDatabase) musicDatabase, (Artist) artist, (GsonArtist) gsonArtist);
        return Unit.INSTANCE;
    }

    public final void invoke2(MusicDatabase p0, Artist p1, GsonArtist p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        Intrinsics.checkNotNullParameter(p2, "p2");
        // Mask 8 sets the bit for the boolean, the fourth argument after the receiver, so
        // mergeArtistWithDefaults applies its own default for it.
        ContentMerger.mergeArtistWithDefaults((ContentMerger) receiverOf(this), p0, p1, p2, false, 8, null);
    }
}
