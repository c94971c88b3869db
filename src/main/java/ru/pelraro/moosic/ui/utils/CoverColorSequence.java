/*
 * Hands out values in a random order that avoids recent repeats. A pool of available values and a
 * queue of the last maxSize picks trade members on each nextColor call: a value leaves the pool
 * when picked and returns only when pushed out of the queue. The companion also exposes a fixed
 * set of promo cover colors, resolved once against the app theme.
 */
package ru.pelraro.moosic.ui.utils;

import com.uma.musicvl.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import unnamed.App2;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import java.util.ArrayDeque;

public final class CoverColorSequence<T> {

    public static final Companion Companion = new Companion(null);
    private final ArrayDeque<T> recent;
    private final HashSet<T> available;
    private final int maxSize;

    private static final Set<Integer> promoColorIds;

    static {
        // Runs at class load, so App2.getApp() must already return the application. Each resource
        // is resolved to a color int rather than kept as an id, and equal colors collapse to one
        // entry in the set.
        Iterable<Integer> colorResIds = CollectionsKt.listOf(new Integer[]{
                R.color.ugc_promo_cover_color_1,
                R.color.ugc_promo_cover_color_2,
                R.color.ugc_promo_cover_color_3,
                R.color.ugc_promo_cover_color_4,
                R.color.ugc_promo_cover_color_5,
                R.color.ugc_promo_cover_color_6,
                R.color.ugc_promo_cover_color_7,
                R.color.ugc_promo_cover_color_8,
                R.color.ugc_promo_cover_color_9,
                R.color.ugc_promo_cover_color_10});
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(colorResIds, 10));
        for (Number number: colorResIds) {
            int i = number.intValue();
            arrayList.add(Integer.valueOf(App2.getApp().getResources().getColor(i, App2.getApp().getTheme())));
        }
        promoColorIds = CollectionsKt.toSet(arrayList);
    }

    public CoverColorSequence(Set<? extends T> set, int maxSize) {
        Intrinsics.checkNotNullParameter(set, "set");
        this.maxSize = maxSize;
        this.recent = new ArrayDeque<>();
        this.available = new HashSet<>();
        this.available.addAll(set);
    }

    public final T nextColor() {
        // Needs a non-empty pool. With n starting values and maxSize 3, picks 1 to 3 shrink the
        // pool to n−3, and from pick 4 on each pick is matched by returning the oldest queued
        // value. So n must exceed maxSize, or Random.nextInt(0, 0) throws. A value picked on call
        // k goes back after call k+3, so it can recur at call k+4 at the earliest.
        Object elementAt = CollectionsKt.elementAt(this.available, Random.Default.nextInt(0, this.available.size()));
        this.available.remove(elementAt);
        if (this.recent.size() >= this.maxSize) {
            this.available.add(this.recent.removeFirst());
        }
        this.recent.add((T) elementAt);
        return (T) elementAt;
    }

    public static final class Companion {
        private Companion() {}

        public /* synthetic */ Companion(DefaultConstructorMarker i) {
            this();
        }

        public final Set<Integer> getPromoColorIds() {
            return CoverColorSequence.promoColorIds;
        }
    }
}
