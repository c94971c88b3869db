package com.vk.superapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.time.Duration;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import io.reactivex.Single;
import unnamed.AnalyticsEvent;
import unnamed.AppBrowserFragment;
import unnamed.AppInfo2;
import unnamed.AuthError2;
import unnamed.AuthHolder;
import unnamed.AuthListener;
import unnamed.AvatarView;
import unnamed.DebugLogsFragment;
import unnamed.DefaultTypefaceProvider;
import unnamed.DialogProvider;
import unnamed.Footer;
import unnamed.ImageSource;
import unnamed.MetricsReporter;
import unnamed.PartialToken;
import unnamed.ResolvingResult;
import unnamed.ScreenSource2;
import unnamed.ServiceRegistry;
import unnamed.ShortcutIntentFactory;
import unnamed.ViewFactory2;
import unnamed.ViewIds2;
import unnamed.VkAuthSdk;
import unnamed.VkClientAuthRouter;
import unnamed.WebImageList;
import unnamed.WebAppEmbeddedUrl;
import unnamed.WebImageSize;
import unnamed.WebViewBridge;

/** The SDK's own screens (jobs J2 and J3) open with the bridges the app registers. */
@RunWith(RobolectricTestRunner.class)
public class SuperappScreensTest {

    @Before
    public void registerBridges() {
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

    @Test
    public void debugLogsScreenShowsTheLogFragment() {
        SuperappDebugLogsActivity activity = Robolectric.buildActivity(SuperappDebugLogsActivity.class).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(ViewIds2.menuButtonId) instanceof DebugLogsFragment);
    }

    @Test
    public void secretCodeOpensTheLogsOnlyForTheAppsCode() {
        Application app = RuntimeEnvironment.getApplication();
        int appId = app.getResources().getInteger(R.integer.com_vk_sdk_AppId);
        DebugBroadcastReceiver receiver = new DebugBroadcastReceiver();

        receiver.onReceive(app, secretCode("12" + appId + "725"));
        assertNull(shadowOf(app).getNextStartedActivity());

        receiver.onReceive(app, new Intent("some.other.ACTION", Uri.parse("android_secret_code://" + appId + "725")));
        assertNull(shadowOf(app).getNextStartedActivity());

        receiver.onReceive(app, secretCode(appId + "725"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SuperappDebugLogsActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertNotNull(app.getPackageManager().resolveActivity(started, 0));
    }

    private static Intent secretCode(String host) {
        return new Intent("android.provider.Telephony.SECRET_CODE", Uri.parse("android_secret_code://" + host));
    }

    @Test
    public void imagesPreviewPagesThroughTheImagesFromTheStartIndex() {
        ServiceRegistry.image = new ImageViews();
        ArrayList<WebImageList> images = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            images.add(new WebImageList(Collections.singletonList(new WebImageSize("https://example.invalid/" + i, 10, 10, 'm', false))));
        }
        Intent intent = VkImagesPreviewActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), images, 2);
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        VkImagesPreviewActivity activity = Robolectric.buildActivity(VkImagesPreviewActivity.class, intent).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.images_pager);
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void identityScreenHostsTheFragmentItIsOpenedFor() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VkIdentityActivity.class)
                .putExtra("fragmentClass", Fragment.class);
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        VkIdentityActivity activity = Robolectric.buildActivity(VkIdentityActivity.class, intent).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.identity_container) != null);

        VkIdentityActivity withoutFragment = Robolectric.buildActivity(VkIdentityActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VkIdentityActivity.class)).setup().get();
        assertTrue(withoutFragment.isFinishing());
    }

    @Test
    public void shortcutSignedOutAsksTheAuthBridgeToSignInForItsApp() {
        List<Object[]> signIns = new ArrayList<>();
        ServiceRegistry.setAuth(bridge(AuthHolder.class, false, "showAuth", signIns));
        // The SDK's shortcut bridge builds the intent that a pinned home-screen shortcut starts.
        Intent intent = new ShortcutIntentFactory().createIntent(RuntimeEnvironment.getApplication(), new AppInfo2(7, "Game"));
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));

        ShortcutActivity activity = Robolectric.buildActivity(ShortcutActivity.class, intent).setup().get();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.error).getVisibility());
        assertEquals(1, signIns.size());
        assertSame(activity, signIns.get(0)[0]);
        assertEquals(7, ((AnalyticsEvent.ShortcutAuth) signIns.get(0)[2]).getAppId());
    }

    @Test
    public void shortcutSignedInOpensItsWebAppAndRetriesAfterAnError() {
        ServiceRegistry.setAuth(bridge(AuthHolder.class, true, null, null));
        AppInfo2 app = new AppInfo2(7, "Game");
        List<String> requested = new ArrayList<>();
        Footer appRequests = (url, ref) -> {
            requested.add(url);
            return requested.size() == 1 ? Single.error(new java.io.IOException("offline"))
                    : Single.just(new ResolvingResult(app, new WebAppEmbeddedUrl("https://example.invalid/game", null), 0));
        };
        ServiceRegistry.setApi(bridge(ScreenSource2.class, appRequests, null, null));
        ShortcutActivity activity = Robolectric.buildActivity(ShortcutActivity.class,
                ShortcutActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), app)).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.error).getVisibility());

        activity.findViewById(R.id.retry_button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertTrue(requested.get(1).endsWith("/app7"));
        assertEquals(View.GONE, activity.findViewById(R.id.error).getVisibility());
        Fragment browser = activity.getSupportFragmentManager().findFragmentById(R.id.shortcut_container);
        assertTrue(browser instanceof AppBrowserFragment);
        assertEquals("https://example.invalid/game", browser.requireArguments().getString("url"));
    }

    @Test
    public void askPasswordOpensItsStepAndClosingWithoutResultCancelsTheSignIn() {
        Application app = RuntimeEnvironment.getApplication();
        PartialToken token = new PartialToken("partial", "hash");
        // The SDK's sign-in callbacks open the screen when a sign-in needs the password again.
        new MetricsReporter(app).onAskPassword(token);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(app.getPackageManager().resolveActivity(started, 0));
        VkAskPasswordActivity activity = Robolectric.buildActivity(VkAskPasswordActivity.class, started).setup().get();
        assertSame(token, ((VkClientAuthRouter) activity.getAuthConfig().getRouter()).getAskPasswordData());

        activity.openOtherAuth();
        Intent otherAuth = shadowOf(activity).getNextStartedActivity();
        assertEquals(DefaultAuthActivity.class.getName(), otherAuth.getComponent().getClassName());
        assertNotNull(app.getPackageManager().resolveActivity(otherAuth, 0));

        List<Object[]> cancels = new ArrayList<>();
        VkAuthSdk.instance.addListener(bridge(AuthListener.class, null, "onCancelled", cancels));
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
        new MetricsReporter(app).onAuthError(error);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DefaultAuthActivity.class.getName(), started.getComponent().getClassName());
        assertFalse(started.getBooleanExtra("disableEnterPhone", true));
        assertSame(error, started.getSerializableExtra("authError"));
        assertNotNull(Robolectric.buildActivity(DefaultAuthActivity.class, started).setup().get());
    }

    /** A host bridge that answers every call with the given value, and records the arguments of the named call. */
    private static <T> T bridge(Class<T> type, Object answer, String recorded, List<Object[]> calls) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getName().equals("equals")) {
                return proxy == args[0];
            }
            if (method.getName().equals(recorded)) {
                calls.add(args);
            }
            return method.getReturnType().isInstance(answer) || (method.getReturnType() == boolean.class && answer instanceof Boolean) ? answer : null;
        }));
    }

    /** The host app's image bridge, reduced to plain image views. */
    static final class ImageViews implements DialogProvider {
        @Override
        public void showConfirmDialog(Context context, String title, String message, String text, Function1<? super Boolean, Unit> callback) {
        }

        @Override
        public ImageSource getSettings() {
            return null;
        }

        @Override
        public ViewFactory2<View> getDialogView() {
            return context -> {
                ImageView view = new ImageView(context);
                return new AvatarView<View>() {
                    @Override
                    public void load(android.graphics.drawable.Drawable drawable, ImageParams params) {
                    }

                    @Override
                    public View getView() {
                        return view;
                    }

                    @Override
                    public void load(int resId, ImageParams params) {
                    }

                    @Override
                    public void load(String url, ImageParams params) {
                    }
                };
            };
        }
    }
}
