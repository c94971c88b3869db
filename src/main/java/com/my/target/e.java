/*
 * Contract for a card item bound to a banner view, plus its drawable listener.
 */
package com.my.target;

import unnamed.BaseDrawable;

public interface e {

    void new__3(l1 bannerView, int i);

    void s(l1 bannerView);

    interface s {
        void b(BaseDrawable drawable, boolean selected, int position);

        void s(BaseDrawable drawable);
    }
}
