/*
 * Declares setters for a ColorStateList tint and a PorterDuff tint mode on compound drawables.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public interface TintableCompoundDrawables {
  void setSupportCompoundDrawablesTintList(ColorStateList tint);

  void setSupportCompoundDrawablesTintMode(PorterDuff.Mode tintMode);
}
