/*
 * Gives a view a rounded-rectangle outline whose left edge starts one corner radius outside the
 * view, so only the right corners show rounded.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class RoundedOutlineProvider2 extends ViewOutlineProvider {
    RoundedOutlineProvider2() {
    }

    @Override // android.view.ViewOutlineProvider
    public void getOutline(View view, Outline outline) {
        if (view == null || outline == null) {
            return;
        }
        float roundingRadius = PassportDashboardView.getCornerRadius();
        outline.setRoundRect(-((int) roundingRadius), 0, view.getWidth(), view.getHeight(), roundingRadius);
    }
}
