package ru.pelraro.moosic.service.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.graphics.Bitmap;

import com.google.firebase.messaging.RemoteMessage;
import com.uma.musicvl.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.pelraro.moosic.BackgroundWork;
import ru.pelraro.moosic.api.model.GsonArtist;
import ru.pelraro.moosic.model.entities.AlbumIdImpl;
import ru.pelraro.moosic.model.entities.Artist;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.ui.album.AlbumFragment;
import ru.pelraro.moosic.ui.artist.ArtistFragment;
import ru.pelraro.moosic.ui.main.MainActivity;
import ru.pelraro.moosic.ui.main.SignedInApp;
import unnamed.App2;
import unnamed.RecommendationNotifications;

/**
 * Push messages of each alert type that FcmService reads, handed to it as the messaging library would, against the
 * music server stand-in: the mix and import pushes post their notifications, whose taps the main activity follows;
 * the entity pushes run their prepare workers, which post theirs; a push of no known type, or without its fields,
 * posts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    private SignedInApp app;
    private NotificationManager notifications;

    @Before public void signIn() throws Exception {
        app = new SignedInApp();
        notifications = App2.getApp().getSystemService(NotificationManager.class);
    }

    @After public void stopServer() throws Exception {
        app.close();
    }

    /** Hands FcmService a message of the type with the fields its handler reads. */
    private static void receive(String type, String... fields) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("app@fcm")
                .addData("alert_type", type).addData("uuid", "n-" + type)
                .addData("message", "{\"title\":\"Title " + type + "\",\"body\":\"Body\"}");
        for (int i = 0; i < fields.length; i += 2) message.addData(fields[i], fields[i + 1]);
        Robolectric.setupService(FcmService.class).onMessageReceived(message.build());
    }

    private Notification posted(int id, String type) {
        Notification notification = shadowOf(notifications).getNotification(id);
        assertNotNull(type + " posted nothing", notification);
        assertEquals("Title " + type, notification.extras.getString(Notification.EXTRA_TITLE));
        return notification;
    }

    @Test public void aRecommendedMixPushPostsItsNotificationWhichOpensTheRadioTab() {
        receive("recommend_boomix");
        Notification notification = posted(103, "recommend_boomix");
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(R.id.navigation_radio, main.binding.navbar.getSelectedItemId());
    }

    @Test public void anImportDonePushPostsItsNotificationWhichOpensTheLink() {
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "web.browser";
        browser.activityInfo.name = "web.browser.Open";
        Uri link = Uri.parse("https://import.example/done");
        shadowOf(App2.getApp().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, link), browser);
        receive("external_import_done", "external_link", link.toString());
        Notification notification = posted(106, "external_import_done");
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(link, shadowOf(main).getNextStartedActivity().getData());
    }

    /**
     * The entity pushes carry the server's numeric ids: each schedules the worker that loads the entity and its cover
     * from the stand-in and posts the notification, whose tap opens the entity's page.
     */
    @Test public void eachEntityPushPostsItsNotification() throws Exception {
        receive("new_release", "album", "{\"id\":4}");
        BackgroundWork.runUniqueWork("prepare_new_release_notification");
        Intent open = shadowOf(posted(104, "new_release").contentIntent).getSavedIntent();
        assertTrue(Robolectric.buildActivity(MainActivity.class, open).setup().get().getCurrentFragment() instanceof AlbumFragment);
        receive("recommend_artist", "artist", "{\"id\":4}");
        BackgroundWork.runUniqueWork("prepare_recommended_artist_notification");
        posted(103, "recommend_artist");
        receive("recommend_editor_playlist", "playlist", "{\"id\":4}");
        BackgroundWork.runUniqueWork("prepare_recommended_playlist_notification");
        posted(103, "recommend_editor_playlist");
    }

    /** The entity notification the recommended-artist worker posts: its add button likes the artist and opens its page. */
    @Test public void anEntityNotificationsAddButtonPutsTheArtistInMyMusicAndOpensIt() throws Exception {
        App2.getDataManager().getAppServices().getAlbumRepository().fetchAlbum(new AlbumIdImpl(0L, "al1")); // stores its artist a1
        Artist artist = App2.getDatabase().getArtistDao().findByServerId("a1");
        RecommendationNotifications.instance.showEntityNotification("n-artist", "recommend_artist", "Title recommend_artist", "Body",
                Tracklist.Type.ARTIST, artist.get_id(), "a1", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        Notification notification = posted(103, "recommend_artist");
        Intent add = shadowOf(notification.actions[0].actionIntent).getSavedIntent();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, add).setup().get();
        BackgroundWork.awaitIdle();
        assertTrue(main.getCurrentFragment() instanceof ArtistFragment);
        GsonArtist[] liked = App2.getMusicApi().getLikedArtists(null, 100).execute().body().getData().getArtists();
        assertEquals("a1", liked[0].apiId);
    }

    /** A new messaging token (onNewToken) is registered with the server by its worker. */
    @Test public void aNewMessagingTokenIsRegisteredWithTheServer() throws Exception {
        Robolectric.setupService(FcmService.class).onNewToken("fcm-1");
        BackgroundWork.runUniqueWork("register_fcm_token");
        assertEquals("fcm-1", app.server.deviceToken(App2.getAppVersion().getUid()));
    }

    @Test public void aPushOfAnUnknownTypeOrWithoutItsFieldsPostsNothing() {
        receive("survey");
        receive("external_import_done"); // no link
        assertNull(shadowOf(notifications).getNotification(103));
        assertNull(shadowOf(notifications).getNotification(106));
    }
}
