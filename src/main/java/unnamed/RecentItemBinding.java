/*
 * Binds the item_recently_listen_my_downloads layout. inflate creates the row view, and bind looks
 * up its avatar and name children, failing at once when either one is missing.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.uma.musicvl.R;

import ru.pelraro.moosic.ui.base.views.RoundedImageView;

public final class RecentItemBinding {
    private final FrameLayout rootView;

    public final RoundedImageView avatar;

    public final TextView name;

    private RecentItemBinding(FrameLayout rootView, RoundedImageView avatar,
                              TextView name) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.name = name;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static RecentItemBinding inflate(LayoutInflater inflater,
                                             ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view by hand afterwards, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_recently_listen_my_downloads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecentItemBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so after a break it still names the view that was missing;
        // for example, it holds R.id.name when only the avatar was found.
        missingId: {
            id = R.id.avatar;
            RoundedImageView avatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // The root itself must be a FrameLayout, or this cast throws ClassCastException.
            return new RecentItemBinding((FrameLayout) rootView, avatar, name);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
