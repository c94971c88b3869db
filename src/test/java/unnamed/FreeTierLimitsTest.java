package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.uma.musicvl.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import ru.pelraro.moosic.BackgroundWork;
import ru.pelraro.moosic.model.entities.Playlist;
import ru.pelraro.moosic.model.entities.TracklistItem;
import ru.pelraro.moosic.model.types.TrackState;
import ru.pelraro.moosic.ui.login.LoginActivity;
import ru.pelraro.moosic.ui.main.MainActivity;
import ru.pelraro.moosic.ui.subscription.RestrictionAlertActivity;

/**
 * The free tier's limits besides the skips (MusicPlayerTest): on-demand launches per day, and the day's time of
 * listening with no screen of the app shown. The profile is unpaid, as the stand-ins answer.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeTierLimitsTest {
    private static final long DAY = 86_400_000L;
    private final PlayerBase player = App2.getPlayer();

    @After public void finishBackgroundWork() throws Exception {
        BackgroundWork.awaitIdle();
    }

    private static long today() {
        return App2.getTimeSource().getCurrentTime() / DAY;
    }

    /** With the day's launches spent, a track picked in a list is refused with the alert; the next day brings five again. */
    @Test public void onDemandLaunchesRunOutForTheDayAndComeBackTheNext() {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Playlist playlist = MusicPlayerTest.playlist(2);
        TracklistItem second = playlist.listItems(App2.getDatabase(), "", TrackState.ALL, 0, 10).toList().get(1);
        try (VersionedStore.Editor ignored = player.getConfig().edit()) {
            player.getConfig().getOnDemand().setAvailableLaunches(0);
            player.getConfig().getOnDemand().setLastLaunchDay(today());
        }
        player.playTrackItem(second, false, ListeningSource.playlist, null);
        assertTrue(player.getQueue().isEmpty());
        assertNull(player.getPlaybackData().getCurrentTrack());
        Intent alert = shadowOf(screen).getNextStartedActivity();
        assertEquals(RestrictionAlertActivity.class.getName(), alert.getComponent().getClassName());
        assertEquals(RestrictionAlertActivity.RestrictionReason.ON_DEMAND_EXCEEDED.ordinal(), alert.getIntExtra("ru.pelraro.moosic.RestrictionAlertActivity.KeyReason", -1));

        try (VersionedStore.Editor ignored = player.getConfig().edit()) {
            player.getConfig().getOnDemand().setLastLaunchDay(today() - 1);
        }
        player.playTrackItem(second, false, ListeningSource.playlist, null);
        assertEquals("Track 2", MusicPlayerTest.current(player));
        assertEquals(5, player.getConfig().getOnDemand().getAvailableLaunches());
    }

    /** The restriction notification (102) that the free tier posts while no screen of the app is shown: its text, and what its tap opens. */
    private static void assertRestrictionNotification(int text, String tapAction) {
        Notification shown = shadowOf(App2.getApp().getSystemService(NotificationManager.class)).getNotification(102);
        assertEquals(App2.getApp().getString(text), shown.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(tapAction, tap.getAction());
    }

    /**
     * The player's skip forward (the radio player's next button, a headset's next key) spends one of the hour's six
     * skips; with no screen shown, the last one is told in the restriction notification, whose tap expands the player.
     */
    @Test public void theNextButtonsSkipIsRefusedPastSixAnHour() {
        long now = App2.getTimeSource().currentTime();
        try (VersionedStore.Editor ignored = player.getConfig().edit()) {
            player.getConfig().getSkips().setSkipTimes(new long[]{now - 5, now - 4, now - 3, now - 2, now - 1});
        }
        player.startTracklist(MusicPlayerTest.playlist(3), false, ListeningSource.playlist, 0L, false, null);
        player.shuffleQueue();
        player.shuffleQueue();
        assertEquals("Track 2", MusicPlayerTest.current(player));
        assertEquals(6, player.getConfig().getSkips().getSkipTimes().length);
        assertRestrictionNotification(R.string.free_version_restriction_notification_skips_exceeded, "com.uma.musicvl.EXPAND_PLAYER");
    }

    /** Sets the profile's daily background allowance and what the player config has counted, on the given day. */
    private void backgroundUsed(long limit, long day, long used) {
        try (VersionedStore.Editor ignored = App2.getProfileVersion().edit()) {
            App2.getProfileVersion().setBackgroundPlayLimit(limit);
        }
        try (VersionedStore.Editor ignored = player.getConfig().edit()) {
            player.getConfig().getBackgroundLimit().setDay(day * DAY);
            player.getConfig().getBackgroundLimit().setTime(used);
        }
    }

    /** Playing with no screen of the app shown counts toward the day's allowance; once past it the player pauses and the restriction notification tells why. */
    @Test public void backgroundListeningPausesPastTheDaysLimit() {
        backgroundUsed(60_000, today(), 55_000);
        player.startTracklist(MusicPlayerTest.playlist(2), false, ListeningSource.playlist, 0L, false, null);
        assertFalse(player.isPaused());

        // The check is due 10 s after the remaining 5 s.
        ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS);
        assertTrue(player.isPaused());
        assertTrue(player.getPlayerState().isLimitExceeded());
        assertRestrictionNotification(R.string.restriction_background_description_1, null);
    }

    /** Listening while a screen of the app is shown doesn't count. */
    @Test public void listeningWithTheAppShownIsNotCounted() {
        backgroundUsed(60_000, today(), 55_000);
        Robolectric.buildActivity(LoginActivity.class).setup();
        player.startTracklist(MusicPlayerTest.playlist(2), false, ListeningSource.playlist, 0L, false, null);

        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertFalse(player.isPaused());
        assertEquals(55_000, player.getConfig().getBackgroundLimit().getTime());
    }

    /** Time counted on an earlier day is dropped: the new day's allowance starts whole. */
    @Test public void aNewDayStartsTheBackgroundAllowanceAfresh() {
        backgroundUsed(60_000, today() - 1, 59_000);
        player.startTracklist(MusicPlayerTest.playlist(2), false, ListeningSource.playlist, 0L, false, null);

        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertFalse(player.isPaused());
        assertEquals(0, player.getConfig().getBackgroundLimit().getTime());
        assertEquals(today() * DAY, player.getConfig().getBackgroundLimit().getDay());
    }
}
