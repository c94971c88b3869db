package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.uma.musicvl.R;

/**
 * Holds the views of item_block_title; root and rootView both refer to the same inflated
 * ConstraintLayout.
 */
public final class ItemBlockTitleBinding {
      private final ConstraintLayout rootView;

      public final ConstraintLayout root;

      public final TextView preamble;

      public final ImageView showAll;

      public final TextView title;

      private ItemBlockTitleBinding(ConstraintLayout rootView2, ConstraintLayout root2,
      TextView preamble2, ImageView showAll2, TextView title2)
      {
      this.rootView = rootView2;
    this.root = root2;
    this.preamble = preamble2;
    this.showAll = showAll2;
    this.title = title2;
  }

      /**
       * Inflate item block title binding.
       *
       * @param inflater2   the inflater
       * @param root2       the parent view group
       * @param attachToRoot2 whether to attach the inflated view to the parent
       * @return the item block title binding
       */
  public static ItemBlockTitleBinding inflate(LayoutInflater inflater2,
      ViewGroup root2, boolean attachToRoot2) {
      // Inflated with attachToRoot false and added by hand, so bind always receives the layout's
      // own root rather than the parent group.
      final View rootView2 = inflater2.inflate(R.layout.item_block_title, root2, false);
    if (attachToRoot2) {
      root2.addView(rootView2);
    }
    return bind(rootView2);
  }

      /**
       * Bind item block title binding.
       *
       * @param rootView2 the root view
       * @return the item block title binding
       */
  public static ItemBlockTitleBinding bind(View rootView2) {
    // Throws ClassCastException if the layout root is not a ConstraintLayout.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView2;
    // id always names the view being looked up, so the exception reports the first missing one in
    // the order preamble, showAll, title.
    int id = R.id.preamble;
    TextView preamble2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.preamble);
      if (preamble2 != null) {
        id = R.id.showAll;
      ImageView showAll2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.showAll);
      if (showAll2 != null) {
        id = R.id.title;
        TextView title2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.title);
        if (title2 != null) {
            return new ItemBlockTitleBinding(rootLayout, rootLayout, preamble2, showAll2, title2);
        }
      }
      }
    // Reached only when a required child lookup returned null.
    String resourceName = rootView2.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public ConstraintLayout getRootLayout() {
    return rootView;
  }
}
