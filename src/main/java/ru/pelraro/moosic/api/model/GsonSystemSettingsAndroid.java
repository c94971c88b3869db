/*
 * Mutable holder of client settings: feature flags, URLs, limits, a custom banner, home page
 * settings and nested system settings. Some fields start from explicit defaults rather than Java
 * zero values: backgroundPlayLimit 1800000, hlsMetaTTL 300000, feedbackEnabled true and an empty
 * urlsAllowedInWebViews. customBanner is the only reference whose getter throws; homePage, system
 * and the URL strings may be null. Setters store values without validation, except for the null
 * checks in setCustomBanner and setUrlsAllowedInWebViews.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonSystemSettingsAndroid {
    /**
     * The default comes from the field initializer, which runs before the constructor body; the
     * setter accepts any long, including zero or a negative value.
     */
    private long backgroundPlayLimit = 1800000;
    private String comboMiniAppUrl;
    private String comboMiniAppUrlHms;
    /**
     * Public and without a default; getCustomBanner throws while it is null, whatever
     * customBannerEnabled says.
     */
    public GsonCustomBanner customBanner;
    private boolean customBannerEnabled;
    private boolean feedbackEnabled;
    private boolean feedbackViaWebFormEnabled;
    private boolean googlePlayRatingShow;
    private boolean hlsEnabled;
    private long hlsMetaTTL;
    private GsonHomePageSettings homePage;
    /**
     * A plain int stored as given; the values it may take are not checked here.
     */
    private int nonInteractiveMode;
    private boolean purchaseWithComboMiniAppOnly;
    private boolean restrictionAlertCustomisationEnabled2;
    private boolean showUgcPromoUpdateAlert;
    private boolean showVkPassportDashboard;
    private GsonSystemSettingsAndroidSystem system;
    /**
     * Non-null both by default and through the setter; an empty array means there are no entries.
     */
    private String[] urlsAllowedInWebViews;
    private boolean useRenderScriptToolkitForBlur;

    /**
     * Sets only these three defaults; every field not initialised at its declaration keeps null, 0
     * or false.
     */
    public GsonSystemSettingsAndroid() {
        // feedbackEnabled starts true, so an object whose setFeedbackEnabled is never called
        // reports feedback as enabled.
        this.feedbackEnabled = true;
        this.urlsAllowedInWebViews = new String[0];
        // hlsMetaTTL defaults to 300000 and getHlsMetaTTL returns it unchanged.
        this.hlsMetaTTL = 300000;
    }

    public final long getBackgroundPlayLimit() {
        return this.backgroundPlayLimit;
    }

    public final String getComboMiniAppUrl() {
        return this.comboMiniAppUrl;
    }

    public final String getComboMiniAppUrlHms() {
        return this.comboMiniAppUrlHms;
    }

    /**
     * Throws UninitializedPropertyAccessException when no banner is stored, even if
     * customBannerEnabled is true, so a caller must know that a banner was set.
     */
    public final GsonCustomBanner getCustomBanner() {
        GsonCustomBanner gsonCustomBanner = this.customBanner;
        if (gsonCustomBanner != null) {
            return gsonCustomBanner;
        }
        Intrinsics.throwUninitializedPropertyAccessException("customBanner");
        return null;
    }

    public final boolean getCustomBannerEnabled() {
        return this.customBannerEnabled;
    }

    public final boolean getFeedbackEnabled() {
        return this.feedbackEnabled;
    }

    public final boolean getFeedbackViaWebFormEnabled() {
        return this.feedbackViaWebFormEnabled;
    }

    public final boolean getGooglePlayRatingShow() {
        return this.googlePlayRatingShow;
    }

    public final boolean getHlsEnabled() {
        return this.hlsEnabled;
    }

    public final long getHlsMetaTTL() {
        return this.hlsMetaTTL;
    }

    /**
     * May return null, because homePage has no default and setHomePage accepts null.
     */
    public final GsonHomePageSettings getHomePage() {
        return this.homePage;
    }

    public final int getNonInteractiveMode() {
        return this.nonInteractiveMode;
    }

    public final boolean getPurchaseWithComboMiniAppOnly() {
        return this.purchaseWithComboMiniAppOnly;
    }

    public final boolean getRestrictionAlertCustomisationEnabled2() {
        return this.restrictionAlertCustomisationEnabled2;
    }

    public final boolean getShowUgcPromoUpdateAlert() {
        return this.showUgcPromoUpdateAlert;
    }

    public final boolean getShowVkPassportDashboard() {
        return this.showVkPassportDashboard;
    }

    /**
     * May return null, because system has no default and no GsonSystemSettingsAndroidSystem is
     * created here.
     */
    public final GsonSystemSettingsAndroidSystem getSystem() {
        return this.system;
    }

    /**
     * Returns the stored array, not a copy.
     */
    public final String[] getUrlsAllowedInWebViews() {
        return this.urlsAllowedInWebViews;
    }

    public final boolean getUseRenderScriptToolkitForBlur() {
        return this.useRenderScriptToolkitForBlur;
    }

    public final void setBackgroundPlayLimit(long backgroundPlayLimit) {
        this.backgroundPlayLimit = backgroundPlayLimit;
    }

    public final void setComboMiniAppUrl(String comboMiniAppUrl) {
        this.comboMiniAppUrl = comboMiniAppUrl;
    }

    public final void setComboMiniAppUrlHms(String comboMiniAppUrlHms) {
        this.comboMiniAppUrlHms = comboMiniAppUrlHms;
    }

    /**
     * Rejects null, so the field can only become null again by direct assignment to the public
     * field.
     */
    public final void setCustomBanner(GsonCustomBanner gsonCustomBanner) {
        Intrinsics.checkNotNullParameter(gsonCustomBanner, "<set-?>");
        this.customBanner = gsonCustomBanner;
    }

    public final void setCustomBannerEnabled(boolean customBannerEnabled) {
        this.customBannerEnabled = customBannerEnabled;
    }

    public final void setFeedbackEnabled(boolean feedbackEnabled) {
        this.feedbackEnabled = feedbackEnabled;
    }

    public final void setFeedbackViaWebFormEnabled(boolean feedbackViaWebFormEnabled) {
        this.feedbackViaWebFormEnabled = feedbackViaWebFormEnabled;
    }

    public final void setGooglePlayRatingShow(boolean googlePlayRatingShow) {
        this.googlePlayRatingShow = googlePlayRatingShow;
    }

    public final void setHlsEnabled(boolean hlsEnabled) {
        this.hlsEnabled = hlsEnabled;
    }

    public final void setHlsMetaTTL(long hlsMetaTTL) {
        this.hlsMetaTTL = hlsMetaTTL;
    }

    public final void setHomePage(GsonHomePageSettings gsonHomePageSettings) {
        this.homePage = gsonHomePageSettings;
    }

    public final void setNonInteractiveMode(int nonInteractiveMode) {
        this.nonInteractiveMode = nonInteractiveMode;
    }

    public final void setPurchaseWithComboMiniAppOnly(boolean purchaseWithComboMiniAppOnly) {
        this.purchaseWithComboMiniAppOnly = purchaseWithComboMiniAppOnly;
    }

    public final void setRestrictionAlertCustomisationEnabled2(boolean restrictionAlertCustomisationEnabled2) {
        this.restrictionAlertCustomisationEnabled2 = restrictionAlertCustomisationEnabled2;
    }

    public final void setShowUgcPromoUpdateAlert(boolean showUgcPromoUpdateAlert) {
        this.showUgcPromoUpdateAlert = showUgcPromoUpdateAlert;
    }

    public final void setShowVkPassportDashboard(boolean showVkPassportDashboard) {
        this.showVkPassportDashboard = showVkPassportDashboard;
    }

    public final void setSystem(GsonSystemSettingsAndroidSystem gsonSystemSettingsAndroidSystem) {
        this.system = gsonSystemSettingsAndroidSystem;
    }

    /**
     * Rejects null to keep the array non-null; pass an empty array to clear the list.
     */
    public final void setUrlsAllowedInWebViews(String[] urlsAllowedInWebViews) {
        Intrinsics.checkNotNullParameter(urlsAllowedInWebViews, "<set-?>");
        this.urlsAllowedInWebViews = urlsAllowedInWebViews;
    }

    public final void setUseRenderScriptToolkitForBlur(boolean useRenderScriptToolkitForBlur) {
        this.useRenderScriptToolkitForBlur = useRenderScriptToolkitForBlur;
    }
}
