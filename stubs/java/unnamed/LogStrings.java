package unnamed;

import com.uma.musicvl.R;

/** The VK SDK's log strings that SuperappKit2 and its upload toast show, pointing at the app's resources. */
public final class LogStrings {
    public static final int shareTitle = R.string.vk_debug_logs_share_title;
    public static final int uploadError = R.string.vk_debug_logs_upload_error;

    private LogStrings() {
    }
}
