/*
 * Runs VK API calls and web-app bridge handlers against a local VkApiServer. The app is pointed at
 * it before each test and it is stopped after. The direct client tests build an ApiClient3 holding
 * "token-1" and check parsed answers, mapped ApiException4 errors, reports to the auth state and
 * retries after token failures. The bridge tests sign user 42 in and attach a handler to a
 * BridgeHost that wraps a WebView in a shown activity. They run the handler with a JSON or app-id
 * argument, then poll the WebView for the window.postMessage event the handler sent.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.vk.dto.common.id.UserId;

import com.vk.superapp.core.errors.VkAppsErrors;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.moosic.BackgroundWork;
import ru.pelraro.moosic.ServerStandIn;
import stubs.server.VkApiServer;

/**
 * The VK SDK's API client (ApiClient3 and its call chain) and the web-app bridge handlers that call the VK API, against
 * the VK API server stand-in, with the bridges the app's start registers.
 */
@RunWith(RobolectricTestRunner.class)
public class VkApiClientTest {
    /**
     * Each test instance gets its own server.
     */
    private final VkApiServer vk = new VkApiServer();
    private ApiClient3 client;
    /**
     * Each host() call replaces this view, and pageEvent reads only the latest one.
     */
    private WebView webView;
    /** The survey addresses the web app's screen opened. */
    private final List<String> surveys = new ArrayList<>();

    /**
     * Declared only because the server field's initializer can throw IOException. Java requires
     * every constructor to declare a checked exception an instance initializer may throw.
     */
    public VkApiClientTest() throws java.io.IOException {
    }

    @Before
    public void startServer() throws Exception {
        // The app is pointed at the local server before the client is built from the current
        // environment.
        ServerStandIn.pointTheAppAt(vk);
        client = new ApiClient3(SuperappEnvironment.current);
        client.setToken("token-1");
    }

    @After
    public void stopServer() throws Exception {
        // Waits for background calls first, so none is still running against the server or the
        // session when these steps happen.
        BackgroundWork.awaitIdle();
        // Logs out, so the token that signIn saved does not carry into the next test.
        VkSdk.logoutDefault(VkSdk.instance, null, null, 0, null);
        ServerStandIn.stop(vk);
    }

    /** Attaches the handler to a web app's bridge host. */
    private <H extends PermissionRequester> H attach(H handler) {
        // No permission check is given. The storage and join-group tests use this form.
        return attach(handler, null);
    }

    /** attach, with the user's answer to the permission the handler asks. */
    private <H extends PermissionRequester> H attach(H handler, PermissionCheck permissions) {
        handler.attach(host(), permissions);
        return handler;
    }

    /** A web app's bridge host (app 51) in a shown activity; its calls go to the API the app's start registered. */
    private BridgeHost host() {
        // setup() takes the activity through create, start and resume, so it is shown.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        webView = new WebView(activity);
        // The host posts its answers through the view, which runs them once it is in a window.
        activity.setContentView(webView);
        // Given to the screen as its story box router. The test never disposes it.
        CompositeDisposable subscriptions = new CompositeDisposable();
        StoryModel screen = new StoryModel() {
            @Override
            public CompositeDisposable getStoryBoxRouter() {
                return subscriptions;
            }

            @Override
            public void setStoryTags(List<String> disabledActions) {
            }

            @Override
            public void openSurvey(String url) {
                // Records the address so the survey test can poll for it.
                surveys.add(url);
            }
        };
        return new BridgeHost(webView, new StoryModel.StoryPresenter() {
            @Override
            public Long getPresenterId() {
                // 51 matches the app_id the bridge requests send.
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
        });
    }

    /** The event the handler sent to the web page, {"type": .., "data": ..}. */
    private JSONObject pageEvent() throws Exception {
        // Allows ten seconds. Each pass sleeps 10 ms, then runs the main looper's tasks, so an
        // answer posted through the view reaches evaluateJavascript.
        long end = System.currentTimeMillis() + 10_000;
        String script;
        while ((script = shadowOf(webView).getLastEvaluatedJavascript()) == null) {
            assertTrue("the handler answered the page", System.currentTimeMillis() < end);
            Thread.sleep(10);
            BackgroundWork.idleMainLooper();
        }
        // Keeps what lies between "window.postMessage(" and the last ", '*')". For example,
        // window.postMessage({"type":"X"}, '*') gives {"type":"X"}. Using lastIndexOf stops commas
        // inside the JSON from cutting it short.
        return new JSONObject(script.substring("window.postMessage(".length(), script.lastIndexOf(", '*')")));
    }

    @Test
    public void methodCallGoesThroughTheChainAndParsesTheAnswer() throws Exception {
        // putStringParam returns the request itself, so the parameter is added in the same
        // expression.
        JSONObject answer = client.execute(new ApiRequest3<JSONObject>("users.search", null).putStringParam("q", "bob"));

        assertEquals("Bob", answer.getJSONObject("response").getJSONArray("items").getJSONObject(0).getString("first_name"));
    }

    @Test
    public void errorAnswerEndsAsTheMappedApiError() {
        ApiException4 error = assertThrows(ApiException4.class,
                () -> client.execute(new ApiRequest3<JSONObject>("wall.post", null)));

        // The API error's code, method name and message all end up on the exception.
        assertEquals(3, error.getCode());
        assertEquals("wall.post", error.getMethod());
        assertEquals("Unknown method passed", error.getData());
    }

    @Test
    public void tokenFailureIsReportedToTheAuthState() {
        List<String> reports = new ArrayList<>();
        client.setAuthState(new JsonResultCallback() {
            @Override
            public void onSuccess(String requestId, JSONObject response) {
                reports.add("success " + requestId + " " + response.optInt("error_code"));
            }

            @Override
            public void onError(String error) {
                reports.add("error " + error);
            }
        });

        // The two failures reach the auth state differently. A deactivated account comes to
        // onError with its message. An invalid session comes to onSuccess with the error JSON,
        // whose error_code is 5. In both cases the call still throws.
        vk.deactivateAccount();
        assertThrows(ApiException4.class, () -> client.execute(new ApiRequest3<JSONObject>("users.search", null)));
        vk.endSession("token-1");
        assertThrows(ApiException4.class, () -> client.execute(new ApiRequest3<JSONObject>("users.search", null)));

        assertEquals(List.of("error User is deactivated", "success User authorization failed: invalid session. 5"), reports);
    }

    @Test
    public void storageGetBridgeAnswersThePageWithTheStoredValues() throws Exception {
        signIn();

        // The request_id "r1" must come back in the event's data.
        attach(new StorageGetBridge()).execute("{\"keys\":[\"level\"],\"app_id\":51,\"request_id\":\"r1\"}");

        JSONObject event = pageEvent();
        assertEquals("VKWebAppStorageGetResult", event.getString("type"));
        // This is the local server's stored value for the key "level".
        assertEquals("3", event.getJSONObject("data").getJSONArray("keys").getJSONObject(0).getString("value"));
        assertEquals("r1", event.getJSONObject("data").getString("request_id"));
    }

    @Test
    public void storageGetKeysBridgeAnswersThePageWithTheKeys() throws Exception {
        signIn();

        // count 2 asks for two keys, and the second of them is "score".
        attach(new StorageGetKeysBridge()).execute("{\"app_id\":51,\"count\":2}");

        JSONObject event = pageEvent();
        assertEquals("VKWebAppStorageGetKeysResult", event.getString("type"));
        assertEquals("score", event.getJSONObject("data").getJSONArray("keys").getString(1));
    }

    @Test
    public void storageGetKeysBridgeReportsAFailedCall() throws Exception {
        signIn();

        // No such app on the VK API: the call is refused.
        attach(new StorageGetKeysBridge()).execute("{\"app_id\":99}");

        JSONObject event = pageEvent();
        assertEquals("VKWebAppStorageGetKeysFailed", event.getString("type"));
        // A refused call is reported to the page as a failed event whose error_type is
        // client_error.
        assertEquals("client_error", event.getJSONObject("data").getString("error_type"));
    }

    /** The user's answer to every permission a handler asks: yes. */
    private static final PermissionCheck GRANTED = new PermissionCheck() {
        @Override
        public Single<Boolean> checkPermission(PermissionKind permissionKind) {
            return Single.just(true);
        }

        @Override
        public Single<Boolean> requestPermission(PermissionKind permissionKind) {
            return Single.just(true);
        }
    };

    /** A fragment of a shown activity, as the handlers that ask the user are given. */
    private static Fragment shownFragment() {
        // commitNow adds the fragment synchronously, so it is attached to the shown activity
        // before it is returned.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment app = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(app, "app").commitNow();
        return app;
    }

    /** User 42, the VK API's account, signed in to VK: the app's sign-in bridge holds the session. */
    private static void signIn() {
        // Saves user 42 with "token-1", the token the server accepts until a test ends that
        // session.
        VkSdk.saveToken(new UserId(42), "token-1", null);
    }

    @Test
    public void joinGroupBridgeAnswersAnAccessDeniedCheckAsInvalidParams() throws Exception {
        signIn();

        // The closed group hides its members from the user, who is not one.
        attach(new JoinGroupHandler(new Fragment())).execute("{\"group_id\":6}");

        JSONObject event = pageEvent();
        assertEquals("VKWebAppJoinGroupFailed", event.getString("type"));
        // The expected code comes from the SDK's error enum, not from a literal number.
        assertEquals(VkAppsErrors.Client.INVALID_PARAMS.getCode(), event.getJSONObject("data").getJSONObject("error_data").getInt("error_code"));
    }

    @Test
    public void surveyBridgeOpensTheAppsSurveyOnTheScreen() throws Exception {
        signIn();
        BridgeHost host = host();

        new SurveyBridge(host, host.getStoryPresenter()).showSurvey("{\"request_id\":\"r7\"}");
        // Polls every 10 ms, running main-looper tasks, until the screen records a survey or ten
        // seconds pass.
        for (long end = System.currentTimeMillis() + 10_000; surveys.isEmpty(); Thread.sleep(10)) {
            assertTrue("the survey opened", System.currentTimeMillis() < end);
            BackgroundWork.idleMainLooper();
        }

        assertEquals(List.of("https://quiz.example.invalid/survey.js"), surveys);
    }

    @Test
    public void browserUrlHandlerOpensTheAppTheLinkResolvesTo() throws Exception {
        signIn();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object> done = new ArrayList<>();

        // The link is resolved with the ref "menu". The subscription adds the result to done when
        // it arrives.
        ServiceRegistry.getLinksBridge().requestSignIn(activity, "https://vk.com/app51", "menu").subscribe(done::add);
        for (long end = System.currentTimeMillis() + 10_000; done.isEmpty(); Thread.sleep(10)) {
            assertTrue("the link resolved", System.currentTimeMillis() < end);
            BackgroundWork.idleMainLooper();
        }

        // The resolved link should start the SDK's browser activity. Its fragment arguments carry
        // the address and the app id.
        android.content.Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.vk.superapp.browser.ui.VkBrowserActivity.class.getName(), browser.getComponent().getClassName());
        String url = browser.getBundleExtra("fragmentArgs").getString("url");
        // Only the start of the address is checked: the app's parameters up to "sign=". The sign
        // value itself is not compared. The address is the message, so a failure shows it.
        assertTrue(url, url.startsWith("https://quiz.example.invalid/start?vk_app_id=51&vk_ref=menu&vk_user_id=42&sign="));
        assertEquals(51L, browser.getBundleExtra("fragmentArgs").getLong("app_id"));
    }

    @Test
    public void anonymousTokenFailureFetchesANewTokenAndRetries() throws Exception {
        SuperappEnvironment environment = SuperappEnvironment.current;
        // An anonymous token the VK API handed out, which has expired since.
        String first;
        // Fetches a token straight from the server with an empty form POST. try-with-resources
        // closes the response.
        try (okhttp3.Response handedOut = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(environment.getBaseUrl() + "/get_anonym_token").post(new okhttp3.FormBody.Builder().build()).build()).execute()) {
            first = new JSONObject(handedOut.body().string()).getString("token");
        }
        // Expires the token just fetched, so the first call made with it fails.
        vk.expireAnonymousTokens();
        AnonymousToken anonymous = new AnonymousToken(first);
        environment.setAnonymousToken(anonymous);
        // Builds the SDK's own client from the same environment. The creation callback does
        // nothing.
        ApiClient3 sdkClient = new ScreenSource.BuiltScreenSource(() -> environment, created -> kotlin.Unit.INSTANCE).create();

        JSONObject answer = sdkClient.execute(new ApiRequest3<JSONObject>("users.search", null).putStringParam("q", "bob"));

        assertEquals("Bob", answer.getJSONObject("response").getJSONArray("items").getJSONObject(0).getString("first_name"));
        // After the retry, the shared AnonymousToken holds a new token and is marked confirmed.
        assertFalse(first.equals(anonymous.getToken()));
        assertTrue(anonymous.isConfirmed());
    }

    @Test
    public void phoneNumberBridgeAnswersWithTheSignedNumberOncePermitted() throws Exception {
        signIn();
        Fragment app = shownFragment();

        // The argument "51" is the app id.
        attach(new PhoneNumberBridgeHandler(app), GRANTED).execute("51");

        JSONObject event = pageEvent();
        assertEquals("VKWebAppGetPhoneNumberResult", event.getString("type"));
        assertEquals("79001234567", event.getJSONObject("data").getString("phone_number"));
        // The sign must be present. Its value is not checked.
        assertFalse(event.getJSONObject("data").getString("sign").isEmpty());
    }

    @Test
    public void emailBridgeAnswersWithTheSignedEmailOncePermitted() throws Exception {
        signIn();

        attach(new EmailPermissionHandler(shownFragment()), GRANTED).execute("51");

        JSONObject event = pageEvent();
        assertEquals("VKWebAppGetEmailResult", event.getString("type"));
        assertEquals("ann@example.org", event.getJSONObject("data").getString("email"));
    }

    @Test
    public void tokenFailureIsRetriedOnceTheSessionHasANewToken() throws Exception {
        // token-1 is ended first, so the first call made with it fails.
        vk.endSession("token-1");
        // While the call with the old token fails, the session moves on to a new one.
        java.util.concurrent.atomic.AtomicInteger reads = new java.util.concurrent.atomic.AtomicInteger();
        // The first read gives token-1 and every later read gives token-2. The call fails with
        // read 0, reads again for the retry, and succeeds with token-2.
        client.setCredentialsProvider(() -> new Credentials(reads.getAndIncrement() == 0 ? "token-1" : "token-2", null));

        JSONObject answer = client.execute(new ApiRequest3<JSONObject>("users.search", null).putStringParam("q", "bob"));

        assertEquals("Bob", answer.getJSONObject("response").getJSONArray("items").getJSONObject(0).getString("first_name"));
    }
}
