/*
 * Binds the four children of the recently listened radio item layout, whose root is a FrameLayout:
 * a background image, a cover, a subtitle and the track name. inflate builds the view and
 * optionally attaches it to the parent. bind then resolves each child in turn, so both entry
 * points share the same checks.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.uma.musicvl.R;

public final class RecentlyListenTrackRadioItemBinding {
    public final ImageView bg;

    public final ImageView cover;

    public final TextView subtitle;

    public final TextView trackName;

    private final FrameLayout rootView;


    private RecentlyListenTrackRadioItemBinding(FrameLayout frameLayout,
            ImageView imageView, ImageView imageView2,
            TextView textView, TextView textView2) {
        this.rootView = frameLayout;
        this.bg = imageView;
        this.cover = imageView2;
        this.subtitle = textView;
        this.trackName = textView2;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static RecentlyListenTrackRadioItemBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean z) {
        // Inflating with false and adding afterwards means bind runs on the same view whether or
        // not it ends up attached.
        View inflate = layoutInflater.inflate(R.layout.item_recently_listen_track_radio, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static RecentlyListenTrackRadioItemBinding bind(View view) {
        // i names the lookup in progress, and the first child that comes back null ends the chain.
        // The exception then reports that child's resource name, so a layout without subtitle
        // reports subtitle and never checks trackName.
        int i = R.id.bg;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.bg);
        if (imageView != null) {
            i = R.id.cover;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.cover);
            if (imageView2 != null) {
                i = R.id.subtitle;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.subtitle);
                if (textView != null) {
                    i = R.id.trackName;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.trackName);
                    if (textView2 != null) {
                        return new RecentlyListenTrackRadioItemBinding((FrameLayout) view, imageView, imageView2, textView, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
