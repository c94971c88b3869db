/*
 * Finds the audio effects on/off switch and the line chart under a given root view and keeps them
 * with that root, failing at once if either child is absent.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.uma.musicvl.R;

/** Holds the audio effects switch and line chart views of a bound layout. */

public final class AudioFxBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SwitchCompat audioFxSwitch;

    @NonNull
    public final LineChart lineChart;

    private AudioFxBinding(@NonNull FrameLayout rootView, @NonNull SwitchCompat audioFxSwitch,
            @NonNull LineChart lineChart) {
        this.rootView = rootView;
        this.audioFxSwitch = audioFxSwitch;
        this.lineChart = lineChart;
    }

    @NonNull
    public static AudioFxBinding bind(@NonNull View rootView) {
        int id;
        // The ID is stored in id before each lookup, so breaking out of the block leaves the ID of
        // the first missing view for the error message.
        missingId: {
            id = R.id.audioFxOnOff;
            SwitchCompat audioFxSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (audioFxSwitch == null) {
                break missingId;
            }

            id = R.id.lineChart;
            LineChart lineChart = (LineChart) ViewBindings.findChildViewById(rootView, id);
            if (lineChart == null) {
                break missingId;
            }

            // The cast assumes the root is a FrameLayout; any other root type throws
            // ClassCastException here.
            return new AudioFxBinding((FrameLayout) rootView, audioFxSwitch, lineChart);
        }
        // getResourceName turns the numeric ID into its resource name, so a missing chart is
        // reported by the lineChart entry name rather than by a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
