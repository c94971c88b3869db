/*
 * Counters and timestamps for radio and feed interactions. Every field starts at 0 except
 * radioScreen.
 */
package ru.pelraro.moosic.model.types.profile;

public final class Interactions {
    private long artistRadioTracksListened;
    private long lastPersonalRadioSession;
    private long lastUpdatesFeedEventWatched;
    private long personalRadioTracksListened;
    private long recommendationCluster;
    private long tagRadioTracksListened;
    /**
     * Set to the current time in epoch milliseconds when the object is constructed, so a fresh
     * instance holds its creation time rather than 0.
     */
    private long radioScreen = System.currentTimeMillis();

    public final long getArtistRadioTracksListened() {
        return this.artistRadioTracksListened;
    }

    public final long getLastPersonalRadioSession() {
        return this.lastPersonalRadioSession;
    }

    public final long getLastUpdatesFeedEventWatched() {
        return this.lastUpdatesFeedEventWatched;
    }

    public final long getPersonalRadioTracksListened() {
        return this.personalRadioTracksListened;
    }

    public final long getRadioScreen() {
        return this.radioScreen;
    }

    public final long getRecommendationCluster() {
        return this.recommendationCluster;
    }

    public final long getTagRadioTracksListened() {
        return this.tagRadioTracksListened;
    }

    public final void setArtistRadioTracksListened(long artistRadioTracksListened) {
        this.artistRadioTracksListened = artistRadioTracksListened;
    }

    public final void setLastPersonalRadioSession(long lastPersonalRadioSession) {
        this.lastPersonalRadioSession = lastPersonalRadioSession;
    }

    public final void setLastUpdatesFeedEventWatched(long lastUpdatesFeedEventWatched) {
        this.lastUpdatesFeedEventWatched = lastUpdatesFeedEventWatched;
    }

    public final void setPersonalRadioTracksListened(long personalRadioTracksListened) {
        this.personalRadioTracksListened = personalRadioTracksListened;
    }

    public final void setRadioScreen(long radioScreen) {
        this.radioScreen = radioScreen;
    }

    public final void setRecommendationCluster(long recommendationCluster) {
        this.recommendationCluster = recommendationCluster;
    }

    public final void setTagRadioTracksListened(long tagRadioTracksListened) {
        this.tagRadioTracksListened = tagRadioTracksListened;
    }
}
