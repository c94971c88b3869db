/*
 * A tappable item that carries playlist data of type T and exposes it through getData for
 * TracklistIdProvider. Its constructors reject null arguments and default the tap target to
 * ClickTarget.None.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.moosic.model.entities.PlaylistId;

public class PlaylistBlockItem<T extends PlaylistId> extends TappableItem
        implements TracklistIdProvider {
    private final T data;

    @Override
    public T getData() {
        return data;
    }

    public PlaylistBlockItem(
            ViewHolderFactory factory, T data, ClickTarget tap) {
        super(factory, tap);

        // Java requires the super call first, so the superclass receives factory and tap before
        // these checks run.
        Intrinsics.checkNotNullParameter(factory, "factory");

        Intrinsics.checkNotNullParameter(data, "data");

        Intrinsics.checkNotNullParameter(tap, "tap");

        this.data = data;
    }

    public PlaylistBlockItem(
            ViewHolderFactory factory,
            PlaylistId data,
            ClickTarget tap,
            int defaults,
            DefaultConstructorMarker marker) {
        // Bit 4 of the mask replaces the tap target with ClickTarget.None.
        this(factory, (T) data, (defaults & 4) != 0 ? ClickTarget.None : tap);
    }

    public PlaylistBlockItem(ViewHolderFactory factory, T data) {
        this(factory, data, ClickTarget.None);
    }
}
