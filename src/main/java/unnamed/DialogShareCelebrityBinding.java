/*
 * View binding for the celebrity share dialog layout. It holds typed references to the cover,
 * dismiss icon, match text, progress animation and share button. The inflate methods build the
 * layout and then delegate to bind, which resolves each required child by id.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.uma.musicvl.R;

import ru.pelraro.toolkit.view.VectorAnimatedImageView;

public final class DialogShareCelebrityBinding {
  private final ConstraintLayout rootView;

  public final ImageView cover;

  /**
   * Same object as rootView, exposed as a public field alongside getRoot.
   */
  public final ConstraintLayout root;

  public final ImageView dismiss;

  public final TextView matchText;

  public final VectorAnimatedImageView progress;

  public final TextView shareButton;

  private DialogShareCelebrityBinding(ConstraintLayout rootView, ImageView cover,
      ConstraintLayout root, ImageView dismiss, TextView matchText,
      VectorAnimatedImageView progress, TextView shareButton) {
    this.rootView = rootView;
    this.cover = cover;
    this.root = root;
    this.dismiss = dismiss;
    this.matchText = matchText;
    this.progress = progress;
    this.shareButton = shareButton;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogShareCelebrityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates without attaching and then adds the view manually when asked, so parent must
   * be non-null when attachToParent is true.
   */
  public static DialogShareCelebrityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share_celebrity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in order, recording its id. The first one not found breaks out of
   * the block, and the method throws a NullPointerException naming that id's resource.
   */
  public static DialogShareCelebrityBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cover;
      ImageView cover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.dismiss;
      ImageView dismiss = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.match_text;
      TextView matchText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (matchText == null) {
        break missingId;
      }

      id = R.id.progress;
      VectorAnimatedImageView progress = (VectorAnimatedImageView) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.share_button;
      TextView shareButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      return new DialogShareCelebrityBinding((ConstraintLayout) rootView, cover, root, dismiss,
          matchText, progress, shareButton);
    }
    // id still holds the id of the view that was not found, because each lookup assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
