/*
 * Turns a view into a positioned ImageView snapshot and merges pairs of animators. snapshotView
 * maps the view's bounds into sceneRoot coordinates. captureBitmap draws the view through that
 * matrix into a bitmap of at most about a million pixels, and the ImageView is then measured and
 * laid out exactly over those bounds. An unattached view is drawn by lending it to sceneRoot's
 * overlay, then putting it back in its parent.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Picture;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

class ViewSnapshotter {

    private static final boolean checkAttachment = true;
    private static final boolean useOverlay = true;
    private static final boolean canRecordPicture = Build.VERSION.SDK_INT >= 28;

    /**
     * If either argument is null the other is returned, so two nulls give null. Two animators are
     * run together in an AnimatorSet.
     */
    static Animator mergeAnimators(Animator a, Animator b) {
        if (a == null) {
            return b;
        } else if (b == null) {
            return a;
        } else {
            AnimatorSet set = new AnimatorSet();
            set.playTogether(a, b);
            return set;
        }
    }

    private static Bitmap captureBitmap(View view, Matrix matrix, RectF bounds, ViewGroup sceneRoot) {
        ViewGroup parent = null;
        int index = 0;
        boolean trueSceneRoot = false;
        boolean viewInHierarchy = false;
        // An unattached view is the trueSceneRoot case. It can only be drawn if sceneRoot itself
        // is attached; otherwise null is returned.
        if (checkAttachment) {
            trueSceneRoot = !view.isAttachedToWindow();
            viewInHierarchy = sceneRoot != null && sceneRoot.isAttachedToWindow();
        }
        if (useOverlay) {
            if (trueSceneRoot) {
                if (!viewInHierarchy) {
                    return null;
                }
                parent = ((ViewGroup) view.getParent());
                index = parent.indexOfChild(view);
                // Adding the view to the overlay takes it out of its parent. That is why parent
                // and index are saved first and restored at the end.
                sceneRoot.getOverlay().add(view);
            }
        }

        Bitmap bitmap = null;
        int bitmapWidth = Math.round(bounds.width());
        int bitmapHeight = Math.round(bounds.height());
        if (bitmapWidth > 0 && bitmapHeight > 0) {
            // Keep the snapshot at no more than about one million pixels
            float scale = Math.min(1f, 1024f * 1024f / (bitmapWidth * bitmapHeight));
            // For example, bounds of 2048 by 1024 hold 2,097,152 pixels, so scale is 0.5 and the
            // bitmap becomes 1024 by 512. Smaller bounds keep a scale of 1.
            bitmapWidth = Math.round(bitmapWidth * scale);
            bitmapHeight = Math.round(bitmapHeight * scale);
            // Translation comes before scaling so the bounds' top-left lands at the bitmap origin
            // before the size shrinks.
            matrix.postTranslate(-bounds.left, -bounds.top);
            matrix.postScale(scale, scale);
            // On API 28 and up, drawing is recorded into a Picture that then backs the bitmap.
            if (canRecordPicture) {
                Picture picture = new Picture();
                Canvas canvas = picture.beginRecording(bitmapWidth, bitmapHeight);
                canvas.concat(matrix);
                view.draw(canvas);
                picture.endRecording();
                bitmap = Bitmap.createBitmap(picture);
            } else {
                bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.concat(matrix);
                view.draw(canvas);
            }
        }

        if (useOverlay) {
            if (trueSceneRoot) {
                sceneRoot.getOverlay().remove(view);
                parent.addView(view, index);
            }
        }
        return bitmap;
    }

    static View snapshotView(ViewGroup sceneRoot, View view, View parent) {
        Matrix matrix = new Matrix();
        // Starting from the parent's negated scroll offsets shifts the result by how far the
        // parent is scrolled.
        matrix.setTranslate(-parent.getScrollX(), -parent.getScrollY());
        ViewUtils2.transformMatrixToGlobal(view, matrix);
        ViewUtils2.transformMatrixToLocal(sceneRoot, matrix);
        RectF bounds = new RectF(0, 0, view.getWidth(), view.getHeight());
        matrix.mapRect(bounds);
        int left = Math.round(bounds.left);
        int top = Math.round(bounds.top);
        int right = Math.round(bounds.right);
        int bottom = Math.round(bounds.bottom);

        ImageView imageView = new ImageView(view.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Bitmap bitmap = captureBitmap(view, matrix, bounds, sceneRoot);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
        // Zero-size bounds yield no bitmap, so the ImageView is still laid out but left without an
        // image.
        imageView.measure(View.MeasureSpec.makeMeasureSpec(right - left, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(bottom - top, View.MeasureSpec.EXACTLY));
        imageView.layout(left, top, right, bottom);
        return imageView;
    }
}
