/*
 * Binds the fr_artist layout to typed view fields. inflate creates the view tree and hands it to
 * bind, which looks up each required child by resource ID and fails on the first one it cannot
 * find. The root view is itself the SwipeRefreshLayout, so getRoot and swipeLayout return the same
 * object. The included pill button gets its own PillButtonBinding. Every field is final and set
 * only by the private constructor, so a binding can only come from bind.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.uma.musicvl.R;

import ru.pelraro.moosic.ui.base.views.MyRecyclerView;

public final class FrArtistBinding {
    public final Space bottomHelper;
    public final ImageView coverBig;
    public final Space coverHelper;
    public final View gradient;
    public final MyRecyclerView list;
    public final MotionLayout motionLayout;
    /**
     * Same object as swipeLayout; kept private and exposed through getRoot.
     */
    private final SwipeRefreshLayout root;
    public final PillButtonBinding pillButtonInclude;
    public final SwipeRefreshLayout swipeLayout;
    public final TextView smallLabel;
    public final TextView smallName;
    public final Space statusBarHelper;
    public final TextView tags;
    public final View tintedBg;
    public final TextView title;
    public final Toolbar toolbar;
    public final View toolbarView;
    public final Space topHelper;

    private FrArtistBinding(SwipeRefreshLayout rootView, Space bottomHelper, ImageView coverBig, Space coverHelper, View gradient, MyRecyclerView list, MotionLayout motionLayout, PillButtonBinding pillButtonInclude, SwipeRefreshLayout swipeLayout, TextView smallLabel, TextView smallName, Space statusBarHelper, TextView tags, View tintedBg, TextView title, Toolbar toolbar, View toolbarView, Space topHelper) {
        this.root = rootView;
        this.bottomHelper = bottomHelper;
        this.coverBig = coverBig;
        this.coverHelper = coverHelper;
        this.gradient = gradient;
        this.list = list;
        this.motionLayout = motionLayout;
        this.pillButtonInclude = pillButtonInclude;
        this.swipeLayout = swipeLayout;
        this.smallLabel = smallLabel;
        this.smallName = smallName;
        this.statusBarHelper = statusBarHelper;
        this.tags = tags;
        this.tintedBg = tintedBg;
        this.title = title;
        this.toolbar = toolbar;
        this.toolbarView = toolbarView;
        this.topHelper = topHelper;
    }

    public SwipeRefreshLayout getRoot() {
        return this.root;
    }

    /**
     * Inflates without attaching, so the parent only supplies layout parameters, then adds the
     * view itself when asked. parent must be non-null when attachToParent is true, because addView
     * is called on it.
     */
    public static FrArtistBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fr_artist, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Checks the required children one at a time in a fixed order and builds the binding only if
     * all are found. The first null lookup drops through to the exception at the end.
     */
    public static FrArtistBinding bind(View rootView) {
        View gradient;
        View tintedBg;
        View toolbarView;
        // id always holds the ID of the lookup just made, so a failed check names the missing
        // view; for example, R.id.coverBig if the cover image is absent.
        int id = R.id.bottomHelper;
        Space bottomHelper = (Space) ViewBindings.findChildViewById(rootView, id);
        if (bottomHelper != null) {
            id = R.id.coverBig;
            ImageView coverBig = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (coverBig != null) {
                id = R.id.coverHelper;
                Space coverHelper = (Space) ViewBindings.findChildViewById(rootView, id);
                // The gradient lookup is done inside the condition so that id is set to
                // R.id.gradient before its result is tested. The same pattern is used for
                // tinted_bg and toolbarView.
                if (coverHelper != null && (gradient = ViewBindings.findChildViewById(rootView, (id = R.id.gradient))) != null) {
                    id = R.id.list;
                    MyRecyclerView list = (MyRecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (list != null) {
                        id = R.id.motionLayout;
                        MotionLayout motionLayout = (MotionLayout) ViewBindings.findChildViewById(rootView, id);
                        if (motionLayout != null) {
                            id = R.id.pillButtonInclude;
                            View pillButtonView = ViewBindings.findChildViewById(rootView, id);
                            if (pillButtonView != null) {
                                // The included pill button is only checked for presence here; its
                                // own children are bound through PillButtonBinding.
                                PillButtonBinding pillButtonInclude = PillButtonBinding.bind(pillButtonView);
                                // The root itself is the swipe layout, so it is not searched for.
                                // A root of any other type makes this cast throw
                                // ClassCastException.
                                SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;
                                id = R.id.smallLabel;
                                TextView smallLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (smallLabel != null) {
                                    id = R.id.smallName;
                                    TextView smallName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (smallName != null) {
                                        id = R.id.statusBarHelper;
                                        Space statusBarHelper = (Space) ViewBindings.findChildViewById(rootView, id);
                                        if (statusBarHelper != null) {
                                            id = R.id.tags;
                                            TextView tags = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tags != null && (tintedBg = ViewBindings.findChildViewById(rootView, (id = R.id.tinted_bg))) != null) {
                                                id = R.id.title;
                                                TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (title != null) {
                                                    id = R.id.toolbar;
                                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                                                    if (toolbar != null && (toolbarView = ViewBindings.findChildViewById(rootView, (id = R.id.toolbarView))) != null) {
                                                        id = R.id.topHelper;
                                                        Space topHelper = (Space) ViewBindings.findChildViewById(rootView, id);
                                                        if (topHelper != null) {
                                                            // swipeLayout is passed twice, once as the private
                                                            // root and once as the public swipeLayout field.
                                                            return new FrArtistBinding(swipeLayout, bottomHelper, coverBig, coverHelper, gradient, list, motionLayout, pillButtonInclude, swipeLayout, smallLabel, smallName, statusBarHelper, tags, tintedBg, title, toolbar, toolbarView, topHelper);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
