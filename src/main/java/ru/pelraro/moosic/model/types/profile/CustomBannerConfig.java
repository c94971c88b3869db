package ru.pelraro.moosic.model.types.profile;

/**
 * The custom banner that the profile sync received, the app session in which it was set, and the
 * stat id of the banner that the user dismissed last.
 */
public final class CustomBannerConfig {
    private CustomBanner customBanner;
    private int sessionNumber;
    private int lastDismissedCustomBannerStatId;

    public final CustomBanner getCustomBanner() {
        return this.customBanner;
    }

    public final void setCustomBanner(CustomBanner customBanner) {
        this.customBanner = customBanner;
    }

    public final int getSessionNumber() {
        return this.sessionNumber;
    }

    public final void setSessionNumber(int sessionNumber) {
        this.sessionNumber = sessionNumber;
    }

    public final int getLastDismissedCustomBannerStatId() {
        return this.lastDismissedCustomBannerStatId;
    }

    public final void setLastDismissedCustomBannerStatId(int statId) {
        this.lastDismissedCustomBannerStatId = statId;
    }
}
