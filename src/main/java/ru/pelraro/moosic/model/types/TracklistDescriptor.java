/*
 * Identifies a tracklist by its numeric id and its type.
 */
package ru.pelraro.moosic.model.types;

public interface TracklistDescriptor {
    long getTracklistId();

    Tracklist.Type getTracklistType();
}
