/*
 * Fires impression trackers for carousel cards as they come into view, at most once per card for
 * each tracker, and passes card clicks on to an optional listener. The constructor registers its
 * own listener with the view and records the cards showing at that moment, and later visibility
 * changes add to the same list.
 */
package com.my.target;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import unnamed.Card;
import unnamed.Trackers;

public class CarouselCardTracker
{
    /**
     * Only ever added to in this class, so the contains check stops a card's trackers from being
     * sent twice.
     */
    private final ArrayList<Card> visibleBanners = new ArrayList<>();
    private final CarouselView carouselView;
    private Tracking.Listener listener;

    private CarouselCardTracker(List<Card> banners, CarouselViewImpl carouselView)
    {
        this.carouselView = carouselView;

        carouselView.setCarouselListener(new CarouselListener());
        int[] numbers = carouselView.getNumbersOfCurrentShowingCards();
        for (int number : numbers)
        {
            // Indices outside the list, such as -1 or banners.size(), are skipped; cards visible
            // at creation get playbackStarted trackers only, not show trackers.
            if (number >= banners.size() || number < 0)
            {
                continue;
            }
            Card visibleBanner = banners.get(number);
            visibleBanners.add(visibleBanner);
            Trackers.send(visibleBanner.getStats().getItemsByType("playbackStarted"), carouselView.getView().getContext());
        }
    }

    public static CarouselCardTracker create(List<Card> banners, CarouselViewImpl carouselView)
    {
        return new CarouselCardTracker(banners, carouselView);
    }

    public void setListener(Tracking.Listener listener)
    {
        this.listener = listener;
    }

    class CarouselListener implements CarouselViewImpl.Listener
    {
        private CarouselListener()
        {}

        @Override
        public void onVisibleCardsChanged(List<Card> banners)
        {
            for (Card banner : banners)
            {
                if (!visibleBanners.contains(banner))
                {
                    visibleBanners.add(banner);
                    Context context = carouselView.getView().getContext();
                    Trackers.send(banner.getStats().getItemsByType("playbackStarted"), context);
                    Trackers.send(banner.getStats().getItemsByType("show"), context);
                }
            }
        }

        @Override
        public void onCardClick(Card item)
        {
            // Clicks that arrive before setListener, or after it was given null, are dropped.
            if (listener != null)
            {
                listener.handleClick(item, null, carouselView.getView().getContext());
            }
        }
    }
}
