package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sun.net.httpserver.HttpServer;
import com.vk.dto.common.id.UserId;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposables;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.pelraro.moosic.BackgroundWork;

/**
 * The VK SDK's web-app bridge handlers that hand a page's call on to the web app's permission commands
 * (PermissionBridgeCommands, WebBridgeHandler) or to the host app's clip editor (ClipBoxHandler), as a web app's
 * screen (app 51) drives them, against a local server that stands for the VK API.
 */
@RunWith(RobolectricTestRunner.class)
public class WebAppBridgesTest {
    private HttpServer server;
    private final Map<String, String> answers = new HashMap<>();
    private final Map<String, Map<String, String>> received = new HashMap<>();
    private WebView webView;
    private BridgeHost host;
    private PermissionBridgeCommands commands;
    private final List<String> tracked = new ArrayList<>();
    private final List<String> locations = new ArrayList<>();
    private final CompositeDisposable screenSubscriptions = new CompositeDisposable();

    @Before
    public void openWebApp() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/method/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) {
                    form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
                }
            }
            String method = path.substring(path.lastIndexOf('/') + 1);
            received.put(method, form);
            byte[] answer = answers.getOrDefault(method, "").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(answer.length > 0 ? 200 : 404, answer.length == 0 ? -1 : answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        SuperappEnvironment.current = new SuperappEnvironment("http", "127.0.0.1:" + server.getAddress().getPort(),
                1, "secret", "5.131", "ru", "device-1", (level, message, t) -> { }, false);
    }

    @After
    public void closeWebApp() throws Exception {
        BackgroundWork.awaitIdle();
        if (commands != null) {
            commands.dispose();
        }
        screenSubscriptions.dispose();
        ServiceRegistry.clipsBridge = new ClipsBridge();
        ServiceRegistry.setPaymentState(null);
        VkSdk.logoutDefault(VkSdk.instance, null, null, 0, null);
        server.stop(0);
    }

    /** Signed in to VK: the app's sign-in bridge holds the session. */
    private static void session(String token) {
        VkSdk.saveToken(new UserId(42), token, null);
    }

    /** A web app's screen in a shown activity, its bridge host, and the permission commands the screen makes for it. */
    private void openScreen() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "app").commitNow();
        webView = new WebView(activity);
        activity.addContentView(webView, new android.view.ViewGroup.LayoutParams(100, 100));
        StoryModel screen = new StoryModel() {
            @Override
            public CompositeDisposable getStoryBoxRouter() {
                return screenSubscriptions;
            }

            @Override
            public void setStoryTags(List<String> disabledActions) {
            }
        };
        host = new BridgeHost(webView, new StoryModel.StoryPresenter() {
            @Override
            public Long getPresenterId() {
                return 51L;
            }

            @Override
            public StoryModel getView() {
                return screen;
            }

            @Override
            public AppInfo2 getApp() {
                return null;
            }

            @Override
            public String preparePayParams(JSONObject payForm) {
                return null;
            }

            @Override
            public Tracker getTracker() {
                return (event, data) -> tracked.add(event);
            }

            @Override
            public PermissionBridgeCommands getPermissionCommands() {
                return commands;
            }

            @Override
            public void setLocation(String location) {
                locations.add(location);
            }
        });
        commands = PermissionBridgeCommands.FACTORY.create(host, PermissionBridgeCommands.FACTORY.createCommands(51L, fragment, "Game"));
    }

    /** The event the handler sent to the web page, {"type": .., "data": ..}. */
    private JSONObject pageEvent() throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        String script;
        while ((script = shadowOf(webView).getLastEvaluatedJavascript()) == null) {
            assertTrue("the handler answered the page", System.currentTimeMillis() < end);
            Thread.sleep(10);
            BackgroundWork.idleMainLooper();
        }
        return new JSONObject(script.substring("window.postMessage(".length(), script.lastIndexOf(", '*')")));
    }

    @Test
    public void geodataGoesToTheGeoCommandWhichAnswersTheLocationTheAppMayHave() throws Exception {
        session("token-1");
        // The app registers none of the SDK's optional feature bridges, so its service is off: a web app's permissions need it on.
        ServiceRegistry.setPaymentState(() -> true);
        answers.put("apps.getDevicePermissions", "{\"response\":{\"permissions\":[{\"name\":\"geo_data\",\"granted\":true}]}}");
        // The device knows where it is: the app's location bridge reads the last known location.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(55.75);
        location.setLongitude(37.62);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        openScreen();

        new WebBridgeHandler(host).getGeodata("{}");

        JSONObject event = pageEvent();
        assertEquals("VKWebAppGetGeodataResult", event.getString("type"));
        assertEquals(55.75, event.getJSONObject("data").getDouble("lat"), 0.001);
        assertEquals("51", received.get("apps.getDevicePermissions").get("app_id"));
        assertEquals(List.of("VKWebAppGetGeodata"), tracked);
    }

    @Test
    public void asTheAppsServiceIsOffNoPermissionIsLoadedAndGeoIsRefused() throws Exception {
        session("token-1");
        openScreen();

        new WebBridgeHandler(host).getGeodata("{}");

        JSONObject event = pageEvent();
        assertEquals("VKWebAppGetGeodataFailed", event.getString("type"));
        assertEquals("user denied", event.getJSONObject("data").getJSONObject("error_data").getString("error_reason"));
        assertFalse(received.containsKey("apps.getDevicePermissions"));
    }

    @Test
    public void storageSetStoresThePagesValueForTheOpenApp() throws Exception {
        session("token-1");
        answers.put("storage.set", "{\"response\":1}");
        openScreen();

        new WebBridgeHandler(host).storageSet("{\"key\":\"level\",\"value\":\"4\",\"app_id\":7}");

        assertEquals("VKWebAppStorageSetResult", pageEvent().getString("type"));
        assertEquals("level", received.get("storage.set").get("key"));
        assertEquals("4", received.get("storage.set").get("value"));
        assertEquals("51", received.get("storage.set").get("app_id"));
    }

    @Test
    public void theLocationTheWebAppSetsReachesTheScreen() throws Exception {
        session("token-1");
        openScreen();

        new WebBridgeHandler(host).setLocation("{\"location\":\"Moscow\"}");

        assertEquals("VKWebAppSetLocationResult", pageEvent().getString("type"));
        assertEquals(List.of("Moscow"), locations);
    }

    @Test
    public void aFlashLevelWithoutItsLevelIsMissingParams() throws Exception {
        session("token-1");
        openScreen();

        new WebBridgeHandler(host).setFlashLevel("{}");

        JSONObject event = pageEvent();
        assertEquals("VKWebAppFlashSetLevelFailed", event.getString("type"));
        assertEquals("missing params", event.getJSONObject("data").getJSONObject("error_data").getString("error_reason"));
    }

    @Test
    public void aClipBoxIsUnsupportedWithoutTheHostsClipEditor() throws Exception {
        session("token-1");
        openScreen();

        new ClipBoxHandler(host).showClipBox("{\"request_id\":\"c1\"}");

        JSONObject event = pageEvent();
        assertEquals("VKWebAppShowClipBoxFailed", event.getString("type"));
        assertEquals("unsupported platform", event.getJSONObject("data").getJSONObject("error_data").getString("error_reason"));
    }

    @Test
    public void aShownClipBoxsClipReachesThePageUnderItsRequest() throws Exception {
        session("token-1");
        openScreen();
        // The app has no clip editor of its own (the other tests take its refusal); a shown clip needs one.
        ServiceRegistry.clipsBridge = new ClipsBridge() {
            @Override
            public io.reactivex.disposables.Disposable showClipBox(ClipBoxParams params, long appId, String requestId) {
                return Disposables.empty();
            }
        };
        ClipBoxHandler clipBox = new ClipBoxHandler(host);

        clipBox.showClipBox("{\"request_id\":\"c1\"}");
        EventBus.companion.getInstance().post(new BridgeClipResultEvent(7L, "c1"));

        JSONObject event = pageEvent();
        assertEquals("VKWebAppShowClipBoxResult", event.getString("type"));
        assertEquals("c1", event.getJSONObject("data").getString("request_id"));
        assertEquals(List.of("VKWebAppShowClipBox"), tracked);
    }

    @Test
    public void aCancelledClipBoxIsDeniedByTheUser() throws Exception {
        session("token-1");
        openScreen();
        new ClipBoxHandler(host).showClipBox("{}");

        EventBus.companion.getInstance().post(new RequestWithDescription(7L, "c2", new ClipFailure(ClipFailureReason.CANCELLED)));

        JSONObject event = pageEvent();
        assertEquals("VKWebAppShowClipBoxFailed", event.getString("type"));
        assertEquals("user denied", event.getJSONObject("data").getJSONObject("error_data").getString("error_reason"));
        assertEquals("c2", event.getJSONObject("data").getString("request_id"));
    }
}
