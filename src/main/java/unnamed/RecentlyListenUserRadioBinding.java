/*
 * View binding for the recently-listened user radio item: inflate creates the view from its layout
 * resource, and bind finds the avatar, background, name and subtitle children and keeps them with
 * the root FrameLayout.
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

public final class RecentlyListenUserRadioBinding {
    private final FrameLayout root;
    public final ImageView avatar;
    public final ImageView background;
    public final TextView name;
    public final TextView subtitle;

    private RecentlyListenUserRadioBinding(FrameLayout root, ImageView background, ImageView avatar, TextView name, TextView subtitle) {
        this.root = root;
        this.background = background;
        this.avatar = avatar;
        this.name = name;
        this.subtitle = subtitle;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static RecentlyListenUserRadioBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean z) {
        // Passing viewGroup without attaching lets it supply the layout params while keeping the
        // add optional; when z is true the view is added as the last child.
        View view = inflater.inflate(R.layout.item_recently_listen_user_radio, viewGroup, false);
        if(z) {
            viewGroup.addView(view);
        }
        return RecentlyListenUserRadioBinding.bind(view);
    }

    /**
     * Checks the children in the order avatar, bg, name, subtitle and stops at the first missing
     * one. index then still holds that id, so the exception names it; a missing bg reports the bg
     * resource name. The root must be a FrameLayout.
     */
    public static RecentlyListenUserRadioBinding bind(View view) {
        int index = R.id.avatar;
        ImageView avatarView = (ImageView)ViewBindings.findChildViewById(view, index);
        if(avatarView != null) {
            index = R.id.bg;
            ImageView backgroundView = (ImageView)ViewBindings.findChildViewById(view, index);
            if(backgroundView != null) {
                index = R.id.name;
                TextView nameView = (TextView)ViewBindings.findChildViewById(view, index);
                if(nameView != null) {
                    index = R.id.subtitle;
                    TextView subtitleView = (TextView)ViewBindings.findChildViewById(view, index);
                    if(subtitleView != null) {
                        return new RecentlyListenUserRadioBinding(((FrameLayout)view), backgroundView, avatarView, nameView, subtitleView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(index));
    }
}
