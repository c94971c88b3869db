/*
 * Binds the views of the item_one_album layout, whose root must be a FrameLayout, into final
 * fields so callers reach them without repeated lookups. inflate builds the view tree and hands it
 * to bind, which looks up seven required children in turn and builds the binding only when all are
 * found; otherwise it throws, naming the first missing ID.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import com.uma.musicvl.R;

public final class AlbumItemBinding4 {
    /**
     * Root of the inflated layout, exposed only through getRootView because bind casts it to
     * FrameLayout.
     */
    private final FrameLayout rootView;
    public final TextView albumYear;
    public final View background;
    public final Space bottomHelper;
    public final ImageView cover;
    public final TextView label;
    public final TextView name;
    public final View ripple;

    public FrameLayout getRootView() {
        return this.rootView;
    }

    private AlbumItemBinding4(FrameLayout rootView, TextView albumYear, View background, Space bottomHelper,
                              ImageView cover, TextView label, TextView name, View ripple) {
        this.rootView = rootView;
        this.albumYear = albumYear;
        this.background = background;
        this.bottomHelper = bottomHelper;
        this.cover = cover;
        this.label = label;
        this.name = name;
        this.ripple = ripple;
    }

    public static AlbumItemBinding4 inflate(LayoutInflater inflater, ViewGroup parent,
                                                       boolean attachToParent) {
        // Inflating with attachToParent false still lets the parent supply layout params, while
        // attaching is done explicitly below so the returned root is always the inflated view
        // rather than the parent.
        View view = inflater.inflate(R.layout.item_one_album, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    public static AlbumItemBinding4 bind(View rootView) {
        // id is moved forward before each lookup, so when a lookup returns null it still holds
        // that view's ID and the error names the first missing child; for example, if only cover
        // is absent the message ends with the resource name of R.id.cover.
        int id = R.id.albumYear;
        TextView albumYear = (TextView) ViewBindings.findChildViewById(rootView, R.id.albumYear);
        if (albumYear != null) {
            id = R.id.bg;
            View background = ViewBindings.findChildViewById(rootView, R.id.bg);
            if (background != null) {
                id = R.id.bottomHelper;
                Space bottomHelper = (Space) ViewBindings.findChildViewById(rootView, R.id.bottomHelper);
                if (bottomHelper != null) {
                    id = R.id.cover;
                    ImageView cover = (ImageView) ViewBindings.findChildViewById(rootView, R.id.cover);
                    if (cover != null) {
                        id = R.id.label;
                        TextView label = (TextView) ViewBindings.findChildViewById(rootView, R.id.label);
                        if (label != null) {
                            id = R.id.name;
                            TextView name = (TextView) ViewBindings.findChildViewById(rootView, R.id.name);
                            if (name != null) {
                                id = R.id.ripple;
                                View ripple = ViewBindings.findChildViewById(rootView, R.id.ripple);
                                if (ripple != null) {
                                    // The cast throws ClassCastException if the layout root is not
                                    // a FrameLayout.
                                    return new AlbumItemBinding4((FrameLayout) rootView, albumYear, background,
                                            bottomHelper, cover, label, name, ripple);
                                }
                            }
                        }
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
