package unnamed;

import com.uma.musicvl.R;

/** Stand-in of the VK SDK's drawables of its login confirmation statuses and people search, which the tree lacks: the app's icons. */
public final class Drawables {
    public static final int ic_error = R.drawable.vk_icon_error;
    public static final int ic_success = R.drawable.vk_icon_success;
    public static final int ic_allowed = R.drawable.vk_icon_success;
    public static final int ic_confirmed = R.drawable.vk_icon_success;

    public static final int passwordBackground = R.drawable.vk_auth_input_bg;
    public static final int passwordErrorBackground = R.drawable.vk_auth_input_bg_error;
    public static final int errorIcon = R.drawable.vk_icon_error;
    public static final int dialogIcon = R.drawable.vk_icon_success;
    public static final int filterIcon = R.drawable.vk_icon_search_filter;

    private Drawables() {
    }
}
