/*
 * Plain flags for pending and already-seen alerts, all false on a new instance. The
 * non-interactive mode alerts, enabled and disabled, each have both a must-show flag and a shown
 * flag. The feed-following alert has only a must-show flag, and the celebrity playlists alert has
 * only a shown flag. Nothing here ties a pair together, so setting one flag leaves its partner
 * unchanged, and keeping them consistent is up to callers.
 */
package ru.pelraro.moosic.model.types.profile;

public final class AlertsShowing {
    /**
     * Shown flags, read through is-prefixed getters and written through setters without that
     * prefix.
     */
    private boolean isNonInteractiveModeDisabledAlertShown;
    private boolean isNonInteractiveModeEnabledAlertShown;
    private boolean isUpdatesCelebrityPlaylistsAlertShown;
    /**
     * Must-show flags, each read through a get-prefixed getter.
     */
    private boolean mustShowFeedFollowingAlert;
    private boolean mustShowNonInteractiveModeDisabledAlert;
    private boolean mustShowNonInteractiveModeEnabledAlert;

    public final boolean getMustShowFeedFollowingAlert() {
        return this.mustShowFeedFollowingAlert;
    }

    public final boolean getMustShowNonInteractiveModeDisabledAlert() {
        return this.mustShowNonInteractiveModeDisabledAlert;
    }

    public final boolean getMustShowNonInteractiveModeEnabledAlert() {
        return this.mustShowNonInteractiveModeEnabledAlert;
    }

    public final boolean isNonInteractiveModeDisabledAlertShown() {
        return this.isNonInteractiveModeDisabledAlertShown;
    }

    public final boolean isNonInteractiveModeEnabledAlertShown() {
        return this.isNonInteractiveModeEnabledAlertShown;
    }

    public final boolean isUpdatesCelebrityPlaylistsAlertShown() {
        return this.isUpdatesCelebrityPlaylistsAlertShown;
    }

    public final void setMustShowFeedFollowingAlert(boolean mustShowFeedFollowingAlert) {
        this.mustShowFeedFollowingAlert = mustShowFeedFollowingAlert;
    }

    public final void setMustShowNonInteractiveModeDisabledAlert(boolean mustShowNonInteractiveModeDisabledAlert) {
        this.mustShowNonInteractiveModeDisabledAlert = mustShowNonInteractiveModeDisabledAlert;
    }

    public final void setMustShowNonInteractiveModeEnabledAlert(boolean mustShowNonInteractiveModeEnabledAlert) {
        this.mustShowNonInteractiveModeEnabledAlert = mustShowNonInteractiveModeEnabledAlert;
    }

    public final void setNonInteractiveModeDisabledAlertShown(boolean isNonInteractiveModeDisabledAlertShown) {
        this.isNonInteractiveModeDisabledAlertShown = isNonInteractiveModeDisabledAlertShown;
    }

    public final void setNonInteractiveModeEnabledAlertShown(boolean isNonInteractiveModeEnabledAlertShown) {
        this.isNonInteractiveModeEnabledAlertShown = isNonInteractiveModeEnabledAlertShown;
    }

    public final void setUpdatesCelebrityPlaylistsAlertShown(boolean isUpdatesCelebrityPlaylistsAlertShown) {
        this.isUpdatesCelebrityPlaylistsAlertShown = isUpdatesCelebrityPlaylistsAlertShown;
    }
}
