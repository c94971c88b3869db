/*
 * Maps the UpdatesFeedEventsTracksLinks table to a final link type pairing an
 * UpdatesFeedEventBlockId with a TrackId.
 */
package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.TrackId;
import ru.pelraro.moosic.model.entities.UpdatesFeedEventBlockId;

import unnamed.DbTable;

@DbTable(name = "UpdatesFeedEventsTracksLinks")
public final class UpdatesFeedEventTrackLink extends AbsLink<UpdatesFeedEventBlockId, TrackId> {}
