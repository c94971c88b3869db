package unnamed;

import com.uma.musicvl.R;

/** Stand-in of the VK SDK's view ids of its sign-in screens, which the tree lacks: the app's ids of the same views. */
public final class AuthIds {
    public static final int sub_title = R.id.sub_title;
    public static final int password_container = R.id.password_container;
    public static final int forget_password = R.id.forget_password;
    public static final int vk_password = R.id.vk_password;
    public static final int error_message = R.id.error_message;
    public static final int verify_by_phone = R.id.verify_by_phone;
    public static final int scroll_view = R.id.scroll_view;
    public static final int incorrect_login_view = R.id.incorrect_login_view;
    public static final int toolbar = R.id.toolbar;
    public static final int vk_ask_pass_view = R.id.vk_ask_pass_view;

    private AuthIds() {
    }
}
