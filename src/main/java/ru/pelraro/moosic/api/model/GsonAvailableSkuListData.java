/*
 * Holds the available items as an array that starts empty rather than null. setAvailableServices
 * rejects null, and the getter returns the stored array, not a copy.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonAvailableSkuListData {
    private GsonAvailableSku[] availableServices = new GsonAvailableSku[0];

    public final GsonAvailableSku[] getAvailableServices() {
        return this.availableServices;
    }

    public final void setAvailableServices(GsonAvailableSku[] availableServices) {
        Intrinsics.checkNotNullParameter(availableServices, "<set-?>");
        this.availableServices = availableServices;
    }
}
