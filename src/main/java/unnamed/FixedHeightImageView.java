/*
 * Image view that keeps a fixed height and takes its width from the bitmap's aspect ratio. The
 * height starts at 20 dp converted to pixels, and setFixedHeight can change it. A negative height
 * turns fixed mode off, so normal measuring applies. setImageBitmap works out the width from the
 * bitmap and padding and sets the measured size before passing the bitmap on.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

public class FixedHeightImageView extends ImageView {
    private int fixedHeight = -1;

    public FixedHeightImageView(Context context) {
        this(context, null);
    }

    public FixedHeightImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixedHeightImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // This replaces the -1 initializer, so fixed mode is on from construction.
        fixedHeight = ViewLayoutUtils.dpToPx(20, context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // In fixed mode, the size stored by setImageBitmap is reused instead of being recomputed
        // from the measure specs.
        if (fixedHeight >= 0) {
            setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setFixedHeight(int height) {
        fixedHeight = height;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        int targetHeight = -1;

        if (fixedHeight >= 0) {
            // Padding is subtracted so that the image area plus padding adds up to fixedHeight. A
            // height smaller than the padding is clamped to zero.
            targetHeight = fixedHeight - getPaddingTop() - getPaddingBottom();
            if (targetHeight < 0) {
                targetHeight = 0;
            }
        }

        if (targetHeight >= 0) {
            int bitmapWidth = 0;
            int bitmapHeight = 0;

            if (bm != null) {
                bitmapWidth = bm.getWidth();
                bitmapHeight = bm.getHeight();
            }

            // A null bitmap, or one with zero height, gives a ratio of 0, so the width is just the
            // side padding. Example: fixedHeight 60, top and bottom padding 10, no side padding
            // and a 200x100 bitmap give targetHeight 40, ratio 2.0 and a measured size of 80x60.
            float aspectRatio = bitmapHeight > 0 ? ((float) bitmapWidth / bitmapHeight) : 0f;
            int targetWidth = (int) (targetHeight * aspectRatio) + getPaddingLeft() + getPaddingRight();
            setMeasuredDimension(targetWidth, fixedHeight);
        }

        super.setImageBitmap(bm);
    }
}
