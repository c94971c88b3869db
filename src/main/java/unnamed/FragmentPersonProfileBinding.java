/*
 * Binds the profile screen layout to typed view fields. inflate builds the view tree from the
 * fr_person_profile layout and hands its root to bind. bind looks up each required child by id,
 * casts it to the expected view type and, once all are found, passes them to the private
 * constructor. The root itself must be a SwipeRefreshLayout and is exposed twice, through
 * getRoot() and as swipeRefresh. If any child id is not found, bind throws a NullPointerException
 * naming that id's resource, rather than returning a partly filled binding.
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

import ru.pelraro.moosic.ui.base.views.AspectRatioImageView;
import ru.pelraro.moosic.ui.base.views.MyRecyclerView;

public final class FragmentPersonProfileBinding {
    /**
     * Same object as swipeRefresh; kept private and exposed through getRoot().
     */
    private final SwipeRefreshLayout rootView;

    public final ImageView avatar;

    public final ImageView avatarCrown;

    public final TextView avatarSubscriptionState;

    public final View background;

    public final Space backgroundHelper;

    public final AspectRatioImageView backgroundImage;

    public final Space bottomHelper;

    public final ImageView gradient;

    public final MyRecyclerView list;

    public final MotionLayout motionLayout;

    public final TextView name;

    public final TextView nameSmall;

    public final TextView profileLabel;

    /**
     * Not looked up by id: it is the root view cast to SwipeRefreshLayout.
     */
    public final SwipeRefreshLayout swipeRefresh;

    public final Space statusBarView;

    public final TextView tags;

    public final Toolbar toolbar;

    public final View toolbarView;

    /**
     * Private, so instances come only from bind, which passes a non-null view for every argument.
     */
    private FragmentPersonProfileBinding(SwipeRefreshLayout rootView,
                                         ImageView avatar,
                                         ImageView avatarCrown,
                                         TextView avatarSubscriptionState,
                                         View background,
                                         Space backgroundHelper,
                                         AspectRatioImageView backgroundImage,
                                         Space bottomHelper,
                                         ImageView gradient,
                                         MyRecyclerView list,
                                         MotionLayout motionLayout,
                                         TextView name,
                                         TextView nameSmall,
                                         TextView profileLabel,
                                         SwipeRefreshLayout swipeRefresh,
                                         Space statusBarView,
                                         TextView tags,
                                         Toolbar toolbar,
                                         View toolbarView) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.avatarCrown = avatarCrown;
        this.avatarSubscriptionState = avatarSubscriptionState;
        this.background = background;
        this.backgroundHelper = backgroundHelper;
        this.backgroundImage = backgroundImage;
        this.bottomHelper = bottomHelper;
        this.gradient = gradient;
        this.list = list;
        this.motionLayout = motionLayout;
        this.name = name;
        this.nameSmall = nameSmall;
        this.profileLabel = profileLabel;
        this.swipeRefresh = swipeRefresh;
        this.statusBarView = statusBarView;
        this.tags = tags;
        this.toolbar = toolbar;
        this.toolbarView = toolbarView;
    }

    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    public static FragmentPersonProfileBinding inflate(LayoutInflater inflater,
                                                       ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout's own root rather than
        // the parent, so bind receives the right view. Attaching is then done explicitly with
        // addView; parent is read only when attachToParent is true.
        View root = inflater.inflate(R.layout.fr_person_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPersonProfileBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so after a break it names exactly the view that
        // was missing.
        int id;
        // A break out of this labeled block skips the return and falls through to the exception
        // below. Only a pass in which every lookup succeeds reaches the constructor.
        missingId:
        {
            id = R.id.avatar;
            // findChildViewById searches below rootView, and a null result means no view there has
            // this id. The cast assumes the found view has the declared type; if it does not, it
            // throws ClassCastException.
            ImageView avatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.avatarCrown;
            ImageView avatarCrown = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarCrown == null) {
                break missingId;
            }

            id = R.id.avatarSubscriptionState;
            TextView avatarSubscriptionState = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (avatarSubscriptionState == null) {
                break missingId;
            }

            id = R.id.background;
            View background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.backgroundHelper;
            Space backgroundHelper = (Space) ViewBindings.findChildViewById(rootView, id);
            if (backgroundHelper == null) {
                break missingId;
            }

            id = R.id.backgroundImage;
            AspectRatioImageView backgroundImage = (AspectRatioImageView) ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.bottomHelper;
            Space bottomHelper = (Space) ViewBindings.findChildViewById(rootView, id);
            if (bottomHelper == null) {
                break missingId;
            }

            id = R.id.gradient;
            ImageView gradient = (ImageView) ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.name;
            TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.nameSmall;
            TextView nameSmall = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameSmall == null) {
                break missingId;
            }

            id = R.id.profileLabel;
            TextView profileLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (profileLabel == null) {
                break missingId;
            }

            // No null check is needed, since rootView is the object being bound. A root of another
            // type makes this cast throw ClassCastException instead of the missing-id error.
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

            id = R.id.statusBarView;
            Space statusBarView = (Space) ViewBindings.findChildViewById(rootView, id);
            if (statusBarView == null) {
                break missingId;
            }

            id = R.id.tags;
            TextView tags = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tags == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbarView;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }

            // rootView and swipeRefresh are the same object, cast once for each field.
            return new FragmentPersonProfileBinding((SwipeRefreshLayout) rootView, avatar, avatarCrown,
                    avatarSubscriptionState, background, backgroundHelper, backgroundImage, bottomHelper,
                    gradient, list, motionLayout, name, nameSmall, profileLabel, swipeRefresh,
                    statusBarView, tags, toolbar, toolbarView);
        }
        // Example: if avatarCrown is absent, id still holds R.id.avatarCrown from its last
        // assignment. getResourceName turns it into the full package:id/avatarCrown form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
