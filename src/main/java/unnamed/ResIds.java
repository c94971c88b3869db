package unnamed;

import com.uma.musicvl.R;

/** View ids of the SDK's screens. */
public final class ResIds {
    public static final int images_pager = R.id.images_pager;
    public static final int close_button = R.id.close_button;
    public static final int identity_container = R.id.identity_container;
    public static final int shortcut_container = R.id.shortcut_container;
    public static final int error = R.id.error;
    public static final int retry_button = R.id.retry_button;

    private ResIds() {
    }
}
