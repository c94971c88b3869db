/*
 * Layer that draws nothing and reports empty bounds. getBounds still runs the base logic first,
 * then overwrites the result with a zero rectangle.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public class NoOpLayer extends BaseLayer {

  NoOpLayer(LottieDrawable lottieDrawable, Layer layerModel) {
    super(lottieDrawable, layerModel);
  }

  @Override
  public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    super.getBounds(outBounds, parentMatrix, applyParents);
    outBounds.set(0, 0, 0, 0);
  }

  @Override void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) { }
}
