package unnamed;

import com.uma.musicvl.R;

/** Stand-in of the VK SDK's view attributes, which the tree lacks: the app's styleables. */
public final class StyleableRes {
    public static final int[] oauthContainerStyleable = R.styleable.VkOAuthContainerView;
    public static final int externalLoginHeader = R.styleable.VkOAuthContainerView_vk_external_login_header;

    private StyleableRes() {
    }
}
