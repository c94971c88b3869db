/*
 * Singleton predicate that picks playlist blocks out of a special project's block list, matching
 * blocks of either the single-playlist or the playlist content type.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.pelraro.moosic.api.model.GsonContentBlockType;
import ru.pelraro.moosic.model.entities.SpecialProjectBlock;

final class PlaylistBlockPredicate extends Lambda<Boolean> implements Function1<SpecialProjectBlock, Boolean> {
    public static final PlaylistBlockPredicate INSTANCE = new PlaylistBlockPredicate();

    PlaylistBlockPredicate() {
        // Arity 1 tells the Kotlin lambda base class that invoke takes one argument.
        super(1);
    }

    @Override
    public final Boolean invoke(SpecialProjectBlock it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Boolean.valueOf(it.getType() == GsonContentBlockType.onePlaylist || it.getType() == GsonContentBlockType.playlist);
    }
}
