/*
 * A fixed set of menu actions, each pairing a text resource id from MediaTabsTextIds with an icon
 * resource id from Drawables. The constructor stores both ids as given, and two getters return
 * them unchanged. Callers can build a menu item label and icon from a constant alone.
 */
package unnamed;

public enum MenuAction2 {

    SHARE(MediaTabsTextIds.share, Drawables.ic_share),
    ADD_TO_FAVORITES(MediaTabsTextIds.add_to_favorites, Drawables.ic_add_to_favorites),
    REMOVE_FROM_FAVORITES(MediaTabsTextIds.remove_from_favorites, Drawables.ic_remove_from_favorites),
    HOME(MediaTabsTextIds.home, Drawables.ic_home),
    ALL_SERVICES(MediaTabsTextIds.all_services, Drawables.ic_all_services),
    ALL_GAMES(MediaTabsTextIds.all_games, Drawables.ic_all_games),
    REMOVE_FROM_RECOMMENDATION(MediaTabsTextIds.remove_from_recommendation, Drawables.ic_remove_from_recommendation),
    ADD_TO_RECOMMENDATION(MediaTabsTextIds.add_to_recommendation, Drawables.ic_add_to_recommendation);

    /**
     * These hold the ids exactly as listed in each constant, and no lookup happens here.
     */
    private final int textResId;
    private final int iconResId;

    private MenuAction2(final int textResId, final int iconResId) {
        this.textResId = textResId;
        this.iconResId = iconResId;
    }

    public final int getIconId() {
        return iconResId;
    }

    public final int getTextId() {
        return textResId;
    }
}
