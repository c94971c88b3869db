/*
 * Static helpers that set or read a CompoundButton's button tint list and tint mode and return its
 * button drawable, each calling the matching CompoundButton method directly with no version check
 * or fallback.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;

public final class CompoundButtonTintCompat {
  public static void setTint(CompoundButton button, ColorStateList tint) {
    button.setButtonTintList(tint);
  }

  public static void setTintMode(CompoundButton button, PorterDuff.Mode tintMode) {
    button.setButtonTintMode(tintMode);
  }

  public static ColorStateList getTint(CompoundButton button) {
    return button.getButtonTintList();
  }

  public static Drawable getButtonDrawable(CompoundButton button) {
    return button.getButtonDrawable();
  }
}
