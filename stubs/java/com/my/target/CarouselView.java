// Stand-in for the carousel view of the myTarget ad SDK (not served here).
package com.my.target;

import android.view.View;

public interface CarouselView {
    View getView();
}
