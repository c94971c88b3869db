/*
 * Robolectric tests that start SDK screens and handlers straight on a bare AppCompatActivity and
 * check what they show or report. A fresh activity is built before each test, and background work
 * is awaited after it. Each test builds one component, shows or runs it, then drains the main
 * looper with BackgroundWork.idleMainLooper so posted fragment transactions and callbacks land.
 * Only then does it read the views, fragment tags, recorded intents or listener calls. The
 * sheetContent helper pulls the displayed view out of the Material bottom sheet frame for the
 * tests that use sheets.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.uma.musicvl.R;
import com.vk.silentauth.SilentAuthInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import ru.pelraro.moosic.BackgroundWork;

/** The SDK's sheets and handlers that nothing else in the tree starts open on the app's activity and do their work. */
@RunWith(RobolectricTestRunner.class)
public class SdkLeftOutScreensTest {
    /**
     * Rebuilt by openHost before every test, so no test sees views or fragments another one left
     * behind.
     */
    private AppCompatActivity activity;

    @Before
    public void openHost() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Waits for background jobs a test started, so they finish inside that test and don't run into
     * the next one.
     */
    @After
    public void finishWork() throws Exception {
        BackgroundWork.awaitIdle();
    }

    @Test
    public void genderPickerMarksTheCurrentGenderAndReportsTheTappedOne() {
        List<Gender4> picked = new ArrayList<>();
        DialogGenderPicker picker = new DialogGenderPicker(activity, gender -> {
            picked.add(gender);
            return Unit.INSTANCE;
        }, Gender4.FEMALE);
        picker.show();
        // Fragment transactions from show() are posted, so the looper must run before
        // findFragmentByTag can see the sheet and the list has rows.
        BackgroundWork.idleMainLooper();

        BottomSheetBuilder sheet = DialogGenderPicker.getDialog(picker);
        assertSame(sheet, activity.getSupportFragmentManager().findFragmentByTag("choose_gender"));
        // The sheet's content is a RecyclerView whose first row is Male and second is Female, as
        // the title checks below confirm.
        RecyclerView list = (RecyclerView) sheetContent(sheet.getDialog());
        TextView male = list.getChildAt(0).findViewById(R.id.vk_gender_title);
        TextView female = list.getChildAt(1).findViewById(R.id.vk_gender_title);
        assertEquals("Male", male.getText().toString());
        assertEquals("Female", female.getText().toString());
        // FEMALE was passed as the current gender, so only its title takes the theme accent
        // colour; the male title must differ from it.
        assertEquals(ThemeTints.resolveThemeColor(activity, Palette.accent), female.getCurrentTextColor());
        assertNotEquals(female.getCurrentTextColor(), male.getCurrentTextColor());

        // Tapping the first row must report MALE once and remove the sheet from the fragment
        // manager.
        list.getChildAt(0).performClick();
        BackgroundWork.idleMainLooper();
        assertEquals(List.of(Gender4.MALE), picked);
        assertFalse(sheet.isAdded());
    }

    @Test
    public void extraValidationInstallShowsTheAccountsSheet() {
        // One account carries "mail" in its third field and one has null there; the rows should
        // show "mail" for the first and fall back to "device-2" for the second.
        UsersWithAuthInfo info = new UsersWithAuthInfo(List.of(new SilentAuthInfo("device-1", "token", "mail"),
                new SilentAuthInfo("device-2", "token", null)), new AuthMetaInfo());
        new ExtraValidationInstallHandler(activity).install(info);
        BackgroundWork.idleMainLooper();

        InstallSheet sheet = (InstallSheet) activity.getSupportFragmentManager().findFragmentByTag("installService");
        assertTrue(sheet.isCancelable());
        LinearLayout rows = (LinearLayout) sheetContent(sheet.getDialog());
        assertEquals("mail", ((TextView) rows.getChildAt(0)).getText().toString());
        assertEquals("device-2", ((TextView) rows.getChildAt(1)).getText().toString());
    }

    @Test
    public void captchaWrapperAsksTheInnermostClientOnceAndPostsTheAnswer() {
        List<String> asked = new ArrayList<>();
        // Fake innermost client: it rethrows any exception, records each string key it is asked
        // for and answers "42", and ignores boolean and auth-info requests.
        ApiClient4 client = new ApiClient4() {
            @Override
            public void handleException(ApiException4 ex, ApiClient3 apiManager) throws ApiException4 {
                throw ex;
            }

            @Override
            public void requestString(String key, LockedValue<String> result) {
                asked.add(key);
                result.setValue("42");
            }

            @Override
            public void requestBoolean(String key, LockedValue<Boolean> result) {
            }

            @Override
            public void requestAuthInfo(String key, LockedValue<AuthInfo> result) {
            }
        };
        List<Object> posted = new ArrayList<>();
        // Records every navigation target the wrapper posts to its cache, so the order of posts
        // can be checked.
        CaptchaHandlerWrapper.getCache().asObservable().subscribe(posted::add);
        ApiClient4.CountDownGate gate = new ApiClient4.CountDownGate();
        // The gate is armed before the LockedValue is built around it, so the value waits on this
        // gate.
        gate.tryArm();
        ApiClient4.LockedValue<String> answer = new ApiClient4.LockedValue<>(gate);

        // Two wrappers are nested around the client; the test expects the innermost client to be
        // asked exactly once, with Empty posted before a Named target.
        new CaptchaHandlerWrapper(new CaptchaHandlerWrapper(client)).requestString("captcha.png", answer);
        BackgroundWork.idleMainLooper();

        assertEquals(List.of("captcha.png"), asked);
        assertEquals("42", answer.getValue());
        assertEquals(2, posted.size());
        assertSame(NavTarget.Empty.INSTANCE, posted.get(0));
        assertTrue(posted.get(1) instanceof NavTarget.Named);
    }

    @Test
    public void startForResultActionStartsItsIntentUnderItsCode() {
        Intent intent = new Intent(activity, AppCompatActivity.class);
        // run() is called directly; the activity shadow records the intent and request code
        // instead of starting anything.
        new StartActivityForResultAction(intent, activity, 7).run();

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertSame(intent, started.intent);
        assertEquals(7, started.requestCode);
    }

    @Test
    public void progressDialogShowsItsMessageAndHandsItsCancelToTheListener() {
        ProgressDialogHelper progress = new ProgressDialogHelper(activity, 0, false, false, 14, null);
        List<NoticeDialog> cancelled = new ArrayList<>();
        progress.setListener(dialog -> {
            cancelled.add(dialog);
            return Unit.INSTANCE;
        });
        progress.show();
        ProgressDialog shown = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        // The message comes from the SDK string resource and is read back through the dialog's
        // shadow.
        assertEquals(activity.getString(R.string.vk_progress_dialog_message), shadowOf(shown).getMessage().toString());

        // Cancelling the platform dialog must reach the listener with the helper itself, not with
        // the ProgressDialog.
        shown.cancel();
        BackgroundWork.idleMainLooper();
        assertEquals(List.of(progress), cancelled);
        // Showing again and then dismissing must leave the first dialog hidden.
        progress.show();
        progress.dismiss();
        assertFalse(shown.isShowing());
    }

    @Test
    public void termsLinksHandTheirUrlToTheListenerAndSkipASpanWithoutOne() {
        List<String> opened = new ArrayList<>();
        TermsTextHelper helper = new TermsTextHelper(false, 0, url -> {
            opened.add(url);
            return Unit.INSTANCE;
        });
        TextView text = new TextView(activity);
        helper.bind(text);
        SpannableString terms = new SpannableString("terms and policy");
        // Span over "terms" (0 to 5) carries a URL; the span over "policy" (10 to 16) has a null
        // one.
        terms.setSpan(new URLSpan("service_terms"), 0, 5, 0);
        terms.setSpan(new URLSpan((String) null), 10, 16, 0);
        helper.applyUrlSpans(terms);

        Spanned shown = (Spanned) text.getText();
        ClickableSpan[] links = shown.getSpans(0, shown.length(), ClickableSpan.class);
        // Both URL spans are turned into clickable spans, but clicking the one without a URL must
        // not call the listener.
        assertEquals(2, links.length);
        for (ClickableSpan link : links) {
            link.onClick(text);
        }
        assertEquals(List.of("service_terms"), opened);
    }

    /** The view a bottom sheet shows: the one child of the Material sheet's frame. */
    private static Object sheetContent(Dialog dialog) {
        // The Material bottom sheet dialog hosts the content view as the first child of this
        // frame.
        ViewGroup frame = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        return frame.getChildAt(0);
    }
}
