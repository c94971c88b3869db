/*
 * One available purchasable item, identified by the inherited apiId. Its subscription name is
 * late-initialised: the getter throws Kotlin's UninitializedPropertyAccessException while it is
 * unset, and the setter rejects null. Being public, the field can also be assigned directly.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonAvailableSku extends GsonBaseEntry {
    public String googleplaySubscriptionName;

    public final String getGoogleplaySubscriptionName() {
        String googleplaySubscriptionName = this.googleplaySubscriptionName;
        if (googleplaySubscriptionName != null) {
            return googleplaySubscriptionName;
        }
        Intrinsics.throwUninitializedPropertyAccessException("googleplaySubscriptionName");
        return null;
    }

    public final void setGoogleplaySubscriptionName(String googleplaySubscriptionName) {
        Intrinsics.checkNotNullParameter(googleplaySubscriptionName, "<set-?>");
        this.googleplaySubscriptionName = googleplaySubscriptionName;
    }
}
