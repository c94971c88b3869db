package unnamed;

import com.uma.musicvl.R;

/** Stand-in of the VK SDK's view backgrounds, which the tree lacks: the app's drawables. */
public final class BackgroundRes {
    public static final int externalServiceLoginBackground = R.drawable.vk_external_service_login_bg;

    private BackgroundRes() {
    }
}
