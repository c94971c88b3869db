/*
 * Binds the views of the fr_album layout to typed fields so callers reach them without repeated
 * lookups. inflate creates the layout and hands its root to bind. bind searches that root for each
 * required child by id and wraps the included pill button view in its own PillButtonBinding. It
 * builds the instance only when every lookup succeeded. The root itself must be a
 * SwipeRefreshLayout and doubles as the swipeRefresh field, and a missing view ends binding with a
 * NullPointerException naming the missing id.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.uma.musicvl.R;

import ru.pelraro.moosic.ui.base.views.MyRecyclerView;

public final class AlbumBinding {
    public final TextView artist;
    public final LinearLayout artistNameContainer;
    public final Space bottomHelper;
    public final ImageView coverBig;
    public final ImageView coverSmall;
    public final MyRecyclerView list;
    public final MotionLayout motionLayout;
    public final PillButtonBinding pillButtonInclude;
    /**
     * Holds the same object as swipeRefresh; it is kept private and exposed through getRootView.
     */
    private final SwipeRefreshLayout rootView;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView smallLabel;
    public final TextView smallName;
    public final Space statusBarHelper;
    public final TextView title;
    public final Toolbar toolbar;
    public final View toolbarView;
    public final Space topHelper;
    
    private AlbumBinding(SwipeRefreshLayout rootView, TextView artist, LinearLayout artistNameContainer, Space bottomHelper, ImageView coverBig, ImageView coverSmall, MyRecyclerView list, MotionLayout motionLayout, PillButtonBinding pillButtonInclude, SwipeRefreshLayout swipeRefresh, TextView smallLabel, TextView smallName, Space statusBarHelper, TextView title, Toolbar toolbar, View toolbarView, Space topHelper) {
        this.rootView = rootView;
        this.artist = artist;
        this.artistNameContainer = artistNameContainer;
        this.bottomHelper = bottomHelper;
        this.coverBig = coverBig;
        this.coverSmall = coverSmall;
        this.list = list;
        this.motionLayout = motionLayout;
        this.pillButtonInclude = pillButtonInclude;
        this.swipeRefresh = swipeRefresh;
        this.smallLabel = smallLabel;
        this.smallName = smallName;
        this.statusBarHelper = statusBarHelper;
        this.title = title;
        this.toolbar = toolbar;
        this.toolbarView = toolbarView;
        this.topHelper = topHelper;
    }
    
    public SwipeRefreshLayout getRootView() {
        return this.rootView;
    }
    
    /**
     * Precondition: parent must be non-null when attachToParent is true, because it is
     * dereferenced to add the view.
     */
    public static AlbumBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return the layout root itself
        // rather than the parent, so bind receives the SwipeRefreshLayout; attaching is then done
        // by hand just below.
        View root = inflater.inflate(R.layout.fr_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    /**
     * Lookups run in a fixed order and the first missing view stops the rest, discarding views
     * found so far. rootView must be the inflated fr_album root, a SwipeRefreshLayout, or the
     * casts to that type throw ClassCastException.
     */
    public static AlbumBinding bind(View rootView) {
        int id;
        // Each step stores its id before searching, so after a break out of this labeled block id
        // still holds the id of the view that was not found; for example, if only coverSmall is
        // absent, id ends as R.id.coverSmall.
        missingId: {
            id = R.id.artist;
            // findChildViewById returns null instead of throwing when no view has the id, and that
            // null drives each break below.
            TextView artist = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (artist == null) {
                break missingId;
            }
            
            id = R.id.artistNameContainer;
            LinearLayout artistNameContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (artistNameContainer == null) {
                break missingId;
            }
            
            id = R.id.bottomHelper;
            Space bottomHelper = (Space) ViewBindings.findChildViewById(rootView, id);
            if (bottomHelper == null) {
                break missingId;
            }
            
            id = R.id.coverBig;
            ImageView coverBig = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (coverBig == null) {
                break missingId;
            }
            
            id = R.id.coverSmall;
            ImageView coverSmall = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (coverSmall == null) {
                break missingId;
            }
            
            id = R.id.list;
            MyRecyclerView list = (MyRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }
            
            id = R.id.motionLayout;
            MotionLayout motionLayout = (MotionLayout) ViewBindings.findChildViewById(rootView, id);
            if (motionLayout == null) {
                break missingId;
            }
            
            id = R.id.pillButtonInclude;
            // Kept as a plain View because its children are reached through PillButtonBinding
            // rather than cast here.
            View pillButtonInclude = ViewBindings.findChildViewById(rootView, id);
            if (pillButtonInclude == null) {
                break missingId;
            }
            // Wrapping the included layout's root in its own binding gives typed access to its
            // children through pillButtonInclude.
            PillButtonBinding binding_pillButtonInclude = PillButtonBinding.bind(pillButtonInclude);
            
            // No lookup is needed for swipeRefresh because it is the root view itself, so this
            // step cannot break.
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;
            
            id = R.id.smallLabel;
            TextView smallLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (smallLabel == null) {
                break missingId;
            }
            
            id = R.id.smallName;
            TextView smallName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (smallName == null) {
                break missingId;
            }
            
            id = R.id.statusBarHelper;
            Space statusBarHelper = (Space) ViewBindings.findChildViewById(rootView, id);
            if (statusBarHelper == null) {
                break missingId;
            }
            
            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            
            id = R.id.toolbarView;
            // toolbarView is not cast, so a view of any type with this id is accepted.
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            
            id = R.id.topHelper;
            Space topHelper = (Space) ViewBindings.findChildViewById(rootView, id);
            if (topHelper == null) {
                break missingId;
            }
            
            // The root is passed twice, once as rootView and once through swipeRefresh, so both
            // fields refer to the same view.
            return new AlbumBinding((SwipeRefreshLayout) rootView, artist, artistNameContainer,
                    bottomHelper, coverBig, coverSmall, list, motionLayout, binding_pillButtonInclude,
                    swipeRefresh, smallLabel, smallName, statusBarHelper, title, toolbar, toolbarView,
                    topHelper);
        }
        // Turns the failing numeric id into its resource name so the message names the layout id
        // rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
