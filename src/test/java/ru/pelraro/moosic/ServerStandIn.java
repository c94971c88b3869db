package ru.pelraro.moosic;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import ru.pelraro.moosic.api.model.LoginResponse;
import ru.pelraro.moosic.service.AppConfig;
import stubs.server.MusicServer;
import stubs.server.VkApiServer;
import unnamed.App2;
import unnamed.BitmapUtils;
import unnamed.MusicApi;
import unnamed.ServerAvailability;
import unnamed.VersionedStore;

/**
 * Points the app at the music server stand-in (and the VK API server stand-in), as the README says: starts the server on
 * this machine, routes the JVM's HTTP through it, picks the plain-http debug API set in the persisted config and
 * creates the App's services again.
 * The host has no GL, so the stand-in's pictures are decoded at the texture size that BitmapUtils falls back to.
 */
public final class ServerStandIn {
    private ServerStandIn() {
    }

    public static void pointTheAppAt(MusicServer server) throws Exception {
        pointTheAppAt(URI.create(server.start(0)).getPort());
    }

    /** The same with the VK API server stand-in answering on the music server's port (the app's VK API host goes through the same proxy). */
    public static void pointTheAppAt(MusicServer server, VkApiServer vk) throws Exception {
        pointTheAppAt(server);
        vk.startOn(server);
    }

    /** The same for the VK API server stand-in alone. */
    public static void pointTheAppAt(VkApiServer vk) throws Exception {
        pointTheAppAt(URI.create(vk.start(0)).getPort());
    }

    private static void pointTheAppAt(int port) throws Exception {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        App app = App.Companion.getInstance();
        File config = new File(app.getFilesDir(), "config.json");
        JsonObject json = JsonParser.parseString(new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        json.getAsJsonObject("v2").getAsJsonObject("debug").addProperty("apiSet", "STAGE");
        Files.write(config.toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
        SdkStart.startTheAppAgain();
        setTheTextureSizeTheHostLacks();
    }

    /** BitmapUtils asks GL for the largest texture, which the host lacks: it gets the size BitmapUtils falls back to. */
    public static void setTheTextureSizeTheHostLacks() throws Exception {
        Field maxTextureSize = BitmapUtils.class.getDeclaredField("maxTextureSize");
        maxTextureSize.setAccessible(true);
        maxTextureSize.set(null, 2048);
    }

    /**
     * The server back up after a test had it down: the app pings it back to available. Its availability is the app's
     * own and outlives the test, and a ping chain that meets the stopped server ends there, unavailable.
     */
    public static void awaitTheAppSeesItAvailable(MusicServer server) throws Exception {
        server.down = false;
        for (long end = System.currentTimeMillis() + 20_000; !ServerAvailability.INSTANCE.checkAvailability() && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
        }
        BackgroundWork.awaitIdle();
    }

    /** Stops the server and takes the JVM's HTTP off it again: what pointTheAppAt set, undone. */
    public static void stop(MusicServer server) {
        server.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    public static void stop(VkApiServer vk) {
        vk.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /**
     * Signs in through the app's API as the sign-in screen's token exchange does (the server's silent-token login, the
     * login's tokens, the profile's user id as the current uid); returns that uid.
     */
    public static String signInThroughTheApi() throws Exception {
        AppConfig.V2 appConfig = App2.getAppVersion();
        LoginResponse login = App2.getMusicApi().loginWithVk(appConfig.getDeviceId(), MusicApi.DeviceOs.android, appConfig.getInstallId(), "silent").execute().body();
        App2.getDataManager().onLogin2(login);
        String uid = App2.getMusicApi().getProfile("Bearer " + login.access_token).execute().body().getData().getUser().apiId;
        try (VersionedStore.Editor ignored = appConfig.edit()) {
            appConfig.setUid(uid);
        }
        return uid;
    }
}
