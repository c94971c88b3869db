package unnamed;

import com.uma.musicvl.R;

/** Stand-in of the VK SDK's view ids of its phone confirmation screen, which the tree lacks: the app's ids. */
public final class AuthViewIds {
    public static final int toolbar = R.id.toolbar;
    public static final int support_button = R.id.support_button;
    public static final int try_another_number_text_view = R.id.try_another_number_text_view;
    public static final int subtitle_text_view = R.id.subtitle_text_view;

    private AuthViewIds() {
    }
}
