package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

class ViewBoundsCompat extends ViewBoundsBase {
    /**
     * Shared by all instances. Once it is false, setBounds leaves every view unchanged.
     */
    private static boolean sHasLayoutMethod = true;

    // The hidden method is not tried again once it turned out to be missing.
    @Override
    @SuppressLint({"NewApi"})
    public void setBounds(View view, int left, int top, int right, int bottom) {
        if (sHasLayoutMethod) {
            try {
                view.setLeftTopRightBottom(left, top, right, bottom);
            } catch (NoSuchMethodError e) {
                sHasLayoutMethod = false;
            }
        }
    }
}
