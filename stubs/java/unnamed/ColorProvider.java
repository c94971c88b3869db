// Replacement for a class of the embedded chart library (MPAndroidChart-like, not served here), written from its
// callers in the tree. A data set of chart entries that is drawn with a fill under its line.
package unnamed;

import android.graphics.drawable.Drawable;

public interface ColorProvider<T extends ChartEntry> extends ChartDataSet2<T> {
    int getForegroundColor();

    int getAmbientColor();

    boolean isShadowEnabled();

    float getShadowRadius();

    Drawable getDrawable();
}
