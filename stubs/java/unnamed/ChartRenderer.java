// Replacement for a class of the embedded chart library (MPAndroidChart-like, not served here), written from its
// callers in the tree. Base of the axis renderers: the view port, the transform, the axis and the paints they draw with.
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;

public abstract class ChartRenderer {
    protected final ZoomState viewPortHandler;
    protected final ChartTransformer transformer;
    protected final AxisBase axis;
    protected final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint gridPaint = new Paint();
    protected final Paint axisLinePaint = new Paint();
    protected final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected ChartRenderer(ZoomState viewPortHandler, ChartTransformer transformer, AxisBase axis) {
        this.viewPortHandler = viewPortHandler;
        this.transformer = transformer;
        this.axis = axis;
        gridPaint.setColor(Color.GRAY);
        gridPaint.setStyle(Paint.Style.STROKE);
        axisLinePaint.setColor(Color.BLACK);
        axisLinePaint.setStyle(Paint.Style.STROKE);
        bandPaint.setStyle(Paint.Style.STROKE);
    }
}
