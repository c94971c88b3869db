/*
 * Holds typed references to the fr_edit_playlist views: the app bar with its cancel and save
 * buttons, and the list. inflate builds the layout unattached and optionally adds it to the
 * parent. bind checks app bar, cancel, save and list in that order, and stops with an exception at
 * the first one missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.uma.musicvl.R;
import ru.pelraro.moosic.ui.base.views.MyRecyclerView;

/**
 * Binds fr_edit_playlist, the playlist editor: the app bar with cancel and save over the list of tracks (the list's header row holds the covers and the name).
 */
public final class FragmentEditPlaylistBinding {
  private final CoordinatorLayout rootView;

  public final AppBarLayout appbar;

  public final Button cancel;

  public final Button save;

  public final MyRecyclerView list;

  private FragmentEditPlaylistBinding(CoordinatorLayout rootView, AppBarLayout appbar, Button cancel, Button save, MyRecyclerView list) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.cancel = cancel;
    this.save = save;
    this.list = list;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentEditPlaylistBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own root for bind. If attachToParent
    // is true, parent must not be null.
    View root = inflater.inflate(R.layout.fr_edit_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentEditPlaylistBinding bind(View rootView) {
    int id;
    // A failed lookup breaks here with id still naming the view that was being looked for.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.list;
      MyRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root is cast only after the four lookups succeed. A root of another type throws
      // ClassCastException.
      return new FragmentEditPlaylistBinding((CoordinatorLayout) rootView, appbar, cancel, save, list);
    }
    // Turns the first missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
