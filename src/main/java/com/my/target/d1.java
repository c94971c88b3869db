/*
 * Builds the views, presenters and helpers for an ad screen from one context, color scheme and
 * dimension scaler that are captured when the object is made. Callers get an instance from the
 * static b factory and then ask it for parts. new__3 wires a card list by making a presenter, one
 * item per card and an adapter over those items. if__3 picks a banner layout, and v picks a video
 * player. Flag d decides which player v uses; s can turn it off, but can turn it on only when
 * PlayerSupport reports that it is available.
 */
package com.my.target;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.Banner;
import unnamed.Card;
import unnamed.CardAdapter;
import unnamed.ColorScheme;
import unnamed.ColoredProgressBar;
import unnamed.DimenScaler;
import unnamed.LifecycleListener3;
import unnamed.PlayerSupport;
import unnamed.TimerView;
import unnamed.VideoAdConfig;
import unnamed.VideoData;

public class d1 {

    private final Context new__3;

    /**
     * Starts as PlayerSupport.isAvailable(), may be cleared by s, and is read only by v.
     */
    private boolean d;

    private final ColorScheme s;

    private final DimenScaler b;

    private d1(ColorScheme theme, Context context) {
        this.d = PlayerSupport.isAvailable();
        this.s = theme;
        this.new__3 = context;
        this.b = DimenScaler.getInstance(context);
    }

    public static d1 b(ColorScheme theme, Context context) {
        return new d1(theme, context);
    }

    public e1 d(e1.s s) {
        return new f1(b, new__3, s);
    }

    public Handler f() {
        return new Handler(Looper.getMainLooper());
    }

    public l1 for__2() {
        return new m1(this.new__3, this.s, this.b);
    }

    // Layout depends on whether the banner has cards, media, or neither.
    public BannerLayout if__3(Banner banner, View view, View view2, View view3, AdViewHost.Listener listener) {
        // Cards take precedence over media, and only the first card's alternate-layout flag is
        // used.
        if (!banner.getCards().isEmpty()) {
            return new BannerLayoutView(banner.getCards().get(0).usesAlternateLayout(), view, view2, listener, view3, this.b, this.new__3);
        }
        if (banner.getMedia() != null) {
            return new BannerLayout3(view, view2, listener, view3, this.b, this.new__3);
        }
        return new BannerLayout2(view, view2, listener, view3, this.b, this.new__3);
    }

    public TimerView m() {
        return new ColoredProgressBar(new__3);
    }

    public a0 new__3(o1 recyclerView, List<Card> banners, a0.s listener) {
        a0 presenter = l.d(recyclerView, banners, listener);
        ArrayList<e> movableItems = new ArrayList<>();

        // Each card becomes an item whose listener is the presenter, so item events reach the
        // presenter, and the item order matches the card list.
        for (Card item : banners) {
            movableItems.add(try__2(item, presenter));
        }

        recyclerView.setAdapter(new CardAdapter(movableItems, this));
        return presenter;
    }

    public o1 r() {
        return new o1(new__3);
    }

    public void s(boolean enabled) {
        this.d = enabled && PlayerSupport.isAvailable();
    }

    public e try__2(Card banner, e.s listener) {
        return i.d(banner, listener);
    }

    public LifecycleListener3 v(VideoAdConfig<VideoData> config, m0 container, o.s listener) {
        // With d false, the player from r1.g() is used whatever the container's context.
        return o.u(config, container, listener, d ? s1.k(container.getContext()) : r1.g());
    }

    public m0 x() {
        return new m0(new__3);
    }
}
