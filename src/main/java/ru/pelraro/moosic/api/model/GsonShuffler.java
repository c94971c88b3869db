/*
 * Shuffler payload: a tracks array and an expire time, both without checks; tracks may be null and
 * expireTime is zero until set.
 */
package ru.pelraro.moosic.api.model;

public final class GsonShuffler {
    private long expireTime;
    private GsonTrack[] tracks;

    public final long getExpireTime() {
        return this.expireTime;
    }

    public final GsonTrack[] getTracks() {
        return this.tracks;
    }

    public final void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public final void setTracks(GsonTrack[] tracks) {
        this.tracks = tracks;
    }
}
