/*
 * Wraps an array of GsonSubscriptionPresentation that starts empty and stays non-null, because the
 * setter rejects null.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonSubscriptionPresentationsData {
    /**
     * Empty by default, so callers can iterate it without a null check when no subscriptions were
     * set.
     */
    private GsonSubscriptionPresentation[] subscriptions = new GsonSubscriptionPresentation[0];

    public final GsonSubscriptionPresentation[] getSubscriptions() {
        return this.subscriptions;
    }

    public final void setSubscriptions(GsonSubscriptionPresentation[] gsonSubscriptionPresentationArr) {
        Intrinsics.checkNotNullParameter(gsonSubscriptionPresentationArr, "<set-?>");
        this.subscriptions = gsonSubscriptionPresentationArr;
    }
}
