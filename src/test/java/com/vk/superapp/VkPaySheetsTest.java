/*
 * Shows each mini-app payment sheet on a plain AppCompatActivity under Robolectric and checks the
 * text it renders from its order and the callback each button reaches. The sheet callbacks append
 * a label to the shared calls list, so a sequence of user actions is asserted as one list. Sheets
 * are shown through the activity's fragment manager, and the main looper is idled after each show
 * and click so that dialog transactions and posted clicks complete. The bridge tests drive a
 * WebView instead, and nextEvent reads the answer a bridge evaluated in the page back as JSON.
 */
package com.vk.superapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.uma.musicvl.R;
import com.vk.dto.common.id.UserId;
import com.vk.superapp.vkpay.checkout.feature.confirmation.googlepay.GooglePayInternalActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ru.pelraro.moosic.BackgroundWork;
import unnamed.AppInfo2;
import unnamed.AutoBuyDialog;
import unnamed.BridgeHost;
import unnamed.GooglePayActivityResult;
import unnamed.GooglePayTransactionRequest;
import unnamed.LeaderboardData;
import unnamed.LeaderboardSheet;
import unnamed.NativePaymentBridge;
import unnamed.OpenPayFormBridge;
import unnamed.ResultBus;
import unnamed.StoreOrder;
import unnamed.StoryModel;
import unnamed.SubscriptionConfirmSheet;
import unnamed.SubscriptionDialog;
import unnamed.SubscriptionItem2;
import unnamed.User;
import unnamed.VkPayCheckoutBridge;
import unnamed.VkSdk;
import unnamed.WebGameLeaderboard;
import unnamed.WebImageList;
import unnamed.WebImageSize;

/** The VK SDK's mini-app pay sheets open on the app's activity, show their order and hand each button to its callback. */
@RunWith(RobolectricTestRunner.class)
public class VkPaySheetsTest {
    /**
     * Labels recorded by the callbacks in the order they fire; assertions compare the whole list,
     * so an extra or missing call fails the test.
     */
    private final List<String> calls = new ArrayList<>();
    private AppCompatActivity activity;

    @Before
    public void openHost() {
        // A fresh host activity for each test gives the sheets a fragment manager to be shown
        // through.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void finishWork() throws Exception {
        // Signs out the VK session that the leaderboard test saves, then waits for the background
        // work the tests started.
        VkSdk.logoutDefault(VkSdk.instance, null, null, 0, null);
        BackgroundWork.awaitIdle();
    }

    @Test
    public void subscriptionSheetShowsTheOrderAndConfirmReachesItsCallback() throws Exception {
        // Zero trial days gives the paid form of the sheet.
        SubscriptionConfirmSheet sheet = showSubscription(0);
        Dialog dialog = sheet.getDialog();
        assertEquals("Gold", text(dialog, R.id.title));
        // Price 10 and period 30 from the order make this line, and balance 25 makes the subtitle.
        assertEquals("10 votes for 30 days", text(dialog, R.id.price));
        assertEquals("Your balance: 25 votes", text(dialog, R.id.subtitle));
        assertEquals("Subscribe", text(dialog, R.id.confirm_button));

        dialog.findViewById(R.id.confirm_button).performClick();
        BackgroundWork.idleMainLooper();
        // Confirm fires only the confirm callback, and the sheet removes itself afterwards.
        assertEquals(List.of("confirm"), calls);
        assertFalse(sheet.isAdded());
    }

    @Test
    public void trialSheetOffersTheFreePeriodAndItsCancelReportsTheDismiss() throws Exception {
        // With 7 trial days the price line shows the free period, and the paid price moves to the
        // subtitle after "then".
        SubscriptionConfirmSheet sheet = showSubscription(7);
        Dialog dialog = sheet.getDialog();
        assertEquals("7 days free", text(dialog, R.id.price));
        assertEquals("then 10 votes for 30 days", text(dialog, R.id.subtitle));
        assertEquals("Try for free", text(dialog, R.id.confirm_button));

        dialog.findViewById(R.id.cancel_button).performClick();
        BackgroundWork.idleMainLooper();
        // Cancel reports dismiss and nothing else.
        assertEquals(List.of("dismiss"), calls);
    }

    @Test
    public void paymentSettingsLinkCoversItsWordsAndClosesWithoutADismiss() throws Exception {
        SubscriptionConfirmSheet sheet = showSubscription(0);
        TextView settings = sheet.getDialog().findViewById(R.id.payment_settings);
        Spanned text = (Spanned) settings.getText();
        // Takes the first clickable span in the text; the link must cover exactly the quoted
        // words, guillemets included.
        ClickableSpan link = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        assertEquals("«payment settings»", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());

        // Following the link fires the settings callback and closes the sheet, and no dismiss is
        // recorded.
        link.onClick(settings);
        BackgroundWork.idleMainLooper();
        assertEquals(List.of("settings"), calls);
        assertFalse(sheet.isAdded());
    }

    @Test
    public void autoBuySheetShowsTheOrderAndBuyReportsTheTickedBox() {
        // OrderInfo gives the title Sword, balance 100 and price 30. AutoBuyInfo(true, false)
        // shows the auto-buy box, while the next test's (false, true) hides it.
        new AutoBuyDialog(activity, autoBuyCallback()).show(new AutoBuyDialog.OrderInfo("Sword", 100, 30, null),
                new AutoBuyDialog.AutoBuyInfo(true, false));
        BackgroundWork.idleMainLooper();
        Dialog dialog = shownSheet().getDialog();
        assertEquals("Sword for 30 votes", text(dialog, R.id.title));
        assertEquals("Your balance: 100 votes", text(dialog, R.id.balance));

        // Tapping the container row toggles the check box, so the click does not have to hit the
        // box itself.
        dialog.findViewById(R.id.auto_buy_check_container).performClick();
        assertTrue(((CheckBox) dialog.findViewById(R.id.auto_buy_check)).isChecked());
        dialog.findViewById(R.id.buy_button).performClick();
        BackgroundWork.idleMainLooper();
        // The buy callback receives the box's state, which is true here.
        assertEquals(List.of("confirm true"), calls);
        // Sheets are added under the empty tag, and none is left after the purchase.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(""));
    }

    @Test
    public void autoBuyWithoutTheBoxConfirmsWithNoChoiceAndCancelReportsOneDismiss() {
        AutoBuyDialog autoBuy = new AutoBuyDialog(activity, autoBuyCallback());
        AutoBuyDialog.OrderInfo order = new AutoBuyDialog.OrderInfo("Sword", 100, 30, null);
        // With the box hidden, buying reports null rather than true or false.
        autoBuy.show(order, new AutoBuyDialog.AutoBuyInfo(false, true));
        BackgroundWork.idleMainLooper();
        Dialog dialog = shownSheet().getDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.auto_buy_check_container).getVisibility());
        dialog.findViewById(R.id.buy_button).performClick();
        BackgroundWork.idleMainLooper();

        // The same AutoBuyDialog shows a second sheet after the first has closed.
        autoBuy.show(order, new AutoBuyDialog.AutoBuyInfo(false, true));
        BackgroundWork.idleMainLooper();
        shownSheet().getDialog().findViewById(R.id.cancel_button).performClick();
        BackgroundWork.idleMainLooper();
        // The first sheet reported only confirm null, and the second sheet's cancel reported
        // exactly one dismiss.
        assertEquals(List.of("confirm null", "dismiss"), calls);
    }

    @Test
    public void subscriptionDialogShowsTheSubscriptionAndItsButtonsReachTheListener() {
        SubscriptionDialog.Listener listener = new SubscriptionDialog.Listener() {
            @Override
            public void onConfirm() {
                calls.add("confirm");
            }

            @Override
            public void onDismiss() {
                calls.add("dismiss");
            }
        };
        // The item is built positionally. Its title Gold and app name Farm make the subtitle
        // checked below, and with these values the icon container stays hidden.
        SubscriptionItem2 item = new SubscriptionItem2(1, "gold", "active", 10, 30, 0, 0, 0, "", "Gold", "Farm", 0, 0, 7, false, true);
        SubscriptionDialog subscription = new SubscriptionDialog(activity, listener);
        subscription.show(item);
        BackgroundWork.idleMainLooper();
        Dialog dialog = shownSheet().getDialog();
        assertEquals("Gold in the game Farm", text(dialog, R.id.subtitle));
        assertEquals(View.GONE, dialog.findViewById(R.id.icon_container).getVisibility());
        // action is the confirm button and dismiss the close one; the sheet is shown anew before
        // each button is pressed.
        dialog.findViewById(R.id.action).performClick();
        BackgroundWork.idleMainLooper();

        subscription.show(item);
        BackgroundWork.idleMainLooper();
        shownSheet().getDialog().findViewById(R.id.dismiss).performClick();
        BackgroundWork.idleMainLooper();
        assertEquals(List.of("confirm", "dismiss"), calls);
    }

    @Test
    public void nativePaymentAnswersThePageThatGooglePayIsUnavailable() throws Exception {
        WebView page = new WebView(activity);
        activity.setContentView(page);
        NativePaymentBridge bridge = new NativePaymentBridge(new BridgeHost(page, null));
        // A request with valid JSON gets the Result event with result false, since Google Pay is
        // reported as unavailable.
        bridge.requestGooglePayAvailability("{}");
        JSONObject event = nextEvent(page);
        assertEquals("VKWebAppIsNativePaymentEnabledResult", event.getString("type"));
        assertFalse(event.getJSONObject("data").getBoolean("result"));

        // Each case uses a new WebView, because nextEvent reads the page's last evaluated script
        // and a reused page would still hold the earlier answer.
        WebView otherPage = new WebView(activity);
        activity.setContentView(otherPage);
        // Params that are not JSON get the Failed event with the error reason invalid params.
        new NativePaymentBridge(new BridgeHost(otherPage, null)).requestGooglePayAvailability("not json");
        event = nextEvent(otherPage);
        assertEquals("VKWebAppIsNativePaymentEnabledFailed", event.getString("type"));
        assertEquals("invalid params", event.getJSONObject("data").getJSONObject("error_data").getString("error_reason"));
    }

    @Test
    public void openPayFormHandsACompleteFormOnWithoutAnError() throws Exception {
        WebView page = new WebView(activity);
        activity.setContentView(page);
        List<JSONObject> forms = new ArrayList<>();
        BridgeHost host = new BridgeHost(page, webApp(false, forms));
        // A complete request with app_id, action and params passes through to the web app's
        // preparePayParams with its JSON unchanged.
        new OpenPayFormBridge(host, new VkPayCheckoutBridge(host))
                .openPayForm("{\"app_id\": 7, \"action\": \"pay-to-group\", \"params\": {\"amount\": 10}}");
        BackgroundWork.idleMainLooper();
        // The web app prepares the form's parameters; the app's router, which takes the form, opens no pay screen.
        assertEquals(1, forms.size());
        assertEquals("pay-to-group", forms.get(0).getString("action"));
        // No script was evaluated, so the page received neither an error nor a result event.
        assertNull(shadowOf(page).getLastEvaluatedJavascript());
    }

    @Test
    public void payRequestsThatAreDelegatedOrIncompleteAreRefused() throws Exception {
        WebView page = new WebView(activity);
        activity.setContentView(page);
        // webApp(true) marks the app's payments as delegated. The refusal is access denied even
        // though params are missing, so delegation is checked before completeness.
        BridgeHost delegated = new BridgeHost(page, webApp(true));
        new OpenPayFormBridge(delegated, new VkPayCheckoutBridge(delegated)).openPayForm("{\"app_id\": 7}");
        assertEquals("access denied", errorReason(nextEvent(page)));

        WebView otherPage = new WebView(activity);
        activity.setContentView(otherPage);
        BridgeHost host = new BridgeHost(otherPage, webApp(false));
        // An action without params is incomplete and gets missing params.
        new OpenPayFormBridge(host, new VkPayCheckoutBridge(host)).openPayForm("{\"app_id\": 7, \"action\": \"pay\"}");
        assertEquals("missing params", errorReason(nextEvent(otherPage)));

        WebView checkoutPage = new WebView(activity);
        activity.setContentView(checkoutPage);
        // The VK Pay checkout bridge refuses a merchant id and an amount alone as missing params,
        // under its own Failed event type.
        new VkPayCheckoutBridge(new BridgeHost(checkoutPage, webApp(false))).onRequest("{\"merchant_id\": 1, \"amount\": 10}");
        JSONObject event = nextEvent(checkoutPage);
        assertEquals("VKWebAppVkpayCheckoutFailed", event.getString("type"));
        assertEquals("missing params", errorReason(event));
    }

    @Test
    public void leaderboardSheetListsThePlayersAndHighlightsTheSignedInOne() {
        // Signs in as user 2, so the row for player 2 belongs to the signed-in user and gets its
        // own text color.
        VkSdk.saveToken(new UserId(2), "token", "secret");
        WebImageList photo = new WebImageList(List.of(new WebImageSize("https://example.invalid/photo", 72, 72, 'm', false)));
        ArrayList<WebGameLeaderboard> rows = new ArrayList<>();
        for (int place = 1; place <= 4; place++) {
            // Player n gets user id n, 50 minus n points and place n, so player 2 has 48 points.
            rows.add(new WebGameLeaderboard(new User("Player " + place, photo), new UserId(place), 50 - place, place, true));
        }
        // The header shows Farm, and 40 is the score for the header's subtitle.
        LeaderboardData data = new LeaderboardData(new LeaderboardData.Header("Farm", 1, photo), rows, 40);
        LeaderboardSheet sheet = LeaderboardSheet.Companion.newInstance(data);
        sheet.setOnDismissCallback(callback("dismiss"));
        sheet.setOnItemClick(callback("invite"));
        sheet.show(activity.getSupportFragmentManager(), "leaderboard");
        BackgroundWork.idleMainLooper();

        Dialog dialog = sheet.getDialog();
        // The list is the bottom sheet's first child. Measuring it and laying it out at 480 by
        // 4000 pixels makes the RecyclerView create and bind its rows under Robolectric.
        RecyclerView list = (RecyclerView) ((ViewGroup) dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)).getChildAt(0);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        // Four players, the header and one more row make six items. Child 0 is the header, child n
        // is player n, and child 5 is the row clicked below.
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("Farm", ((TextView) list.getChildAt(0).findViewById(R.id.leaderboard_header_title)).getText().toString());
        assertEquals("You have 40 points", ((TextView) list.getChildAt(0).findViewById(R.id.leaderboard_header_subtitle)).getText().toString());
        TextView second = list.getChildAt(2).findViewById(R.id.leaderboard_item_name);
        assertEquals("Player 2", second.getText().toString());
        TextView third = list.getChildAt(3).findViewById(R.id.leaderboard_item_name);
        // Player 3 is not the signed-in user, so the two text colors must differ.
        assertNotEquals(third.getCurrentTextColor(), second.getCurrentTextColor());
        assertEquals("48 points", ((TextView) list.getChildAt(2).findViewById(R.id.leaderboard_item_points)).getText().toString());
        assertEquals("2", ((TextView) list.getChildAt(2).findViewById(R.id.leaderboard_item_place)).getText().toString());
        // Row 4's place view is hidden, while row 2's shows its place.
        assertEquals(View.GONE, list.getChildAt(4).findViewById(R.id.leaderboard_item_place).getVisibility());
        assertEquals("Continue", ((TextView) dialog.getWindow().getDecorView().findViewById(R.id.close_button_label)).getText().toString());

        // The sixth row fires the item callback. The close label's parent is the clickable button,
        // and clicking it fires dismiss second.
        list.getChildAt(5).performClick();
        ((View) dialog.getWindow().getDecorView().findViewById(R.id.close_button_label).getParent()).performClick();
        BackgroundWork.idleMainLooper();
        assertEquals(List.of("invite", "dismiss"), calls);
    }

    @Test
    public void googlePayScreenEndsUnpaid() {
        List<GooglePayActivityResult> results = new ArrayList<>();
        // Collects every event on the result bus while the activity runs; the cast expects only
        // GooglePayActivityResult events on the bus.
        Disposable observed = ResultBus.getBus().asObservable()
                .subscribe(event -> results.add((GooglePayActivityResult) event));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GooglePayInternalActivity.class)
                .putExtra("google_pay_transaction_request", new GooglePayTransactionRequest());
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0) != null);

        // The screen finishes during setup without posting any result to the bus.
        GooglePayInternalActivity payment = Robolectric.buildActivity(GooglePayInternalActivity.class, intent).setup().get();
        BackgroundWork.idleMainLooper();
        // Disposing before the checks ends the subscription to the shared bus so it does not stay
        // on for later tests.
        observed.dispose();
        assertTrue(payment.isFinishing());
        assertTrue(results.isEmpty());
    }

    @Test
    public void googlePayScreenForwardsOnlyItsOwnRequestsResult() {
        List<GooglePayActivityResult> results = new ArrayList<>();
        Disposable observed = ResultBus.getBus().asObservable()
                .subscribe(event -> results.add((GooglePayActivityResult) event));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GooglePayInternalActivity.class)
                .putExtra("google_pay_transaction_request", new GooglePayTransactionRequest());
        // The activity is only created, not fully set up, since the full setup finishes the screen
        // as the previous test shows.
        GooglePayInternalActivity payment = Robolectric.buildActivity(GooglePayInternalActivity.class, intent).create().get();

        // A result under another request code, here 1, is not forwarded.
        shadowOf(payment).callOnActivityResult(1, Activity.RESULT_OK, null);
        assertTrue(results.isEmpty());
        // The result under request code 51617 is forwarded with its result code unchanged.
        shadowOf(payment).callOnActivityResult(51617, Activity.RESULT_CANCELED, null);
        observed.dispose();
        assertEquals(Activity.RESULT_CANCELED, results.get(0).getResultCode());
    }

    /**
     * Builds a store order from JSON and shows the confirm sheet for it, with trialDays 0 for the
     * paid form and 7 for the trial form. The looper is idled so the sheet's dialog exists when
     * this returns.
     */
    private SubscriptionConfirmSheet showSubscription(int trialDays) throws Exception {
        StoreOrder order = new StoreOrder(new JSONObject().put("order_id", 1).put("item_id", "gold").put("status", "loaded")
                .put("name", "Gold").put("price", 10).put("period", 30).put("balance", 25).put("trial_duration", trialDays)
                .put("expire_time", 1_700_000_000L));
        // The app has id 7 and the name Farm. The three callbacks are passed as confirm, dismiss
        // and settings, in that order.
        SubscriptionConfirmSheet sheet = SubscriptionConfirmSheet.FACTORY.create(new AppInfo2(7, "Farm", true, false), order,
                callback("confirm"), callback("dismiss"), callback("settings"));
        sheet.show(activity.getSupportFragmentManager(), "subscription");
        BackgroundWork.idleMainLooper();
        return sheet;
    }

    /**
     * A Kotlin no-argument callback that records the given label and returns Unit.INSTANCE, as a
     * Kotlin Unit function must.
     */
    private Function0<Unit> callback(String name) {
        return () -> {
            calls.add(name);
            return Unit.INSTANCE;
        };
    }

    private AutoBuyDialog.Callback autoBuyCallback() {
        return new AutoBuyDialog.Callback() {
            @Override
            public void onDismiss() {
                calls.add("dismiss");
            }

            @Override
            public void onConfirm(Boolean checked) {
                // checked is a boxed Boolean, so a hidden box arrives as null and is recorded as
                // confirm null.
                calls.add("confirm " + checked);
            }
        };
    }

    private DialogFragment shownSheet() {
        // Every sheet in these tests is added under the empty tag, so this finds whichever sheet
        // is currently shown.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("");
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The event the bridge host last posted into the page, once the background check has answered. */
    private static JSONObject nextEvent(WebView page) throws Exception {
        // Polls up to 500 times, 5 ms apart (about 2.5 s), idling the main looper each time until
        // the page has evaluated a script.
        String script = null;
        for (int i = 0; i < 500 && script == null; i++) {
            Thread.sleep(5);
            BackgroundWork.idleMainLooper();
            script = shadowOf(page).getLastEvaluatedJavascript();
        }
        // Strips the window.postMessage( prefix and the trailing , '*') so that only the event's
        // JSON is left.
        return new JSONObject(script.substring("window.postMessage(".length(), script.lastIndexOf(", '*')")));
    }

    private static String errorReason(JSONObject event) throws Exception {
        return event.getJSONObject("data").getJSONObject("error_data").getString("error_reason");
    }

    /** The web app's presenter: its pay form's parameters are the form's own. */
    private static StoryModel.StoryPresenter webApp(boolean paymentsDelegated) {
        // Uses a throwaway list when the test does not inspect the prepared forms.
        return webApp(paymentsDelegated, new ArrayList<>());
    }

    private static StoryModel.StoryPresenter webApp(boolean paymentsDelegated, List<JSONObject> preparedForms) {
        // The app has id 7, the name Farm and the given delegation flag.
        AppInfo2 app = new AppInfo2(7, "Farm", false, paymentsDelegated);
        // The proxy answers getApp with the app and records each preparePayParams argument,
        // returning its params object as a string. Every other call gets null. ArrayList.add
        // always returns true, so only the method name decides the branch.
        return (StoryModel.StoryPresenter) Proxy.newProxyInstance(StoryModel.class.getClassLoader(), new Class<?>[]{StoryModel.StoryPresenter.class},
                (proxy, method, args) -> method.getName().equals("getApp") ? app
                        : method.getName().equals("preparePayParams") && preparedForms.add((JSONObject) args[0])
                        ? ((JSONObject) args[0]).getJSONObject("params").toString() : null);
    }
}
