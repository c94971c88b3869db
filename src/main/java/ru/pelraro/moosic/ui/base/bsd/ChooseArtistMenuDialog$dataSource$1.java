/*
 * A stateless function that wraps each ArtistView in a ChooseArtistData item.
 * ChooseArtistMenuDialog maps its artist list with it.
 */
package ru.pelraro.moosic.ui.base.bsd;

import ru.pelraro.moosic.model.entities.ArtistView;
import ru.pelraro.moosic.ui.artist.ChooseArtistMenuItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ChooseArtistMenuDialog$dataSource$1 extends Lambda<ChooseArtistMenuItem.ChooseArtistData> implements Function1<ArtistView, ChooseArtistMenuItem.ChooseArtistData> {
  /**
   * One shared instance is enough because the function holds no state.
   */
  public static final ChooseArtistMenuDialog$dataSource$1 INSTANCE = new ChooseArtistMenuDialog$dataSource$1();

     ChooseArtistMenuDialog$dataSource$1() {
    // The argument to the Lambda constructor is its arity: one parameter.
    super(1);
  }

  @Override
  public final ChooseArtistMenuItem.ChooseArtistData invoke(ArtistView artist) {
    Intrinsics.checkNotNullParameter(artist, "it");
    return new ChooseArtistMenuItem.ChooseArtistData(artist);
  }

}
