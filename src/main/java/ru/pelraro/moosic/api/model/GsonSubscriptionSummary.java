/*
 * Mutable holder summarising a subscription: a SubscriptionSummaryState, an expiry date, and flags
 * for combo and trial availability. Nothing is validated; the booleans default to false,
 * expiryDate to 0 and state to null.
 */
package ru.pelraro.moosic.api.model;

import ru.pelraro.moosic.model.types.profile.SubscriptionSummaryState;

public final class GsonSubscriptionSummary {
    private boolean comboAvailable;
    private long expiryDate;
    /**
     * Null until set, and setState accepts null as well.
     */
    private SubscriptionSummaryState state;
    private boolean trialAvailable;

    public final boolean getComboAvailable() {
        return this.comboAvailable;
    }

    public final long getExpiryDate() {
        return this.expiryDate;
    }

    public final SubscriptionSummaryState getState() {
        return this.state;
    }

    public final boolean getTrialAvailable() {
        return this.trialAvailable;
    }

    public final void setComboAvailable(boolean comboAvailable) {
        this.comboAvailable = comboAvailable;
    }

    public final void setExpiryDate(long expiryDate) {
        this.expiryDate = expiryDate;
    }

    public final void setState(SubscriptionSummaryState subscriptionSummaryState) {
        this.state = subscriptionSummaryState;
    }

    public final void setTrialAvailable(boolean trialAvailable) {
        this.trialAvailable = trialAvailable;
    }
}
