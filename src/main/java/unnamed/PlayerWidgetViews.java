/*
 * The RemoteViews of one home-screen player widget are built from a layout id and filled from the
 * player's current state. update shows the current track or a placeholder, shows play or pause,
 * and wires play, pause, previous, next and a tap on the root. Subclasses can also set a like
 * button, a radio button and a progress bar. Each button gets a PendingIntent built by control.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import com.uma.musicvl.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.PlayerTrackView;
import ru.pelraro.moosic.ui.main.MainActivity;
import ru.pelraro.moosic.ui.widget.PlayerAppWidget;

/**
 * The views of one home-screen player widget (written from PlayerAppWidget and its layouts'
 * subclasses): the current track, play or pause, previous and next, each button a broadcast of
 * PlayerAppWidget's action ru.pelraro.moosic.widget.CONTROL with its "control" extra.
 */
public abstract class PlayerWidgetViews {
    private final Context context;
    private final RemoteViews remoteViews;

    protected PlayerWidgetViews(Context context, int layout, DefaultConstructorMarker marker) {
        this.context = context;
        // One RemoteViews per instance, created from the given layout; each update writes into
        // this same object.
        this.remoteViews = new RemoteViews(context.getPackageName(), layout);
    }

    public final RemoteViews getRemoteViews() {
        return remoteViews;
    }

    protected final PlayerTrackView currentTrack() {
        return App2.getPlayer().getDataSource().getCurrentTrack();
    }

    /**
     * The intent names PlayerAppWidget as its class, so the broadcast goes only to that receiver.
     */
    private PendingIntent control(String control) {
        Intent intent = new Intent("ru.pelraro.moosic.widget.CONTROL").setClass(context, PlayerAppWidget.class).putExtra("control", control);
        // The request code is the control string's hash, so each control keeps its own
        // PendingIntent. Intents that differ only in extras would otherwise match one another, and
        // FLAG_UPDATE_CURRENT would overwrite the extra of an earlier one.
        return PendingIntent.getBroadcast(context, control.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public void update() {
        PlayerTrackView current = currentTrack();
        // The cover is reset to the placeholder at full alpha on each update, and title and artist
        // are set only when a track exists.
        MusicWidgetBuilder builder = new MusicWidgetBuilder(remoteViews).setAlpha(255).setCoverResource(R.drawable.placeholder_notification_cover);
        if (current != null) {
            builder.setTitle(current.displayName()).setArtist(current.artistDisplayName());
        }
        builder.setPlaceholderVisibility(current == null ? View.VISIBLE : View.GONE).apply();
        // Exactly one of play and pause is visible: pause while playing, play while paused.
        boolean playing = !App2.getPlayer().isPaused();
        remoteViews.setViewVisibility(R.id.play, playing ? View.GONE : View.VISIBLE);
        remoteViews.setViewVisibility(R.id.pause, playing ? View.VISIBLE : View.GONE);
        remoteViews.setOnClickPendingIntent(R.id.play, control("extra_widget_play"));
        remoteViews.setOnClickPendingIntent(R.id.pause, control("extra_widget_pause"));
        remoteViews.setOnClickPendingIntent(R.id.next, control("extra_widget_next"));
        remoteViews.setOnClickPendingIntent(R.id.previous, control("extra_widget_previous"));
        Intent open = new Intent(context, MainActivity.class).setAction("com.uma.musicvl.PLAYER");
        // A tap anywhere on the root opens MainActivity with the PLAYER action.
        remoteViews.setOnClickPendingIntent(R.id.root, PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    protected final void updateLikeButton() {
        PlayerTrackView current = currentTrack();
        // The button toggles: a liked track shows the check and sends dislike, and any other state
        // shows the plus and sends like.
        boolean liked = current != null && current.getTrack().getFlags().contains(MusicTrack.Flags.LIKED);
        remoteViews.setImageViewResource(R.id.like, liked ? R.drawable.ic_check_unthemed : R.drawable.ic_add_unthemed);
        remoteViews.setOnClickPendingIntent(R.id.like, control(liked ? "extra_widget_dislike" : "extra_widget_like"));
    }

    protected final void updateRadioButton() {
        remoteViews.setOnClickPendingIntent(R.id.radio, control("extra_widget_radio"));
    }

    protected final void updateProgress() {
        PlayerTrackView current = currentTrack();
        long duration = current == null ? 0 : current.getTrack().getDuration();
        long position = App2.getPlayer().getPosition();
        // Progress is scaled to 0..1000; position 30000 with duration 120000 gives 1000 * 30000 /
        // 120000 = 250. With no track, or a duration of zero or less, the bar shows 0 and no
        // division happens.
        remoteViews.setProgressBar(R.id.progress, 1000, duration <= 0 ? 0 : (int) (1000 * position / duration), false);
    }
}
