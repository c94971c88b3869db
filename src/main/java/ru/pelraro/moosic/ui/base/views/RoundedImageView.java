/*
 * An image view that clips its drawing to a rounded rectangle. The corner radius comes from a
 * layout attribute, or from the app's cover corner radius when the attribute is absent or 0.
 * onLayout rebuilds the clip path whenever the bounds change, and draw clips the canvas to that
 * path around the normal drawing.
 */
package ru.pelraro.moosic.ui.base.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.App2;
import com.uma.musicvl.R;
import kotlin.jvm.internal.Intrinsics;

public final class RoundedImageView extends AppCompatImageView {
   private float cornerRadius;
   private Path clipPath;
   private final RectF bounds;

   public RoundedImageView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.clipPath = new Path();
      this.bounds = new RectF();
      this.readAttributes(attrs);
   }

   private final void readAttributes(AttributeSet attrs) {
      TypedArray a = this.getContext().obtainStyledAttributes(attrs, R.styleable.RoundedImageView);
      Intrinsics.checkNotNullExpressionValue(a, "context.obtainStyledAttr\u2026yleable.RoundedImageView)");
      float radius = a.getDimension(0, 0.0F);
      // A radius of exactly 0 counts as unset and takes the app-wide cover radius.
      this.cornerRadius = (double)radius == (double)0.0F?App2.getLayoutDimensions().getCoverCornerRadius():radius;
      a.recycle();
   }

   @Override
   public void draw(Canvas canvas) {
      if(canvas != null) {
         // Save and restore keep the clip limited to this view's drawing, so later drawing on the
         // same canvas is not clipped.
         canvas.save();
         canvas.clipPath(this.clipPath);
         super.draw(canvas);
         canvas.restore();
      }
   }

   @Override
   protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
      super.onLayout(changed, left, top, right, bottom);
      if(changed) {
         RectF rect = this.bounds;
         float width = (float)(right - left);
         float height = (float)(bottom - top);
         // The rectangle is in the view's own coordinates from 0,0; for example, left 100 and
         // right 300 give a width of 200.
         rect.set(0.0F, 0.0F, width, height);
         this.clipPath.reset();
         this.clipPath.addRoundRect(this.bounds, this.cornerRadius, this.cornerRadius, Path.Direction.CW);
      }

   }
}
