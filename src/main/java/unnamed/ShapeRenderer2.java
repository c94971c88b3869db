/*
 * Interface for shapes that are set up by prepare and painted onto a Canvas by drawAt.
 */
package unnamed;

import android.graphics.Canvas;

public interface ShapeRenderer2 {

    void prepare(ChartEntry renderContext, MarkerDrawer markerDrawer);

    void drawAt(Canvas canvas, float x, float y);
}
