/*
 * Per-hint tutorial state. long fields record when a hint was shown, int fields record how many
 * times, and booleans mark hints kept only as seen or not seen. Every field starts at zero or
 * false until a setter changes it. There is only plain field access here, with no checks on the
 * values stored.
 */
package ru.pelraro.moosic.model.types.profile;

/** Which tutorial hints were shown and when (times in milliseconds), and how many have been shown so far (displayingOrder). */
public final class TutorialProgress {
    /**
     * Plain counter with no upper bound. Nothing in this class increments it, so callers must set
     * the next value themselves.
     */
    private int displayingOrder;
    private long feedFollowing;
    private long miniplayer;
    private long recommendationCluster;
    private long mixButton;
    /**
     * A count, separate from the personalRadioFeatItem time that is kept as a long further down.
     */
    private int personalRadioFeatItemTimesShown;
    private long radioNavbarShown;
    /**
     * A count paired with the radioNavbarShown time above: one says when, this one how often.
     */
    private int radioNavbarTimesShown;

    public final int getDisplayingOrder() {
        return this.displayingOrder;
    }

    public final void setDisplayingOrder(int displayingOrder) {
        this.displayingOrder = displayingOrder;
    }

    public final long getFeedFollowing() {
        return this.feedFollowing;
    }

    public final void setFeedFollowing(long feedFollowing) {
        this.feedFollowing = feedFollowing;
    }

    public final long getMiniplayer() {
        return this.miniplayer;
    }

    public final void setMiniplayer(long miniplayer) {
        this.miniplayer = miniplayer;
    }

    public final long getRecommendationCluster() {
        return this.recommendationCluster;
    }

    public final void setRecommendationCluster(long recommendationCluster) {
        this.recommendationCluster = recommendationCluster;
    }

    public final long getMixButton() {
        return this.mixButton;
    }

    public final void setMixButton(long mixButton) {
        this.mixButton = mixButton;
    }

    public final int getPersonalRadioFeatItemTimesShown() {
        return this.personalRadioFeatItemTimesShown;
    }

    public final void setPersonalRadioFeatItemTimesShown(int personalRadioFeatItemTimesShown) {
        this.personalRadioFeatItemTimesShown = personalRadioFeatItemTimesShown;
    }

    public final long getRadioNavbarShown() {
        return this.radioNavbarShown;
    }

    public final void setRadioNavbarShown(long radioNavbarShown) {
        this.radioNavbarShown = radioNavbarShown;
    }

    public final int getRadioNavbarTimesShown() {
        return this.radioNavbarTimesShown;
    }

    public final void setRadioNavbarTimesShown(int radioNavbarTimesShown) {
        this.radioNavbarTimesShown = radioNavbarTimesShown;
    }

    /**
     * Only a seen flag, with no time or count beside it.
     */
    private boolean personalRadioPlayer;

    public final boolean getPersonalRadioPlayer() {
        return this.personalRadioPlayer;
    }

    public final void setPersonalRadioPlayer(boolean personalRadioPlayer) {
        this.personalRadioPlayer = personalRadioPlayer;
    }

    /**
     * Also plain flags, while personalRadioFeatItem below is a time.
     */
    private boolean celebrityCarousel;
    private boolean downloadedOnlySwitch;
    /**
     * Kept as a long time here, unlike the int personalRadioFeatItem count of TutorialProgressV1.
     */
    private long personalRadioFeatItem;

    public final boolean getCelebrityCarousel() {
        return this.celebrityCarousel;
    }

    public final void setCelebrityCarousel(boolean celebrityCarousel) {
        this.celebrityCarousel = celebrityCarousel;
    }

    public final void setDownloadedOnlySwitch(boolean downloadedOnlySwitch) {
        this.downloadedOnlySwitch = downloadedOnlySwitch;
    }

    public final void setPersonalRadioFeatItem(long personalRadioFeatItem) {
        this.personalRadioFeatItem = personalRadioFeatItem;
    }
}
