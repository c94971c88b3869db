package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.uma.musicvl.R;

import ru.pelraro.moosic.ui.base.views.MyRecyclerView;

/**
 * Class for ViewBinding of layout {@value R.layout#dialog_add_track_to_playlist}
 */
@SuppressWarnings({"WeakerAccess","unused"})
public final class AddTrackToPlaylistDialogBinding {
  private final CoordinatorLayout rootView;
  /**
 * The view by id : {@value R.id#close}
 */
  public final FrameLayout close;
  /**
 * The root view of the layout.
 */
  public final CoordinatorLayout coordinator;
  /**
 * The view by id : {@value R.id#divider}
 */
  public final View divider;
  /**
 * The view by id : {@value R.id#list}
 */
  public final MyRecyclerView list;
  // rootView and coordinator receive the same object, the inflated root.
  private AddTrackToPlaylistDialogBinding(
    /* package */
    final CoordinatorLayout rootView,
    /**
 * The view by id : {@value R.id#close}
 */
    /* package */
    final FrameLayout close,
    /**
 * The root view of the layout.
 */
    /* package */
    final CoordinatorLayout coordinator,
    /**
 * The view by id : {@value R.id#divider}
 */
    /* package */
    final View divider,
    /**
 * The view by id : {@value R.id#list}
 */
    /* package */
    final MyRecyclerView list) {
    this.rootView = rootView;
    this.close = close;
    this.coordinator = coordinator;
    this.divider = divider;
    this.list = list;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddTrackToPlaylistDialogBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached anywhere.
    return AddTrackToPlaylistDialogBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static AddTrackToPlaylistDialogBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Always inflated unattached. Attaching, when requested, happens by hand below.
    final View root = inflater.inflate(R.layout.dialog_add_track_to_playlist, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return AddTrackToPlaylistDialogBinding.bind(root);
  }

  @NonNull
  public static AddTrackToPlaylistDialogBinding bind(@NonNull final View root) {
    // Tracks the id of the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out with id holding the view that was missing, and later lookups
    // are skipped.
    missingId: {
      id = R.id.close;
      final FrameLayout close = ViewBindings.findChildViewById(root, id);
      if (close == null) {
        break missingId;
      }
      // The root must itself be a CoordinatorLayout, otherwise this cast throws
      // ClassCastException.
      final CoordinatorLayout coordinator = (CoordinatorLayout) root;
      id = R.id.divider;
      final View divider = ViewBindings.findChildViewById(root, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.list;
      final MyRecyclerView list = ViewBindings.findChildViewById(root, id);
      if (list == null) {
        break missingId;
      }
      return new AddTrackToPlaylistDialogBinding((CoordinatorLayout)root, close, coordinator, divider, list);
    }
    // Reached only after a failed lookup, so id names the first missing view.
    final String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
