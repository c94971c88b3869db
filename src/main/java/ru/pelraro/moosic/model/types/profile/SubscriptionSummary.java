package ru.pelraro.moosic.model.types.profile;

/** The user's subscription as the profile sync last gave it: its state, its expiry date and the offers open to the user. */
public final class SubscriptionSummary {
    private SubscriptionSummaryState state = SubscriptionSummaryState.none;
    private long expiryDate;
    private boolean trialAvailable;
    private boolean comboAvailable;

    public final SubscriptionSummaryState getState() {
        return this.state;
    }

    public final void setState(SubscriptionSummaryState state) {
        this.state = state;
    }

    public final long getExpiryDate() {
        return this.expiryDate;
    }

    public final void setExpiryDate(long expiryDate) {
        this.expiryDate = expiryDate;
    }

    public final void setTrialAvailable(boolean trialAvailable) {
        this.trialAvailable = trialAvailable;
    }

    public final void setComboAvailable(boolean comboAvailable) {
        this.comboAvailable = comboAvailable;
    }

    public final boolean isTrialAvailable() {
        return this.trialAvailable;
    }

    public final boolean isComboAvailable() {
        return this.comboAvailable;
    }
}
