/*
 * Maps each confirmation outcome to the resources a result screen needs: an icon, an icon color
 * attribute, a title, an optional subtitle and a button label. Each constant fixes all five ids
 * through the constructor, and the getters only return them, so a new state must supply all five.
 */
package unnamed;

public enum ConfirmationStatus {
    ERROR_DENY(Drawables.ic_error, ResourceIds.error_icon_color, StringResources.confirmation_error_title, StringResources.confirmation_error_deny_subtitle, StringResources.confirmation_error_button),

    ERROR_ALLOW(Drawables.ic_error, ResourceIds.error_icon_color, StringResources.confirmation_error_title, StringResources.confirmation_error_allow_subtitle, StringResources.confirmation_error_button),

    /**
     * The success states share ic_success and confirmation_success_button, while the two ERROR_
     * states share confirmation_error_button and differ only in their subtitle.
     */
    SUCCESS_DENY(Drawables.ic_success, ResourceIds.accent_icon_color, StringResources.confirmation_denied_title, StringResources.confirmation_denied_subtitle, StringResources.confirmation_success_button),

    SUCCESS_ALLOW(Drawables.ic_success, ResourceIds.accent_icon_color, StringResources.confirmation_allowed_title, null, StringResources.confirmation_success_button),

    /**
     * ALREADY_DENIED pairs the error icon with the accent color, unlike the ERROR_ states, which
     * use error_icon_color.
     */
    ALREADY_DENIED(Drawables.ic_error, ResourceIds.accent_icon_color, StringResources.confirmation_already_denied_title, StringResources.confirmation_already_denied_subtitle, StringResources.confirmation_already_button),

    ALREADY_ALLOWED(Drawables.ic_allowed, ResourceIds.accent_icon_color, StringResources.confirmation_already_allowed_title, StringResources.confirmation_already_allowed_subtitle, StringResources.confirmation_already_button),

    ALREADY_CONFIRMED(Drawables.ic_confirmed, ResourceIds.accent_icon_color, StringResources.confirmation_already_confirmed_title, StringResources.confirmation_already_confirmed_subtitle, StringResources.confirmation_already_button),

    /**
     * UNKNOWN_CONFIRMATION reuses ALREADY_CONFIRMED's icon, color, title and button but has no
     * subtitle.
     */
    UNKNOWN_CONFIRMATION(Drawables.ic_confirmed, ResourceIds.accent_icon_color, StringResources.confirmation_already_confirmed_title, null, StringResources.confirmation_already_button);

    private final int iconResId;
    /**
     * error_icon_color is used only by the two ERROR_ constants; every other constant uses
     * accent_icon_color.
     */
    private final int iconColorAttrId;
    private final int titleResId;
    /**
     * This field is boxed so it can be null: SUCCESS_ALLOW and UNKNOWN_CONFIRMATION have no
     * subtitle, so callers of getSubtitleResId must handle null.
     */
    private final Integer subtitleResId;
    private final int buttonResId;

    ConfirmationStatus(int iconResId, int iconColorAttrId, int titleResId, Integer subtitleResId, int buttonResId) {
        this.iconResId = iconResId;
        this.iconColorAttrId = iconColorAttrId;
        this.titleResId = titleResId;
        this.subtitleResId = subtitleResId;
        this.buttonResId = buttonResId;
    }

    public final int getButtonResId() {
        return this.buttonResId;
    }

    public final int getIconColorAttrId() {
        return this.iconColorAttrId;
    }

    public final int getIconResId() {
        return this.iconResId;
    }

    public final Integer getSubtitleResId() {
        return this.subtitleResId;
    }

    public final int getTitleResId() {
        return this.titleResId;
    }
}
