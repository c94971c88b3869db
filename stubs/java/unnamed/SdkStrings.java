package unnamed;

import com.uma.musicvl.R;

/** The VK SDK's string ids that SdkInitializer reads, pointing at the app's resources. */
public final class SdkStrings {
    public static final int vk_account_manager_id = R.string.vk_account_manager_id;

    private SdkStrings() {
    }
}
