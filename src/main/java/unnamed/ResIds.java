/*
 * Gathers view ids from the app's generated R.id class into static int constants. SDK screen code
 * reads them from here under these names. Some names differ from the resource they hold, and two
 * names can hold the same id.
 */
package unnamed;

import com.uma.musicvl.R;

/** View ids of the SDK's screens. */
public final class ResIds {
    /**
     * Each constant is read from R.id when this class is initialised, so it holds whatever id the
     * resource build assigned.
     */
    public static final int images_pager = R.id.images_pager;
    public static final int close_button = R.id.close_button;
    public static final int identity_container = R.id.identity_container;
    public static final int shortcut_container = R.id.shortcut_container;
    public static final int error = R.id.error;
    public static final int retry_button = R.id.retry_button;
    public static final int contentFrame = R.id.content_frame;
    public static final int confirmId = R.id.confirm_button;
    public static final int cancelId = R.id.cancel_button;
    public static final int buttonContainerId = R.id.button_container;
    public static final int extraContainer = R.id.extra_container;
    public static final int dividerId = R.id.divider;
    public static final int icon = R.id.icon;
    public static final int title = R.id.title;
    public static final int description = R.id.description;
    public static final int price = R.id.price;
    public static final int subtitle = R.id.subtitle;
    public static final int payment_settings = R.id.payment_settings;
    public static final int icon_container = R.id.icon_container;
    public static final int balance = R.id.balance;
    public static final int buy_button = R.id.buy_button;
    public static final int auto_buy_check = R.id.auto_buy_check;
    public static final int auto_buy_panel = R.id.auto_buy_panel;
    public static final int auto_buy_check_container = R.id.auto_buy_check_container;
    public static final int action = R.id.action;
    public static final int dismiss = R.id.dismiss;
    public static final int container = R.id.icon_container;
    public static final int cancel_button = R.id.cancel_button;
    /**
     * The HEADER_ constants are the leaderboard header's avatar, title and subtitle views.
     */
    public static final int HEADER_AVATAR = R.id.leaderboard_header_avatar;
    public static final int HEADER_TITLE = R.id.leaderboard_header_title;
    public static final int HEADER_SUBTITLE = R.id.leaderboard_header_subtitle;
    /**
     * The ITEM_ constants are the views of one leaderboard row: name, points, place and user
     * photo.
     */
    public static final int ITEM_NAME = R.id.leaderboard_item_name;
    public static final int ITEM_POINTS = R.id.leaderboard_item_points;
    public static final int ITEM_PLACE = R.id.leaderboard_item_place;
    public static final int ITEM_USER_PHOTO = R.id.leaderboard_item_user_photo;
    public static final int close_button_label = R.id.close_button_label;

    /**
     * There are no instances; the class exists only to hold the constants.
     */
    private ResIds() {
    }
}
