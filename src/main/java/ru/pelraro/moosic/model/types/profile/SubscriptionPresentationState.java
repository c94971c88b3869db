package ru.pelraro.moosic.model.types.profile;

/** The state of one subscription as the server presents it. */
public enum SubscriptionPresentationState {
    active, pending, expired, blocked, paused, unknown
}
