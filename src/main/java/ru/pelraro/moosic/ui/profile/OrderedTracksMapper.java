/*
 * Turns a tracklist item into ordered-track row data for a person's top tracks block.
 * readTopTracks builds one mapper per call, passing its isOwn flag so the rows carry the matching
 * click target.
 */
package ru.pelraro.moosic.ui.profile;

import ru.pelraro.moosic.model.entities.TracklistItem;
import ru.pelraro.moosic.ui.base.musiclist.OrderedTrackItem;

import unnamed.ClickTarget;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class OrderedTracksMapper extends Lambda<OrderedTrackItem.OrderedTrackData> implements Function1<TracklistItem, OrderedTrackItem.OrderedTrackData> {
    final boolean isOwn;

    OrderedTracksMapper(boolean isOwn) {
        super(1);
        this.isOwn = isOwn;
    }

    @Override
    public final OrderedTrackItem.OrderedTrackData invoke(TracklistItem trackListItem) {
        Intrinsics.checkNotNullParameter(trackListItem, "trackListItem");
        // An own profile reports clicks as my_tracks_block; any other profile uses
        // user_tracks_block.
        return new OrderedTrackItem.OrderedTrackData(trackListItem, 0, this.isOwn ? ClickTarget.my_tracks_block : ClickTarget.user_tracks_block, 2, null);
    }
}
