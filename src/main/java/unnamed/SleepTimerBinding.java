package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.uma.musicvl.R;

/** The views of the sleep timer dialog (R.layout.dialog_sleep_timer), looked up once. */
public final class SleepTimerBinding {
    private final LinearLayout rootView;
    public final TextView titleView;
    public final View minusButton;
    public final View plusButton;
    public final TextView valueView;
    public final TextView minutesLabel;
    public final ProgressBar progressBar;
    public final ImageView toggleButton;

    private SleepTimerBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.titleView = rootView.findViewById(R.id.titleView);
        this.minusButton = rootView.findViewById(R.id.minusButton);
        this.plusButton = rootView.findViewById(R.id.plusButton);
        this.valueView = rootView.findViewById(R.id.valueView);
        this.minutesLabel = rootView.findViewById(R.id.minutesLabel);
        this.progressBar = rootView.findViewById(R.id.progressBar);
        this.toggleButton = rootView.findViewById(R.id.toggleButton);
    }

    public static SleepTimerBinding inflate(LayoutInflater inflater) {
        return new SleepTimerBinding((LinearLayout) inflater.inflate(R.layout.dialog_sleep_timer, null, false));
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
