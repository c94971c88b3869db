// Stand-in for the card binder of the myTarget ad SDK (not served here): binds a card to a card view. The stand-in
// card view shows nothing, so there is nothing to bind.
package com.my.target;

import unnamed.Card;

public final class i {
    private i() {
    }

    public static e d(Card card, e.s listener) {
        return new e() {
            @Override
            public void new__3(l1 bannerView, int position) {
            }

            @Override
            public void s(l1 bannerView) {
            }
        };
    }
}
