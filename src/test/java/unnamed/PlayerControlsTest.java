package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.media.AudioManager;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.os.Looper;
import android.support.v4.media.MediaBrowserCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.media.SentResult;

import com.uma.musicvl.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.util.List;

import ru.pelraro.moosic.BackgroundWork;
import ru.pelraro.moosic.auto.MyCarMediaBrowserService;
import ru.pelraro.moosic.model.entities.Playlist;
import ru.pelraro.moosic.model.entities.TracklistItem;
import ru.pelraro.moosic.model.types.TrackState;
import ru.pelraro.moosic.player.PlayerKeepAliveService;
import ru.pelraro.moosic.ui.login.LoginActivity;
import ru.pelraro.moosic.ui.widget.PlayerAppWidget;

/**
 * The player's controls outside its screen: a track picked in a list plays, the notification's and a media button's
 * pause, the home-screen widget, the media browser (Android Auto) and the sleep timer. No audio is played (the tracks name no file);
 * the main looper is run where the app posts to it.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerControlsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final PlayerBase player = App2.getPaymentManager();

    @After public void finishBackgroundWork() throws Exception {
        BackgroundWork.awaitIdle();
    }

    private static void runMainLooper() {
        BackgroundWork.idleMainLooper();
    }

    /** What a tap on a list's track calls (TrackMenuView, MainActivity.playTrack): the list becomes the queue. */
    @Test public void aTrackPickedInAListPlays() {
        Playlist playlist = MusicPlayerTest.playlist(3);
        TracklistItem second = playlist.listItems(App2.getCurrentUser(), "", TrackState.ALL, 0, 10).toList().get(1);

        player.playTrackItem(second, false, ListeningSource.playlist, null);

        assertEquals(3, player.getQueue().size());
        assertEquals("Track 2", MusicPlayerTest.current(player));
        assertFalse(player.isPaused());
        assertEquals(MusicPlayer.PlaybackAction.PLAY, player.getPlaybackStatus());
        // A free-tier pick is one of the day's on-demand launches once it starts.
        assertSame(second, player.getPlaybackData().getCurrentTrack());
    }

    /** A free profile's track asks the ad SDK for an audio ad; with none served the player stays out of ad mode and plays the track. */
    @Test public void aFreeProfilesTrackAsksForAnAdAndPlaysOnWithNone() {
        assertFalse(App2.getProfileVersion().getSubscription().isActive());
        player.startTracklist(MusicPlayerTest.playlist(2), false, ListeningSource.playlist, 0L, false, null);
        runMainLooper();

        assertEquals(List.of("AudioAd created", "AudioAd: no ad"), adLog());
        assertFalse(player.isMuted());
        assertFalse(player.isPaused());
        assertEquals("Track 1", MusicPlayerTest.current(player));
    }

    /** What the ad SDK logged of the player's audio ads. */
    public static List<String> adLog() {
        return ShadowLog.getLogsForTag("myTarget").stream().map(log -> log.msg).filter(msg -> msg.startsWith("AudioAd")).collect(java.util.stream.Collectors.toList());
    }

    /** Playing posts the notification, in its channel, which keeps the player's service alive; its pause button pauses. */
    @Test public void theNotificationsPauseButtonPauses() throws Exception {
        player.startTracklist(MusicPlayerTest.playlist(2), false, ListeningSource.playlist, 0L, false, null);
        runMainLooper();
        Notification notification = player.getNotification();
        assertNotNull(notification);
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel(notification.getChannelId()));
        assertEquals(PlayerKeepAliveService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        action(notification, R.string.pause).actionIntent.send();
        runMainLooper();

        assertTrue(player.isPaused());
        assertEquals(MusicPlayer.PlaybackAction.PAUSE, player.getPlaybackStatus());
        assertNotNull(action(player.getNotification(), R.string.play));
    }

    /** While the player plays its service holds the foreground with the player's notification; a pause lets go of it, keeping the notification. */
    @Test public void theKeepAliveServiceHoldsTheForegroundWhilePlaying() throws Exception {
        player.startTracklist(MusicPlayerTest.playlist(2), false, ListeningSource.playlist, 0L, false, null);
        runMainLooper();
        ServiceController<PlayerKeepAliveService> service = Robolectric.buildService(PlayerKeepAliveService.class).create().startCommand(0, 1);
        assertSame(player.getNotification(), shadowOf(service.get()).getLastForegroundNotification());
        assertFalse(shadowOf(service.get()).isForegroundStopped());

        player.pause();
        runMainLooper();
        assertTrue(shadowOf(service.get()).isForegroundStopped());
        assertFalse(shadowOf(service.get()).getNotificationShouldRemoved());
        service.destroy();
    }

    private Notification.Action action(Notification notification, int title) {
        for (Notification.Action action : notification.actions) {
            if (app.getString(title).contentEquals(action.title)) return action;
        }
        return null;
    }

    /**
     * A headset's pause key reaches the player's media session the way Android hands it over (Robolectric's session
     * service routes no key events, so its private entry is called); the player and what shows it then say paused.
     */
    @Test public void aMediaButtonPauses() throws Exception {
        player.startTracklist(MusicPlayerTest.playlist(2), false, ListeningSource.playlist, 0L, false, null);
        runMainLooper();
        mediaButton(KeyEvent.KEYCODE_MEDIA_PAUSE);

        assertTrue(player.isPaused());
        assertEquals(MusicPlayer.PlaybackAction.PAUSE, player.getPlaybackStatus());
    }

    /** A headset's next and previous keys move through the app's queue (ExoPlayer itself holds only the current track). */
    @Test public void mediaButtonsSkipThroughTheQueue() throws Exception {
        player.startTracklist(MusicPlayerTest.playlist(3), false, ListeningSource.playlist, 0L, false, null);
        runMainLooper();
        mediaButton(KeyEvent.KEYCODE_MEDIA_NEXT);
        assertEquals("Track 2", MusicPlayerTest.current(player));
        mediaButton(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        assertEquals("Track 1", MusicPlayerTest.current(player));
    }

    private void mediaButton(int key) throws Exception {
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, key));
        Method dispatch = MediaSession.class.getDeclaredMethod("dispatchMediaButton", MediaSessionManager.RemoteUserInfo.class, Intent.class);
        dispatch.setAccessible(true);
        dispatch.invoke(player.getMediaSession().getMediaSession(), new MediaSessionManager.RemoteUserInfo("android", 0, 1000), intent);
        runMainLooper();
    }

    /** Headphones pulled out pause the player. */
    @Test public void unpluggedHeadphonesPause() {
        player.startTracklist(MusicPlayerTest.playlist(2), false, ListeningSource.playlist, 0L, false, null);
        runMainLooper();
        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        runMainLooper();

        assertTrue(player.isPaused());
        assertEquals(MusicPlayer.PlaybackAction.PAUSE, player.getPlaybackStatus());
    }

    /** A player widget on the home screen shows the playing track and its pause button, which pauses. */
    @Test public void theWidgetShowsTheTrack() {
        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        int widget = shadowOf(widgets).createWidget(PlayerAppWidget.class, R.layout.widget_default);

        player.startTracklist(MusicPlayerTest.playlist(2), false, ListeningSource.playlist, 0L, false, null);
        runMainLooper();

        View view = shadowOf(widgets).getViewFor(widget);
        assertEquals("Track 1", ((TextView) view.findViewById(R.id.trackName)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.pause).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.play).getVisibility());

        view.findViewById(R.id.pause).performClick();
        runMainLooper();
        assertTrue(player.isPaused());
        view = shadowOf(widgets).getViewFor(widget);
        assertEquals(View.VISIBLE, view.findViewById(R.id.play).getVisibility());
    }

    /** A media browser (Android Auto) lists a playlist's tracks, and picking one plays it. */
    @Test public void theMediaBrowserListsAPlaylistAndPlaysItsTrack() {
        Playlist playlist = MusicPlayerTest.playlist(3);
        MyCarMediaBrowserService browser = Robolectric.setupService(MyCarMediaBrowserService.class);
        SentResult<List<MediaBrowserCompat.MediaItem>> children = new SentResult<>();

        browser.onLoadChildren("/PLAYLIST/" + playlist.get_id(), children);
        assertEquals(3, children.sent.size());
        assertEquals("Track 2", children.sent.get(1).getDescription().getTitle().toString());

        browser.new SessionCallback().onPlayFromMediaId(children.sent.get(1).getMediaId(), null);
        assertEquals("Track 2", MusicPlayerTest.current(player));
        assertFalse(player.isPaused());
    }

    /** The sleep timer, set to ten minutes in its dialog from the player's settings sheet (on the sign-in screen here), stops the player when they pass. */
    @Test public void theSleepTimerStopsThePlayer() {
        player.startTracklist(MusicPlayerTest.playlist(2), false, ListeningSource.playlist, 0L, false, null);
        runMainLooper();
        PlayerSettingsDialog settings = new PlayerSettingsDialog(Robolectric.buildActivity(LoginActivity.class).setup().get());
        settings.show();
        settings.findViewById(R.id.sleepTimerButton).performClick();
        Dialog timer = ShadowDialog.getLatestDialog();
        timer.findViewById(R.id.plusButton).performClick();
        timer.findViewById(R.id.plusButton).performClick();
        timer.findViewById(R.id.toggleButton).performClick();
        assertTrue(player.getSleepTimer().isScheduled());
        assertEquals("10", ((TextView) timer.findViewById(R.id.valueView)).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(9));
        assertEquals(MusicPlayer.PlaybackAction.PLAY, player.getPlaybackStatus());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(1));
        assertEquals(MusicPlayer.PlaybackAction.PAUSE, player.getPlaybackStatus());
    }
}
