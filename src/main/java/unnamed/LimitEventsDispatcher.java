package unnamed;

/**
 * Events of the free tier's limits, sent through the app's statistics (Analytics.getLimitEvents);
 * written from its caller, BackgroundLimitTracker.
 */
public final class LimitEventsDispatcher {
    private final Analytics analytics;

    LimitEventsDispatcher(Analytics analytics) {
        this.analytics = analytics;
    }

    /** The day's background listening reached its limit; exceededBefore when the total was already over it before this interval. */
    public final void sendLimitReached(boolean exceededBefore) {
        analytics.logEvent2("Limit.BackgroundReached", 0L, String.valueOf(exceededBefore), "");
    }
}
