package ru.pelraro.moosic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;

import ru.pelraro.moosic.api.model.LoginResponse;
import ru.pelraro.moosic.model.types.profile.Profile;
import ru.pelraro.moosic.service.AppConfig;
import ru.pelraro.moosic.service.RequestVkIdTokenService;
import stubs.server.MusicServer;
import unnamed.App2;
import unnamed.LogoutException;
import unnamed.MusicApi;
import unnamed.MusicDatabase;

/**
 * The app's client and sync against the music server stand-in (stubs/server): the persisted config picks the
 * plain-http API set and the JVM's proxy points at the server on this machine, as the README says; the VK ID token
 * job.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerSyncTest {
    private MusicServer server;

    @Before public void startServerAndPointTheAppAtIt() throws Exception {
        server = new MusicServer();
        ServerStandIn.pointTheAppAt(server); // the app starts again with the changed config
    }

    @After public void stopServer() throws Exception {
        BackgroundWork.awaitIdle(); // the work this test started ends before the server and the test do
        ServerStandIn.stop(server);
    }

    /** Sign-in through the client, as the sign-in screen does it: the tokens go into the profile, the uid into the config. */
    private static Profile.V6 signIn() throws Exception {
        AppConfig.V2 config = App2.getAppVersion();
        LoginResponse login = App2.getMusicApi().loginWithVk(config.getDeviceId(), MusicApi.DeviceOs.android, config.getInstallId(), "silent").execute().body();
        assertNotNull(login);
        App2.getDataManager().onLogin2(login);
        String uid = App2.getMusicApi().getProfile("Bearer " + login.access_token).execute().body().getData().getUser().apiId;
        try (unnamed.VersionedStore.Editor ignored = config.edit()) {
            config.setUid(uid);
        }
        return App2.getProfileVersion();
    }

    @Test public void theProfileSyncFillsTheProfileAndTheDatabase() throws Exception {
        Profile.V6 profile = signIn();
        assertTrue(App2.getAppVersion().getAuthorized());
        MusicDatabase db = App2.getDatabase();

        App2.getDataManager().syncProfileData(db, profile);
        assertEquals("Alex", profile.getPerson().getFirstName());

        App2.getDataManager().getAppServices().getPlaylistRepository().syncAllPlaylists(db);
        assertTrue(db.getPlaylistDao().count() > 0);
    }

    @Test public void aRevokedTokenIsRefreshedAndAFailedRefreshSignsOut() throws Exception {
        Profile.V6 profile = signIn();
        String first = profile.getCredentials().getAccessToken();
        // The server forgets the access token (the app's own revoke call, as LogoutService makes it).
        App2.getMusicApi().deleteToken(App2.getAppVersion().getDeviceId(), MusicApi.DeviceOs.android, first).execute();
        // An authorised call after the revoke: TokenAuthenticator exchanges the refresh token and retries.
        App2.getDataManager().getAppServices().getPlaylistRepository().syncAllPlaylists(App2.getDatabase());
        assertFalse(first.equals(App2.getProfileVersion().getCredentials().getAccessToken()));

        // Tokens the server does not know: the refresh fails, and the app signs out before the call fails. The
        // authenticator waits for the main thread, so the sync runs on another one, as the app runs it.
        profile.getCredentials().setAccessToken("unknown");
        profile.getCredentials().setRefreshToken("unknown");
        AtomicReference<Throwable> failure = new AtomicReference<>();
        Thread sync = new Thread(() -> {
            try {
                App2.getDataManager().syncProfileData(App2.getDatabase(), profile);
            } catch (Throwable e) {
                failure.set(e);
            }
        });
        sync.start();
        while (sync.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            sync.join(10);
        }
        assertTrue(String.valueOf(failure.get()), failure.get() instanceof LogoutException);
        assertFalse(App2.getAppVersion().getAuthorized());
    }

    /** The job that keeps the linked VK ID token (as the database upgrade schedules it) takes the server's token and connect id into the profile. */
    @Test public void theVkIdTokenJobStoresTheServersConnectId() throws Exception {
        Profile.V6 profile = signIn();
        App2.getDataManager().syncProfileData(App2.getDatabase(), profile);
        RequestVkIdTokenService.scheduleJob();
        JobInfo job = shadowOf(App2.getApp().getSystemService(JobScheduler.class)).getPendingJob(105);
        RequestVkIdTokenService service = Robolectric.buildService(RequestVkIdTokenService.class).create().get();
        JobParameters params = BackgroundWork.jobParameters(job);
        service.onStartJob(params);
        BackgroundWork.awaitIdle();
        assertTrue(shadowOf(service).getIsJobFinished());
        long served = App2.getMusicApi().getVkIdToken().execute().body().getData().getVkConnectId();
        assertEquals(String.valueOf(served), App2.getProfileVersion().getVkConnectId());
    }
}
