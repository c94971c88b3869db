/*
 * Turns each downloaded track row into list display data, always passing true as the flag and
 * ClickTarget.None, so rows in the downloads list carry no special click target.
 */
package ru.pelraro.moosic.ui.downloads;

import ru.pelraro.moosic.model.entities.TracklistItem;
import unnamed.ClickTarget;
import ru.pelraro.moosic.ui.base.musiclist.DecoratedTrackItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class MyDownloadsDataSource$prepareDataSync$1$1 extends Lambda<DecoratedTrackItem.DecoratedTrackData> implements Function1<TracklistItem,DecoratedTrackItem.DecoratedTrackData> {
   /**
    * Holds no state, so this one shared instance serves every page load.
    */
   final public static MyDownloadsDataSource$prepareDataSync$1$1 INSTANCE = new MyDownloadsDataSource$prepareDataSync$1$1();

   MyDownloadsDataSource$prepareDataSync$1$1() {
      super(1);
   }

   @Override
   public final DecoratedTrackItem.DecoratedTrackData invoke(TracklistItem trackListItem) {
      Intrinsics.checkNotNullParameter(trackListItem, "trackListItem");
      return new DecoratedTrackItem.DecoratedTrackData(trackListItem, true, ClickTarget.None);
   }
}
