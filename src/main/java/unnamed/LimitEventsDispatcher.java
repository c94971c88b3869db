package unnamed;

/**
 * Events of the daily background-listening limit (Analytics.getLimitEvents, BackgroundLimitTracker):
 * one event when playback is paused at the limit, with whether the total was over it already.
 */
public final class LimitEventsDispatcher {
    private final Analytics analytics;

    LimitEventsDispatcher(Analytics analytics) {
        this.analytics = analytics;
    }

    public final void sendLimitReached(boolean exceededBefore) {
        analytics.logEvent2("Limit.BackgroundReached", 0L, String.valueOf(exceededBefore), "");
    }
}
