/*
 * Holds typed references to the views of the item_home_profile layout. inflate creates the layout,
 * attaches it to a parent if asked, then calls bind. bind looks up each required child by ID and
 * stops at the first one that is absent.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.uma.musicvl.R;

public final class ItemHomeProfileBinding {
    private final ConstraintLayout rootView;
    public final ImageView avatar;
    public final FrameLayout clickArea;
    public final ImageView settings;
    public final TextView title;
    public final ImageView updatesFeed;
    public final ImageView updatesFeedBadge;

    private ItemHomeProfileBinding(ConstraintLayout rootView, ImageView avatar, FrameLayout clickArea, ImageView settings, TextView title, ImageView updatesFeed, ImageView updatesFeedBadge) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.clickArea = clickArea;
        this.settings = settings;
        this.title = title;
        this.updatesFeed = updatesFeed;
        this.updatesFeedBadge = updatesFeedBadge;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemHomeProfileBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed so layout params are resolved against it, but attaching is left to
        // the explicit addView below. viewGroup must be non-null when attachToParent is true.
        View viewInflate = layoutInflater.inflate(R.layout.item_home_profile, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public static ItemHomeProfileBinding bind(View rootView) {
        // i always holds the ID being looked up, so when a lookup returns null the exception below
        // names that view. For example, if avatar and clickArea are found but settings is not, the
        // message carries the resource name of R.id.settings.
        int i = R.id.avatar;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.avatar);
        if (imageView != null) {
            i = R.id.clickArea;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.clickArea);
            if (frameLayout != null) {
                i = R.id.settings;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.settings);
                if (imageView2 != null) {
                    i = R.id.title;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                    if (textView != null) {
                        i = R.id.updates_feed;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.updates_feed);
                        if (imageView3 != null) {
                            i = R.id.updates_feed_badge;
                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.updates_feed_badge);
                            if (imageView4 != null) {
                                // The root is cast to ConstraintLayout, so a root of another type
                                // fails with ClassCastException even when every child is present.
                                return new ItemHomeProfileBinding((ConstraintLayout) rootView, imageView, frameLayout, imageView2, textView, imageView3, imageView4);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
