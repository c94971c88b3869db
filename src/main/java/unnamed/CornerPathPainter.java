/*
 * Erases rounded corners from a view's drawing by filling corner-shaped paths with a clearing
 * paint. updatePaths rebuilds the top-right, bottom-left and bottom-right paths when width or
 * height changes, and reads the current size from the two providers rather than from its
 * arguments. draw clears the top-left and top-right corners when sides holds TOP, and the two
 * bottom corners when it holds BOTTOM. The top-left path depends only on the radius, so it is
 * built once, lazily. updatePaths must run with nonzero sizes before draw has anything to clear.
 */
package unnamed;
import android.content.res.Resources;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.SetsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import java.util.Set;

public final class CornerPathPainter {
    /**
     * Side length of the square that holds each corner arc, computed once by DimenUtils.dpToPx
     * from the system resources and 20.
     */
    @Deprecated
    private static final float CORNER_RADIUS;
    private final Function0<Integer> heightProvider;
    private final Function0<Integer> widthProvider;
    private final Paint clearPaint;
    private Path topPath;
    private Path bottomPath;
    /**
     * Edges that draw clears. It defaults to TOP only, and setSides replaces the whole set.
     */
    private Set<? extends Edge> sides;
    private Path bottomCornerPath;
    /**
     * Built on the first draw that clears the top, through LeftCornerPathFunction calling
     * buildLeftCornerPath, and reused after that.
     */
    private final Lazy<Path> leftCornerPath;

    static {
        new Marker(null);
        CORNER_RADIUS = DimenUtils.dpToPx(Resources.getSystem(), 20);
    }

    public final Set<Edge> getSides() {
        return (Set<Edge>) this.sides;
    }

    public CornerPathPainter(Function0<Integer> widthProvider,
                             Function0<Integer> heightProvider) {
        super();
        Intrinsics.checkNotNullParameter(widthProvider, "width");
        Intrinsics.checkNotNullParameter(heightProvider, "height");
        this.widthProvider = widthProvider;
        this.heightProvider = heightProvider;
        this.sides = SetsKt.setOf(Edge.TOP);
        this.leftCornerPath = LazyKt.lazy(new LeftCornerPathFunction(this));
        this.clearPaint = new Paint();
        this.clearPaint.setAntiAlias(true);
        // The CLEAR transfer mode makes every pixel the path covers transparent instead of
        // painting a colour, which is how draw erases the corners.
        this.clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.clearPaint.setColor(0);
    }

    private static final class Marker {
        private Marker() {
        }

        public Marker(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final void updatePaths(int newWidth, int newHeight, int oldWidth, int oldHeight) {
        // A zero size skips all rebuilding and leaves the earlier paths in place.
        if (newWidth == 0 || newHeight == 0) return;
        // Redraw top path if width has changed
        if (newWidth != oldWidth) {
            Path path = new Path();
            // Coordinates come from widthProvider, not newWidth, so the provider must already
            // report the new size when this runs.
            path.moveTo(this.widthProvider.invoke(), 0f);
            path.lineTo(this.widthProvider.invoke() - CORNER_RADIUS, 0f);
            // Example: with width 300 and radius 60, the arc sits in the square from (240,0) to
            // (300,60), in the top-right corner.
            path.addArc(new RectF(this.widthProvider.invoke() - CORNER_RADIUS, 0f,
                    this.widthProvider.invoke(), CORNER_RADIUS), 270f, 90f);
            path.lineTo(this.widthProvider.invoke(), 0f);
            this.topPath = path;
        }

        // Redraw bottom path if height has changed
        if (newHeight != oldHeight) {
            Path path = new Path();
            path.moveTo(0f, this.heightProvider.invoke());
            path.lineTo(CORNER_RADIUS, this.heightProvider.invoke());
            path.addArc(new RectF(0f, this.heightProvider.invoke() - CORNER_RADIUS, CORNER_RADIUS,
                    this.heightProvider.invoke()), 90f, 90f);
            path.lineTo(0f, this.heightProvider.invoke());
            this.bottomPath = path;
        }

        // Redraw bottom corner path if either width or height has changed
        if (newWidth != oldWidth || newHeight != oldHeight) {
            Path path = new Path();
            path.moveTo(this.widthProvider.invoke(), this.heightProvider.invoke());
            path.lineTo(this.widthProvider.invoke(), this.heightProvider.invoke() - CORNER_RADIUS);
            path.addArc(new RectF(this.widthProvider.invoke() - CORNER_RADIUS, this.heightProvider.invoke() - CORNER_RADIUS,
                    this.widthProvider.invoke(), this.heightProvider.invoke()), 0f, 90f);
            path.lineTo(this.widthProvider.invoke(), this.heightProvider.invoke());
            this.bottomCornerPath = path;
        }
    }

    public final void setSides(Set<? extends Edge> edges) {
        Intrinsics.checkNotNullParameter(edges, "<set-?>");
        this.sides = edges;
    }

    public final void draw(Canvas canvas) {
        // The top-left path needs no size, so only the presence of topPath gates the top clearing.
        if (this.sides.contains(Edge.TOP) && this.topPath != null) {
            // When canvas is null, nothing is drawn.
            if (canvas != null) {
                canvas.drawPath(this.leftCornerPath.getValue(), this.clearPaint);
            }

            if (canvas != null) {
                canvas.drawPath(this.topPath, this.clearPaint);
            }
        }

        // Both bottom paths must exist. bottomCornerPath exists only after a call that changed
        // width or height.
        if (this.sides.contains(Edge.BOTTOM) && this.bottomPath!= null && this.bottomCornerPath!= null) {
            if (canvas != null) {
                canvas.drawPath(this.bottomPath, this.clearPaint);
            }

            if (canvas != null) {
                canvas.drawPath(this.bottomCornerPath, this.clearPaint);
            }
        }

    }

    /**
     * Starts at the origin, runs down one radius, adds an arc from 180° sweeping 90° in the square
     * at the origin, then returns to the origin. The painter argument is unused, because the path
     * depends only on CORNER_RADIUS.
     */
    public static final Path buildLeftCornerPath(CornerPathPainter painter) {
        Path path = new Path();
        path.moveTo(0f, 0f);
        path.lineTo(0f, CornerPathPainter.CORNER_RADIUS);
        path.addArc(new RectF(0f, 0f, CornerPathPainter.CORNER_RADIUS, CornerPathPainter.CORNER_RADIUS), 180f, 90f);
        path.lineTo(0f, 0f);
        return path;
    }


    public enum Edge {
        TOP,
        BOTTOM
    }

}
