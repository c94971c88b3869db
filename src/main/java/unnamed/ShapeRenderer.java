/*
 * Shape contract: compute bounds into a RectF and draw on a Canvas with a matrix and alpha.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface ShapeRenderer extends Lifecycle {
   void transformRect(RectF rect, Matrix translationMatrix, boolean flag);

   void drawContent(Canvas canvas, Matrix matrix, int alpha);
}
