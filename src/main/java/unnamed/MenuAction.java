/*
 * Lists the menu actions, each with a text resource, an icon, an icon colour resource and a
 * numeric id. Ids are not unique: paired actions share one, such as notifications on and off (5),
 * game and mini app deletion (8), debug show and hide (9), profile add and remove (10), and badges
 * on and off (11). Code that must tell two actions apart should compare the enum constants, not
 * getId. COPY, REPORT, CLEAR_CACHE and HOME each have an id of their own.
 */
package unnamed;

public enum MenuAction {

    COPY(StyleResourceIds.action_copy, Drawables.ic_copy, ColorRes.icon_default, 4),
    ALLOW_NOTIFICATIONS(StyleResourceIds.action_allow_notifications, Drawables.ic_notifications_on, ColorRes.icon_default, 5),
    DISALLOW_NOTIFICATIONS(StyleResourceIds.action_disallow_notifications, Drawables.ic_notifications_off, ColorRes.icon_default, 5),
    REPORT(StyleResourceIds.action_report, Drawables.ic_report, ColorRes.icon_default, 6),
    CLEAR_CACHE(StyleResourceIds.action_clear_cache, Drawables.ic_clear_cache, ColorRes.icon_default, 7),
    /**
     * The two delete actions are the only ones given the destructive icon colour.
     */
    DELETE_GAME(StyleResourceIds.action_delete_game, Drawables.ic_delete, ColorRes.icon_destructive, 8),
    DELETE_MINI_APP(StyleResourceIds.action_delete_mini_app, Drawables.ic_delete, ColorRes.icon_destructive, 8),
    SHOW_DEBUG_MODE(StyleResourceIds.action_show_debug_mode, Drawables.ic_debug_show, ColorRes.icon_default, 9),
    HIDE_DEBUG_MODE(StyleResourceIds.action_hide_debug_mode, Drawables.ic_debug_hide, ColorRes.icon_default, 9),
    ADD_TO_PROFILE(StyleResourceIds.action_add_to_profile, Drawables.ic_profile_add, ColorRes.icon_default, 10),
    REMOVE_FROM_PROFILE(StyleResourceIds.action_remove_from_profile, Drawables.ic_profile_remove, ColorRes.icon_default, 10),
    ALLOW_BADGES(StyleResourceIds.action_allow_badges, Drawables.ic_badges, ColorRes.icon_default, 11),
    DISALLOW_BADGES(StyleResourceIds.action_disallow_badges, Drawables.ic_badges, ColorRes.icon_default, 11),
    HOME(StyleResourceIds.action_home, Drawables.ic_home, ColorRes.icon_default, 12);

    private final int textResId;
    private final int iconResId;
    private final int iconColor;
    /**
     * Held as a long even though every value here is a small integer from 4 to 12.
     */
    private final long id;

    MenuAction(int textResId, int iconResId, int iconColor, long id) {
        this.textResId = textResId;
        this.iconResId = iconResId;
        this.iconColor = iconColor;
        this.id = id;
    }

    public final int getIconColor() {
        return this.iconColor;
    }

    public final int getIconId() {
        return this.iconResId;
    }

    public final long getId() {
        return this.id;
    }

    public final int getTextId() {
        return this.textResId;
    }
}
