/*
 * Presents a banner ad in a BannerView. bindBanner fills the view from a PageNode, sends image
 * clicks and close clicks to the listener, binds the optional promo block and then reports the ad
 * as shown. Promo clicks go through openLink, which reads the promoBanner field: it shows the ad
 * choices menu when bindPromo built a controller and opens the promo link otherwise. The lifecycle
 * methods do nothing.
 */
package com.my.target;

import android.content.Context;
import android.view.View;

import java.util.List;

import unnamed.BannerView;
import unnamed.BaseDrawable;
import unnamed.AdChoicesCallback;
import unnamed.UrlHandler;
import unnamed.PageNode;

public class BannerPresenter2 implements AdView {

    private final BannerView bannerView;

    private final AdViewListener listener;

    /**
     * Set only by bindPromo when the promo has an item list. While it stays null, openLink opens
     * the link instead of a menu.
     */
    private AdChoicesController promoBanner;

    BannerPresenter2(BannerView bannerView, AdViewListener listener) {
        this.bannerView = bannerView;
        this.listener = listener;
    }

    public static BannerPresenter2 create(Context context, AdViewListener listener) {
        BannerView bannerView = new BannerView(context);

        return new BannerPresenter2(bannerView, listener);
    }

    private void closeClicked(View view) {
        listener.onAdDismissed();
    }

    private void imageClicked(PageNode promo, View view) {
        listener.onAdClicked(promo, null, view.getContext());
    }

    private void bindPromo(final BaseDrawable promo) {
        final PromoData promoData = promo.getPromoData();
        // Without promo data, no promo section is set and no controller is made.
        if (promoData == null) {
            return;
        }

        bannerView.setPromo(promoData, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink(v.getContext(), promoData);
            }
        });

        List<PromoData.PromoItem> items = promoData.getItems();
        // With no items, promoBanner keeps its earlier value, which is null on a first bind, so
        // promo clicks open the link.
        if (items == null) {
            return;
        }

        promoBanner = AdChoicesController.create(items);
        promoBanner.setCallback(new AdChoicesCallback() {
            @Override
            public void onNotify(Context context) {
                // Reports onAdLoaded with the original promo, not the promo data.
                listener.onAdLoaded(promo, context);
            }
        });
    }

    @Override
    public void resume() {
    }

    @Override
    public View getView() {
        return bannerView;
    }

    @Override
    public void pause() {
    }

    @Override
    public void close() {
    }

    @Override
    public void stop() {
    }

    // Shows the ad choices menu when there is one, otherwise opens the link directly.
    @SuppressWarnings("WeakerAccess")
    void openLink(Context context, PromoData promoData) {
        // Ignores a click while the menu is already open, so it is not shown twice.
        if((promoBanner != null) && promoBanner.isShowing())
            return;

        if (promoBanner == null) {
            UrlHandler.open(promoData.getLink(), context);
        } else {
            promoBanner.show(context);
        }
    }

    public void bindBanner(final PageNode promo) {
        bannerView.setTexts(promo.getFooter(), promo.getHeader(), promo.getDescription());
        bannerView.setAgeRestrictions(promo.getAgeRestrictions());

        // Image clicks pass a null second argument and the clicked view's context to onAdClicked.
        bannerView.getImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageClicked(promo, view);
            }
        });

        bannerView.getCloseButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeClicked(view);
            }
        });

        // Runs before onAdShown, so the promo click handler is attached when the listener is
        // notified.
        bindPromo(promo);

        listener.onAdShown(promo, bannerView);
    }
}
