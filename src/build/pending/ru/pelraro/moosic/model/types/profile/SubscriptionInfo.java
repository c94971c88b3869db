package ru.pelraro.moosic.model.types.profile;

import ru.pelraro.moosic.api.model.GsonSubscriptionPresentation;
import unnamed.App2;

/** The profile's subscription: the summary from the last sync, when that was, and the subscription presented to the user. */
public final class SubscriptionInfo {
    private SubscriptionSummary subscriptionSummary = new SubscriptionSummary();
    private GsonSubscriptionPresentation subscriptionPresentation;
    private long lastSubscriptionSummarySyncTs;

    public final SubscriptionSummary getSubscriptionSummary() {
        return this.subscriptionSummary;
    }

    public final void setSubscriptionSummary(SubscriptionSummary subscriptionSummary) {
        this.subscriptionSummary = subscriptionSummary;
    }

    public final void setSubscriptionPresentation(GsonSubscriptionPresentation subscriptionPresentation) {
        this.subscriptionPresentation = subscriptionPresentation;
    }

    public final long getLastSubscriptionSummarySyncTs() {
        return this.lastSubscriptionSummarySyncTs;
    }

    public final void setLastSubscriptionSummarySyncTs(long lastSubscriptionSummarySyncTs) {
        this.lastSubscriptionSummarySyncTs = lastSubscriptionSummarySyncTs;
    }

    /** Active in the summary and not past its expiry date by the app's clock. */
    public final boolean isActive() {
        return this.subscriptionSummary.getState() == SubscriptionSummaryState.active
                && this.subscriptionSummary.getExpiryDate() > App2.getMusicPlayer().now();
    }

    /** The user never had a subscription. */
    public final boolean isAbsent() {
        return this.subscriptionSummary.getState() == SubscriptionSummaryState.none;
    }
}
