package com.vk.auth.accountmanager;

import ru.pelraro.moosic.SdkStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;

import com.uma.musicvl.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAccountManager;

import ru.pelraro.moosic.App;
import ru.pelraro.moosic.BackgroundWork;
import ru.pelraro.moosic.ServerStandIn;
import ru.pelraro.moosic.service.RequestVkIdTokenService;
import ru.pelraro.moosic.ui.main.MainActivity;
import stubs.server.MusicServer;
import unnamed.App2;
import unnamed.AuthErrorType;
import unnamed.ServiceRegistry;
import unnamed.VkSdk;

/**
 * The VK account in the system's accounts, for a profile signed in with VK against the music server stand-in: the VK
 * session that the VK ID token job gives the SDK is kept as the account, the authenticator service answers with that
 * session's token, removing the account signs out of VK, an account left by an earlier start gives its session back,
 * and the settings screen shows the VK passport row once the session is there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp", shadows = VkAccountTest.AccountManagerWithNullData.class)
public class VkAccountTest {
    /**
     * Two rules of the system's AccountManager that Robolectric's shadow lacks: an account's user data may hold null
     * values (AccountStore writes a session's absent secret and hash as null; here they are left out, as the system
     * reads them: absent), and the package whose authenticator owns an account type sees all accounts of that type.
     */
    @Implements(AccountManager.class)
    public static class AccountManagerWithNullData extends ShadowAccountManager {
        @Implementation
        @Override
        protected boolean addAccountExplicitly(Account account, String password, Bundle userdata) {
            Bundle present = new Bundle();
            if (userdata != null) for (String key : userdata.keySet()) if (userdata.get(key) != null) present.putString(key, userdata.getString(key));
            return super.addAccountExplicitly(account, password, present);
        }

        @Implementation
        @Override
        protected Account[] getAccountsByTypeForPackage(String type, String packageName) {
            return packageName.equals(App2.getApp().getPackageName()) ? getAccountsByType(type) : super.getAccountsByTypeForPackage(type, packageName);
        }
    }

    private MusicServer server;
    private AccountManager accounts;
    private String accountType;

    @Before public void signInWithVk() throws Exception {
        server = new MusicServer();
        ServerStandIn.pointTheAppAt(server);
        ServerStandIn.signInThroughTheApi();
        App2.getDataManager().syncProfileData(App2.getDatabase(), App2.getProfileVersion());
        // Each test starts with no VK session (the SDK's own sign-out, through its auth bridge).
        ServiceRegistry.getAuth().setListener(AuthErrorType.USER);
        accounts = AccountManager.get(App2.getApp());
        accountType = App2.getApp().getString(R.string.vk_account_manager_id);
    }

    @After public void stopServer() throws Exception {
        BackgroundWork.awaitIdle();
        ServerStandIn.stop(server);
    }

    /** The VK ID token job, as the system runs it: the server's VK token goes to the SDK's session. */
    private void runVkIdTokenJob() throws Exception {
        RequestVkIdTokenService.scheduleJob();
        RequestVkIdTokenService service = Robolectric.buildService(RequestVkIdTokenService.class).create().get();
        service.onStartJob(BackgroundWork.jobParameters(
                shadowOf(App2.getApp().getSystemService(JobScheduler.class)).getPendingJob(105)));
        BackgroundWork.awaitIdle();
    }

    private long servedConnectId() throws Exception {
        return App2.getMusicApi().getVkIdToken().execute().body().getData().getVkConnectId();
    }

    /** The authenticator as the system binds it. */
    private static IAccountAuthenticator bindAuthenticator() {
        Intent bind = new Intent("android.accounts.AccountAuthenticator");
        IBinder binder = Robolectric.buildService(VkAccountAuthenticatorService.class, bind).create().get().onBind(bind);
        return IAccountAuthenticator.Stub.asInterface(binder);
    }

    private static final class Answer extends IAccountAuthenticatorResponse.Stub {
        Bundle result;

        @Override public void onResult(Bundle value) {
            result = value;
        }

        @Override public void onRequestContinued() {
        }

        @Override public void onError(int errorCode, String errorMessage) {
            result = new Bundle();
            result.putInt(AccountManager.KEY_ERROR_CODE, errorCode);
        }
    }

    @Test public void theVkSessionIsKeptAsTheSystemAccount() throws Exception {
        assertEquals(0, accounts.getAccountsByType(accountType).length);
        runVkIdTokenJob();
        Account[] kept = accounts.getAccountsByType(accountType);
        assertEquals(1, kept.length);
        assertEquals(String.valueOf(servedConnectId()), kept[0].name);
        assertEquals(String.valueOf(servedConnectId()), accounts.getUserData(kept[0], "uid"));
    }

    @Test public void theAuthenticatorServiceAnswersWithTheSessionsToken() throws Exception {
        runVkIdTokenJob();
        Account account = accounts.getAccountsByType(accountType)[0];
        shadowOf(App2.getApp()).grantPermissions("android.permission.ACCOUNT_MANAGER");
        Answer answer = new Answer();
        bindAuthenticator().getAuthToken(answer, account, "", new Bundle());
        assertEquals(accounts.getUserData(account, "access_token"), answer.result.getString(AccountManager.KEY_AUTHTOKEN));
        // Another action gets no authenticator.
        Intent other = new Intent("other");
        assertNull(Robolectric.buildService(VkAccountAuthenticatorService.class, other).create().get().onBind(other));
    }

    @Test public void removingTheAccountSignsOutOfVk() throws Exception {
        runVkIdTokenJob();
        assertTrue(VkSdk.isLoggedIn());
        Account account = accounts.getAccountsByType(accountType)[0];
        shadowOf(App2.getApp()).grantPermissions("android.permission.ACCOUNT_MANAGER");
        Answer answer = new Answer();
        bindAuthenticator().getAccountRemovalAllowed(answer, account);
        assertTrue(answer.result.getBoolean(AccountManager.KEY_BOOLEAN_RESULT));
        assertFalse(VkSdk.isLoggedIn());
        assertEquals(0, accounts.getAccountsByType(accountType).length);
    }

    @Test public void anAccountLeftByAnEarlierStartGivesItsSessionBack() throws Exception {
        Bundle session = new Bundle();
        session.putString("uid", "42");
        session.putString("access_token", "token42");
        session.putString("expires_in", "0");
        session.putString("created", "1");
        accounts.addAccountExplicitly(new Account("42", accountType), null, session);
        assertFalse(VkSdk.isLoggedIn());
        SdkStart.startTheAppAgain();
        assertTrue(VkSdk.isLoggedIn());
        assertEquals("token42", VkSdk.instance.getCurrentUser().getAccessToken());
    }

    @Test public void theSettingsScreenShowsTheVkPassportOnceTheVkSessionIsThere() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().openSettings();
        BackgroundWork.awaitIdle();
        assertNull(main.get().findViewById(R.id.vkPassport));
        runVkIdTokenJob();
        main.get().openSettings();
        BackgroundWork.awaitIdle();
        View passport = main.get().findViewById(R.id.vkPassport);
        assertTrue(passport != null && passport.isShown());
        main.close();
    }
}
