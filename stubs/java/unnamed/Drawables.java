package unnamed;

import com.uma.musicvl.R;

/** Stand-in of the VK SDK's drawables of its login confirmation statuses, which the tree lacks: the app's icons. */
public final class Drawables {
    public static final int ic_error = R.drawable.vk_icon_error;
    public static final int ic_success = R.drawable.vk_icon_success;
    public static final int ic_allowed = R.drawable.vk_icon_success;
    public static final int ic_confirmed = R.drawable.vk_icon_success;

    private Drawables() {
    }
}
