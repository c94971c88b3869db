package unnamed;

import com.uma.musicvl.R;

/** Stand-in of the VK SDK's icons of the outside sign-in services, which the tree lacks: the app's placeholders. */
public final class Icons {
    public static final int fbIcon28 = R.drawable.vk_oauth_icon_fb;
    public static final int googleIcon28 = R.drawable.vk_oauth_icon_google;
    public static final int okIcon28 = R.drawable.vk_oauth_icon_ok;
    public static final int mailruIcon28 = R.drawable.vk_oauth_icon_mailru;
    public static final int esiaIcon28 = R.drawable.vk_oauth_icon_esia;
    public static final int mailruAppIcon24 = R.drawable.vk_oauth_icon_mailru_app;

    private Icons() {
    }
}
