/*
 * Tests VK SDK web-app handlers that call no API, each driven by the JSON a page would send and
 * checked through what reaches the page, the screen, the clipboard or a started activity. openPage
 * builds, before each test, an activity showing a WebView, a BridgeHost over it and an anonymous
 * presenter for app 1. The presenter's screen stores disabled actions and offered story boxes in
 * fields, and the tracker collects event names. lastEvent idles the main looper once and parses
 * the last script the WebView ran. Two tests build their objects without the host: the scroll test
 * uses a bridge of its own, and the favorites test calls an error handler directly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.webkit.WebView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The VK SDK's web-app handlers that call no API, each from the bridge call a web page makes, answering the page
 * through the bridge host: copying text, a custom message the app has no action for, the action menu's disabled
 * actions; the voice assistant's event, opened as a link; the story box, handed to the app's router; a scroll the app refuses; and the CSRF bridge that a web
 * app's start sets once.
 */
@RunWith(RobolectricTestRunner.class)
public class WebAppHandlersTest {
    private WebView page;
    private BridgeHost host;
    /**
     * Set by the screen's setStoryTags; null until a handler calls it.
     */
    private List<String> disabledActions;
    /**
     * Returned as the screen's story box router; the story box test counts what is added to it.
     */
    private final CompositeDisposable screenSubscriptions = new CompositeDisposable();
    private final List<String> tracked = new ArrayList<>();
    /**
     * Each story box the screen was asked about, in order.
     */
    private final List<WebStoryBoxData> storyBoxes = new ArrayList<>();

    @Before public void openPage() {
        // The page as a web app's screen shows it: in an activity's window.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        page = new WebView(activity);
        activity.setContentView(page);
        StoryModel screen = new StoryModel() {
            @Override public CompositeDisposable getStoryBoxRouter() {
                return screenSubscriptions;
            }

            @Override public void setStoryTags(List<String> actions) {
                disabledActions = actions;
            }

            // Records the box and refuses it.
            @Override public boolean isStoryBoxAvailable(WebStoryBoxData storyBox) {
                storyBoxes.add(storyBox);
                return false;
            }
        };
        host = new BridgeHost(page, new StoryModel.StoryPresenter() {
            @Override public Long getPresenterId() {
                // The app id; it appears as appId=1 in the story box the screen receives.
                return 1L;
            }

            @Override public StoryModel getView() {
                return screen;
            }

            @Override public AppInfo2 getApp() {
                return null;
            }

            @Override public String preparePayParams(JSONObject payForm) {
                return null;
            }

            @Override public Tracker getTracker() {
                return (event, data) -> tracked.add(event);
            }
        });
    }

    /** The event the page got last: {"type": ..., "data": ...}. */
    private JSONObject lastEvent() throws Exception {
        // Runs anything posted to the main thread so the answer's script has been evaluated; there
        // is no waiting, and if no script ran, js is null and substring throws.
        shadowOf(Looper.getMainLooper()).idle();
        String js = shadowOf(page).getLastEvaluatedJavascript();
        // Cuts the JSON argument out of the call, e.g. window.postMessage({"type":"A"}, '*');
        // gives {"type":"A"}.
        return new JSONObject(js.substring("window.postMessage(".length(), js.lastIndexOf(", '*');")));
    }

    @Test public void copyTextPutsThePagesTextOnTheClipboard() throws Exception {
        CopyTextBridge copyText = new CopyTextBridge();
        // The bridge is attached to the host before execute, since its answer goes to the page
        // through that host.
        copyText.attach(host, null);
        copyText.execute("{\"text\": \"hello\"}");
        // Reads the clipboard of the app's own context, the one the bridge is expected to write
        // to.
        ClipboardManager clipboard = (ClipboardManager) App2.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("VKWebAppCopyTextResult", lastEvent().getString("type"));
    }

    @Test public void aCustomMessageTheAppHasNoActionForIsUnsupported() throws Exception {
        // open_player is an action the app has no handling for, so the answer is a failure.
        new CustomMessageHandler(host).handleMessage("{\"action\": \"open_player\"}");
        JSONObject event = lastEvent();
        assertEquals("VKWebAppCustomMessageFailed", event.getString("type"));
        assertEquals("unsupported platform", event.getJSONObject("data").getJSONObject("error_data").getString("error_reason"));
    }

    @Test public void theActionMenusDisabledActionsReachTheScreen() throws Exception {
        new ActionMenuBridge(host.getStoryPresenter(), host).showDisabledActions("{\"disabled_actions\": [\"share\"]}");
        // The page's JSON array arrives at the screen as a Java list.
        assertEquals(Collections.singletonList("share"), disabledActions);
        assertEquals("VKWebAppShowActionMenuResult", lastEvent().getString("type"));
    }

    @Test public void theCsrfBridgeKeepsTheFirstWebAppsTokenUntilReset() {
        // Resets first, so an instance made by an earlier test cannot count as the first one here.
        CsrfBridge.Companion.reset();
        CsrfBridge.Companion.init(host, null, "first");
        CsrfBridge first = CsrfBridge.getInstance();
        // A second init before a reset leaves the first instance in place, as the next line
        // checks.
        CsrfBridge.Companion.init(host, null, "second");
        assertSame(first, CsrfBridge.getInstance());
        CsrfBridge.Companion.reset();
        // After the reset, init makes a new instance.
        CsrfBridge.Companion.init(host, null, "second");
        assertNotSame(first, CsrfBridge.getInstance());
        assertTrue(CsrfBridge.getInstance() != null);
    }

    @Test public void theVoiceAssistantsEventOpensItsLinkWithTheDecodedData() throws Exception {
        // NO_WRAP keeps a line break out of the encoded text, which goes into a JSON string.
        String data = Base64.encodeToString("play".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        new BridgeEventHandler(host).performEvent("{\"event_name\": \"music\", \"event_data\": \"" + data + "\"}");
        // The app's links bridge hands the link to the app the system picks for it.
        Intent opened = shadowOf(App2.getApp()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("vk.me/marusia?event_name=music&event_data=play", opened.getData().toString());
        assertEquals("VKWebAppVoiceAssistantPerformEventResult", lastEvent().getString("type"));
    }

    @Test public void aVoiceAssistantEventWithoutItsNameFails() throws Exception {
        // No event_name is sent, so the handler fails instead of opening a link.
        new BridgeEventHandler(host).performEvent("{}");
        assertEquals("VKWebAppVoiceAssistantPerformEventFailed", lastEvent().getString("type"));
    }

    @Test public void aScrollIsAnsweredWithAFailure() throws Exception {
        List<String> events = new ArrayList<>();
        VkWebAppBridge bridge = new VkWebAppBridge() {
            // Only the scroll method is routed to the helper; dispatchEvent collects what the
            // helper sends, and sendEvent is left empty.
            @Override public void VKWebAppScroll(String data) {
                VkWebAppBridgeHelper.VKWebAppScroll(this, data);
            }

            @Override public void dispatchEvent(String json) {
                events.add(json);
            }

            @Override public void sendEvent(String method, String event) {
            }
        };
        bridge.VKWebAppScroll("{\"top\": 10}");
        // The first event dispatched is taken as the helper's answer.
        JSONObject event = new JSONObject(events.get(0));
        assertEquals("VKWebAppScrollFailed", event.getString("type"));
        assertEquals("client_error", event.getJSONObject("data").getString("error_type"));
    }

    @Test public void addingToFavoritesFailsWithTheClientsError() {
        // Every argument but 5 is null.
        ClientError error = new ClientError(null, null, null, 5, null);
        // assertEquals compares by equals, so the handler's result must equal a failure built from
        // the same name and the same error.
        assertEquals(new AddToFavoritesFailure("VKWebAppAddToFavoritesFailed", error), new AddToFavoritesErrorHandler().onClientError(error));
    }

    @Test public void theStoryBoxGoesToTheAppsRouterForThisWebApp() throws Exception {
        new StoryBoxBridge(host).showStoryBox("{\"background_type\": \"none\", \"request_id\": \"r1\"}");
        // The box the screen received names app 1 and the page's request r1, with no dialog id.
        assertTrue(storyBoxes.get(0).toString().endsWith("dialogId=null, appId=1, requestId=r1)"));
        // The app's router shows no story box: its answer is a finished subscription, which the screen keeps.
        assertEquals(1, screenSubscriptions.size());
        // Exactly one tracker event is logged, under the bridge's method name.
        assertEquals(Collections.singletonList("VKWebAppShowStoryBox"), tracked);
        // No script ran, so the page has had no answer at this point.
        assertNull(shadowOf(page).getLastEvaluatedJavascript());
    }
}
