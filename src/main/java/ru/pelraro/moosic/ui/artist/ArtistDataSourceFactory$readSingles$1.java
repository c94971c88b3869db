/*
 * Turns a singles tracklist item into decorated track data for readSingles, always with false as
 * the flag and singles_block as the click target. Taps on these rows are therefore attributed to
 * the singles block.
 */
package ru.pelraro.moosic.ui.artist;

import ru.pelraro.moosic.model.entities.TracklistItem;
import ru.pelraro.moosic.ui.base.musiclist.DecoratedTrackItem;

import unnamed.ClickTarget;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

final class ArtistDataSourceFactory$readSingles$1
    extends Lambda<DecoratedTrackItem.DecoratedTrackData> implements Function1<TracklistItem, DecoratedTrackItem.DecoratedTrackData> {
  public static final ArtistDataSourceFactory$readSingles$1 instance =
      new ArtistDataSourceFactory$readSingles$1();

  ArtistDataSourceFactory$readSingles$1() {
    super(1);
  }

  @Override
  public final DecoratedTrackItem.DecoratedTrackData invoke(final TracklistItem it) {
    Intrinsics.checkNotNullParameter(it, "it");
    // readSingles maps lazily and keeps five, so this runs at most five times per build.
    return new DecoratedTrackItem.DecoratedTrackData(it, false, ClickTarget.singles_block);
  }
}
