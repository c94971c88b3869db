/*
 * Binds the album chart item layout to typed view references. inflate builds the layout and may
 * attach it to a parent, then bind looks up five required children under the root and wraps them
 * with the root FrameLayout. A missing child stops binding with a NullPointerException naming that
 * child's resource, so callers get either a fully filled binding or none.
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

public final class AlbumChartItemBinding {

    private final FrameLayout rootView;
    public final TextView artistView;
    public final ImageView coverView;
    public final TextView orderView;
    public final ImageView playPauseView;
    public final TextView titleView;

    private AlbumChartItemBinding(FrameLayout rootView, TextView artistView, ImageView coverView, TextView orderView, ImageView playPauseView, TextView titleView) {
        this.rootView = rootView;
        this.artistView = artistView;
        this.coverView = coverView;
        this.orderView = orderView;
        this.playPauseView = playPauseView;
        this.titleView = titleView;
    }

    /**
     * Inflates with attachToParent false and adds the view only when z is true, so viewGroup is
     * used only in that branch and may be null when z is false.
     */
    public static AlbumChartItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_album_chart, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static AlbumChartItemBinding bind(View view) {
        // i always holds the id being looked up, so a failed lookup reports that view. For
        // example, if artist is found but cover is not, i is R.id.cover and the message names the
        // cover resource.
        int i = R.id.artist;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.artist);
        if (textView != null) {
            i = R.id.cover;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.cover);
            if (imageView != null) {
                i = R.id.order;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.order);
                if (textView2 != null) {
                    i = R.id.playPause;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.playPause);
                    if (imageView2 != null) {
                        i = R.id.title;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                        if (textView3 != null) {
                            // The root is cast to FrameLayout only after every child is found, so
                            // a root of another type fails here with ClassCastException.
                            return new AlbumChartItemBinding((FrameLayout) view, textView, imageView, textView2, imageView2, textView3);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public FrameLayout getRootView() {
        return this.rootView;
    }
}
