/*
 * Copies a PointF keyframe and adds a Path between its start and end points, built from the source
 * keyframe's two path control points.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

public class PointPathAnimation extends Keyframe<PointF> {

    private final Keyframe<PointF> source;

    private Path path;

    public PointPathAnimation(LottieComposition composition,
                              Keyframe<PointF> source) {
        super(composition, source.startValue, source.endValue, source.interpolator, source.xInterpolator, source.yInterpolator, source.startFrame, source.endFrame);
        this.source = source;
        updatePath();
    }

    public void updatePath() {
        // Equal start and end points need no path.
        boolean noPath = endValue != null && startValue != null && startValue.equals(endValue.x, endValue.y);
        // If any check fails, path keeps its previous value, which is null when called from the
        // constructor, so getPath can return null.
        if (startValue == null || endValue == null || noPath) return;

        path = Utils.createPath(startValue, endValue, source.pathCp1, source.pathCp2);
    }

    Path getPath() {
        return path;
    }

}
