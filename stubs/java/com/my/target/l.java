// Stand-in for the carousel presenter factory of the myTarget ad SDK (not served here). No ad is served, so the
// presenter has nothing to report.
package com.my.target;

import java.util.List;

import unnamed.BaseDrawable;
import unnamed.Card;

public final class l {
    private l() {
    }

    public static a0 d(o1 view, List<Card> cards, a0.s listener) {
        return new a0() {
            @Override
            public void b(BaseDrawable drawable, boolean selected, int position) {
            }

            @Override
            public void s(BaseDrawable drawable) {
            }
        };
    }
}
