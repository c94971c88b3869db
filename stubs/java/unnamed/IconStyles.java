package unnamed;

import com.uma.musicvl.R;

/** Stand-in of the VK SDK's image placeholders, which the tree lacks: the app's avatar placeholder. */
public final class IconStyles {
    public static final int DEFAULT = R.drawable.vk_avatar_placeholder;

    private IconStyles() {
    }
}
