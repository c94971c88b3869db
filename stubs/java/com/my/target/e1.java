// Stand-in for the close/progress control of a fullscreen banner of the myTarget ad SDK (not served here).
package com.my.target;

import android.view.View;

public interface e1 {
    View getView();

    interface s {
    }
}
