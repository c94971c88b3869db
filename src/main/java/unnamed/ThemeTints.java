/*
 * Applies theme colors and tints to text, images, drawables and windows, with an optional shared
 * ThemeDelegate. When delegate is set, most instance methods pass the work to it. When it is null,
 * they resolve the color attribute from the context's theme and apply the color directly. The
 * observer methods return Unit or null to report whether a delegate took the call.
 */
package unnamed;

import androidx.appcompat.content.res.AppCompatResources;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ThemeTints {
   /**
    * A null value makes the methods use their direct fallback paths.
    */
   private static ThemeDelegate delegate;
   public static final ThemeTints INSTANCE = new ThemeTints();
   /**
    * Scratch value shared by every resolveThemeColor call. Its data is read right after
    * resolveAttribute fills it.
    */
   private static final TypedValue tmpTypedValue = new TypedValue();

   private ThemeTints() {
   }

   // Theme references are written as "?<attr id>"; anything else resolves to 0.
   public static final int resolveThemeAttrId(AttributeSet attrs, String propertyName) {
      Intrinsics.checkNotNullParameter(attrs, "attrs");
      Intrinsics.checkNotNullParameter(propertyName, "propertyName");
      String attributeValue = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", propertyName);
      // "?123" gives 123, and "@123" or a missing attribute gives 0. Every "?" is removed before
      // parsing, so a non-numeric remainder makes parseInt throw NumberFormatException.
      return attributeValue != null && StringsKt.startsWith(attributeValue, "?", false) ? Integer.parseInt(StringsKt.replace(attributeValue, "?", "", false)) : 0;
   }

   public static void setImageTint$default(ThemeTints themeTints, ImageView view, int colorAttr, PorterDuff.Mode mode, int mask, Object marker) {
      // Bit 4 of mask means mode was not supplied, so SRC_ATOP is used. Other bits and marker are
      // ignored.
      if ((mask & 4) != 0) {
         mode = PorterDuff.Mode.SRC_ATOP;
      }

      themeTints.setImageTint(view, colorAttr, mode);
   }

   public static final int getColor(int colorRes) {
      ThemeDelegate themeDelegate = delegate;
      // Without a delegate, the fixed constant is returned instead of a themed color.
      return themeDelegate != null ? themeDelegate.getThemeColor(colorRes) : -16777216;
   }

   public static final int resolveThemeColor(Context context, int colorAttr) {
      Intrinsics.checkNotNullParameter(context, "context");
      TypedValue typedValue = tmpTypedValue;
      // resolveRefs is true, so references are followed. An attribute the theme cannot resolve
      // yields 0.
      return context.getTheme().resolveAttribute(colorAttr, typedValue, true) ? typedValue.data : 0;
   }

   public static final Drawable createTintedDrawable(Context context, int drawableRes, int colorAttr) {
      Intrinsics.checkNotNullParameter(context, "context");
      // createTintedDrawable never consults the delegate: it pairs the drawable with the color
      // resolved from the context's theme.
      return new LayeredDrawable(AppCompatResources.getDrawable(context, drawableRes), resolveThemeColor(context, colorAttr));
   }

   public final ThemeDelegate getDelegate() {
      return delegate;
   }

   public final void setTextColorAttr(TextView view, int colorAttr) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      ThemeDelegate themeDelegate = delegate;
      Unit result;
      if (themeDelegate != null) {
         themeDelegate.setTextColor(view, colorAttr);
         result = Unit.INSTANCE;
      } else {
         result = null;
      }

      // result is null only when no delegate exists, so the theme color is applied directly only
      // in that case.
      if (result == null) {
         Context context = view.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "context");
         view.setTextColor(resolveThemeColor(context, colorAttr));
      }

   }

   public final void setImageTintAttr(ImageView imageView, int drawableRes, int colorAttr) {
      Intrinsics.checkNotNullParameter(imageView, "imageView");
      ThemeDelegate themeDelegate = delegate;
      if (themeDelegate != null) {
         Intrinsics.checkNotNull(themeDelegate);
         themeDelegate.setTint(imageView, drawableRes, colorAttr);
      } else {
         // A missing drawable fails checkNotNull with an exception.
         Drawable drawable = AppCompatResources.getDrawable(imageView.getContext(), drawableRes);
         Intrinsics.checkNotNull(drawable);
         // mutate gives this view its own drawable state, so the tint does not spread to other
         // users of the same resource.
         Drawable mutated = drawable.mutate();
         Intrinsics.checkNotNullExpressionValue(mutated, "getDrawable(imageView.co…, drawableRes)!!.mutate()");
         Context context = imageView.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "imageView.context");
         DrawableCompat.setTint(mutated, resolveThemeColor(context, colorAttr));
         imageView.setImageDrawable(mutated);
      }

   }

   public final void setImageTint(ImageView view, int colorAttr, PorterDuff.Mode mode) {
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(mode, "mode");
      ThemeDelegate themeDelegate = delegate;
      Unit result;
      if (themeDelegate != null) {
         themeDelegate.setTintMode(view, colorAttr, mode);
         result = Unit.INSTANCE;
      } else {
         result = null;
      }

      if (result == null) {
         Context context = view.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "view.context");
         view.setColorFilter(resolveThemeColor(context, colorAttr), mode);
      }

   }

   public final void applyTo(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      ThemeDelegate themeDelegate = delegate;
      if (themeDelegate != null) {
         themeDelegate.setStatusBarStyle(activity);
      }

   }

   public final void setNavigationBarColor(Window window, int color) {
      preOreo: {
         // A null window returns without any change.
         if (window != null) {
            if (!SdkVersion.isAtLeastOreo()) {
               // Before Oreo, the color argument is ignored and the navigation bar gets the
               // ColorIds.themeProperty resource color.
               break preOreo;
            }

            View decorView = window.getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
            int uiVisibility = decorView.getSystemUiVisibility();
            window.setNavigationBarColor(color);
            boolean onLightNavBar;
            switch(color) {
            // Color 0 takes its lightness from the theme's LayoutIds.themeProperty color instead
            // of the argument.
            case 0:
               Context context = window.getContext();
               Intrinsics.checkNotNullExpressionValue(context, "window.context");
               onLightNavBar = ColorUtils.isColorLight(resolveThemeColor(context, LayoutIds.themeProperty));
               break;
            default:
               onLightNavBar = ColorUtils.isColorLight(color);
            }

            // 16 is the light navigation bar flag
            decorView.setSystemUiVisibility(onLightNavBar ? uiVisibility | 16 : uiVisibility & -17);
            return;
         }

         return;
      }

      window.setNavigationBarColor(ContextCompat.getColor(window.getContext(), ColorIds.themeProperty));
   }

   public final Unit addObserver(ThemeDelegate.TintListener observer) {
      Intrinsics.checkNotNullParameter(observer, "observer");
      ThemeDelegate themeDelegate = delegate;
      Unit result;
      if (themeDelegate != null) {
         themeDelegate.addListener(observer);
         result = Unit.INSTANCE;
      } else {
         result = null;
      }

      // Unit means the observer went to the delegate; null means no delegate existed and nothing
      // was registered.
      return result;
   }

   public final Unit removeObserver(ThemeDelegate.TintListener observer) {
      Intrinsics.checkNotNullParameter(observer, "observer");
      ThemeDelegate themeDelegate = delegate;
      Unit result;
      if (themeDelegate != null) {
         themeDelegate.removeListener(observer);
         result = Unit.INSTANCE;
      } else {
         result = null;
      }

      // Like addObserver, this returns null when no delegate existed to remove the observer from.
      return result;
   }
}
