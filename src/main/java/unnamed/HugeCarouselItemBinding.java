/*
 * Binds the large carousel item layout. inflate builds it and may add it to a parent, and bind
 * resolves cover, playPause, subtitle and title under a FrameLayout root. The same root is held in
 * the private rootView field and the public rootLayout field. A missing child raises a
 * NullPointerException naming its resource.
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

public final class HugeCarouselItemBinding {

    private final FrameLayout rootView;
    public final ImageView coverView;
    public final ImageView playPauseView;
    public final FrameLayout rootLayout;
    public final TextView subtitleView;
    public final TextView titleView;

    private HugeCarouselItemBinding(FrameLayout rootView, ImageView coverView, ImageView playPauseView, FrameLayout rootLayout, TextView subtitleView, TextView titleView) {
        this.rootView = rootView;
        this.coverView = coverView;
        this.playPauseView = playPauseView;
        this.rootLayout = rootLayout;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    /**
     * Attachment happens through addView only when z is true, so the parent may be null otherwise.
     */
    public static HugeCarouselItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_huge_carousel_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static HugeCarouselItemBinding bind(View view) {
        // i tracks the id being resolved so the exception names the first missing child. With
        // cover and playPause present but no subtitle, the message names R.id.subtitle.
        int i = R.id.cover;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.cover);
        if (imageView != null) {
            i = R.id.playPause;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.playPause);
            if (imageView2 != null) {
                // The root is cast only after cover and playPause are found, so a missing cover is
                // reported before a wrong root type would be.
                FrameLayout frameLayout = (FrameLayout) view;
                i = R.id.subtitle;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.subtitle);
                if (textView != null) {
                    i = R.id.title;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                    if (textView2 != null) {
                        return new HugeCarouselItemBinding(frameLayout, imageView, imageView2, frameLayout, textView, textView2);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
