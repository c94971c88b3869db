package unnamed;

import android.app.Activity;

import com.vk.auth.DefaultAuthActivity;

/** Stand-in of the VK SDK's service locator, which the tree lacks: the sign-in library's settings that its screens read. */
public final class ServiceLocator {
    public static final AuthLib instance = new AuthLib();
    public static final AuthLib authLib = instance;

    private ServiceLocator() {
    }

    /** The sign-in library's settings: the activity that runs its sign-in flows. */
    public static final class AuthLib {
        public Class<? extends Activity> getActivityClass() {
            return DefaultAuthActivity.class;
        }
    }
}
