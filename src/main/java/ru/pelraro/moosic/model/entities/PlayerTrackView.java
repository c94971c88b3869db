/*
 * Extends a queue entry with the loaded MusicTrack plus display data: optional override names for
 * track and artist, and two transient Photos for cover and artist avatar. displayName and
 * artistDisplayName prefer the override and fall back to the track. getTrack and toString need the
 * track to have been set.
 */
package ru.pelraro.moosic.model.entities;

import kotlin.jvm.internal.Intrinsics;

public class PlayerTrackView extends PlayerTrack {
    private transient String artistDisplayName;
    public transient MusicTrack track;
    private transient String trackDisplayName;
    private final transient Photo cover = new Photo();
    private final transient Photo artistAvatar = new Photo();

    public final String artistDisplayName() {
        String str = this.artistDisplayName;
        // With an override set, the track is never read, so this works even before setTrack. With
        // no override and no track, getTrack throws.
        return str == null ? getTrack().getArtistName() : str;
    }

    public final String displayName() {
        String str = this.trackDisplayName;
        return str == null ? getTrack().getName() : str;
    }

    public final Photo getArtistAvatar() {
        return this.artistAvatar;
    }

    public final String getArtistDisplayName() {
        return this.artistDisplayName;
    }

    public Photo getCover() {
        return this.cover;
    }

    /**
     * Throws UninitializedPropertyAccessException while track is null. The return after it is
     * never reached.
     */
    public MusicTrack getTrack() {
        MusicTrack musicTrack = this.track;
        if (musicTrack != null) {
            return musicTrack;
        }
        Intrinsics.throwUninitializedPropertyAccessException("track");
        return null;
    }

    public final String getTrackDisplayName() {
        return this.trackDisplayName;
    }

    public final void setArtistDisplayName(String str) {
        this.artistDisplayName = str;
    }

    public void setTrack(MusicTrack musicTrack) {
        // Rejects null, so after one call getTrack always succeeds.
        Intrinsics.checkNotNullParameter(musicTrack, "<set-?>");
        this.track = musicTrack;
    }

    public final void setTrackDisplayName(String str) {
        this.trackDisplayName = str;
    }

    @Override
    public String toString() {
        // Reads the track's name through getTrack, so unlike PlayerTrack's toString this throws
        // when no track has been set.
        return getQueueIndex() + " " + getTrack().getName();
    }
}
