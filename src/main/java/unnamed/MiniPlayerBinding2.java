/*
 * Binds the views of the mini player layout to typed fields. inflate adds the layout into a
 * required parent and then binds from that parent, while bind finds the five child views by id.
 * The lookups run in a fixed order and stop at the first missing view. That view is named in a
 * NullPointerException, so a binding that is returned always has all five fields non-null.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.uma.musicvl.R;

import java.util.Objects;

import ru.pelraro.moosic.ui.base.blur.BlurredFrameLayout;

public final class MiniPlayerBinding2 {
    /**
     * The view passed to bind; when reached through inflate, this is the parent rather than the
     * inflated layout.
     */
    private final View rootView;

    public final BlurredFrameLayout miniplayer;
    public final ImageView menuButton;
    public final FrameLayout pager;
    public final ImageView playPauseButton;
    public final ProgressBar timeline;

    private MiniPlayerBinding2(
            View rootView,
            BlurredFrameLayout miniplayer,
            ImageView menuButton,
            FrameLayout pager,
            ImageView playPauseButton,
            ProgressBar timeline
    ) {
        this.rootView = rootView;
        this.miniplayer = miniplayer;
        this.menuButton = menuButton;
        this.pager = pager;
        this.playPauseButton = playPauseButton;
        this.timeline = timeline;
    }

    public static MiniPlayerBinding2 inflate(LayoutInflater inflater, ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // With a non-null root, this inflate overload attaches the layout to parent, which is why
        // the views are then searched under parent.
        inflater.inflate(R.layout.mini_player_v2, parent);
        return bind(parent);
    }

    public static MiniPlayerBinding2 bind(View root) {
        // missingId always holds the id being looked up, so after a failed lookup it names exactly
        // that view. If miniplayer is found but the menu is not, the message names
        // miniplayer_menu.
        int missingId = R.id.miniplayer;
        BlurredFrameLayout miniplayer = (BlurredFrameLayout) ViewBindings.findChildViewById(root, R.id.miniplayer);
        if (miniplayer != null) {
            missingId = R.id.miniplayer_menu;
            ImageView menuButton = (ImageView) ViewBindings.findChildViewById(root, R.id.miniplayer_menu);
            if (menuButton != null) {
                missingId = R.id.miniplayer_pager;
                FrameLayout pager = (FrameLayout) ViewBindings.findChildViewById(root, R.id.miniplayer_pager);
                if (pager != null) {
                    missingId = R.id.miniplayer_play_pause;
                    ImageView playPauseButton = (ImageView) ViewBindings.findChildViewById(root, R.id.miniplayer_play_pause);
                    if (playPauseButton != null) {
                        missingId = R.id.miniplayer_timeline;
                        ProgressBar timeline = (ProgressBar) ViewBindings.findChildViewById(root, R.id.miniplayer_timeline);
                        if (timeline != null) {
                            return new MiniPlayerBinding2(
                                    root,
                                    miniplayer,
                                    menuButton,
                                    pager,
                                    playPauseButton,
                                    timeline
                            );
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null; getResourceName turns the stored id into its
        // readable resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
