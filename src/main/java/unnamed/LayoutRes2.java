/*
 * Gathers layout resource ids as public constants so other code can refer to them through one
 * class. Each value is read from the generated R class, so it follows whatever id the build
 * assigns.
 */
package unnamed;

import com.uma.musicvl.R;

/** Layouts of the SDK's screens. */
public final class LayoutRes2 {
    public static final int activity_images_preview = R.layout.activity_images_preview;
    public static final int activity_shortcut = R.layout.activity_shortcut;

    public static final int confirmation_sheet = R.layout.vk_confirmation_sheet;
    public static final int confirmation_sheet_alt = R.layout.vk_confirmation_sheet_alt;
    public static final int subscription_confirm_sheet = R.layout.vk_subscription_confirm_sheet;
    public static final int order_dialog = R.layout.vk_order_dialog;
    public static final int subscription_dialog = R.layout.vk_subscription_dialog;
    public static final int leaderboard_header = R.layout.vk_leaderboard_header;
    public static final int leaderboard_item = R.layout.vk_leaderboard_item;
    public static final int sheet_close_button = R.layout.vk_sheet_close_button;

    /**
     * The class only holds constants and is never instantiated.
     */
    private LayoutRes2() {
    }
}
