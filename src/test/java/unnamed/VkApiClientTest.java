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

import com.sun.net.httpserver.HttpServer;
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

import java.io.OutputStream;
import java.lang.reflect.Proxy;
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
 * The VK SDK's API client (ApiClient3 and its call chain) and the web-app bridge handlers that call the VK API, against
 * a local server that stands for the VK API.
 */
@RunWith(RobolectricTestRunner.class)
public class VkApiClientTest {
    private HttpServer server;
    private final Map<String, String> answers = new HashMap<>();
    private final Map<String, Map<String, String>> received = new HashMap<>();
    private ApiClient3 client;
    private com.sun.net.httpserver.HttpHandler api;
    private WebView webView;
    /** The survey addresses the web app's screen opened. */
    private final List<String> surveys = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        api = exchange -> {
            String path = exchange.getRequestURI().getPath();
            String method = path.substring(path.lastIndexOf('/') + 1);
            Map<String, String> form = new HashMap<>();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) {
                    form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
                }
            }
            received.put(method, form);
            // An answer for the method and the token it came with goes first.
            String text = answers.getOrDefault(method + " " + form.get("access_token"), answers.get(method));
            byte[] answer = text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(text != null ? 200 : 404, answer.length == 0 ? -1 : answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        };
        server.createContext("/method/", api);
        server.createContext("/get_anonym_token", api);
        server.start();
        SuperappEnvironment.current = new SuperappEnvironment("http", "127.0.0.1:" + server.getAddress().getPort(),
                1, "secret", "5.131", "ru", "device-1", (level, message, t) -> { }, false);
        client = new ApiClient3(SuperappEnvironment.current);
        client.setToken("token-1");
    }

    @After
    public void stopServer() throws Exception {
        BackgroundWork.awaitIdle();
        VkSdk.logoutDefault(VkSdk.instance, null, null, 0, null);
        server.stop(0);
    }

    /** Attaches the handler to a web app's bridge host. */
    private <H extends PermissionRequester> H attach(H handler) {
        return attach(handler, null);
    }

    /** attach, with the user's answer to the permission the handler asks. */
    private <H extends PermissionRequester> H attach(H handler, PermissionCheck permissions) {
        handler.attach(host(), permissions);
        return handler;
    }

    /** A web app's bridge host (app 51) in a shown activity; its calls go to the API the app's start registered. */
    private BridgeHost host() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        webView = new WebView(activity);
        // The host posts its answers through the view, which runs them once it is in a window.
        activity.setContentView(webView);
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
                surveys.add(url);
            }
        };
        return new BridgeHost(webView, new StoryModel.StoryPresenter() {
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
        });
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
    public void methodCallGoesThroughTheChainAndParsesTheAnswer() throws Exception {
        answers.put("users.get", "{\"response\":[{\"id\":7,\"first_name\":\"Ann\"}]}");

        JSONObject answer = client.execute(new ApiRequest3<JSONObject>("users.get", null).putLongParam("user_ids", 7L));

        assertEquals("Ann", answer.getJSONArray("response").getJSONObject(0).getString("first_name"));
        Map<String, String> form = received.get("users.get");
        assertEquals("7", form.get("user_ids"));
        assertEquals("5.131", form.get("v"));
        assertEquals("ru", form.get("lang"));
        assertEquals("device-1", form.get("device_id"));
        assertEquals("token-1", form.get("access_token"));
    }

    @Test
    public void errorAnswerEndsAsTheMappedApiError() {
        answers.put("wall.post", "{\"error\":{\"error_code\":15,\"error_msg\":\"Access denied\"}}");

        ApiException4 error = assertThrows(ApiException4.class,
                () -> client.execute(new ApiRequest3<JSONObject>("wall.post", null)));

        assertEquals(15, error.getCode());
        assertEquals("wall.post", error.getMethod());
        assertEquals("Access denied", error.getData());
    }

    @Test
    public void tokenFailureIsReportedToTheAuthState() {
        answers.put("account.getInfo", "{\"error\":{\"error_code\":3610,\"error_msg\":\"User deactivated\"}}");
        answers.put("account.getProfileInfo", "{\"error\":{\"error_code\":5,\"error_msg\":\"Token expired\"}}");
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

        assertThrows(ApiException4.class, () -> client.execute(new ApiRequest3<JSONObject>("account.getInfo", null)));
        assertThrows(ApiException4.class, () -> client.execute(new ApiRequest3<JSONObject>("account.getProfileInfo", null)));

        assertEquals(List.of("error User deactivated", "success Token expired 5"), reports);
    }

    @Test
    public void storageGetBridgeAnswersThePageWithTheStoredValues() throws Exception {
        answers.put("storage.get", "{\"response\":[{\"key\":\"level\",\"value\":\"3\"}]}");

        attach(new StorageGetBridge()).execute("{\"keys\":[\"level\"],\"app_id\":51,\"request_id\":\"r1\"}");

        JSONObject event = pageEvent();
        assertEquals("VKWebAppStorageGetResult", event.getString("type"));
        assertEquals("3", event.getJSONObject("data").getJSONArray("keys").getJSONObject(0).getString("value"));
        assertEquals("r1", event.getJSONObject("data").getString("request_id"));
        assertEquals("level", received.get("storage.get").get("keys"));
        assertEquals("51", received.get("storage.get").get("app_id"));
    }

    @Test
    public void storageGetKeysBridgeAnswersThePageWithTheKeys() throws Exception {
        answers.put("storage.getKeys", "{\"response\":[\"level\",\"score\"]}");

        attach(new StorageGetKeysBridge()).execute("{\"app_id\":51,\"count\":2}");

        JSONObject event = pageEvent();
        assertEquals("VKWebAppStorageGetKeysResult", event.getString("type"));
        assertEquals("score", event.getJSONObject("data").getJSONArray("keys").getString(1));
        assertEquals("2", received.get("storage.getKeys").get("count"));
    }

    @Test
    public void storageGetKeysBridgeReportsAFailedCall() throws Exception {
        answers.put("storage.getKeys", "{\"error\":{\"error_code\":15,\"error_msg\":\"Access denied\"}}");

        attach(new StorageGetKeysBridge()).execute("{\"app_id\":51}");

        JSONObject event = pageEvent();
        assertEquals("VKWebAppStorageGetKeysFailed", event.getString("type"));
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
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment app = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(app, "app").commitNow();
        return app;
    }

    /** User 42 signed in to VK: the app's sign-in bridge holds the session. */
    private static void signIn() {
        VkSdk.saveToken(new UserId(42), "token-1", null);
    }

    @Test
    public void joinGroupBridgeJoinsOnceTheUserAgreesInTheDialog() throws Exception {
        answers.put("groups.isMember", "{\"response\":0}");
        answers.put("groups.getById", "{\"response\":[{\"id\":5,\"name\":\"Band\",\"is_member\":0}]}");
        answers.put("groups.join", "{\"response\":1}");
        signIn();
        List<Object[]> dialogs = new ArrayList<>();
        // The app's router opens none of the SDK's dialogs: the user's answer needs a router that shows it.
        ServiceRegistry.setUiRouter((AppNavigator) Proxy.newProxyInstance(AppNavigator.class.getClassLoader(), new Class<?>[]{AppNavigator.class},
                (proxy, method, args) -> {
                    if (!method.getName().equals("setSubscriptionState")) throw new UnsupportedOperationException(method.getName());
                    dialogs.add(args);
                    return null;
                }));
        List<String> events = new ArrayList<>();
        JoinGroupHandler handler = attach(new JoinGroupHandler(new Fragment()));
        handler.setCallback(new WebAppBridge() {
            @Override
            public void sendEvent(String method, String event) {
                events.add(method + " " + event);
            }

            @Override
            public void dispatchEvent(String json) {
            }
        });

        handler.execute("{\"group_id\":5}");
        for (long end = System.currentTimeMillis() + 10_000; dialogs.isEmpty(); Thread.sleep(10)) {
            assertTrue("the join dialog opened", System.currentTimeMillis() < end);
            BackgroundWork.idleMainLooper();
        }
        assertEquals(5L, ((AppNavigator.Message2.GroupJoin) dialogs.get(0)[0]).getGroup().getGroupId());
        assertEquals("42", received.get("groups.isMember").get("user_id"));
        ((WebAppBottomSheet.BottomSheetListener) dialogs.get(0)[1]).onHide();

        JSONObject event = pageEvent();
        assertEquals("VKWebAppJoinGroupResult", event.getString("type"));
        assertTrue(event.getJSONObject("data").getBoolean("result"));
        assertEquals("5", received.get("groups.join").get("group_id"));
        assertEquals(List.of("join_group show", "join_group allow"), events);
    }

    @Test
    public void joinGroupBridgeAnswersAnAccessDeniedCheckAsInvalidParams() throws Exception {
        answers.put("groups.isMember", "{\"error\":{\"error_code\":15,\"error_msg\":\"Access denied\"}}");
        signIn();

        attach(new JoinGroupHandler(new Fragment())).execute("{\"group_id\":5}");

        JSONObject event = pageEvent();
        assertEquals("VKWebAppJoinGroupFailed", event.getString("type"));
        assertEquals(VkAppsErrors.Client.INVALID_PARAMS.getCode(), event.getJSONObject("data").getJSONObject("error_data").getInt("error_code"));
    }

    @Test
    public void leaveGroupBridgeLeavesOnceTheUserConfirmsInTheSheet() throws Exception {
        answers.put("groups.leave", "{\"response\":1}");
        WebAppBottomSheet sheet = leaveSheetForGroup5();
        assertEquals("Band", sheet.getDescription());
        assertEquals("Leave", sheet.getLeftButton().getTitle());
        sheet.getLeftButton().getClickListener().onClick();

        JSONObject event = pageEvent();
        assertEquals("VKWebAppLeaveGroupResult", event.getString("type"));
        assertEquals("5", received.get("groups.leave").get("group_id"));
    }

    /** The leave-group command for group 5 ("Band", a member), up to the sheet the app's router shows; returns it. */
    private WebAppBottomSheet leaveSheetForGroup5() throws Exception {
        answers.put("groups.getById", "{\"response\":[{\"id\":5,\"name\":\"Band\",\"is_member\":1}]}");
        List<WebAppBottomSheet> sheets = new ArrayList<>();
        // The app's router opens none of the SDK's dialogs: the user's answer needs a router that shows it.
        ServiceRegistry.setUiRouter((AppNavigator) Proxy.newProxyInstance(AppNavigator.class.getClassLoader(), new Class<?>[]{AppNavigator.class},
                (proxy, method, args) -> {
                    if (!method.getName().equals("showBottomSheet")) throw new UnsupportedOperationException(method.getName());
                    sheets.add((WebAppBottomSheet) args[0]);
                    return null;
                }));
        attach(new LeaveGroupHandler()).execute("{\"group_id\":5}");
        for (long end = System.currentTimeMillis() + 10_000; sheets.isEmpty(); Thread.sleep(10)) {
            assertTrue("the leave sheet opened", System.currentTimeMillis() < end);
            BackgroundWork.idleMainLooper();
        }
        return sheets.get(0);
    }

    @Test
    public void leaveGroupSheetClosedWithoutAnAnswerReportsTheUserDenied() throws Exception {
        leaveSheetForGroup5().getDismissListener().onDismiss();

        JSONObject event = pageEvent();
        assertEquals("VKWebAppLeaveGroupFailed", event.getString("type"));
        assertEquals(VkAppsErrors.Client.USER_DENIED.getCode(), event.getJSONObject("data").getJSONObject("error_data").getInt("error_code"));
        assertFalse(received.containsKey("groups.leave"));
    }

    @Test
    public void surveyBridgeOpensTheAppsSurveyOnTheScreen() throws Exception {
        answers.put("survey.getSurveyData", "{\"response\":{\"match\":true,\"script\":\"survey-51.js\"}}");
        BridgeHost host = host();

        new SurveyBridge(host, host.getStoryPresenter()).showSurvey("{\"request_id\":\"r7\"}");
        for (long end = System.currentTimeMillis() + 10_000; surveys.isEmpty(); Thread.sleep(10)) {
            assertTrue("the survey opened", System.currentTimeMillis() < end);
            BackgroundWork.idleMainLooper();
        }

        assertEquals(List.of("survey-51.js"), surveys);
        Map<String, String> form = received.get("survey.getSurveyData");
        assertEquals("51", form.get("app_id"));
        assertEquals("r7", form.get("request_id"));
        assertEquals("0", form.get("preload"));
    }

    @Test
    public void browserUrlHandlerOpensTheAppTheLinkResolvesTo() throws Exception {
        answers.put("apps.resolveUrl", "{\"response\":{\"app\":{\"id\":51,\"title\":\"Quiz\"},"
                + "\"embedded_url\":{\"view_url\":\"https://quiz.example.org/start\"},\"group_id\":0}}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object> done = new ArrayList<>();

        ServiceRegistry.getLinksBridge().requestSignIn(activity, "https://vk.com/app51", "menu").subscribe(done::add);
        for (long end = System.currentTimeMillis() + 10_000; done.isEmpty(); Thread.sleep(10)) {
            assertTrue("the link resolved", System.currentTimeMillis() < end);
            BackgroundWork.idleMainLooper();
        }

        android.content.Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.vk.superapp.browser.ui.VkBrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("https://quiz.example.org/start", browser.getBundleExtra("fragmentArgs").getString("url"));
        assertEquals(51L, browser.getBundleExtra("fragmentArgs").getLong("app_id"));
        assertEquals("https://vk.com/app51", received.get("apps.resolveUrl").get("url"));
        assertEquals("menu", received.get("apps.resolveUrl").get("ref"));
    }

    @Test
    public void anonymousTokenFailureFetchesANewTokenAndRetries() throws Exception {
        answers.put("get_anonym_token", "{\"token\":\"anon-2\"}");
        answers.put("apps.get", "{\"error\":{\"error_code\":1116,\"error_msg\":\"Anonymous token is invalid\"}}");
        answers.put("apps.get anon-2", "{\"response\":{\"count\":1}}");
        SuperappEnvironment environment = SuperappEnvironment.current;
        AnonymousToken anonymous = new AnonymousToken("anon-1");
        environment.setAnonymousToken(anonymous);
        ApiClient3 sdkClient = new ScreenSource.BuiltScreenSource(() -> environment, created -> kotlin.Unit.INSTANCE).create();

        JSONObject answer = sdkClient.execute(new ApiRequest3<JSONObject>("apps.get", null));

        assertEquals(1, answer.getJSONObject("response").getInt("count"));
        assertEquals("anon-2", anonymous.getToken());
        assertTrue(anonymous.isConfirmed());
        assertEquals("secret", received.get("get_anonym_token").get("client_secret"));
        assertEquals("device-1", received.get("get_anonym_token").get("device_id"));
    }

    @Test
    public void phoneNumberBridgeAnswersWithTheSignedNumberOncePermitted() throws Exception {
        answers.put("apps.getPhoneNumber", "{\"response\":{\"sign\":\"s1\",\"phone_number\":\"79001234567\"}}");
        Fragment app = shownFragment();

        attach(new PhoneNumberBridgeHandler(app), GRANTED).execute("51");

        JSONObject event = pageEvent();
        assertEquals("VKWebAppGetPhoneNumberResult", event.getString("type"));
        assertEquals("79001234567", event.getJSONObject("data").getString("phone_number"));
        assertEquals("s1", event.getJSONObject("data").getString("sign"));
        assertEquals("51", received.get("apps.getPhoneNumber").get("app_id"));
    }

    @Test
    public void emailBridgeAnswersWithTheSignedEmailOncePermitted() throws Exception {
        answers.put("apps.getEmail", "{\"response\":{\"sign\":\"s2\",\"email\":\"ann@example.org\"}}");

        attach(new EmailPermissionHandler(shownFragment()), GRANTED).execute("51");

        JSONObject event = pageEvent();
        assertEquals("VKWebAppGetEmailResult", event.getString("type"));
        assertEquals("ann@example.org", event.getJSONObject("data").getString("email"));
        assertEquals("51", received.get("apps.getEmail").get("app_id"));
    }

    @Test
    public void communityWidgetBridgeShowsThePreviewOfTheGroupsWidget() throws Exception {
        answers.put("appWidgets.getPreview", "{\"response\":{\"title\":\"Top\",\"rows\":[]}}");
        answers.put("groups.getById", "{\"response\":[{\"id\":5,\"name\":\"Band\",\"is_member\":1}]}");
        List<Object[]> shown = new ArrayList<>();
        // The app's router opens none of the SDK's dialogs: the user's answer needs a router that shows it.
        ServiceRegistry.setUiRouter((AppNavigator) Proxy.newProxyInstance(AppNavigator.class.getClassLoader(), new Class<?>[]{AppNavigator.class},
                (proxy, method, args) -> {
                    if (!method.getName().equals("showInviteProgress")) throw new UnsupportedOperationException(method.getName());
                    shown.add(args);
                    return null;
                }));

        attach(new CommunityWidgetHandler()).execute("{\"group_id\":5,\"type\":\"list\",\"code\":\"return 1;\","
                + "\"app_id\":51,\"app_name\":\"Quiz\",\"app_icon\":\"icon.png\"}");
        for (long end = System.currentTimeMillis() + 10_000; shown.isEmpty(); Thread.sleep(10)) {
            assertTrue("the widget preview opened", System.currentTimeMillis() < end);
            BackgroundWork.idleMainLooper();
        }

        String widget = shown.get(0)[0].toString();
        assertTrue(widget, widget.contains("groupName=Band") && widget.contains("appName=Quiz") && widget.contains("\"title\":\"Top\""));
        assertEquals("return 1;", received.get("appWidgets.getPreview").get("code"));
    }

    @Test
    public void tokenFailureIsRetriedOnceTheSessionHasANewToken() throws Exception {
        // While the call with the old token fails, the session moves on to a new one.
        answers.put("messages.send token-1", "{\"error\":{\"error_code\":5,\"error_msg\":\"Token expired\"}}");
        answers.put("messages.send token-2", "{\"response\":77}");
        server.createContext("/method/messages.send", exchange -> {
            client.setToken("token-2");
            api.handle(exchange);
        });

        JSONObject answer = client.execute(new ApiRequest3<JSONObject>("messages.send", null));

        assertEquals(77, answer.getInt("response"));
        assertEquals("token-2", received.get("messages.send").get("access_token"));
    }

    /** A web app's AllowMessagesFromGroup call for group 5 with a signed-in user; the dialog's arguments it opened, once it opened. */
    private Object[] allowMessagesDialog(GroupMessagesSubscription handler, List<String> events) throws Exception {
        answers.put("messages.isMessagesFromGroupAllowed", "{\"response\":{\"is_allowed\":1,\"intents\":[\"confirmed_notification\"]}}");
        answers.put("groups.getById", "{\"response\":[{\"id\":5,\"name\":\"Band\",\"is_member\":1}]}");
        signIn();
        List<Object[]> dialogs = new ArrayList<>();
        // The app's router opens none of the SDK's dialogs: the user's answer needs a router that shows it.
        ServiceRegistry.setUiRouter((AppNavigator) Proxy.newProxyInstance(AppNavigator.class.getClassLoader(), new Class<?>[]{AppNavigator.class},
                (proxy, method, args) -> {
                    if (!method.getName().equals("showAddToGroupDialog")) throw new UnsupportedOperationException(method.getName());
                    dialogs.add(args);
                    return null;
                }));
        attach(handler).setCallback(new WebAppBridge() {
            @Override
            public void sendEvent(String method, String event) {
                events.add(method + " " + event);
            }

            @Override
            public void dispatchEvent(String json) {
            }
        });
        handler.execute("{\"group_id\":5,\"intents\":[\"confirmed_notification\",\"promo_newsletter\"],\"key\":\"k1\"}");
        for (long end = System.currentTimeMillis() + 10_000; dialogs.isEmpty(); Thread.sleep(10)) {
            assertTrue("the allow-messages dialog opened", System.currentTimeMillis() < end);
            BackgroundWork.idleMainLooper();
        }
        assertEquals("42", received.get("messages.isMessagesFromGroupAllowed").get("user_id"));
        return dialogs.get(0);
    }

    @Test
    public void allowMessagesFromGroupAsksOnlyForTheIntentsNotYetAllowedAndSavesTheChosen() throws Exception {
        answers.put("messages.allowMessagesFromGroup", "{\"response\":1}");
        List<String> events = new ArrayList<>();
        Object[] dialog = allowMessagesDialog(new GroupMessagesSubscription(51), events);
        Map<GroupIntent, Boolean> items = (Map<GroupIntent, Boolean>) dialog[1];
        assertEquals("{promo_newsletter=false}", items.toString());

        ((kotlin.jvm.functions.Function1<Object, Object>) dialog[2]).invoke(new ArrayList<>(items.keySet()));

        JSONObject event = pageEvent();
        assertEquals("VKWebAppAllowMessagesFromGroupResult", event.getString("type"));
        assertEquals("5", received.get("messages.allowMessagesFromGroup").get("group_id"));
        assertEquals("promo_newsletter", received.get("messages.allowMessagesFromGroup").get("intents"));
        assertEquals("k1", received.get("messages.allowMessagesFromGroup").get("key"));
        assertEquals(List.of("allow_messages_from_group show", "allow_messages_from_group allow"), events);
    }

    @Test
    public void allowMessagesFromGroupDeclinedInTheDialogIsAUserDenial() throws Exception {
        List<String> events = new ArrayList<>();
        Object[] dialog = allowMessagesDialog(new GroupMessagesSubscription(51), events);

        ((kotlin.jvm.functions.Function0<Object>) dialog[3]).invoke();

        JSONObject event = pageEvent();
        assertEquals("VKWebAppAllowMessagesFromGroupFailed", event.getString("type"));
        assertEquals(VkAppsErrors.Client.USER_DENIED.getCode(), event.getJSONObject("data").getJSONObject("error_data").getInt("error_code"));
        assertEquals(List.of("allow_messages_from_group show", "allow_messages_from_group deny"), events);
    }

    @Test
    public void allowMessagesFromGroupGrantsAtOnceWhenEveryIntentIsAllowed() throws Exception {
        answers.put("messages.isMessagesFromGroupAllowed", "{\"response\":{\"is_allowed\":1,\"intents\":[\"confirmed_notification\"]}}");
        signIn();

        attach(new GroupMessagesSubscription(51)).execute("{\"group_id\":5,\"intents\":[\"confirmed_notification\"]}");

        assertEquals("VKWebAppAllowMessagesFromGroupResult", pageEvent().getString("type"));
        assertEquals("confirmed_notification", received.get("messages.isMessagesFromGroupAllowed").get("intents"));
    }

    @Test
    public void allowMessagesFromGroupWithoutAGroupIsInvalid() throws Exception {
        attach(new GroupMessagesSubscription(51)).execute("{\"intents\":[]}");

        JSONObject event = pageEvent();
        assertEquals("VKWebAppAllowMessagesFromGroupFailed", event.getString("type"));
        assertEquals(VkAppsErrors.Client.INVALID_PARAMS.getCode(), event.getJSONObject("data").getJSONObject("error_data").getInt("error_code"));
    }
}
