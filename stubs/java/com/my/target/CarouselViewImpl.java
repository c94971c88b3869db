// Stand-in for the carousel view of the myTarget ad SDK (not served here): which cards show, and what it reports.
package com.my.target;

import java.util.List;

import unnamed.Card;

public interface CarouselViewImpl extends CarouselView {
    int[] getNumbersOfCurrentShowingCards();

    void setCarouselListener(Listener listener);

    interface Listener {
        void onVisibleCardsChanged(List<Card> cards);

        void onCardClick(Card card);
    }
}
