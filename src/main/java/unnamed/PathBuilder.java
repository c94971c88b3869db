/*
 * Accumulates a shape as line and arc segments for building a Path, alongside a parallel list of
 * shadow-drawing operations that track a running heading angle. Each lineTo or arcTo appends one
 * segment and one operation. Before the operation, a connecting arc is inserted when the new start
 * heading lies up to 180 degrees forward of the current one. moveTo and reset clear both lists.
 * applyTo replays the segments into a Path, while snapshot adds a connecting arc toward the end
 * angle and freezes a copy of the operations for drawing with an s15 renderer.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a path from line and arc segments and records the shape operations used to draw its
 * shadow.
 */
public class PathBuilder {
    /**
     * Segments feed applyTo and operations feed snapshot; they are filled together, but operations
     * may also hold connecting arcs with no matching segment.
     */
    private final List<PathSegment> segments = new ArrayList<>();
    private final List<ShapeOperation> operations = new ArrayList<>();
    /**
     * Only reset writes it, always to false.
     */
    private boolean closed;

    @Deprecated
    public float startX;
    @Deprecated
    public float startY;
    @Deprecated
    public float currentX;
    @Deprecated
    public float currentY;

    /**
     * An arc segment of the path.
     */
    public static class ArcSegment extends PathSegment {
        /**
         * One RectF is shared by every arc segment as scratch space, so concurrent applyTransform
         * calls on different arcs would overwrite each other's bounds.
         */
        private static final RectF rectF = new RectF();
        @Deprecated public float left;
        @Deprecated public float top;
        @Deprecated public float right;
        @Deprecated public float bottom;
        @Deprecated public float startAngle;
        @Deprecated public float sweepAngle;

        /**
         * Creates a new arc segment with the oval to pull the arc from.
         */
        public ArcSegment(float left, float top, float right, float bottom) {
            setLeft(left);
            setTop(top);
            setRight(right);
            setBottom(bottom);
        }

        private float getSweepAngle() {
            return this.sweepAngle;
        }

        private void setSweepAngle(float sweep) {
            this.sweepAngle = sweep;
        }

        private float getStartAngle() {
            return this.startAngle;
        }

        private void setStartAngle(float start) {
            this.startAngle = start;
        }

        @Override
        public void applyTransform(Matrix transform, Path path) {
            // The inverse is written into the segment's own matrix. The path is mapped back to
            // untransformed space, the arc is appended in local coordinates, and the path is
            // mapped forward again. If the transform is not invertible, invert returns false and
            // the old matrix contents are used.
            Matrix inverse = this.matrix;
            transform.invert(inverse);
            path.transform(inverse);
            rectF.set(getLeft(), getTop(), getRight(), getBottom());
            // With forceMoveTo set to false, the arc joins the path's last point with a line
            // instead of starting a new contour.
            path.arcTo(rectF, getStartAngle(), getSweepAngle(), false);
            path.transform(transform);
        }

        private float getLeft() {
            return this.left;
        }

        private void setLeft(float left) {
            this.left = left;
        }

        private float getTop() {
            return this.top;
        }

        private void setTop(float top) {
            this.top = top;
        }

        private float getRight() {
            return this.right;
        }

        private void setRight(float right) {
            this.right = right;
        }

        private float getBottom() {
            return this.bottom;
        }

        private void setBottom(float bottom) {
            this.bottom = bottom;
        }
    }

    public static class LineSegment extends PathSegment {
        private float endX;
        private float endY;

        @Override
        public void applyTransform(Matrix matrix, Path path) {
            // Uses the same inverse, append, then transform sequence as ArcSegment, so the line
            // end is expressed in untransformed coordinates.
            Matrix inverse = this.matrix;
            matrix.invert(inverse);
            path.transform(inverse);
            path.lineTo(this.endX, this.endY);
            path.transform(matrix);
        }
    }

    public abstract static class PathSegment {
        protected final Matrix matrix = new Matrix();


        public abstract void applyTransform(Matrix matrix, Path path);
    }

    abstract static class ShapeOperation {
        static final Matrix identityMatrix = new Matrix();

        public abstract void drawInternal(Matrix matrix, s15 shadowRenderer, int i,
                                          Canvas canvas);

        public final void draw(s15 shadowRenderer, int i, Canvas canvas) {
            drawInternal(identityMatrix, shadowRenderer, i, canvas);
        }
    }

    static class TangentOperation extends ShapeOperation {
        private final LineSegment line;
        private final float startX;
        private final float startY;

        public TangentOperation(LineSegment line, float startX, float startY) {
            this.line = line;
            this.startX = startX;
            this.startY = startY;
        }


        /**
         * Gives the direction from the start to the line end via atan of the slope, in degrees
         * within -90..90; for example, (0,0) to (1,1) gives 45. A vertical line gives ±90 because
         * float division by zero yields an infinity.
         */
        float getAngle() {
            return (float) Math.toDegrees(Math.atan((line.endY - startY) / (line.endX - startX)));
        }

        @Override
        public void drawInternal(Matrix matrix, s15 shadowRenderer,
                                 int i, Canvas canvas) {
            // Line length; for example, start (0,0) and end (3,4) give 5. The rect lies along the
            // x axis with that length and zero height.
            float lineLength = (float) Math.hypot(line.endY - startY,
                    line.endX - startX);
            RectF rectF = new RectF(0, 0, lineLength, 0);

            // Works on a copy so the caller's matrix stays unchanged. The pre-operations place the
            // horizontal rect at the line start and rotate it to the line direction.
            Matrix newMatrix = new Matrix(matrix);
            newMatrix.preTranslate(startX, startY);
            newMatrix.preRotate(getAngle());

            shadowRenderer.new__3(canvas, newMatrix, rectF, i);
        }
    }

    static class ArcOperation extends ShapeOperation {
        private final ArcSegment arc;

        public ArcOperation(ArcSegment arc) {
            this.arc = arc;
        }

        @Override
        public void drawInternal(Matrix matrix, s15 shadowRenderer,
                                 int i, Canvas canvas) {
            float startAngle = arc.getStartAngle();
            float sweepAngle = arc.getSweepAngle();

            RectF arcBounds = new RectF(arc.getLeft(), arc.getTop(), arc.getRight(), arc.getBottom());
            shadowRenderer.s(canvas, matrix, arcBounds, i, startAngle, sweepAngle);
        }
    }

    @Deprecated
    public float endAngle;
    @Deprecated
    public float currentAngle;


    /**
     * Calls moveTo(0, 0) so position, angles and lists are initialised before any lineTo or arcTo.
     */
    public PathBuilder() {
        moveTo(0.0F, 0.0F);
    }


    /**
     * Start and current position both become the given point. The end angle wraps modulo 360: a
     * start of 270 with a sweep of 180 gives 90. Java % keeps the sign, so a negative sum stays
     * negative.
     */
    public void reset(float startX, float startY, float startAngle, float sweepAngle) {
        setStartX(startX);
        setStartY(startY);
        setCurrentX(startX);
        setCurrentY(startY);
        setCurrentAngle(startAngle);
        float endAngle = (startAngle + sweepAngle) % 360.0F;
        this.setEndAngle(endAngle);
        this.segments.clear();
        this.operations.clear();
        this.closed = false;
    }

    public void applyTo(Matrix toMatrix, Path toPath) {
        int segmentsSize = this.segments.size();

        for (int i = 0; i < segmentsSize; ++i) {
            PathSegment segment = (this.segments.get(i));
            segment.applyTransform(toMatrix, toPath);
        }
    }

    float getStartX() {
        return this.startX;
    }

    private void setStartX(float startX) {
        this.startX = startX;
    }

    float getStartY() {
        return this.startY;
    }

    private void setStartY(float startY) {
        this.startY = startY;
    }

    boolean isClosed() {
        return this.closed;
    }

    /**
     * Starts a new path at the given coordinates.
     */
    public void moveTo(float startX, float startY) {
        // Default heading is 270 with zero sweep, so the end angle is also 270.
        reset(startX, startY, 270.0F, 0.0F);
    }

    float getCurrentX() {
        return this.currentX;
    }

    private void setCurrentX(float currentX) {
        this.currentX = currentX;
    }

    float getCurrentY() {
        return this.currentY;
    }

    private void setCurrentY(float currentY) {
        this.currentY = currentY;
    }

    /**
     * Appends the given line to the path builder.
     */
    public void lineTo(float x, float y) {
        LineSegment line = new LineSegment();
        line.endX = x;
        line.endY = y;
        this.segments.add(line);
        // The tangent starts at the current point, which is read here before being moved to (x, y)
        // below.
        TangentOperation operation = new TangentOperation(
                line, this.getCurrentX(), this.getCurrentY());
        // Start and end headings are both the line angle plus 270, because a line does not turn;
        // for example, a 45 degree line gives 315.
        addOperation(operation, operation.getAngle() + 270.0F,
                operation.getAngle() + 270.0F);
        this.setCurrentX(x);
        this.setCurrentY(y);
    }

    /**
     * Appends the given open arc to the path builder.
     */
    public void arcTo(float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
        ArcSegment arc = new ArcSegment(left, top, right, bottom);
        arc.setStartAngle(startAngle);
        arc.setSweepAngle(sweepAngle);
        this.segments.add(arc);
        ArcOperation operation = new ArcOperation(arc);
        // For a negative sweep, both headings are shifted by 180 and wrapped. For example, start 0
        // with sweep -90 gives a start heading of 180 and an end heading of (-90+180)%360 = 90.
        float newEndAngle = startAngle + sweepAngle;
        boolean drawReverse = sweepAngle < 0.0F;
        addOperation(operation, drawReverse ? (startAngle + 180.0F) % 360.0F : startAngle,
                drawReverse ? (newEndAngle + 180.0F) % 360.0F : newEndAngle);
        // The new current point lies on the oval at the end angle: centre plus half-size times cos
        // or sin. For example, oval 0,0,100,100 with an end angle of 90 gives about (50, 100).
        this.setCurrentX((left + right) * 0.5F + (right - left) / 2.0F * (float) Math.cos(Math.toRadians(newEndAngle)));
        this.setCurrentY((top + bottom) * 0.5F + (bottom - top) / 2.0F * (float) Math.sin(Math.toRadians(newEndAngle)));
    }

    private float getEndAngle() {
        return this.endAngle;
    }

    private void setEndAngle(float endAngle) {
        this.endAngle = endAngle;
    }

    private float getCurrentAngle() {
        return this.currentAngle;
    }

    private void setCurrentAngle(float currentAngle) {
        this.currentAngle = currentAngle;
    }

    /**
     * Adds a zero-size arc at the current point that sweeps forward from the current heading. For
     * example, current 350 and new 10 give (10-350+360)%360 = 20. A forward turn above 180 adds
     * nothing and leaves the heading unchanged.
     */
    private void addConnectingArc(float newAngle) {
        if (this.getCurrentAngle() != newAngle) {
            float forwardAngle = (newAngle - this.getCurrentAngle() + 360.0F) % 360.0F;
            if (forwardAngle > 180.0F) {
                return;
            }

            ArcSegment connectingArc = new ArcSegment(
                    getCurrentX(), getCurrentY(), getCurrentX(), getCurrentY());
            connectingArc.setStartAngle(this.getCurrentAngle());
            connectingArc.setSweepAngle(forwardAngle);
            this.operations.add(new ArcOperation(connectingArc));
            this.setCurrentAngle(newAngle);
        }
    }

    /**
     * First connects from the current heading to this operation's start, then stores its end
     * heading for the next call.
     */
    private void addOperation(ShapeOperation operation, float startAngle, float newAngle) {
        addConnectingArc(startAngle);
        this.operations.add(operation);
        this.setCurrentAngle(newAngle);
    }

    /**
     * Returns an operation that draws a copy of the current operations with the given transform.
     */
    ShapeOperation snapshot(final Matrix transform) {
        // Changes the live builder: a connecting arc may be appended and the heading moved to the
        // end angle, so a repeated call adds nothing more.
        addConnectingArc(this.getEndAngle());

        // The transform and the operation list are copied now, so later builder changes or matrix
        // edits do not affect the result. The matrix passed at draw time is ignored in favour of
        // this copy.
        Matrix clipToShapeMatrix = new Matrix(transform);
        List<ShapeOperation> operations = new ArrayList<>((this.operations));

        return new ShapeOperation() {
            @Override
            public void drawInternal(Matrix matrix, s15 shadowRenderer,
                                     int i, Canvas canvas) {
                for (ShapeOperation operation : operations) {
                    operation.drawInternal(clipToShapeMatrix, shadowRenderer, i, canvas);
                }
            }
        };
    }
}
