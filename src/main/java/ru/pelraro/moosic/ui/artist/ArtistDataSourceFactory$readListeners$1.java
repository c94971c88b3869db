/*
 * Builds a listener row from a person and its position for readListeners, which feeds it through
 * mapIndexed. Every row gets the fans_block click target, and the untyped invoke unboxes the index
 * before delegating to createItem.
 */
package ru.pelraro.moosic.ui.artist;

import ru.pelraro.moosic.model.entities.PersonView;
import ru.pelraro.moosic.ui.base.musiclist.ListenerItem;

import unnamed.ClickTarget;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

final class ArtistDataSourceFactory$readListeners$1 extends Lambda implements Function2 {
  public static final ArtistDataSourceFactory$readListeners$1 instance =
      new ArtistDataSourceFactory$readListeners$1();

  ArtistDataSourceFactory$readListeners$1() {
    super(2);
  }

  public final ListenerItem.ListenerData createItem(final PersonView personView,
      final int position) {
    Intrinsics.checkNotNullParameter(personView, "personView");
    return new ListenerItem.ListenerData(personView, position, ClickTarget.fans_block);
  }

  @Override
  public Object invoke(final Object personView, final Object position) {
    // A person that is not a PersonView, or a position that is not a Number, fails here with
    // ClassCastException.
    return createItem((PersonView) personView, ((Number) position).intValue());
  }
}
