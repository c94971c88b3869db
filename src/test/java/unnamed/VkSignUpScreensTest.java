package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.uma.musicvl.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The VK SDK's sign-up and app-login screens open in the app, show their views and hand their input on. */
@RunWith(RobolectricTestRunner.class)
public class VkSignUpScreensTest {

    @Before
    public void registerBridges() {
        // As the SDK's own screens (SuperappScreensTest): the host registers its UI bridges before a screen opens.
        ServiceRegistry.setUi(new WebViewBridge() {
            @Override
            public void attach(WebView webView) {
            }

            @Override
            public boolean isReady() {
                return false;
            }
        });
        ServiceRegistry.setInternalUi(new DefaultTypefaceProvider());
    }

    private static FragmentActivity open(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    @Test
    public void phoneConfirmShowsTheNumberItWaitsForAndAnotherNumberGoesBack() {
        PhoneConfirmFragment fragment = new PhoneConfirmFragment();
        FragmentActivity activity = open(fragment);

        TextView subtitle = fragment.requireView().findViewById(R.id.subtitle_text_view);
        assertEquals(activity.getString(R.string.vk_auth_phone_confirm_subtitle, activity.getString(R.string.vk_auth_phone_placeholder)),
                subtitle.getText().toString());
        fragment.requireView().findViewById(R.id.try_another_number_text_view).performClick();
        assertTrue(activity.isFinishing());
    }
}
