/*
 * Connects an ItemSelector to a Callback for a fixed list of banner items. It registers itself as
 * the selector's listener, reports each list position the first time it is selected, and reports
 * each shown drawable once. Clicks are reported only for positions the selector can already
 * select.
 */
package com.my.target;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import unnamed.BannerItem;
import unnamed.BaseDrawable;

public class BannerPresenter implements Presenter, ItemSelector.SelectionListener
{
    
    private final ItemSelector slider;
    private final Presenter.Callback callback;
    private final List<BannerItem> banners;
    /**
     * Per-position flags sized to the list, so onBannerSelected fires at most once per position;
     * positions out of range are skipped.
     */
    private final boolean[] loaded;
    private final List<BaseDrawable> reported;
    
    private BannerPresenter(@NonNull ItemSelector viewSlider, @NonNull List<BannerItem> banners, @NonNull Callback callback)
    {
        this.slider = viewSlider;
        this.callback = callback;
        this.banners = new ArrayList<>(banners);
        this.loaded = new boolean[banners.size()];
        this.reported = new ArrayList<>();
        viewSlider.setListener(this);
    }
    
    public static Presenter create(
            @NonNull ItemSelector viewSlider,
            @NonNull List<BannerItem> banners,
            @NonNull Callback callback)
    {
        return new BannerPresenter(viewSlider, banners, callback);
    }
    
    @Override
    public void onBannerToggled(BaseDrawable item, boolean clicked, int position)
    {
        // A toggle on a position the slider cannot select makes the slider select it instead, and
        // no click is reported.
        if (slider.canSelect(position)) {
            if (clicked) callback.onBannerClicked(item);
        } else {
            slider.onSelected(position);
        }
    }
    
    @Override
    public void onItemsChanged(int[] selected)
    {
        for (int p : selected) {
            if (p >= 0 && p < loaded.length && !loaded[p]) {
                loaded[p] = true;
                BannerItem banner = banners.get(p);
                callback.onBannerSelected(banner);
            }
        }
    }
    
    @Override
    public void onBannerShown(BaseDrawable item)
    {
        if (!reported.contains(item)) {
            callback.onBannerViewed(item);
            reported.add(item);
        }
    }
    
}
