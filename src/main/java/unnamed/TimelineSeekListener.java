package unnamed;

import android.widget.SeekBar;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The player screen's timeline, which the holders set on their seek bar (SeekBarListener in the free
 * player's holders). The timeline is in
 * thousandths of the track, as the holders draw it: while the user drags, the holder stops
 * redrawing progress and shows the dragged time; on release the player seeks there.
 */
public final class TimelineSeekListener implements SeekBar.OnSeekBarChangeListener {
    private final TextView timeView;
    private final Function1<Boolean, Unit> holdProgress;

    public TimelineSeekListener(BasePlayerHolder holder) {
        this(holder.getTimeView(), held -> {
            holder.setUpdatesEnabled(held);
            return Unit.INSTANCE;
        });
    }

    public TimelineSeekListener(PlayerBaseHolder holder) {
        this(holder.getTimeView(), held -> {
            holder.setSuppressProgress(held);
            return Unit.INSTANCE;
        });
    }

    private TimelineSeekListener(TextView timeView, Function1<Boolean, Unit> holdProgress) {
        this.timeView = timeView;
        this.holdProgress = holdProgress;
    }

    private static long positionAt(int progress) {
        return App2.getPlayer().getBufferedPosition() * progress / 1000;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && timeView != null) {
            timeView.setText(TextFormatter.INSTANCE.formatTrackDuration(positionAt(progress)));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        holdProgress.invoke(true);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        App2.getPlayer().seek(positionAt(seekBar.getProgress()));
        holdProgress.invoke(false);
    }
}
