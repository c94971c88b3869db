/*
 * Extends a person record with account details: experiment flags, an OAuth id, and nested counts,
 * update times, sync progress, billing and status objects. Five of the nested objects are created
 * when the profile is built, so their getters return an object even when nothing was filled in.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonProfile extends GsonPerson {
    /**
     * Has no setter and no initializer, so it stays null unless filled from outside this class.
     */
    private GsonABExperiment[] abExperiments;
    private String oauthId;
    /**
     * These four are final and built at construction, so code in this file can only change them
     * through the returned objects, never replace them.
     */
    private final GsonProfileCounts counts = new GsonProfileCounts();
    private final GsonProfileUpdateTime updateTime = new GsonProfileUpdateTime();
    /**
     * Unlike the final objects this one can be replaced, but only with a non-null value, as its
     * setter checks.
     */
    private GsonPlaylystSyncProgress playlistSyncProgress = new GsonPlaylystSyncProgress();
    private final GsonSubscriptionSummary billing = new GsonSubscriptionSummary();
    private final GsonStatus status = new GsonStatus();

    public final GsonABExperiment[] getAbExperiments() {
        return this.abExperiments;
    }

    public final GsonSubscriptionSummary getBilling() {
        return this.billing;
    }

    public final GsonProfileCounts getCounts() {
        return this.counts;
    }

    public final String getOauthId() {
        return this.oauthId;
    }

    public final GsonPlaylystSyncProgress getPlaylistSyncProgress() {
        return this.playlistSyncProgress;
    }

    public final GsonStatus getStatus() {
        return this.status;
    }

    public final GsonProfileUpdateTime getUpdateTime() {
        return this.updateTime;
    }

    public final void setOauthId(String oauthId) {
        this.oauthId = oauthId;
    }

    public final void setPlaylistSyncProgress(GsonPlaylystSyncProgress playlistSyncProgress) {
        Intrinsics.checkNotNullParameter(playlistSyncProgress, "<set-?>");
        this.playlistSyncProgress = playlistSyncProgress;
    }
}
