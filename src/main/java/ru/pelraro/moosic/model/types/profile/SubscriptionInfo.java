package ru.pelraro.moosic.model.types.profile;

import unnamed.App2;

/**
 * The profile's subscription: the summary the profile sync last gave, the presentation of the
 * subscription and when the summary was last synced. The checks read the summary; an active state
 * counts only until its expiry date by the app's clock.
 */
public final class SubscriptionInfo {
    private SubscriptionSummary subscriptionSummary = new SubscriptionSummary();
    private SubscriptionPresentation subscriptionPresentation;
    private long lastSubscriptionSummarySyncTs;

    public final SubscriptionSummary getSubscriptionSummary() {
        return this.subscriptionSummary;
    }

    public final void setSubscriptionSummary(SubscriptionSummary subscriptionSummary) {
        this.subscriptionSummary = subscriptionSummary;
    }

    public final SubscriptionPresentation getSubscriptionPresentation() {
        return this.subscriptionPresentation;
    }

    public final void setSubscriptionPresentation(SubscriptionPresentation subscriptionPresentation) {
        this.subscriptionPresentation = subscriptionPresentation;
    }

    /**
     * A subscription kept by an earlier profile version, in the server's form (dates in seconds): the
     * fields the settings card and the cancel task read are stored; the next summary sync, which the
     * migration forces, replaces it with the full presentation.
     */
    public final void setSubscriptionPresentation(ru.pelraro.moosic.api.model.GsonSubscriptionPresentation gson) {
        SubscriptionPresentation presentation = new SubscriptionPresentation();
        presentation.setServerId(gson.apiId);
        presentation.setProvider(gson.getSubscriptionProvider());
        presentation.setTitle(gson.getTitle());
        presentation.setExpiryDate(gson.getExpiryDate() * 1000);
        presentation.setStartDate(gson.getStartDate() * 1000);
        presentation.setState(gson.getState());
        this.subscriptionPresentation = presentation;
    }

    public final long getLastSubscriptionSummarySyncTs() {
        return this.lastSubscriptionSummarySyncTs;
    }

    public final void setLastSubscriptionSummarySyncTs(long lastSubscriptionSummarySyncTs) {
        this.lastSubscriptionSummarySyncTs = lastSubscriptionSummarySyncTs;
    }

    /** The server reports the subscription active, whatever the time now. */
    public final boolean isActiveIgnoreTime() {
        return this.subscriptionSummary.getState() == SubscriptionSummaryState.active;
    }

    /** Active and not yet past its expiry date. */
    public final boolean isActive() {
        return isActiveIgnoreTime() && App2.getTimeSource().getCurrentTime() <= this.subscriptionSummary.getExpiryDate();
    }

    /** The user has no subscription at all, neither a running, a pending nor an expired one. */
    public final boolean isAbsent() {
        return this.subscriptionSummary.getState() == SubscriptionSummaryState.none;
    }

    public final boolean isExpired() {
        return this.subscriptionSummary.getState() == SubscriptionSummaryState.expired;
    }

    /** Playing a chosen track on demand takes an active subscription. */
    public final boolean isInteractiveAvailable() {
        return isActive();
    }
}
