package unnamed;

import android.widget.SeekBar;

/**
 * The player screen's timeline (missing from the first commit, written from the holders that set
 * it on their seek bar). The timeline is in thousandths of the track, as BasePlayerHolder draws it:
 * while the user drags, the holder stops redrawing progress and shows the dragged time; on release
 * the player seeks there.
 */
public final class TimelineSeekListener implements SeekBar.OnSeekBarChangeListener {
    private final BasePlayerHolder holder;

    public TimelineSeekListener(BasePlayerHolder holder) {
        this.holder = holder;
    }

    private static long positionAt(int progress) {
        return App2.getPaymentManager().getBufferedPosition() * progress / 1000;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && holder.getTimeView() != null) {
            holder.getTimeView().setText(TextFormatter.INSTANCE.formatTrackDuration(positionAt(progress)));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        holder.setUpdatesEnabled(true);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        App2.getPaymentManager().seek(positionAt(seekBar.getProgress()));
        holder.setUpdatesEnabled(false);
    }
}
