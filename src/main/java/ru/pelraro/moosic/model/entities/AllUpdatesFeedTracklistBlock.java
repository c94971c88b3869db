/*
 * Feed block whose tracks scope is a newly created AllUpdatesFeedTracks object on every call.
 */
package ru.pelraro.moosic.model.entities;

import ru.pelraro.moosic.model.types.TracksScope;

public final class AllUpdatesFeedTracklistBlock extends UpdatesFeedEventBlock {
   @Override
   public TracksScope getTracksScope() {
      return new TracksScope.AllUpdatesFeedTracks();
   }
}
