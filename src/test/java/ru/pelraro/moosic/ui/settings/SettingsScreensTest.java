package ru.pelraro.moosic.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.uma.musicvl.R;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import ru.pelraro.moosic.App;
import ru.pelraro.moosic.BackgroundWork;
import ru.pelraro.moosic.api.model.GsonUserSettings;
import ru.pelraro.moosic.api.model.LoginResponse;
import ru.pelraro.moosic.ui.ThemeWrapper;
import ru.pelraro.moosic.service.AppConfig;
import ru.pelraro.moosic.ui.main.MainActivity;
import stubs.server.MusicServer;
import unnamed.App2;
import unnamed.MusicApi;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    private MusicServer server;
    private ActivityController<MainActivity> main;

    @Before public void startServerAndSignIn() throws Exception {
        server = new MusicServer();
        int port = URI.create(server.start(0)).getPort();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        App app = App.Companion.getInstance();
        File config = new File(app.getFilesDir(), "config.json");
        JsonObject json = JsonParser.parseString(new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        json.getAsJsonObject("v2").getAsJsonObject("debug").addProperty("apiSet", "STAGE");
        Files.write(config.toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
        app.onCreate();
        AppConfig.V2 appConfig = App2.getAppVersion();
        LoginResponse login = App2.getAuthService().loginWithVk(appConfig.getDeviceId(), MusicApi.DeviceOs.android, appConfig.getInstallId(), "silent").execute().body();
        App2.getDataManager().onLogin2(login);
        String uid = App2.getAuthService().getProfile("Bearer " + login.access_token).execute().body().getData().getUser().apiId;
        try (unnamed.VersionedStore.Editor ignored = appConfig.edit()) {
            appConfig.setUid(uid);
        }
        App2.getDataManager().syncProfileData(App2.getCurrentUser(), App2.getProfileVersion());
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After public void stopServer() throws Exception {
        BackgroundWork.awaitIdle();
        main.close();
        server.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** The list row that shows the text (the nth one of those that do), tapped as the user taps it. */
    private void tap(String text, int nth) {
        List<View> rows = new ArrayList<>();
        collectRows(main.get().findViewById(R.id.content), text, rows);
        assertTrue("no row " + text, rows.size() > nth);
        rows.get(nth).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(String text) {
        tap(text, 0);
    }

    private static void collectRows(View v, String text, List<View> rows) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            View row = v;
            while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
            if (row.getParent() instanceof RecyclerView) rows.add(row);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectRows(((ViewGroup) v).getChildAt(i), text, rows);
        }
    }

    /** The screens send their changes after half a second's pause; waits until they are sent and answered. */
    private static void awaitSent() throws Exception {
        Thread.sleep(700);
        BackgroundWork.awaitIdle();
    }

    private static GsonUserSettings serverSettings() throws Exception {
        return App2.getAuthService().getUserSettings().execute().body().getData().getUser().getSettings();
    }

    private void restartApp() {
        main.close();
        App.Companion.getInstance().onCreate();
    }

    @Test public void aServerSettingChangedOnTheSettingsScreenReachesTheServerAndTheProfile() throws Exception {
        main.get().openSettings();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(App2.getProfileVersion().getSettings().getPrivateAccount());
        tap("Private account");
        awaitSent();
        assertTrue(App2.getProfileVersion().getSettings().getPrivateAccount());
        assertTrue(serverSettings().getPrivateAccount());
    }

    @Test public void theDevicesOwnSettingsChangedOnTheSettingsScreenHoldAfterARestart() throws Exception {
        main.get().openSettings();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(App2.getProfileVersion().getPlayer().getAutoPlay());
        boolean wifiOnly = App2.getAppVersion().getBehaviour().getDownload().getWifiOnly();
        tap("Light theme");
        tap("Auto play");
        tap("Use mobile network");
        BackgroundWork.awaitIdle();
        restartApp();
        assertEquals(ThemeWrapper.ThemeSetting.LIGHT, App2.getApp().getSettings().getThemeSetting());
        assertFalse(App2.getProfileVersion().getPlayer().getAutoPlay());
        assertEquals(!wifiOnly, App2.getAppVersion().getBehaviour().getDownload().getWifiOnly());
    }

    @Test public void theAccentColourScreenAppliesTheChosenColour() throws Exception {
        main.get().openSettings();
        shadowOf(Looper.getMainLooper()).idle();
        tap("App accent color block");
        tap("Gold");
        assertEquals(ThemeWrapper.Theme.GOLD_DARK, App2.getApp().getSettings().getCurrentTheme());
        restartApp();
        assertEquals(ThemeWrapper.Theme.GOLD_DARK, App2.getApp().getSettings().getCurrentTheme());
    }

    @Test public void theNotificationScreenSendsTheNewMusicPushChoiceToTheServer() throws Exception {
        main.get().openSettings();
        shadowOf(Looper.getMainLooper()).idle();
        tap("Notifications");
        assertTrue(serverSettings().getPushOnNewMusic());
        tap("Notifications", 1); // the second switch: new music
        awaitSent();
        assertFalse(serverSettings().getPushOnNewMusic());
        assertFalse(App2.getProfileVersion().getSettings().getSendNewMusicByNotifications());
    }

    @Test public void aSettingTheServerCannotTakeShowsTheCommonError() throws Exception {
        main.get().openSettings();
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        tap("Private account");
        awaitSent();
        List<View> shown = new ArrayList<>();
        collectText(main.get().getWindow().getDecorView(), main.get().getString(R.string.error_common), shown);
        assertFalse(shown.isEmpty());
    }

    private static void collectText(View v, String text, List<View> found) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) found.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectText(((ViewGroup) v).getChildAt(i), text, found);
    }
}
