/*
 * Connects the fr_special_project layout to typed fields so callers can reach its views without
 * repeated lookups. The inflate method builds the layout and can attach it to a parent, then hands
 * the result to bind. The bind method looks up each required child by ID and only builds the
 * object when every one is found. Otherwise it throws a NullPointerException that names the first
 * missing ID. The layout root is itself the SwipeRefreshLayout, so it is both the root returned by
 * getRoot and the swipeRefresh field.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.uma.musicvl.R;

import ru.pelraro.moosic.ui.base.views.MyRecyclerView;

public final class FrSpecialProjectBinding {
    /**
     * Kept private and exposed through getRoot; it holds the same object as swipeRefresh.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final View gradient;

    @NonNull
    public final MyRecyclerView list;

    @NonNull
    public final MotionLayout motionLayout;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView smallTitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final View toolbarTint;

    @NonNull
    public final View toolbarView;

    @NonNull
    public final Space topHelper;

    /**
     * Private so that instances come only from bind, which passes the constructor views it has
     * already checked for null.
     */
    private FrSpecialProjectBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ImageView cover,
            @NonNull View gradient, @NonNull MyRecyclerView list, @NonNull MotionLayout motionLayout,
            @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView smallTitle, @NonNull TextView title,
            @NonNull Toolbar toolbar, @NonNull View toolbarTint, @NonNull View toolbarView,
            @NonNull Space topHelper) {
        this.rootView = rootView;
        this.cover = cover;
        this.gradient = gradient;
        this.list = list;
        this.motionLayout = motionLayout;
        this.swipeRefresh = swipeRefresh;
        this.smallTitle = smallTitle;
        this.title = title;
        this.toolbar = toolbar;
        this.toolbarTint = toolbarTint;
        this.toolbarView = toolbarView;
        this.topHelper = topHelper;
    }

    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrSpecialProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false makes the call return the layout root rather than the
        // parent, which is the view bind expects.
        View root = inflater.inflate(R.layout.fr_special_project, parent, false);
        if (attachToParent) {
            // The parent must be non-null whenever attachToParent is true, even though the
            // parameter allows null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrSpecialProjectBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it still holds the ID that was not
        // found.
        int id;
        // Any failed lookup breaks out of this labeled block to the error path below. Only a full
        // set of views reaches the return.
        missingId: {
            id = R.id.cover;
            // Searches the views under rootView for this ID; a null result means the layout lacks
            // the view.
            ImageView cover = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.gradient;
            View gradient = ViewBindings.findChildViewById(rootView, id);
            if (gradient == null) {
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

            // Not looked up, because the root is itself the refresh layout. A root of any other
            // type fails here with ClassCastException.
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

            id = R.id.smallTitle;
            TextView smallTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (smallTitle == null) {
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

            id = R.id.toolbarTint;
            View toolbarTint = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTint == null) {
                break missingId;
            }

            id = R.id.toolbarView;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }

            id = R.id.topHelper;
            Space topHelper = (Space) ViewBindings.findChildViewById(rootView, id);
            if (topHelper == null) {
                break missingId;
            }

            return new FrSpecialProjectBinding((SwipeRefreshLayout) rootView, cover, gradient, list,
                    motionLayout, swipeRefresh, smallTitle, title, toolbar,
                    toolbarTint, toolbarView, topHelper);
        }
        // Converts the numeric ID into its resource name, so the message says which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        // For example, if the toolbar lookup fails, id still holds R.id.toolbar, and the message
        // ends with that ID's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
