/*
 * Contract for a view that shows one BannerItem, exposes its View and reports visibility toggles
 * to a listener.
 */
package com.my.target;

import android.view.View;

import androidx.annotation.NonNull;

import unnamed.BannerItem;

public interface BannerView
{
    
    View getBannerView();
    
    void setBanner(@NonNull BannerItem banner);
    
    void setListener(@NonNull BannerView.StateListener listener);
    
    interface StateListener
    {
        void onToggle(boolean visible);
    }
    
}
