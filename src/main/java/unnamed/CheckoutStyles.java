package unnamed;

import com.uma.musicvl.R;

/** Themes of the VK Pay checkout's screens. */
public final class CheckoutStyles {
    public static final int lightTheme = R.style.VkCheckout_Light;
    public static final int darkTheme = R.style.VkCheckout_Dark;

    private CheckoutStyles() {
    }
}
