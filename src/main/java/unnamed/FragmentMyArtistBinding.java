/*
 * Inflates or wraps the screen's view tree and looks up each required child once, so callers read
 * typed fields instead of searching the tree again. inflate always inflates without attaching,
 * adds the root to the parent itself when asked, and then hands the root to bind. bind checks the
 * children in a fixed order and builds the binding only when all eight are found; otherwise it
 * throws, naming the first id that was missing. The root must be a CoordinatorLayout, because bind
 * casts it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.uma.musicvl.R;
import ru.pelraro.moosic.ui.base.views.MyRecyclerView;

/**
 * Binds fr_my_artist, the layout of the my-music entity screens (artist, album, playlist): the app bar with the title, the entity name, the play button, the not-ready mark and the downloaded-only switch over the list.
 */
public final class FragmentMyArtistBinding {
  private final CoordinatorLayout rootView;

  public final AppBarLayout appbar;

  public final Toolbar toolbar;

  public final TextView title;

  public final TextView entityName;

  public final View playButton;

  public final View notReadyIcon;

  /**
   * Looked up under R.id.viewMode, so the field name does not match the layout id it comes from.
   */
  public final SwitchCompat downloadedOnly;

  /**
   * Looked up under R.id.list.
   */
  public final MyRecyclerView recyclerView;

  private FragmentMyArtistBinding(CoordinatorLayout rootView, AppBarLayout appbar, Toolbar toolbar, TextView title, TextView entityName, View playButton, View notReadyIcon, SwitchCompat downloadedOnly, MyRecyclerView recyclerView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.toolbar = toolbar;
    this.title = title;
    this.entityName = entityName;
    this.playButton = playButton;
    this.notReadyIcon = notReadyIcon;
    this.downloadedOnly = downloadedOnly;
    this.recyclerView = recyclerView;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentMyArtistBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and added by hand, so the returned root is
    // always the layout's own root. Passing true to inflate would return the parent instead, and
    // the cast in bind would then fail.
    View root = inflater.inflate(R.layout.fr_my_artist, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMyArtistBinding bind(View rootView) {
    // Holds the id being checked, so that after a break out of the labelled block the message
    // names the missing view. For example, if appbar and toolbar are found but title is not, id is
    // R.id.title when the block exits.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.entityName;
      TextView entityName = ViewBindings.findChildViewById(rootView, id);
      if (entityName == null) {
        break missingId;
      }

      id = R.id.playButton;
      View playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.notReadyIcon;
      View notReadyIcon = ViewBindings.findChildViewById(rootView, id);
      if (notReadyIcon == null) {
        break missingId;
      }

      id = R.id.viewMode;
      SwitchCompat downloadedOnly = ViewBindings.findChildViewById(rootView, id);
      if (downloadedOnly == null) {
        break missingId;
      }

      id = R.id.list;
      MyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a CoordinatorLayout.
      return new FragmentMyArtistBinding((CoordinatorLayout) rootView, appbar, toolbar, title, entityName, playButton, notReadyIcon, downloadedOnly, recyclerView);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
