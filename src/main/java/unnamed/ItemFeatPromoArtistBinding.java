/*
 * Holds typed references to the seven child views of the item_feat_promo_artist layout, whose root
 * is a FrameLayout. inflate builds the view unattached, adds it to the parent only when asked,
 * then passes it to bind. bind looks up each child by ID in a fixed order and stops at the first
 * one it cannot find, throwing with that view's resource name. The binding keeps no state beyond
 * these final view references.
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

public final class ItemFeatPromoArtistBinding {
      private final FrameLayout rootView;

      public final ConstraintLayout background;

      public final TextView bannerDescription;

      public final TextView bannerSubtitle;

      public final ImageView cover;

      public final TextView label;

      public final ImageView playPause;

      public final TextView title;

      /**
       * Only bind calls this, and only after every lookup has succeeded, so none of the stored
       * views is null.
       */
      private ItemFeatPromoArtistBinding(FrameLayout rootView2, ConstraintLayout background2,
      TextView bannerDescription2, TextView bannerSubtitle2, ImageView cover2,
      TextView label2, ImageView playPause2, TextView title2)
      {
      this.rootView = rootView2;
    this.background = background2;
    this.bannerDescription = bannerDescription2;
    this.bannerSubtitle = bannerSubtitle2;
    this.cover = cover2;
    this.label = label2;
    this.playPause = playPause2;
    this.title = title2;
  }

      /**
       * Inflate item feat promo artist binding.
       *
       * @param inflater2   the inflater
       * @param root2       the parent view group
       * @param attachToRoot2 whether to attach the inflated view to the parent
       * @return the item feat promo artist binding
       */
  public static ItemFeatPromoArtistBinding inflate(LayoutInflater inflater2,
      ViewGroup root2, boolean attachToRoot2) {
      // Inflating with attachToRoot false and then calling addView lets one path serve both cases;
      // root2 must be non-null when attachToRoot2 is true, or addView throws.
      final View rootView2 = inflater2.inflate(R.layout.item_feat_promo_artist, root2, false);
    if (attachToRoot2) {
      root2.addView(rootView2);
    }
    return bind(rootView2);
  }

      /**
       * Bind item feat promo artist binding.
       *
       * @param rootView2 the root view
       * @return the item feat promo artist binding
       */
  public static ItemFeatPromoArtistBinding bind(View rootView2) {
    // id always holds the ID of the lookup in progress, so a failed lookup leaves it naming the
    // missing view; for example, if cover is absent, id is still R.id.cover when control falls
    // through to the throw.
    int id = R.id.background;
    ConstraintLayout background2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, R.id.background);
      if (background2 != null) {
        id = R.id.bannerDescription;
      TextView bannerDescription2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.bannerDescription);
      if (bannerDescription2 != null) {
        id = R.id.bannerSubtitle;
        TextView bannerSubtitle2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.bannerSubtitle);
        if (bannerSubtitle2 != null) {
          id = R.id.cover;
          ImageView cover2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.cover);
          if (cover2 != null) {
            id = R.id.label;
            TextView label2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.label);
            if (label2 != null) {
              id = R.id.playPause;
              ImageView playPause2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.playPause);
              if (playPause2 != null) {
                id = R.id.title;
                TextView title2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.title);
                if (title2 != null) {
                  // The cast requires the layout root to be a FrameLayout; any other root type
                  // throws ClassCastException here.
                  return new ItemFeatPromoArtistBinding((FrameLayout) rootView2, background2, bannerDescription2,
                          bannerSubtitle2, cover2, label2, playPause2, title2);
                }
              }
            }
          }
        }
      }
      }
    // Reached only when some lookup returned null; getResourceName turns the saved id into a
    // readable resource name for the message.
    String resourceName = rootView2.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public FrameLayout getRoot() {
    return rootView;
  }
}
