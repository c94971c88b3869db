// Stand-in for the card view of a carousel banner of the myTarget ad SDK (not served here): the view a card binds to.
package com.my.target;

import android.view.View;

public interface l1 {
    View s();
}
