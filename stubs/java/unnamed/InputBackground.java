package unnamed;

import com.uma.musicvl.R;

/** Stand-in of the VK SDK's input field backgrounds, which the tree lacks: the app's plain, error and focused frames. */
public final class InputBackground {
    public static final int DEFAULT = R.drawable.vk_auth_input_bg;
    public static final int ERROR = R.drawable.vk_auth_input_bg_error;
    public static final int FOCUSED = R.drawable.vk_auth_input_bg_focused;

    private InputBackground() {
    }
}
