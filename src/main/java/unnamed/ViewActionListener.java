/*
 * Callback contract with three hooks, each receiving the View concerned.
 */
package unnamed;

import android.view.View;

public interface ViewActionListener {
    void onViewAttached(View view);

    void onViewBound(View view);

    void onViewRecycled(View view);
}
