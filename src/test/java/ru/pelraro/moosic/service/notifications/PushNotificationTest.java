package ru.pelraro.moosic.service.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.uma.musicvl.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import ru.pelraro.moosic.App;
import ru.pelraro.moosic.BackgroundWork;
import ru.pelraro.moosic.api.model.LoginResponse;
import ru.pelraro.moosic.api.model.GsonArtist;
import ru.pelraro.moosic.model.entities.AlbumIdImpl;
import ru.pelraro.moosic.model.entities.Artist;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.service.AppConfig;
import ru.pelraro.moosic.ui.artist.ArtistFragment;
import ru.pelraro.moosic.ui.main.MainActivity;
import stubs.server.MusicServer;
import unnamed.App2;
import unnamed.MusicApi;
import unnamed.RecommendationNotifications;

/**
 * Push messages of each alert type that FcmService reads, handed to it as the messaging library would, against the
 * music server stand-in: the mix and import pushes post their notifications, whose taps the main activity follows;
 * the entity pushes schedule their prepare workers; a push of no known type, or without its fields, posts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    private MusicServer server;
    private NotificationManager notifications;

    @Before public void startServerAndSignIn() throws Exception {
        server = new MusicServer();
        int port = URI.create(server.start(0)).getPort();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        App app = App.Companion.getInstance();
        File config = new File(app.getFilesDir(), "config.json");
        JsonObject json = JsonParser.parseString(new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        json.getAsJsonObject("v2").getAsJsonObject("debug").addProperty("apiSet", "STAGE");
        Files.write(config.toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
        app.onCreate();
        AppConfig.V2 appConfig = App2.getAppVersion();
        LoginResponse login = App2.getAuthService().loginWithVk(appConfig.getDeviceId(), MusicApi.DeviceOs.android, appConfig.getInstallId(), "silent").execute().body();
        App2.getDataManager().onLogin2(login);
        String uid = App2.getAuthService().getProfile("Bearer " + login.access_token).execute().body().getData().getUser().apiId;
        try (unnamed.VersionedStore.Editor ignored = appConfig.edit()) {
            appConfig.setUid(uid);
        }
        App2.getDataManager().syncProfileData(App2.getCurrentUser(), App2.getProfileVersion());
        notifications = app.getSystemService(NotificationManager.class);
    }

    @After public void stopServer() throws Exception {
        BackgroundWork.awaitIdle();
        server.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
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
        receive("external_import_done", "external_link", "https://import.example/done");
        Notification notification = posted(106, "external_import_done");
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("https://import.example/done", intent.getStringExtra("external_link"));
    }

    /**
     * The entity pushes carry the server's numeric ids and their notifications a cover picture: each schedules the
     * worker that loads the entity and its cover (the stand-in's ids are names and its photos have no picture, so
     * the workers' notifications are not reached here).
     */
    @Test public void eachEntityPushSchedulesTheWorkerThatPreparesItsNotification() throws Exception {
        receive("new_release", "album", "{\"id\":1}");
        receive("recommend_artist", "artist", "{\"id\":2}");
        receive("recommend_editor_playlist", "playlist", "{\"id\":3}");
        for (String work : new String[]{"prepare_new_release_notification", "prepare_recommended_artist_notification", "prepare_recommended_playlist_notification"}) {
            List<WorkInfo> infos = WorkManager.getInstance(App2.getApp()).getWorkInfosForUniqueWork(work).get();
            assertEquals(work, 1, infos.size());
        }
    }

    /** The entity notification the recommended-artist worker posts: its add button likes the artist and opens its page. */
    @Test public void anEntityNotificationsAddButtonPutsTheArtistInMyMusicAndOpensIt() throws Exception {
        App2.getDataManager().getSyncService().getEventBus().fetchAlbum(new AlbumIdImpl(0L, "al1")); // stores its artist a1
        Artist artist = App2.getCurrentUser().getArtistDao().findByServerId("a1");
        RecommendationNotifications.instance.showEntityNotification("n-artist", "recommend_artist", "Title recommend_artist", "Body",
                Tracklist.Type.ARTIST, artist.get_id(), "a1", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        Notification notification = posted(103, "recommend_artist");
        Intent add = shadowOf(notification.actions[0].actionIntent).getSavedIntent();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, add).setup().get();
        BackgroundWork.awaitIdle();
        assertTrue(main.getCurrentFragment() instanceof ArtistFragment);
        GsonArtist[] liked = App2.getAuthService().getLikedArtists(null, 100).execute().body().getData().getArtists();
        assertEquals("a1", liked[0].apiId);
    }

    @Test public void aPushOfAnUnknownTypeOrWithoutItsFieldsPostsNothing() {
        receive("survey");
        receive("external_import_done"); // no link
        assertNull(shadowOf(notifications).getNotification(103));
        assertNull(shadowOf(notifications).getNotification(106));
    }
}
