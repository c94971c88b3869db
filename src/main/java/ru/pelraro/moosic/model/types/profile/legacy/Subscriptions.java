/*
 * Holds one subscription snapshot for ProfileV5: the presentations list, flags for whether a trial
 * or combo offer is available, and the time of the last sync, all plain fields with no checks.
 */
package ru.pelraro.moosic.model.types.profile.legacy;

import java.util.List;

import ru.pelraro.moosic.api.model.GsonSubscriptionPresentation;

import kotlin.collections.CollectionsKt;

/**
 * Subscription data kept inside ProfileV5. The list starts as CollectionsKt.emptyList(), never null,
 * until setList stores whatever reference it is given.
 */
public final class Subscriptions {

    private boolean comboAvailable;
    /**
     * Stays 0 until setLastSyncTs is called.
     */
    private long lastSyncTs;

    /**
     * Kotlin's emptyList() is read-only, so adding through getList() on a fresh instance throws
     * UnsupportedOperationException; replace the list through setList instead.
     */
    private List<GsonSubscriptionPresentation> list = CollectionsKt.emptyList();
    private boolean trialAvailable;

    public final boolean getComboAvailable() {
        return comboAvailable;
    }

    public final long getLastSyncTs() {
        return lastSyncTs;
    }

    public final List<GsonSubscriptionPresentation> getList() {
        return list;
    }

    public final boolean getTrialAvailable() {
        return trialAvailable;
    }

    public final void setComboAvailable(boolean comboAvailable) {
        this.comboAvailable = comboAvailable;
    }

    public final void setLastSyncTs(long lastSyncTs) {
        this.lastSyncTs = lastSyncTs;
    }

    public final void setList(List<GsonSubscriptionPresentation> list) {
        this.list = list;
    }

    public final void setTrialAvailable(boolean trialAvailable) {
        this.trialAvailable = trialAvailable;
    }

}
