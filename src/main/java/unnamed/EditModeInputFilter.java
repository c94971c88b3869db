/*
 * Input filter that passes the typed or pasted text through unchanged only while its TextView is
 * in layout-editor edit mode.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

final class EditModeInputFilter implements InputFilter {
   private final TextView view;

   EditModeInputFilter(TextView view) {
      this.view = view;
   }

   @Override
   public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
      boolean inEditMode = this.view.isInEditMode();
      if (!inEditMode) {
         // outside the layout editor this path always fails
         Failures.fail();
         // Reached only if Failures.fail() returns normally; throw null then raises a
         // NullPointerException, so this branch never yields a value.
         throw null;
      } else {
         return source;
      }
   }
}
