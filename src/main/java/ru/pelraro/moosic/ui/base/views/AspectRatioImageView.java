/*
 * An image view that keeps its width-to-height ratio, read from a layout attribute with a default
 * of 1. When exactly one measure dimension is EXACTLY, onMeasure derives the other from the ratio
 * and measures again with both fixed. When the ratio is 0, or when the dimensions give no single
 * free one, it measures as a plain image view. A new ratio from the setter applies at the next
 * measure pass.
 */
package ru.pelraro.moosic.ui.base.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.uma.musicvl.R;

public class AspectRatioImageView extends AppCompatImageView {
   /**
    * Width divided by height; 0 turns the ratio sizing off.
    */
   private float aspectRatio = 1.0F;

   public AspectRatioImageView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.readAttributes(context, attrs);
   }

   private final void readAttributes(Context context, AttributeSet attrs) {
      TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioImageView, 0, 0);
      // Reads index 0 of the styleable and falls back to 1, a square, when the attribute is
      // absent.
      this.aspectRatio = a.getFloat(0, 1.0F);
      a.recycle();
   }

   public float getAspectRatio() {
      return this.aspectRatio;
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      if ((double)this.aspectRatio == (double)0.0F) {
         super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      } else {
         int dimensionWidth = 0;
         int dimensionHeight = 0;
         int mWidthMode = MeasureSpec.getMode(widthMeasureSpec);
         int mHeightMode = MeasureSpec.getMode(heightMeasureSpec);
         // derive the free dimension from the exact one
         if (mWidthMode == MeasureSpec.EXACTLY && mHeightMode != MeasureSpec.EXACTLY) {
            dimensionWidth = MeasureSpec.getSize(widthMeasureSpec);
            // For example, an exact width of 300 with ratio 1.5 gives height 200; the int cast
            // truncates toward zero.
            dimensionHeight = (int)((float)dimensionWidth / this.aspectRatio);
         } else if (mWidthMode != MeasureSpec.EXACTLY && mHeightMode == MeasureSpec.EXACTLY) {
            dimensionHeight = MeasureSpec.getSize(heightMeasureSpec);
            dimensionWidth = (int)((float)dimensionHeight * this.aspectRatio);
         } else {
            // Both dimensions exact, or neither exact, leaves no single dimension to derive, so
            // the ratio is not applied.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
         }

         // Both modes are EXACTLY, so the superclass keeps the derived pair of sizes.
         super.onMeasure(MeasureSpec.makeMeasureSpec(dimensionWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(dimensionHeight, MeasureSpec.EXACTLY));
      }
   }

   public void setAspectRatio(float aspectRatio) {
      this.aspectRatio = aspectRatio;
   }
}
