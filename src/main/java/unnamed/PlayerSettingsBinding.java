/*
 * The views of the player_settings layout are held as public fields, looked up once when the
 * layout is inflated.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.uma.musicvl.R;

/** The views of layout player_settings that PlayerSettingsDialog uses. */
public final class PlayerSettingsBinding {
    public final LinearLayout root;
    public final ImageView sleepTimerButton;
    public final TextView sleepTimerLabel;
    public final ImageView moreButton;
    public final ImageView vkButton;
    public final ImageView audioFxButton;
    public final ImageView settingsButton;
    public final SeekBar volumeSeekBar;

    private PlayerSettingsBinding(View root) {
        // The layout's root must be a LinearLayout, or this cast throws a ClassCastException.
        this.root = (LinearLayout) root;
        // Each view is found by id under the root, so every id must exist in player_settings for
        // its field to be set.
        this.sleepTimerButton = root.findViewById(R.id.sleepTimerButton);
        this.sleepTimerLabel = root.findViewById(R.id.sleepTimerLabel);
        this.moreButton = root.findViewById(R.id.moreButton);
        this.vkButton = root.findViewById(R.id.vkButton);
        this.audioFxButton = root.findViewById(R.id.audioFxButton);
        this.settingsButton = root.findViewById(R.id.settingsButton);
        this.volumeSeekBar = root.findViewById(R.id.volumeSeekBar);
    }

    public static PlayerSettingsBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent, so layout params from its root element are not
        // applied, and the caller has to add root to a container itself.
        return new PlayerSettingsBinding(inflater.inflate(R.layout.player_settings, null, false));
    }
}
