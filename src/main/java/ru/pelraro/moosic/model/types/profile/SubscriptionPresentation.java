/*
 * A mutable holder for the subscription's display fields, with plain getters and setters and no
 * logic of its own. It groups identity, title, dates, state, colours, status texts, cancellability
 * and links. Nothing is validated or derived here, so whoever fills it decides the units.
 * SubscriptionInfo's path for older profiles multiplies second-based dates by 1000 before storing
 * them, and leaves every other field unset.
 */
package ru.pelraro.moosic.model.types.profile;

/**
 * The subscription as the settings screen shows it, kept in the profile: SubscriptionPresenter
 * fills it from the server's current presentation (dates in milliseconds, colours parsed, text
 * lines joined), the settings card reads it and CancelSubscriptionTask cancels by its provider and
 * server id.
 */
public final class SubscriptionPresentation {
    /**
     * Null until set. The older-profile path copies it from the server model's apiId.
     */
    private String serverId;
    private String provider;
    private String title;
    /**
     * Milliseconds since the epoch by the conversion in SubscriptionInfo. Like the other long
     * dates, it reads 0 until set.
     */
    private long expiryDate;
    private long startDate;
    /**
     * The older-profile path never sets either pause date, so both stay 0 there.
     */
    private long pauseStartDate;
    private long pauseEndDate;
    /**
     * Null until set. Its values come from SubscriptionPresentationState, including unknown.
     */
    private SubscriptionPresentationState state;
    /**
     * All three colours are boxed, so a colour that was never set stays null instead of reading as
     * 0.
     */
    private Integer textColor;
    private Integer gradientColor1;
    private Integer gradientColor2;
    /**
     * The three status texts are null until set, and the older-profile path sets none of them.
     */
    private String textForActiveSubscription;
    private String textForExpiredSubscription;
    private String textForPausedSubscription;
    /**
     * isCancellable returns the box itself, so an unset value arrives as null. Unboxing it
     * straight into a boolean throws NullPointerException.
     */
    private Boolean cancellable;
    /**
     * All three links are null until set, and the older-profile path leaves them null.
     */
    private String manageDeepLinkUrl;
    private String manageWebLinkUrl;
    private String helpExpiredLinkUrl;

    public final String getServerId() {
        return this.serverId;
    }

    public final void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public final String getProvider() {
        return this.provider;
    }

    public final void setProvider(String provider) {
        this.provider = provider;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final long getExpiryDate() {
        return this.expiryDate;
    }

    public final void setExpiryDate(long expiryDate) {
        this.expiryDate = expiryDate;
    }

    public final long getStartDate() {
        return this.startDate;
    }

    public final void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public final long getPauseStartDate() {
        return this.pauseStartDate;
    }

    public final void setPauseStartDate(long pauseStartDate) {
        this.pauseStartDate = pauseStartDate;
    }

    public final long getPauseEndDate() {
        return this.pauseEndDate;
    }

    public final void setPauseEndDate(long pauseEndDate) {
        this.pauseEndDate = pauseEndDate;
    }

    public final SubscriptionPresentationState getState() {
        return this.state;
    }

    public final void setState(SubscriptionPresentationState state) {
        this.state = state;
    }

    public final Integer getTextColor() {
        return this.textColor;
    }

    public final void setTextColor(Integer textColor) {
        this.textColor = textColor;
    }

    public final Integer getGradientColor1() {
        return this.gradientColor1;
    }

    public final void setGradientColor1(Integer gradientColor1) {
        this.gradientColor1 = gradientColor1;
    }

    public final Integer getGradientColor2() {
        return this.gradientColor2;
    }

    public final void setGradientColor2(Integer gradientColor2) {
        this.gradientColor2 = gradientColor2;
    }

    public final String getTextForActiveSubscription() {
        return this.textForActiveSubscription;
    }

    public final void setTextForActiveSubscription(String textForActiveSubscription) {
        this.textForActiveSubscription = textForActiveSubscription;
    }

    public final String getTextForExpiredSubscription() {
        return this.textForExpiredSubscription;
    }

    public final void setTextForExpiredSubscription(String textForExpiredSubscription) {
        this.textForExpiredSubscription = textForExpiredSubscription;
    }

    public final String getTextForPausedSubscription() {
        return this.textForPausedSubscription;
    }

    public final void setTextForPausedSubscription(String textForPausedSubscription) {
        this.textForPausedSubscription = textForPausedSubscription;
    }

    public final Boolean isCancellable() {
        return this.cancellable;
    }

    public final void setCancellable(Boolean cancellable) {
        this.cancellable = cancellable;
    }

    public final String getManageDeepLinkUrl() {
        return this.manageDeepLinkUrl;
    }

    public final void setManageDeepLinkUrl(String manageDeepLinkUrl) {
        this.manageDeepLinkUrl = manageDeepLinkUrl;
    }

    public final String getManageWebLinkUrl() {
        return this.manageWebLinkUrl;
    }

    public final void setManageWebLinkUrl(String manageWebLinkUrl) {
        this.manageWebLinkUrl = manageWebLinkUrl;
    }

    public final String getHelpExpiredLinkUrl() {
        return this.helpExpiredLinkUrl;
    }

    public final void setHelpExpiredLinkUrl(String helpExpiredLinkUrl) {
        this.helpExpiredLinkUrl = helpExpiredLinkUrl;
    }
}
