/*
 * Tests that the VK SDK's web-app bridge handlers answer a page's calls for web app 51, with the
 * app pointed at a local VK API server for each test and torn down after it. Each test saves a
 * session, then builds a shown screen with openScreen: an activity holding a fragment and a
 * WebView, a BridgeHost over that WebView and an anonymous presenter, and permission commands made
 * from the same fragment. It then calls one handler with the page's JSON and reads the answer back
 * through pageEvent, which waits for the script the handler ran in the WebView. The presenter
 * records tracker events and set locations in the test's lists, so the assertions can see them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.vk.dto.common.id.UserId;

import io.reactivex.disposables.CompositeDisposable;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.moosic.BackgroundWork;
import ru.pelraro.moosic.ServerStandIn;
import stubs.server.VkApiServer;

/**
 * The VK SDK's web-app bridge handlers that hand a page's call on to the web app's permission commands
 * (PermissionBridgeCommands, WebBridgeHandler) or to the host app's clip editor (ClipBoxHandler), as a web app's
 * screen (app 51) drives them, against the VK API server stand-in, with the bridges the app's start registers.
 */
@RunWith(RobolectricTestRunner.class)
public class WebAppBridgesTest {
    private final VkApiServer vk = new VkApiServer();
    private WebView webView;
    private BridgeHost host;
    private PermissionBridgeCommands commands;
    private final List<String> tracked = new ArrayList<>();
    private final List<String> locations = new ArrayList<>();
    private final CompositeDisposable screenSubscriptions = new CompositeDisposable();

    /**
     * Declares IOException because every constructor must declare the checked exceptions its field
     * initializers may throw.
     */
    public WebAppBridgesTest() throws java.io.IOException {
    }

    @Before
    public void openWebApp() throws Exception {
        // Runs before any test builds a screen, so every API call a handler makes goes to this
        // test's own server.
        ServerStandIn.pointTheAppAt(vk);
    }

    @After
    public void closeWebApp() throws Exception {
        // Lets pending background work finish first, so no call is still using the commands, the
        // session or the server when they are disposed, cleared and stopped below.
        BackgroundWork.awaitIdle();
        // Stays null when a test failed before openScreen reached its last line.
        if (commands != null) {
            commands.dispose();
        }
        screenSubscriptions.dispose();
        // Clears the session that session() saved, so the next test starts signed out.
        VkSdk.logoutDefault(VkSdk.instance, null, null, 0, null);
        ServerStandIn.stop(vk);
    }

    /** Signed in to VK: the app's sign-in bridge holds the session. */
    private static void session(String token) {
        // User id 42 with the given token.
        VkSdk.saveToken(new UserId(42), token, null);
    }

    /** A web app's screen in a shown activity, its bridge host, and the permission commands the screen makes for it. */
    private void openScreen() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        // commitNow attaches the fragment at once, so it is added to its activity before the
        // permission commands are created from it at the end of this method.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "app").commitNow();
        webView = new WebView(activity);
        activity.addContentView(webView, new android.view.ViewGroup.LayoutParams(100, 100));
        // The story callbacks are not checked in this class; only the router's subscriptions are
        // kept so that closeWebApp can dispose them.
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
                // 51 is the app id the handlers act for; the storage test reads the stored value
                // back under it.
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
                // Reads the field on each call: it is still null while the host is built and holds
                // the commands once the last line of openScreen has run.
                return commands;
            }

            @Override
            public void setLocation(String location) {
                locations.add(location);
            }
        });
        // The commands take the host just built and the attached fragment, for app 51 under the
        // name "Game".
        commands = PermissionBridgeCommands.FACTORY.create(host, PermissionBridgeCommands.FACTORY.createCommands(51L, fragment, "Game"));
    }

    /** The event the handler sent to the web page, {"type": .., "data": ..}. */
    private JSONObject pageEvent() throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        String script;
        // The answer may come from background work, so this polls every 10 ms and idles the main
        // looper each time, letting posted work run, until a script appears or the 10 s deadline
        // fails the test.
        while ((script = shadowOf(webView).getLastEvaluatedJavascript()) == null) {
            assertTrue("the handler answered the page", System.currentTimeMillis() < end);
            Thread.sleep(10);
            BackgroundWork.idleMainLooper();
        }
        // Cuts the JSON argument out of the call, e.g. window.postMessage({"type":"A","data":{}},
        // '*') gives {"type":"A","data":{}}; lastIndexOf keeps any ", '*')" inside the data.
        return new JSONObject(script.substring("window.postMessage(".length(), script.lastIndexOf(", '*')")));
    }

    @Test
    public void asTheAppsServiceIsOffNoPermissionIsLoadedAndGeoIsRefused() throws Exception {
        session("token-1");
        openScreen();

        // The page sends no parameters; the test expects a refusal with "user denied" rather than
        // a location.
        new WebBridgeHandler(host).getGeodata("{}");

        JSONObject event = pageEvent();
        assertEquals("VKWebAppGetGeodataFailed", event.getString("type"));
        assertEquals("user denied", event.getJSONObject("data").getJSONObject("error_data").getString("error_reason"));
    }

    @Test
    public void storageSetStoresThePagesValueForTheOpenApp() throws Exception {
        session("token-1");
        openScreen();

        // The page names app_id 7, yet the test expects the value under 51, the presenter's id.
        new WebBridgeHandler(host).storageSet("{\"key\":\"level\",\"value\":\"4\",\"app_id\":7}");

        assertEquals("VKWebAppStorageSetResult", pageEvent().getString("type"));
        assertEquals("4", vk.storage(51, "level"));
    }

    @Test
    public void theLocationTheWebAppSetsReachesTheScreen() throws Exception {
        session("token-1");
        openScreen();

        new WebBridgeHandler(host).setLocation("{\"location\":\"Moscow\"}");

        assertEquals("VKWebAppSetLocationResult", pageEvent().getString("type"));
        // The presenter's setLocation got exactly one call, with the page's value.
        assertEquals(List.of("Moscow"), locations);
    }

    @Test
    public void aFlashLevelWithoutItsLevelIsMissingParams() throws Exception {
        session("token-1");
        openScreen();

        // Without a level the handler answers "missing params".
        new WebBridgeHandler(host).setFlashLevel("{}");

        JSONObject event = pageEvent();
        assertEquals("VKWebAppFlashSetLevelFailed", event.getString("type"));
        assertEquals("missing params", event.getJSONObject("data").getJSONObject("error_data").getString("error_reason"));
    }

    @Test
    public void aClipBoxIsUnsupportedWithoutTheHostsClipEditor() throws Exception {
        session("token-1");
        openScreen();

        // The page's request_id is c1; the assertions check only the failure's type and reason.
        new ClipBoxHandler(host).showClipBox("{\"request_id\":\"c1\"}");

        JSONObject event = pageEvent();
        assertEquals("VKWebAppShowClipBoxFailed", event.getString("type"));
        assertEquals("unsupported platform", event.getJSONObject("data").getJSONObject("error_data").getString("error_reason"));
    }

    @Test
    public void aCancelledClipBoxIsDeniedByTheUser() throws Exception {
        session("token-1");
        openScreen();
        // The call itself carries no request_id; the answer takes its request_id from the event
        // posted next.
        new ClipBoxHandler(host).showClipBox("{}");

        // A cancelled result posted on the event bus, with request c2, is what the open clip box
        // answers.
        EventBus.companion.getInstance().post(new RequestWithDescription(7L, "c2", new ClipFailure(ClipFailureReason.CANCELLED)));

        JSONObject event = pageEvent();
        assertEquals("VKWebAppShowClipBoxFailed", event.getString("type"));
        assertEquals("user denied", event.getJSONObject("data").getJSONObject("error_data").getString("error_reason"));
        // c2 comes from the posted event, not from the page's call.
        assertEquals("c2", event.getJSONObject("data").getString("request_id"));
    }
}
