/*
 * Finds the toolbar's title or subtitle TextView by matching text against the toolbar's current
 * title or subtitle.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

public class ToolbarUtils {
  public static TextView getTitleView(Toolbar toolbar) {
    return findTextView(toolbar, toolbar.getTitle());
  }

  private static TextView findTextView(Toolbar toolbar, CharSequence text) {
    // Checks direct children in index order and returns the first TextView whose text equals the
    // target. It returns null when none matches, for example when the text has changed since it
    // was set.
    for (int i = 0; i < toolbar.getChildCount(); i++) {
      View child = toolbar.getChildAt(i);
      if (child instanceof TextView) {
        TextView textView = (TextView) child;
        if (TextUtils.equals(textView.getText(), text)) {
          return textView;
        }
      }
    }
    return null;
  }

  public static TextView getSubtitleView(Toolbar toolbar) {
    return findTextView(toolbar, toolbar.getSubtitle());
  }
}
