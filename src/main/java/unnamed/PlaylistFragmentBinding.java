/*
 * Holds direct references to the views of the fr_playlist layout so callers skip repeated lookups.
 * inflate builds the view tree and hands it to bind. bind looks up each required child by id in a
 * fixed order, binds the included pill button through PillButtonBinding, and then runs the private
 * constructor. The first view not found ends the lookup with a NullPointerException naming that
 * id. Unlike the item bindings in this package it does not implement ViewBinding, so getRoot is
 * reached only through this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import com.uma.musicvl.R;
import ru.pelraro.moosic.ui.base.views.MyRecyclerView;

/**
 * Binds fr_playlist, the playlist screen: the collapsing header with covers, owner, tags and the pill button over the track list. The root is the swipe refresh layout.
 */
public final class PlaylistFragmentBinding {
  /**
   * Same object as swipeRefresh; it is kept privately so getRoot can return it typed as
   * SwipeRefreshLayout.
   */
  private final SwipeRefreshLayout rootView;

  public final SwipeRefreshLayout swipeRefresh;

  public final MotionLayout motionLayout;

  public final Toolbar toolbar;

  public final TextView toolbarTitle;

  public final TextView headerTitle;

  public final TextView tags;

  public final ImageView cover;

  public final ImageView coverBig;

  public final ImageView ownerAvatar;

  /**
   * Nested binding over the included pill button layout, made by PillButtonBinding.bind on the
   * included root.
   */
  public final PillButtonBinding pillButtonInclude;

  public final MyRecyclerView list;

  private PlaylistFragmentBinding(SwipeRefreshLayout rootView, SwipeRefreshLayout swipeRefresh, MotionLayout motionLayout, Toolbar toolbar, TextView toolbarTitle, TextView headerTitle, TextView tags, ImageView cover, ImageView coverBig, ImageView ownerAvatar, PillButtonBinding pillButtonInclude, MyRecyclerView list) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.motionLayout = motionLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.headerTitle = headerTitle;
    this.tags = tags;
    this.cover = cover;
    this.coverBig = coverBig;
    this.ownerAvatar = ownerAvatar;
    this.pillButtonInclude = pillButtonInclude;
    this.list = list;
  }

  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater gets parent but false for attach, so the root takes its layout params from parent
   * without being added to it; addView then attaches it when asked. A true attachToParent
   * therefore needs a non-null parent.
   */
  public static PlaylistFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fr_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PlaylistFragmentBinding bind(View rootView) {
    int id;
    // Labeled block: each step stores its id before the lookup, so a break leaves id at the first
    // view not found, and the code after the block reports it.
    missingId: {
      // Casts the root itself, so a root that is not a SwipeRefreshLayout fails here with a
      // ClassCastException before any id is checked.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.motionLayout;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.tags;
      TextView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.coverBig;
      ImageView coverBig = ViewBindings.findChildViewById(rootView, id);
      if (coverBig == null) {
        break missingId;
      }

      id = R.id.ownerAvatar;
      ImageView ownerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ownerAvatar == null) {
        break missingId;
      }

      id = R.id.pillButtonInclude;
      View pillButtonIncludeView = ViewBindings.findChildViewById(rootView, id);
      if (pillButtonIncludeView == null) {
        break missingId;
      }
      // A view missing inside the included layout is reported by PillButtonBinding.bind, not by
      // the message below.
      PillButtonBinding pillButtonInclude = PillButtonBinding.bind(pillButtonIncludeView);

      id = R.id.list;
      MyRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new PlaylistFragmentBinding((SwipeRefreshLayout) rootView, swipeRefresh, motionLayout, toolbar, toolbarTitle, headerTitle, tags, cover, coverBig, ownerAvatar, pillButtonInclude, list);
    }
    // getResourceName turns the numeric id into its resource name for the message; for example, if
    // motionLayout is found but toolbar is not, id holds R.id.toolbar and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
