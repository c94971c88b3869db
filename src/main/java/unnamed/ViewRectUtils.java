/*
 * Maps a rectangle from a descendant view's local coordinates into an ancestor group's
 * coordinates. getDescendantRect seeds the view's own bounds, and mapRectToGroup builds the
 * view-to-group matrix with accumulateMatrix, applies it and rounds the result to whole pixels. A
 * per-thread Matrix and RectF are reused across calls.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ViewRectUtils {

    private static final ThreadLocal<Matrix> matrixCache = new ThreadLocal<>();

    private static final ThreadLocal<RectF> rectCache = new ThreadLocal<>();

    /**
     * 获取描述View和其它元素之间关系的矩阵，然后使用该矩阵来映射矩形，使其相对于另一个视图。
     */
    static void mapRectToGroup(ViewGroup group, View view, Rect rect) {
        Matrix matrix = matrixCache.get();
        if (matrix == null) {
            matrix = new Matrix();
            matrixCache.set(matrix);
        } else {
            // The cached matrix still holds the previous call's transform, so it must be reset
            // before accumulating.
            matrix.reset();
        }

        accumulateMatrix(group, view, matrix);

        RectF rectF = rectCache.get();
        if (rectF == null) {
            rectF = new RectF();
            rectCache.set(rectF);
        }

        rectF.set(rect);
        matrix.mapRect(rectF);
        // Adding 0.5 before the int cast rounds positive values to the nearest whole number, e.g.
        // 10.4 gives 10 and 10.6 gives 11.
        rect.set(
                (int) (rectF.left + 0.5f),
                (int) (rectF.top + 0.5f),
                (int) (rectF.right + 0.5f),
                (int) (rectF.bottom + 0.5f));
    }

    private static void accumulateMatrix(ViewParent viewParent, View view, Matrix matrix) {
        ViewParent parent = view.getParent();

        // Recursing first makes the outermost ancestor's offset apply last, and the group's own
        // offset and scroll are never added. Example: a view at (10,20) inside a direct child of
        // the group at (100,0) with scrollY 5 maps (0,0) to (110,15).
        if (parent instanceof View && parent != viewParent) {
            View parentView = (View) parent;
            accumulateMatrix(viewParent, parentView, matrix);
            matrix.preTranslate(-parentView.getScrollX(), -parentView.getScrollY());
        }

        matrix.preTranslate(view.getLeft(), view.getTop());

        if (!view.getMatrix().isIdentity()) {
            matrix.preConcat(view.getMatrix());
        }
    }

    /**
     * 获取返回给定视图相对于外部组坐标系的坐标的矩形。
     */
    public static void getDescendantRect(ViewGroup group, View view, Rect rect) {
        rect.set(0, 0, view.getWidth(), view.getHeight());
        mapRectToGroup(group, view, rect);
    }
}
