/*
 * Image view for a track cover that clips its content to a rounded rectangle and lays a black
 * shade over it whose strength follows trackIndex. The clip path and bounds are rebuilt in
 * onLayout only when the size changes, and draw reuses them. Setting trackIndex triggers a redraw.
 */
package ru.pelraro.moosic.ui.player.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.uma.musicvl.R;

import unnamed.App2;
import unnamed.Logger2;

public final class CoverView extends AppCompatImageView {
   private final float cornerRadius;
   private final Paint shadowPaint;
   private Path clipPath;
   private float trackIndex;
   private final RectF bounds;

   public final float getTrackIndex() {
      return this.trackIndex;
   }

   public final void setTrackIndex(float trackIndex) {
      this.trackIndex = trackIndex;
      this.invalidate();
   }

   public CoverView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.cornerRadius = App2.getLayoutDimensions().getCoverCornerRadius();
      this.shadowPaint = new Paint();
      this.clipPath = new Path();
      this.bounds = new RectF();
   }

   @Override
   protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
      super.onLayout(changed, left, top, right, bottom);
      if (changed) {
         // Bounds are in the view's own coordinates, so they start at 0 whatever the position in
         // the parent.
         this.bounds.set(0.0F, 0.0F, right - left, bottom - top);
         this.clipPath.reset();
         Path clipPath = this.clipPath;
         RectF bounds = this.bounds;
         float cornerRadius = this.cornerRadius;
         clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
      }

   }

   @Override
   public void draw(Canvas canvas) {
      if (canvas != null) {
         // save and restore are paired so the clip and shade do not affect anything drawn after
         // this view.
         canvas.save();
         canvas.clipPath(this.clipPath);
         super.draw(canvas);
         // Covers further back in the stack get a darker overlay.
         float trackIndex = this.trackIndex;
         float shade;
         if (trackIndex < 1.0F) {
            shade = 0.0F;
         } else if (trackIndex > 3.0F) {
            shade = 2.0F;
         } else {
            shade = trackIndex - 1.0F;
         }

         // shade runs from 0 to 2, so alpha runs from 0 to 102. For example, trackIndex 2.5 gives
         // shade 1.5 and alpha 76, while any index of 1 or below gets no overlay.
         int color = Color.argb((int)(shade * 51), 0, 0, 0);
         this.shadowPaint.setColor(color);
         RectF bounds = this.bounds;
         float cornerRadius = this.cornerRadius;
         canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, this.shadowPaint);
         canvas.restore();
      }

   }

   @Override
   public void setVisibility(int visibility) {
      super.setVisibility(visibility);
      // 8 is View.GONE; hiding either of the two cover ids resets Logger2.
      if (visibility == 8) {
         boolean isCover = false;
         if (this.getId() == R.id.cover1 || this.getId() == R.id.cover2) {
            isCover = true;
         }

         if (isCover) {
            Logger2.reset();
         }
      }

   }
}
