package ru.pelraro.moosic.model.types.profile;

/** State of the user's subscription as the server's subscription summary gives it. */
public enum SubscriptionSummaryState {
    active, none, expired, pending
}
