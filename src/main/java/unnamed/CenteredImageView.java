/*
 * Frame with a single wrap-content ImageView placed at its center; setImageBitmap forwards the
 * bitmap to that child.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

/*
* A Frame Layout that centers the Image View
* */

public class CenteredImageView extends FrameLayout {
    private final ImageView imageView;
    public CenteredImageView(Context context) {
        super(context);
        imageView = new ImageView(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT
        );
        // Because the child wraps its content, the bitmap keeps its own size and any extra frame
        // space is split evenly around it.
        layoutParams.gravity = Gravity.CENTER;
        this.addView(imageView, layoutParams);
    }
    public void setImageBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

}
