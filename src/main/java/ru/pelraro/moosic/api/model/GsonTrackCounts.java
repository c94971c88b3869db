/*
 * Holds one play count, which defaults to 0; setPlay accepts any int.
 */
package ru.pelraro.moosic.api.model;

public final class GsonTrackCounts {
    private int play;

    public final int getPlay() {
        return this.play;
    }

    public final void setPlay(int play) {
        this.play = play;
    }
}
