/*
 * Drives the SDK's sign-in screens under Robolectric and checks what their views and presenters
 * do. Each screen test builds a fragment, commits it synchronously into a DefaultAuthActivity,
 * then reads, types into and clicks the inflated views. The OAuth row tests build
 * VkOAuthContainerView on its own and look into its button group. The saved-account tests share
 * openSavedUsers, which writes two accounts into the process-wide UsersStore. forgetSavedUsers
 * runs after every test, so neither a stored account nor an RxJava scheduler override reaches the
 * next test.
 */
package com.vk.superapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.uma.musicvl.R;
import com.vk.auth.DefaultAuthActivity;
import com.vk.auth.ui.AuthExchangeUserControlView;
import com.vk.auth.ui.VkAuthToolbar;
import com.vk.dto.common.id.UserId;
import com.vk.auth.ui.VkExternalServiceLoginButton;
import com.vk.auth.ui.VkOAuthContainerView;
import com.vk.auth.ui.VkLoadingButton;
import com.vk.auth.ui.password.askpassword.VkAskPasswordActivity;
import com.vk.auth.ui.password.askpassword.VkAskPasswordView;
import com.vk.superapp.api.dto.auth.VkAuthProfileInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import androidx.appcompat.app.AlertDialog;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import unnamed.AskPasswordFragment;
import unnamed.AuthSource;
import unnamed.BaseAuthFragment;
import unnamed.ExistingAccountFragment;
import unnamed.ExistingProfileScreenData;
import unnamed.InteractionTracker;
import unnamed.MetricsReporter;
import unnamed.PartialToken;
import unnamed.SavedUsersFragment;
import unnamed.TrackingListener;
import unnamed.UsersStore;
import unnamed.VkLoginFragment;

/** The VK SDK's sign-in screens on ImageBaseFragment open in the SDK's sign-in host and reach their presenters. */
@RunWith(RobolectricTestRunner.class)
public class VkSignInScreensTest {
    @After
    public void forgetSavedUsers() {
        // Undoes the trampoline IO scheduler installed by the account-removal test; without this,
        // later tests would also run IO work synchronously on the calling thread.
        RxJavaPlugins.reset();
        // UsersStore is a singleton whose contents outlive a single test, so both ids that
        // openSavedUsers adds are removed, even after tests that never added them.
        UsersStore.INSTANCE.removeUser(RuntimeEnvironment.getApplication(), new UserId(1));
        UsersStore.INSTANCE.removeUser(RuntimeEnvironment.getApplication(), new UserId(2));
    }

    @Test
    public void existingAccountScreenShowsTheProfileAndAnswersASignInWithTheWrongLoginNotice() {
        // ExistingAccountFragment reads this data back from the arguments bundle that createArgs
        // builds from it, so the arguments must be set before the fragment is committed.
        ExistingProfileScreenData data = new ExistingProfileScreenData("ivan@example.invalid",
                new VkAuthProfileInfo("Ivan", "Petrov", false, "https://example.invalid/ivan.png", "+70000000000"), true, "sid");
        ExistingAccountFragment fragment = new ExistingAccountFragment();
        fragment.setArguments(BaseAuthFragment.Companion.createArgs(data));
        // setup() takes the activity through create, start and resume, so its fragment manager can
        // commit at once.
        DefaultAuthActivity host = Robolectric.buildActivity(DefaultAuthActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so requireView on the next line already
        // has a view; a plain commit would wait for the main looper.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        View view = fragment.requireView();

        // The shown name is the first and last name joined by a space, and the continue button
        // prefixes that same name with "Sign in as".
        assertEquals("Ivan Petrov", ((TextView) view.findViewById(R.id.name)).getText().toString());
        assertEquals("Sign in as Ivan Petrov", ((VkLoadingButton) view.findViewById(R.id.continue_btn)).getText().toString());
        // The avatar that the image bridge makes takes the layout placeholder's place.
        assertTrue(view.findViewById(R.id.existing_profile_avatar_placeholder) instanceof ImageView);
        // The wrong-login notice starts hidden, so the later VISIBLE check can only pass because
        // of the click.
        assertEquals(View.GONE, view.findViewById(R.id.incorrect_login_view).getVisibility());

        ((EditText) view.findViewById(R.id.vk_password)).setText("secret");
        // With a password entered, continue starts a sign-in, and the assertion below expects it
        // to end by showing the wrong-login notice.
        view.findViewById(R.id.continue_btn).performClick();
        assertEquals(View.VISIBLE, view.findViewById(R.id.incorrect_login_view).getVisibility());
    }

    @Test
    public void askPasswordStepShowsThePasswordViewForTheSignInsData() {
        Application app = RuntimeEnvironment.getApplication();
        PartialToken token = new PartialToken("partial", "hash");
        // onAskPassword starts an activity from the application, and Robolectric only records that
        // intent; getNextStartedActivity takes it so it can be replayed into a real activity.
        new MetricsReporter(app).onAskPassword(token);
        Intent started = shadowOf(app).getNextStartedActivity();
        // Building the activity from the recorded intent hands it the same extras that
        // onAskPassword put there.
        VkAskPasswordActivity activity = Robolectric.buildActivity(VkAskPasswordActivity.class, started).setup().get();
        // Idling the main looper runs any posted work, such as a fragment transaction, before the
        // fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        Fragment step = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(step instanceof AskPasswordFragment);
        View view = step.requireView();
        // assertSame checks identity, not equality: the view must hold the very token object given
        // to onAskPassword.
        assertSame(token, ((VkAskPasswordView) view.findViewById(R.id.vk_ask_pass_view)).getAskPasswordData());
        assertTrue(((VkAuthToolbar) view.findViewById(R.id.toolbar)).getPicture() instanceof LayerDrawable);
    }

    @Test
    public void loginScreenShowsTheFormTracksTheTypingAndAnswersASignInWithTheWrongLoginNotice() {
        VkLoginFragment fragment = new VkLoginFragment();
        // The login passed here comes back as the pre-filled text of the email-or-phone field.
        fragment.setArguments(VkLoginFragment.LoginArgs.createArgs(true, "ivan@example.invalid"));
        DefaultAuthActivity host = Robolectric.buildActivity(DefaultAuthActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        View view = fragment.requireView();

        assertEquals("ivan@example.invalid", ((EditText) view.findViewById(R.id.email_or_phone)).getText().toString());
        // The stand-in sign-in offers no outside services, so their row is hidden.
        assertEquals(View.GONE, view.findViewById(R.id.vk_login_oauth_container).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.incorrect_login_view).getVisibility());

        ((EditText) view.findViewById(R.id.vk_password)).setText("secret");
        // Editing the password field is seen by InteractionTracker; after the edit the PASSWORD
        // element's first-time text must no longer be "0".
        assertNotEquals("0", InteractionTracker.INSTANCE.firstTimeText(TrackingListener.TrackingElement.PASSWORD));
        view.findViewById(R.id.continue_btn).performClick();
        assertEquals(View.VISIBLE, view.findViewById(R.id.incorrect_login_view).getVisibility());
    }

    @Test
    public void oauthRowDropsUnknownServicesAndHandsTheTappedOneOn() {
        // The row is built from the application context with no activity or fragment around it.
        VkOAuthContainerView row = new VkOAuthContainerView(RuntimeEnvironment.getApplication());
        List<AuthSource> tapped = new ArrayList<>();
        // The listener is a Kotlin function type, so the Java lambda has to return Unit.INSTANCE.
        row.setOAuthServiceClickListener(source -> {
            tapped.add(source);
            return kotlin.Unit.INSTANCE;
        });

        // VK has no outside-service button: one button is left, with its text.
        row.setOAuthServices(Arrays.asList(AuthSource.VK, AuthSource.GOOGLE));
        // The row's second child holds the service buttons; re-reading the same group after each
        // setOAuthServices shows what that call did to it.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) row).getChildAt(1);
        // Of the two sources passed in, only GOOGLE gets a button, so the count is 1, not 2.
        assertEquals(1, buttons.getChildCount());
        VkExternalServiceLoginButton google = (VkExternalServiceLoginButton) buttons.getChildAt(0);
        // With a single button its text label is visible.
        assertEquals(View.VISIBLE, google.findViewById(R.id.vk_external_service_login_text).getVisibility());
        google.performClick();
        // One click delivers exactly one AuthSource to the listener, the one the button was made
        // for.
        assertEquals(Arrays.asList(AuthSource.GOOGLE), tapped);

        // Several services show icons only.
        row.setOAuthServices(Arrays.asList(AuthSource.GOOGLE, AuthSource.OK));
        // Setting services again replaces the old buttons instead of adding to them: 2 children,
        // not 1 + 2 = 3.
        assertEquals(2, buttons.getChildCount());
        // With two buttons the text label is hidden, so each shows only its icon.
        assertEquals(View.GONE, buttons.getChildAt(0).findViewById(R.id.vk_external_service_login_text).getVisibility());
    }

    @Test
    public void oauthRowHiddenForNoServicesShowsAgainWhenServicesCome() {
        VkOAuthContainerView row = new VkOAuthContainerView(RuntimeEnvironment.getApplication());
        row.setOAuthServices(Collections.emptyList());
        // An empty service list hides the whole row, not just its buttons.
        assertEquals(View.GONE, row.getVisibility());

        row.setOAuthServices(Arrays.asList(AuthSource.GOOGLE));
        // A non-empty list shows a row again when the row itself had hidden it, and the header
        // comes back with it.
        assertEquals(View.VISIBLE, row.getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.vk_oauth_container_header).getVisibility());

        // A row its screen hid stays hidden.
        row.setVisibility(View.GONE);
        row.setOAuthServices(Arrays.asList(AuthSource.OK));
        // After the caller hid the row with setVisibility, a new non-empty list does not make it
        // visible again.
        assertEquals(View.GONE, row.getVisibility());
    }

    @Test
    public void savedUsersScreenListsTheSavedAccountsAndATappedOneBecomesTheOneToContinueAs() {
        SavedUsersFragment fragment = openSavedUsers();
        View view = fragment.requireView();

        RecyclerView recycler = view.findViewById(R.id.recycler);
        // One adapter item for each of the two accounts that openSavedUsers stored.
        assertEquals(2, recycler.getAdapter().getItemCount());
        // Before any tap, the first stored account is the one to continue as.
        assertEquals("Continue as Ivan Petrov", ((VkLoadingButton) view.findViewById(R.id.continue_btn)).getText().toString());

        // findViewHolderForAdapterPosition only returns holders for items that are laid out;
        // position 1 is the second stored account.
        View anna = recycler.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Anna Smirnova", ((TextView) anna.findViewById(R.id.user_name)).getText().toString());
        // Tapping an account's control selects it, and both the presenter's userId and the button
        // text follow the selection.
        anna.findViewById(R.id.user_control).performClick();
        assertEquals(new UserId(2), fragment.getPresenter().getUserId());
        assertEquals("Continue as Anna Smirnova", ((VkLoadingButton) view.findViewById(R.id.continue_btn)).getText().toString());
    }

    @Test
    public void removingTheSelectedAccountMovesTheSelectionToTheOneNowInItsPlace() {
        // A trampoline IO scheduler makes the removal run on the calling thread, so idling the
        // main looper is enough to see its result.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        SavedUsersFragment fragment = openSavedUsers();
        View view = fragment.requireView();
        RecyclerView recycler = view.findViewById(R.id.recycler);
        View anna = recycler.findViewHolderForAdapterPosition(1).itemView;
        // The second account is selected first, so the removal below hits the selected account.
        anna.findViewById(R.id.user_control).performClick();

        // Settings switches the list into the mode that shows delete buttons; the idle lets the
        // list rebind.
        view.findViewById(R.id.settings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The item view is fetched again because rebinding may have given position 1 a different
        // holder.
        anna = recycler.findViewHolderForAdapterPosition(1).itemView;
        ((AuthExchangeUserControlView) anna.findViewById(R.id.user_control)).getDeleteButton().performClick();
        // Delete asks for confirmation in an AlertDialog; only the positive button goes on with
        // the removal.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // With one account left, the selection falls to id 1 and the button shows plain "Continue"
        // with no name.
        assertEquals(1, recycler.getAdapter().getItemCount());
        assertEquals(new UserId(1), fragment.getPresenter().getUserId());
        assertEquals("Continue", ((VkLoadingButton) view.findViewById(R.id.continue_btn)).getText().toString());
    }

    /** The saved accounts screen with two saved accounts, in the SDK's sign-in host. */
    private static SavedUsersFragment openSavedUsers() {
        // Both accounts go into the process-wide store before the fragment exists, so the
        // presenter finds them when it loads; forgetSavedUsers removes them afterwards.
        Application app = RuntimeEnvironment.getApplication();
        UsersStore.INSTANCE.addUser(app, new UserId(1), "Ivan Petrov", null, "token-1");
        UsersStore.INSTANCE.addUser(app, new UserId(2), "Anna Smirnova", null, "token-2");
        SavedUsersFragment fragment = new SavedUsersFragment();
        DefaultAuthActivity host = Robolectric.buildActivity(DefaultAuthActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        // Idling the main looper lets the saved-account load reach the adapter before callers read
        // item counts or view holders.
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }
}
