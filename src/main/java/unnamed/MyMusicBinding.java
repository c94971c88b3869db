/*
 * Binds the views of the fr_my_music layout to typed fields. inflate always inflates without
 * attaching, optionally adds the root to parent, then calls bind. bind looks up each required
 * child by id and throws NullPointerException naming the first id not found. The root must itself
 * be a CoordinatorLayout and serves as both rootView and coordinatorLayout. The constructor also
 * fills three alias fields from views it already holds or looks up.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.uma.musicvl.R;

import ru.pelraro.moosic.ui.base.views.MyRecyclerView;

public final class MyMusicBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final MyRecyclerView list;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final View toolbarTint;
    @NonNull
    public final TextView userName;
    @NonNull
    public final FrameLayout userNameContainer;
    @NonNull
    public final SwitchCompat viewModeSwitch;
    /** The migration banner disables the action and hides the content and the placeholder under it. */
    @NonNull
    public final View actionButton;
    @NonNull
    public final View contentContainer;
    /**
     * Looked up on the root at construction time, and not among the views bind requires.
     */
    @NonNull
    public final View placeholderView;

    private MyMusicBinding(@NonNull final CoordinatorLayout rootView,
            @NonNull final AppBarLayout appBar, @NonNull final ImageView avatar,
            @NonNull final CoordinatorLayout coordinatorLayout,
            @NonNull final MyRecyclerView list, @NonNull final SwipeRefreshLayout refreshLayout,
            @NonNull final Toolbar toolbar, @NonNull final View toolbarTint,
            @NonNull final TextView userName, @NonNull final FrameLayout userNameContainer,
            @NonNull final SwitchCompat viewModeSwitch) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.avatar = avatar;
        this.coordinatorLayout = coordinatorLayout;
        this.list = list;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.toolbarTint = toolbarTint;
        this.userName = userName;
        this.userNameContainer = userNameContainer;
        this.viewModeSwitch = viewModeSwitch;
        // actionButton and contentContainer are the same objects as the view-mode switch and the
        // refresh layout, typed as plain View.
        this.actionButton = viewModeSwitch;
        this.contentContainer = refreshLayout;
        // findViewById searches the whole hierarchy under the root for this id, unlike the direct
        // lookups bind checks.
        this.placeholderView = rootView.findViewById(R.id.placeholders);
    }

    @NonNull
    public CoordinatorLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static MyMusicBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflates with attach false so that the root itself is returned, then adds it by hand;
        // when attachToParent is true, parent must be non-null.
        final View root = inflater.inflate(R.layout.fr_my_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyMusicBinding bind(@NonNull final View rootView) {
        // Holds the id currently being looked up, so after a break it names the missing view.
        int id;
        // Labeled block: each failed lookup breaks out to the error path, and only a full pass
        // returns a binding. Lookups run in a fixed order, so the reported id is the earliest
        // missing one in this sequence.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.avatar;
            final ImageView avatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            // The root is cast, not looked up; a root of another type throws ClassCastException
            // instead of the missing-view error.
            final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.list;
            final MyRecyclerView list = (MyRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.refresh;
            final SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            final Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbarTint;
            final View toolbarTint = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTint == null) {
                break missingId;
            }

            id = R.id.userName;
            final TextView userName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            id = R.id.userNameContainer;
            final FrameLayout userNameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (userNameContainer == null) {
                break missingId;
            }

            id = R.id.viewMode;
            final SwitchCompat viewModeSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (viewModeSwitch == null) {
                break missingId;
            }

            // The root is passed twice, filling both rootView and coordinatorLayout.
            return new MyMusicBinding(coordinatorLayout, appBar, avatar,
                    coordinatorLayout, list, refreshLayout, toolbar, toolbarTint, userName,
                    userNameContainer, viewModeSwitch);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        final String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
