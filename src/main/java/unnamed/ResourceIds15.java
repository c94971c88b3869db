/*
 * Holds the string resource id of the avatar-won't-be-saved warning.
 */
package unnamed;

import com.uma.musicvl.R;

public final class ResourceIds15 {
    public static final int resId;

    static {
        resId = R.string.vk_enter_avatar_wont_be_saved_warning;
    }
}
