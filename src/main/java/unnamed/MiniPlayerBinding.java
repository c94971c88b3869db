/*
 * Holds typed references to the mini player's views, found by id under a root view. inflate adds
 * the mini_player layout into the parent and then binds against the parent itself, so the parent
 * becomes the root. bind looks each view up in turn and throws on the first one that is missing.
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

public final class MiniPlayerBinding {

    /**
     * This is the view passed to bind; after inflate it is the parent, not a newly created child.
     */
    private final View rootView;

    public final FrameLayout container;

    public final ImageView menuButton;

    public final FrameLayout pager;

    public final ImageView playPauseButton;

    public final ProgressBar timeline;

    public final View tintView;


    private MiniPlayerBinding(
            View rootView,
            FrameLayout container,
            ImageView menuButton,
            FrameLayout pager,
            ImageView playPauseButton,
            ProgressBar timeline,
            View tintView
    ) {
        this.rootView = rootView;
        this.container = container;
        this.menuButton = menuButton;
        this.pager = pager;
        this.playPauseButton = playPauseButton;
        this.timeline = timeline;
        this.tintView = tintView;
    }

    public static MiniPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // With a non-null parent, the inflated views are attached to it, which is why bind can
        // search the parent directly.
        inflater.inflate(R.layout.mini_player, parent);
        return bind(parent);
    }

    public static MiniPlayerBinding bind(View rootView) {
        // i holds the id currently being looked up and is updated before each lookup, so the
        // failure message names the first id that was not found.
        int i = R.id.miniplayer;
        // findChildViewById searches below rootView; a view of a different type makes the cast
        // throw ClassCastException instead of reaching the missing-view path.
        FrameLayout miniplayer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.miniplayer);
        if (miniplayer != null) {
            i = R.id.miniplayer_menu;
            ImageView menu = (ImageView) ViewBindings.findChildViewById(rootView, R.id.miniplayer_menu);
            if (menu != null) {
                i = R.id.miniplayer_pager;
                FrameLayout pager = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.miniplayer_pager);
                if (pager != null) {
                    i = R.id.miniplayer_play_pause;
                    ImageView playPause = (ImageView) ViewBindings.findChildViewById(rootView, R.id.miniplayer_play_pause);
                    if (playPause != null) {
                        i = R.id.miniplayer_timeline;
                        ProgressBar timeline = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.miniplayer_timeline);
                        if (timeline != null) {
                            i = R.id.tintBg;
                            View tintBg = ViewBindings.findChildViewById(rootView, R.id.tintBg);
                            if (tintBg != null) {
                                return new MiniPlayerBinding(rootView, miniplayer, menu, pager, playPause, timeline, tintBg);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing id for the
        // message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
