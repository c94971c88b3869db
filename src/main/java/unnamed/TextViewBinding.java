/*
 * Binding for a layout whose root is itself a TextView: bind rejects a null view, casts it, and
 * stores the same object as both root and textView.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import java.util.Objects;

public final class TextViewBinding {
   private final TextView rootView;
   public final TextView textView;

   private TextViewBinding(TextView rootView, TextView textView) {
      this.rootView = rootView;
      this.textView = textView;
   }

   public static TextViewBinding bind(View rootView) {
      Objects.requireNonNull(rootView, "rootView");
      TextView textView = (TextView)rootView;
      return new TextViewBinding(textView, textView);
   }
}
