package ru.pelraro.moosic.model.types.profile;

import ru.pelraro.moosic.ServerStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

import ru.pelraro.moosic.BackgroundWork;
import ru.pelraro.moosic.ui.main.MainActivity;
import stubs.server.MusicServer;
import unnamed.App2;
import unnamed.MusicViewMode;

/**
 * The subscription as the app's profile sync takes it from the music server stand-in, which gives every profile
 * unsubscribed until the test itself sets a subscription there; and the rule the app enforces with it.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionSyncTest {
    private MusicServer server;
    private String uid;

    @Before public void startServerAndSignIn() throws Exception {
        server = new MusicServer();
        ServerStandIn.pointTheAppAt(server);

        uid = ServerStandIn.signInThroughTheApi();
    }

    @After public void stopServer() throws Exception {
        BackgroundWork.awaitIdle(); // the work this test started ends before the server and the test do
        ServerStandIn.stop(server);
    }

    /** Downloaded-only My Music takes an active subscription: for the unsubscribed profile the mode stays at all tracks. */
    @Test public void anUnsubscribedProfileMayNotSwitchMyMusicToDownloadedOnly() throws Exception {
        Profile.V6 profile = App2.getProfileVersion();
        App2.getDataManager().syncProfileData(App2.getDatabase(), profile);
        assertEquals(SubscriptionSummaryState.none, profile.getSubscription().getSubscriptionSummary().getState());
        assertFalse(profile.getSubscription().isActive());

        App2.getDataManager().setMyMusicViewMode(MusicViewMode.DOWNLOADED_ONLY);
        assertEquals(MusicViewMode.ALL, profile.getMyMusic().getViewMode());
    }

    /** A subscription the server gives is seen after the profile sync, and counts only until its expiry by the app's clock. */
    @Test public void aSubscriptionFromTheServerIsSeenAfterTheSyncAndEndsAtItsExpiry() throws Exception {
        long expirySeconds = System.currentTimeMillis() / 1000 + 3600;
        server.setSubscription(uid, true, expirySeconds);
        Profile.V6 profile = App2.getProfileVersion();
        App2.getDataManager().syncProfileData(App2.getDatabase(), profile);
        SubscriptionInfo subscription = profile.getSubscription();
        assertTrue(subscription.isActive());
        assertEquals(expirySeconds * 1000, subscription.getSubscriptionSummary().getExpiryDate());
        App2.getDataManager().setMyMusicViewMode(MusicViewMode.DOWNLOADED_ONLY);
        assertEquals(MusicViewMode.DOWNLOADED_ONLY, profile.getMyMusic().getViewMode());

        // The app's clock, which follows the server's Date header, passes the expiry before the next sync.
        App2.getTimeSource().updateServerTime(DateTimeFormatter.RFC_1123_DATE_TIME
                .format(Instant.ofEpochSecond(expirySeconds + 60).atOffset(ZoneOffset.UTC)));
        assertTrue(subscription.isActiveIgnoreTime());
        assertFalse(subscription.isActive());
    }

    /** A sync that finds a subscription schedules the subscription's renewal check (UpdateSubscriptionService) before its expiry. */
    @Test public void aSyncThatFindsASubscriptionSchedulesItsRenewalCheck() throws Exception {
        server.setSubscription(uid, true, System.currentTimeMillis() / 1000 + 3600);
        App2.getDataManager().syncProfileData(App2.getDatabase(), App2.getProfileVersion());
        assertEquals(WorkInfo.State.ENQUEUED, WorkManager.getInstance(App2.getApp()).getWorkInfosForUniqueWork("update_subscription_service").get().get(0).getState());
    }

    /** After an update of the app (the system's broadcast to the manifest's receiver) the profile syncs again. */
    @Test public void anAppUpdateSyncsTheProfileAgain() throws Exception {
        server.setSubscription(uid, true, System.currentTimeMillis() / 1000 + 3600);
        App2.getApp().sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        shadowOf(Looper.getMainLooper()).idle();
        BackgroundWork.awaitIdle();
        assertTrue(App2.getProfileVersion().getSubscription().isActive());
    }

    /** F2: the main screen schedules the 12-hour permissions sync (SyncPermissionsService), whose run takes a subscription the server gave since. */
    @Test public void thePermissionsSyncThatTheMainScreenSchedulesTakesANewSubscription() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        BackgroundWork.awaitIdle(); // the main screen's own start sync, which read the profile before the change, ends first
        server.setSubscription(uid, true, System.currentTimeMillis() / 1000 + 3600);
        BackgroundWork.runUniqueWork("sync_permissions_service");
        BackgroundWork.awaitIdle(); // the work hands the profile sync to the app's pool and ends before it
        assertTrue(App2.getProfileVersion().getSubscription().isActive());
    }
}
