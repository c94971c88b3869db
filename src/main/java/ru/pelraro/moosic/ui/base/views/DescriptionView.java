/*
 * A text view that fades its text in as a scroll offset grows, by giving its paint a vertical
 * gradient shader. The shader is transparent above a band and uses the secondary theme text color
 * below it. The band width and the offset where fading starts come from the app-wide padding, and
 * the color from the theme; all three are fixed at construction. Callers feed scroll positions to
 * setScrollOffset. Below the threshold the shader is removed, and the text draws with its normal
 * color.
 */
package ru.pelraro.moosic.ui.base.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.uma.musicvl.R;

import unnamed.App2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DescriptionView extends AppCompatTextView {
   private final int fadeLength;
   private final int scrollThreshold;
   private final int secondaryColor;
   /**
    * Start fraction of the band last applied, kept so an unchanged position does not rebuild the
    * shader.
    */
   private float lastScrollFraction;

   public DescriptionView(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
   }

   public DescriptionView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.fadeLength = App2.getLayoutDimensions().getPadding() * 2;
      this.scrollThreshold = App2.getLayoutDimensions().getPadding() / 4;
      ColorStateList color = App2.getApp().getThemeWrapper().getThemeColorStateList(R.attr.themeTextColorSecondary);
      Intrinsics.checkNotNull(color);
      this.secondaryColor = color.getDefaultColor();
   }

   public DescriptionView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      // Kotlin default-argument bridge: bit 2 of the mask replaces attrs with null and bit 4
      // replaces defStyleAttr with 0, so the two-argument constructor ends up passing 0.
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   public final void setScrollOffset(int scroll) {
      int scrollOffset = scroll - this.scrollThreshold;
      if (scrollOffset < 0) {
         if (this.getPaint().getShader() != null) {
            this.getPaint().setShader((Shader)null);
            this.invalidate();
         }

      } else {
         // fade the text in a band around the scroll position
         float startFraction = (float)(scrollOffset - this.fadeLength / 2) / (float)this.getHeight();
         float endFraction = (float)(scrollOffset + this.fadeLength / 2) / (float)this.getHeight();
         if (startFraction != this.lastScrollFraction) {
            // Once a positive fraction has been applied, a band that starts below the view's
            // bottom is not applied, and the last gradient stays.
            if (!(startFraction > 1.0F) || !(this.lastScrollFraction > 0.0F)) {
               this.lastScrollFraction = startFraction;
               this.getPaint().setShader((Shader)(new LinearGradient(0.0F, 0.0F, 0.0F, (float)this.getHeight(), new int[]{0, 0, this.secondaryColor, this.secondaryColor}, new float[]{0.0F, startFraction, endFraction, 1.0F}, Shader.TileMode.MIRROR)));
               this.invalidate();
            }
         }
      }
   }
}
