/*
 * Wraps each track of a genre block into list display data with the flag set to true. The click
 * target comes from the block's type, so all tracks of one block share the same target.
 */
package ru.pelraro.moosic.ui.genre;

import ru.pelraro.moosic.model.entities.GenreBlock;
import ru.pelraro.moosic.model.entities.TracklistItem;
import ru.pelraro.moosic.ui.base.musiclist.DecoratedTrackItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class GenreBlockTrackMapper extends Lambda<DecoratedTrackItem.DecoratedTrackData> implements Function1<TracklistItem,DecoratedTrackItem.DecoratedTrackData> {
   final GenreBlock block;

   GenreBlockTrackMapper(GenreBlock block) {
      super(1);
      this.block = block;
   }

   @Override
   public final DecoratedTrackItem.DecoratedTrackData invoke(TracklistItem it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return new DecoratedTrackItem.DecoratedTrackData(it, true, this.block.getType().getTap());
   }
}
