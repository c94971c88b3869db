/*
 * Turns a listener and its position into ListenerItem.ListenerData tagged with the fans_block
 * click target. The listeners block applies it through mapIndexed, so the index is the listener's
 * zero-based place in the list.
 */
package ru.pelraro.moosic.ui.playlist;

import ru.pelraro.moosic.model.entities.PersonView;
import ru.pelraro.moosic.ui.base.musiclist.ListenerItem;

import unnamed.ClickTarget;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

final class PlaylistDataSourceFactory$readListeners$1 extends Lambda implements Function2 {
    public static final PlaylistDataSourceFactory$readListeners$1 INSTANCE = new PlaylistDataSourceFactory$readListeners$1();

    @Override
    public Object invoke(Object personView, Object index) {
        // This is the untyped Function2 entry point: it casts both arguments and delegates to the
        // typed overload. A non-PersonView first argument or a non-Number second argument fails
        // with ClassCastException.
        return invoke((PersonView) personView, ((Number) index).intValue());
    }

    public final ListenerItem.ListenerData invoke(PersonView personView, int index) {
        Intrinsics.checkNotNullParameter(personView, "personView");
        return new ListenerItem.ListenerData(personView, index, ClickTarget.fans_block);
    }

    PlaylistDataSourceFactory$readListeners$1() {
        super(2);
    }
}
