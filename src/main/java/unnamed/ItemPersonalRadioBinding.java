/*
 * Inflates or wraps the personal-radio item layout and binds nine child views, including a
 * PersonalRadioBackgroundView and a nested ConstraintLayout, to public final fields under a
 * FrameLayout root. inflate always inflates detached and then optionally adds the view to parent,
 * passing the result to bind. bind resolves the children one by one, assigning the current id
 * before each lookup so that, if any is absent, the thrown NullPointerException names exactly that
 * view.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.uma.musicvl.R;

import ru.pelraro.toolkit.view.PersonalRadioBackgroundView;

public final class ItemPersonalRadioBinding {
  /**
   * Not exposed directly; getRoot returns it typed as FrameLayout.
   */
  private final FrameLayout rootView;

  public final TextView cluster;

  public final TextView description;

  public final PersonalRadioBackgroundView gradient;

  public final ImageView icon;

  public final TextView label;

  public final ImageView playPause;

  public final ConstraintLayout radio;

  public final ImageView rings;

  public final TextView selectCluster;

  private ItemPersonalRadioBinding(FrameLayout rootView, TextView cluster, TextView description,
      PersonalRadioBackgroundView gradient, ImageView icon, TextView label, ImageView playPause,
      ConstraintLayout radio, ImageView rings, TextView selectCluster) {
    this.rootView = rootView;
    this.cluster = cluster;
    this.description = description;
    this.gradient = gradient;
    this.icon = icon;
    this.label = label;
    this.playPause = playPause;
    this.radio = radio;
    this.rings = rings;
    this.selectCluster = selectCluster;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemPersonalRadioBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false and calling addView afterwards means the root given to bind is always
    // the inflated item; with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_personal_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPersonalRadioBinding bind(View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    // Labelled block: every break jumps past the constructor call to the error path, and only a
    // full pass returns a binding.
    missingId: {
      id = R.id.cluster;
      TextView cluster = ViewBindings.findChildViewById(rootView, id);
      if (cluster == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.gradient;
      PersonalRadioBackgroundView gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.playPause;
      ImageView playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.radio;
      ConstraintLayout radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.rings;
      ImageView rings = ViewBindings.findChildViewById(rootView, id);
      if (rings == null) {
        break missingId;
      }

      id = R.id.selectCluster;
      TextView selectCluster = ViewBindings.findChildViewById(rootView, id);
      if (selectCluster == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ItemPersonalRadioBinding((FrameLayout) rootView, cluster, description, gradient,
          icon, label, playPause, radio, rings, selectCluster);
    }
    // Only reached after a break, when id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
