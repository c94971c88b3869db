/*
 * Drives the SDK's own activities under Robolectric and checks what each one shows or starts. The
 * screens covered are the debug logs screen and the broadcast receiver that opens it, the images
 * preview pager, the identity host, the shortcut screen when signed out, without its id and after
 * a sign-in, and the password and error steps of the sign-in. Several tests resolve each started
 * intent against the package manager, which proves the manifest declares the target. The signed-in
 * shortcut test signs in through LoginActivity against local servers and polls the main looper
 * until the work lands. An @After hook signs VK out so that no session carries over into the next
 * test.
 */
package com.vk.superapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.vk.auth.DefaultAuthActivity;
import com.vk.auth.ui.password.askpassword.VkAskPasswordActivity;
import com.vk.superapp.browser.internal.ui.identity.fragments.VkIdentityActivity;
import com.vk.superapp.browser.internal.ui.shortcats.ShortcutActivity;
import com.vk.superapp.browser.ui.VkImagesPreviewActivity;
import com.vk.superapp.logs.DebugBroadcastReceiver;
import com.vk.superapp.logs.SuperappDebugLogsActivity;
import com.uma.musicvl.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.time.Duration;
import java.util.List;

import ru.pelraro.moosic.BackgroundWork;
import ru.pelraro.moosic.ServerStandIn;
import ru.pelraro.moosic.ui.login.LoginActivity;
import stubs.server.MusicServer;
import stubs.server.VkApiServer;
import unnamed.AppBrowserFragment;
import unnamed.AppInfo2;
import unnamed.AuthError2;
import unnamed.AuthListener;
import unnamed.DebugLogsFragment;
import unnamed.MetricsReporter;
import unnamed.PartialToken;
import unnamed.ShortcutIntentFactory;
import unnamed.ViewIds2;
import unnamed.VkAuthSdk;
import unnamed.VkClientAuthRouter;
import unnamed.VkSdk;
import unnamed.WebImageList;
import unnamed.WebImageSize;

/**
 * The SDK's own screens (the debug logs the dialer's secret code opens, the images preview, the identity screen, a
 * mini app's shortcut, the sign-in's password step and error) open with the bridges the app's start registers
 * (SuperappKit); a shortcut's web app is looked up on the VK API server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SuperappScreensTest {

    @Test
    public void debugLogsScreenShowsTheLogFragment() {
        SuperappDebugLogsActivity activity = Robolectric.buildActivity(SuperappDebugLogsActivity.class).setup().get();
        // The fragment must sit in the container with id ViewIds2.menuButtonId for this lookup to
        // find it.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(ViewIds2.menuButtonId) instanceof DebugLogsFragment);
    }

    @Test
    public void secretCodeOpensTheLogsOnlyForTheAppsCode() {
        Application app = RuntimeEnvironment.getApplication();
        // The accepted host is built from this app id resource value followed by 725.
        int appId = app.getResources().getInteger(R.integer.com_vk_sdk_AppId);
        DebugBroadcastReceiver receiver = new DebugBroadcastReceiver();

        // A host with extra digits in front of the app id does not match, so nothing is started.
        receiver.onReceive(app, secretCode("12" + appId + "725"));
        assertNull(shadowOf(app).getNextStartedActivity());

        // The right host under an action other than SECRET_CODE is also ignored, so the receiver
        // checks the action as well as the host.
        receiver.onReceive(app, new Intent("some.other.ACTION", Uri.parse("android_secret_code://" + appId + "725")));
        assertNull(shadowOf(app).getNextStartedActivity());

        // Only the exact host, the app id followed by 725, starts the logs screen.
        receiver.onReceive(app, secretCode(appId + "725"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SuperappDebugLogsActivity.class.getName(), started.getComponent().getClassName());
        // The receiver starts the activity from the application context, and Android requires
        // FLAG_ACTIVITY_NEW_TASK for a start from a non-activity context.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertNotNull(app.getPackageManager().resolveActivity(started, 0));
    }

    /**
     * Builds a SECRET_CODE broadcast that carries the code as the host of an android_secret_code
     * URI.
     */
    private static Intent secretCode(String host) {
        return new Intent("android.provider.Telephony.SECRET_CODE", Uri.parse("android_secret_code://" + host));
    }

    @Test
    public void imagesPreviewPagesThroughTheImagesFromTheStartIndex() {
        ArrayList<WebImageList> images = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            images.add(new WebImageList(Collections.singletonList(new WebImageSize("https://example.invalid/" + i, 10, 10, 'm', false))));
        }
        // Start index 2 is the last of the three images, and the pager must open on it.
        Intent intent = VkImagesPreviewActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), images, 2);
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        VkImagesPreviewActivity activity = Robolectric.buildActivity(VkImagesPreviewActivity.class, intent).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.images_pager);
        // The adapter holds one page per WebImageList, so 3 here.
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void identityScreenHostsTheFragmentItIsOpenedFor() {
        // The extra names the fragment class to instantiate; a plain Fragment is enough to show
        // that the activity creates it inside identity_container.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VkIdentityActivity.class)
                .putExtra("fragmentClass", Fragment.class);
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        VkIdentityActivity activity = Robolectric.buildActivity(VkIdentityActivity.class, intent).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.identity_container) != null);

        // Without the fragmentClass extra the activity has nothing to host, and it finishes itself
        // during setup.
        VkIdentityActivity withoutFragment = Robolectric.buildActivity(VkIdentityActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VkIdentityActivity.class)).setup().get();
        assertTrue(withoutFragment.isFinishing());
    }

    @Test
    public void shortcutSignedOutShowsTheError() throws Exception {
        // Signs out first so the shortcut screen finds no VK session, whatever an earlier test
        // left behind.
        VkSdk.logoutDefault(VkSdk.instance, null, null, 0, null);
        // The SDK's shortcut bridge builds the intent that a pinned home-screen shortcut starts.
        Intent intent = new ShortcutIntentFactory().createIntent(RuntimeEnvironment.getApplication(), new AppInfo2(7, "Game"));
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));

        ShortcutActivity activity = Robolectric.buildActivity(ShortcutActivity.class, intent).setup().get();

        // With no session the screen shows its error view and never adds the web-app fragment.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.error).getVisibility());
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.shortcut_container));
    }

    @Test
    public void shortcutWithoutItsAppIdCloses() {
        // The intent reaches ShortcutActivity but carries none of the extras that
        // ShortcutIntentFactory adds.
        Intent intent = new Intent(Intent.ACTION_VIEW).setClassName(RuntimeEnvironment.getApplication(), ShortcutActivity.class.getName());
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));

        ActivityController<ShortcutActivity> shortcut = Robolectric.buildActivity(ShortcutActivity.class, intent).setup();
        assertTrue(shortcut.get().isFinishing());
        // Destroying the controller runs the activity's onDestroy after its early finish.
        shortcut.destroy();
    }

    @Test
    public void shortcutAfterTheSignInOpensItsWebAppsPageAndRetriesAfterAnError() throws Exception {
        MusicServer music = new MusicServer();
        VkApiServer vk = new VkApiServer();
        // Points the app at the music and VK API servers created here; the finally block stops
        // them even when an assertion fails.
        ServerStandIn.pointTheAppAt(music, vk);
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            // The click starts the sign-in asynchronously. The loop idles the main looper every 10
            // ms until VkSdk reports a session and fails after 30 seconds.
            login.findViewById(R.id.loginButton).performClick();
            for (long end = System.currentTimeMillis() + 30_000; !VkSdk.isLoggedIn(); Thread.sleep(10)) {
                assertTrue("the sign-in gave a VK session", System.currentTimeMillis() < end);
                BackgroundWork.idleMainLooper();
            }
            // Waits for the rest of the sign-in's background work before the VK server is switched
            // to down.
            BackgroundWork.awaitIdle();
            // With down set, the test expects the web-app lookup to fail and the error view to
            // appear first.
            vk.down = true;
            // The ref extra added here must reach the browser fragment's arguments, as the last
            // assertion checks.
            Intent intent = new ShortcutIntentFactory().createIntent(RuntimeEnvironment.getApplication(), new AppInfo2(7, "Game"))
                    .putExtra("ref", "home");
            ShortcutActivity activity = Robolectric.buildActivity(ShortcutActivity.class, intent).setup().get();
            awaitVisibility(activity.findViewById(R.id.error), View.VISIBLE);

            vk.down = false;
            // Retry repeats the lookup now that the server answers. The loop then polls for up to
            // 10 seconds until a fragment is in shortcut_container.
            activity.findViewById(R.id.retry_button).performClick();
            for (long end = System.currentTimeMillis() + 10_000;
                 activity.getSupportFragmentManager().findFragmentById(R.id.shortcut_container) == null; Thread.sleep(10)) {
                assertTrue("the web app opened", System.currentTimeMillis() < end);
                BackgroundWork.idleMainLooper();
            }

            // A successful retry hides the error view again.
            assertEquals(View.GONE, activity.findViewById(R.id.error).getVisibility());
            Fragment browser = activity.getSupportFragmentManager().findFragmentById(R.id.shortcut_container);
            assertTrue(browser instanceof AppBrowserFragment);
            // The URL must start with the app's page address followed by vk_app_id 7, vk_user_id
            // 42 and a sign parameter. The assertion message prints the actual URL when this
            // fails.
            assertTrue(browser.requireArguments().getString("url"),
                    browser.requireArguments().getString("url").startsWith("https://game.example.invalid/?vk_app_id=7&vk_user_id=42&sign="));
            assertEquals("home", browser.requireArguments().getString("ref"));
        } finally {
            // Background work is drained before the servers stop, so no queued request runs after
            // they are gone.
            BackgroundWork.awaitIdle();
            ServerStandIn.stop(music);
        }
    }

    @After
    public void signOutOfVk() {
        // Clears any VK session a test created, so the next test starts signed out.
        VkSdk.logoutDefault(VkSdk.instance, null, null, 0, null);
    }

    /**
     * Polls the main looper every 10 ms until the view reaches the given visibility, and fails the
     * test after 10 seconds.
     */
    private static void awaitVisibility(View view, int visibility) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; view.getVisibility() != visibility; Thread.sleep(10)) {
            assertTrue("the view's visibility changed", System.currentTimeMillis() < end);
            BackgroundWork.idleMainLooper();
        }
    }

    @Test
    public void askPasswordOpensItsStepAndClosingWithoutResultCancelsTheSignIn() {
        Application app = RuntimeEnvironment.getApplication();
        // The router's ask-password data is later compared by identity, so this exact object must
        // travel to the activity.
        PartialToken token = new PartialToken("partial", "hash");
        // The SDK's sign-in callbacks open the screen when a sign-in needs the password again.
        new MetricsReporter(app).onAskPassword(token);
        // The intent that onAskPassword started is taken from the application's started-activity
        // queue and then used to build the password screen.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(app.getPackageManager().resolveActivity(started, 0));
        VkAskPasswordActivity activity = Robolectric.buildActivity(VkAskPasswordActivity.class, started).setup().get();
        assertSame(token, ((VkClientAuthRouter) activity.getAuthConfig().getRouter()).getAskPasswordData());

        // Choosing another sign-in method starts DefaultAuthActivity.
        activity.openOtherAuth();
        Intent otherAuth = shadowOf(activity).getNextStartedActivity();
        assertEquals(DefaultAuthActivity.class.getName(), otherAuth.getComponent().getClassName());
        assertNotNull(app.getPackageManager().resolveActivity(otherAuth, 0));

        List<Object[]> cancels = new ArrayList<>();
        // The recorder stores the arguments of each onCancelled call, and the list's size counts
        // the cancellations.
        VkAuthSdk.instance.addListener(recorder(AuthListener.class, "onCancelled", cancels));
        // Going back does not finish the activity at once. It stays open until the main looper
        // runs 150 ms of delayed work, then it is finishing and exactly one cancellation has been
        // reported.
        activity.goBack();
        assertFalse(activity.isFinishing());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertTrue(activity.isFinishing());
        assertEquals(1, cancels.size());
    }

    @Test
    public void failedSignInOpensTheSignInActivityWithTheError() {
        Application app = RuntimeEnvironment.getApplication();
        AuthError2 error = new AuthError2();
        // onAuthError opens the sign-in activity with the error attached and phone entry left
        // enabled.
        new MetricsReporter(app).onAuthError(error);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DefaultAuthActivity.class.getName(), started.getComponent().getClassName());
        // The default of true makes this fail if the extra is missing, so the intent must carry
        // disableEnterPhone as false.
        assertFalse(started.getBooleanExtra("disableEnterPhone", true));
        assertSame(error, started.getSerializableExtra("authError"));
        assertNotNull(Robolectric.buildActivity(DefaultAuthActivity.class, started).setup().get());
    }

    /** A listener that records the arguments of the named call and answers nothing. */
    private static <T> T recorder(Class<T> type, String recorded, List<Object[]> calls) {
        // A dynamic proxy over the interface; the handler tells the calls apart only by method
        // name.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // equals is answered by identity, because the generic branch below would return false
            // and the listener would not even equal itself.
            if (method.getName().equals("equals")) {
                return proxy == args[0];
            }
            if (method.getName().equals(recorded)) {
                calls.add(args);
            }
            // Boolean-returning methods get false rather than null, which a proxy cannot return
            // for a primitive boolean result.
            return method.getReturnType() == boolean.class ? false : null;
        }));
    }
}
