/*
 * View contract for a timer display: colour, maximum time, time updates, visibility.
 */
package unnamed;

import android.view.View;

public interface TimerView {
    View getView();

    void setColor(int i);

    void setMaxTime(float f);

    void setTimeChanged(float f);

    void setVisible(boolean z);
}
