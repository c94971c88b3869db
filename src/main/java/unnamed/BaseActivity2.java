package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Base of the SDK's screens that host one fragment: router opens such a screen for a fragment
 * class and its arguments, and showFragment puts that fragment into the given container.
 */
public class BaseActivity2 extends AppCompatActivity {
    static final String EXTRA_FRAGMENT_CLASS = "fragmentClass";
    static final String EXTRA_FRAGMENT_ARGS = "fragmentArgs";
    public static final Router router = new Router();

    protected void showFragment(int containerId) {
        Class<?> fragmentClass = (Class<?>) getIntent().getSerializableExtra(EXTRA_FRAGMENT_CLASS);
        Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), fragmentClass.getName());
        fragment.setArguments(getIntent().getBundleExtra(EXTRA_FRAGMENT_ARGS));
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }

    public static final class Router {
        public void openForResult(Fragment from, Class<? extends Activity> activityClass, Class<? extends Fragment> fragmentClass, Bundle args, int requestCode) {
            Intent intent = new Intent(from.requireContext(), activityClass)
                    .putExtra(EXTRA_FRAGMENT_CLASS, fragmentClass)
                    .putExtra(EXTRA_FRAGMENT_ARGS, args);
            from.startActivityForResult(intent, requestCode);
        }
    }
}
