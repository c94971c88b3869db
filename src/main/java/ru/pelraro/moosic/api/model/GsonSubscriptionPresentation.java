/*
 * Mutable holder describing one subscription for display: text blocks for each state, dates,
 * colours, links, provider, region and a SubscriptionPresentationState. Getters return fields as
 * stored, with no conversion. The four text arrays start empty and their setters reject null, so
 * reading them never yields null. substitutionVariables has no default, and its getter throws
 * until it is set. The remaining references may stay null.
 */
package ru.pelraro.moosic.api.model;

import ru.pelraro.moosic.model.types.profile.SubscriptionPresentationState;

import kotlin.jvm.internal.Intrinsics;

public final class GsonSubscriptionPresentation extends GsonBaseEntry {
    /**
     * The contents and lengths of the text arrays are not checked; only the array references are
     * kept non-null by the constructor and setters.
     */
    private String[] activeText;
    private String[] anotherSourceText;
    /**
     * Boxed Boolean, so it has three states: true, false, or null when never set; a caller that
     * unboxes it must handle null.
     */
    private Boolean isCancellable;
    private String[] expiredText;
    /**
     * The date fields are plain longs with no unit conversion here; each reads 0 until set.
     */
    private long expiryDate;
    private String gradientColor1;
    private String gradientColor2;
    private String helpExpiredUrl;
    private String manageDeeplinkUrl;
    private String manageWeblinkUrl;
    private long pauseEndDate;
    private long pauseStartDate;
    private String[] pausedText;
    private long startDate;
    /**
     * Null until setState is called, and the setter accepts null as well.
     */
    private SubscriptionPresentationState state;
    private String subscriptionProvider;
    private String subscriptionRegion;
    /**
     * Public and without a default: it can be assigned directly, bypassing the null check in
     * setSubstitutionVariables, and getSubstitutionVariables throws while it is null.
     */
    public SubstitutionVariables substitutionVariables;
    private String textColor;
    private String title;

    /**
     * Initialises only the text arrays; every other field keeps its Java default of null, 0 or
     * false.
     */
    public GsonSubscriptionPresentation() {
        // One zero-length array serves all four fields; it has no elements that could change, so
        // sharing it cannot link their contents.
        String[] emptyText = new String[0];
        this.activeText = emptyText;
        this.expiredText = emptyText;
        this.pausedText = emptyText;
        this.anotherSourceText = emptyText;
    }

    /**
     * Returns the stored array itself, so a caller that writes into it changes this object's
     * contents.
     */
    public final String[] getActiveText() {
        return this.activeText;
    }

    public final String[] getAnotherSourceText() {
        return this.anotherSourceText;
    }

    public final String[] getExpiredText() {
        return this.expiredText;
    }

    public final long getExpiryDate() {
        return this.expiryDate;
    }

    public final String getGradientColor1() {
        return this.gradientColor1;
    }

    public final String getGradientColor2() {
        return this.gradientColor2;
    }

    public final String getHelpExpiredUrl() {
        return this.helpExpiredUrl;
    }

    public final String getManageDeeplinkUrl() {
        return this.manageDeeplinkUrl;
    }

    public final String getManageWeblinkUrl() {
        return this.manageWeblinkUrl;
    }

    public final long getPauseEndDate() {
        return this.pauseEndDate;
    }

    public final long getPauseStartDate() {
        return this.pauseStartDate;
    }

    public final String[] getPausedText() {
        return this.pausedText;
    }

    public final long getStartDate() {
        return this.startDate;
    }

    public final SubscriptionPresentationState getState() {
        return this.state;
    }

    public final String getSubscriptionProvider() {
        return this.subscriptionProvider;
    }

    public final String getSubscriptionRegion() {
        return this.subscriptionRegion;
    }

    /**
     * Throws UninitializedPropertyAccessException naming the property when the field is null, so
     * the caller never receives null.
     */
    public final SubstitutionVariables getSubstitutionVariables() {
        SubstitutionVariables substitutionVariables = this.substitutionVariables;
        if (substitutionVariables != null) {
            return substitutionVariables;
        }
        Intrinsics.throwUninitializedPropertyAccessException("substitutionVariables");
        return null;
    }

    public final String getTextColor() {
        return this.textColor;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Returns the boxed flag, which may be null.
     */
    public final Boolean isCancellable() {
        return this.isCancellable;
    }

    /**
     * Rejects null with an exception from checkNotNullParameter, which keeps the text arrays
     * non-null; the array is stored, not copied.
     */
    public final void setActiveText(String[] activeText) {
        Intrinsics.checkNotNullParameter(activeText, "<set-?>");
        this.activeText = activeText;
    }

    public final void setAnotherSourceText(String[] anotherSourceText) {
        Intrinsics.checkNotNullParameter(anotherSourceText, "<set-?>");
        this.anotherSourceText = anotherSourceText;
    }

    /**
     * Accepts null, which returns the flag to its unknown state.
     */
    public final void setCancellable(Boolean isCancellable) {
        this.isCancellable = isCancellable;
    }

    public final void setExpiredText(String[] expiredText) {
        Intrinsics.checkNotNullParameter(expiredText, "<set-?>");
        this.expiredText = expiredText;
    }

    public final void setExpiryDate(long expiryDate) {
        this.expiryDate = expiryDate;
    }

    public final void setGradientColor1(String gradientColor1) {
        this.gradientColor1 = gradientColor1;
    }

    public final void setGradientColor2(String gradientColor2) {
        this.gradientColor2 = gradientColor2;
    }

    public final void setHelpExpiredUrl(String helpExpiredUrl) {
        this.helpExpiredUrl = helpExpiredUrl;
    }

    public final void setManageDeeplinkUrl(String manageDeeplinkUrl) {
        this.manageDeeplinkUrl = manageDeeplinkUrl;
    }

    public final void setManageWeblinkUrl(String manageWeblinkUrl) {
        this.manageWeblinkUrl = manageWeblinkUrl;
    }

    public final void setPauseEndDate(long pauseEndDate) {
        this.pauseEndDate = pauseEndDate;
    }

    public final void setPauseStartDate(long pauseStartDate) {
        this.pauseStartDate = pauseStartDate;
    }

    public final void setPausedText(String[] pausedText) {
        Intrinsics.checkNotNullParameter(pausedText, "<set-?>");
        this.pausedText = pausedText;
    }

    public final void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public final void setState(SubscriptionPresentationState subscriptionPresentationState) {
        this.state = subscriptionPresentationState;
    }

    public final void setSubscriptionProvider(String subscriptionProvider) {
        this.subscriptionProvider = subscriptionProvider;
    }

    public final void setSubscriptionRegion(String subscriptionRegion) {
        this.subscriptionRegion = subscriptionRegion;
    }

    /**
     * Rejects null, so once a value is set through here the getter no longer throws.
     */
    public final void setSubstitutionVariables(SubstitutionVariables substitutionVariables) {
        Intrinsics.checkNotNullParameter(substitutionVariables, "<set-?>");
        this.substitutionVariables = substitutionVariables;
    }

    public final void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
