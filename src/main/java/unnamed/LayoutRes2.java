package unnamed;

import com.uma.musicvl.R;

/** Layouts of the SDK's screens. */
public final class LayoutRes2 {
    public static final int activity_images_preview = R.layout.activity_images_preview;
    public static final int activity_shortcut = R.layout.activity_shortcut;

    private LayoutRes2() {
    }
}
