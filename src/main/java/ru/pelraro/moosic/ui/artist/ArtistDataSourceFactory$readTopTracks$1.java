/*
 * Turns a top-track tracklist item into ordered track data tagged with popular_block.
 * readTopTracks maps its fetched tracks lazily through this shared instance and keeps the first
 * five.
 */
package ru.pelraro.moosic.ui.artist;

import ru.pelraro.moosic.model.entities.TracklistItem;
import ru.pelraro.moosic.ui.base.musiclist.OrderedTrackItem;

import unnamed.ClickTarget;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

final class ArtistDataSourceFactory$readTopTracks$1
    extends Lambda<OrderedTrackItem.OrderedTrackData> implements Function1<TracklistItem, OrderedTrackItem.OrderedTrackData> {
  public static final ArtistDataSourceFactory$readTopTracks$1 instance =
      new ArtistDataSourceFactory$readTopTracks$1();

  ArtistDataSourceFactory$readTopTracks$1() {
    super(1);
  }

  @Override
  public final OrderedTrackItem.OrderedTrackData invoke(final TracklistItem trackListItem) {
    Intrinsics.checkNotNullParameter(trackListItem, "trackListItem");
    // Every item gets the same fixed arguments, so nothing in the result depends on the row's
    // place in the list.
    return new OrderedTrackItem.OrderedTrackData(trackListItem, 0,
                                                 ClickTarget.popular_block, 2, null);
  }
}
