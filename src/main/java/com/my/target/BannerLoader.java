/*
 * Turns an ad response into a TargetItem, either from cached video content or by parsing JSON.
 * loadAd picks the path: a cache reference goes through handleCached and fillBanner, which build a
 * video Banner and apply overrides taken from the root node. Otherwise loadBanners fetches the
 * JSON, stores its mraid.js string and picks the section for the slot. The first banner of that
 * section becomes the target, or is merged into the root node when its type is additionalData.
 * With no section, a mediation block may be parsed instead.
 */
package com.my.target;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

import unnamed.AdSlot;
import unnamed.Banner;
import unnamed.VideoData;
import unnamed.ImageNode;
import unnamed.ItemBase;
import unnamed.MediationAd;
import unnamed.NamedValue;
import unnamed.NodeParsers;
import unnamed.PageNode;
import unnamed.PageSource;
import unnamed.BannerParserFactory;
import unnamed.ShapeDrawable3;
import unnamed.SlotSelector;
import unnamed.TargetItem;
import unnamed.TtmlNode;
import unnamed.VideoAdConfig;

public class BannerLoader extends AdLoader<TargetItem> implements MediationFactory.Listener
{
    /**
     * Overwritten by each loadBanners call that gets JSON, and passed to parseBanner both there
     * and in createNativeAd, so createNativeAd sees null until a load has run.
     */
    private String mraidJs;

    private BannerLoader()
    {}

    /**
     * The parser is chosen for this root node and slot; a null parse result leaves the node tree
     * unchanged.
     */
    public static void handleAdditionalData(JSONObject trackJson, TtmlNode rootNode, AdSlot tracking, Context context)
    {
        TtmlNode additionalData = NodeParsers.createParser(rootNode, tracking, context).parse(trackJson);
        if (additionalData != null)
        {
            rootNode.addChild(additionalData);
        }
    }

    // "fullscreen" and "rewarded" sections are interchangeable; "fullscreen" wins when both exist
    private JSONObject getSection(JSONObject jsonObject, String sectionName)
    {
        if ("fullscreen".equals(sectionName) || "rewarded".equals(sectionName))
        {
            JSONObject object = jsonObject.optJSONObject("fullscreen");
            if (object == null)
            {
                object = jsonObject.optJSONObject("rewarded");
            }
            return object;
        }
        // Any other section name maps straight to its key; a missing key gives null, which
        // loadBanners treats as the cue to try mediation.
        return jsonObject.optJSONObject(sectionName);
    }

    /**
     * The selector is keyed by the cached string, and the ad is filled only when it finds items;
     * otherwise the caller's ad, possibly null, comes back unchanged.
     */
    private TargetItem handleCached(String cached, TtmlNode rootNode, AdSlot tracking, TargetItem bannerAd)
    {
        SlotSelector<VideoData> slotSelector = SlotSelector.create(tracking, rootNode);
        slotSelector.setId(cached);
        if (!slotSelector.getItems().isEmpty())
        {
            bannerAd = fillBanner(bannerAd, slotSelector, rootNode);
        }
        return bannerAd;
    }

    public static AdLoader<TargetItem> newInstance()
    {
        return new BannerLoader();
    }

    private TargetItem fillBanner(TargetItem ad, SlotSelector<VideoData> sectionSelector, TtmlNode rootNode)
    {
        if (ad == null)
        {
            ad = TargetItem.create();
        }

        // get(0) relies on handleCached having checked that the list is not empty.
        VideoAdConfig<VideoData> content = sectionSelector.getItems().get(0);
        Banner banner = Banner.create();
        banner.setSlotId(content.getSlotId());
        banner.setVideoConfig(content);
        banner.setType(1);
        banner.setDuration(content.getDuration());
        // Each Boolean override is applied only when non-null, so null keeps the existing value;
        // progress, controls and mute go to the content config, while autoplay and clickability go
        // to the banner.
        Boolean progressOverride = rootNode.isItalic();
        if (progressOverride != null)
        {
            content.setProgressVisible(progressOverride);
        }

        Boolean controlsOverride = rootNode.getLinethrough();
        if (controlsOverride != null)
        {
            content.setControlsVisible(controlsOverride);
        }

        Boolean mutedOverride = rootNode.getUnderline();
        if (mutedOverride != null)
        {
            content.setMuted(mutedOverride);
        }

        Boolean autoPlayOverride = rootNode.getTextDecorationFlag();
        if (autoPlayOverride != null)
        {
            banner.setAutoPlay(autoPlayOverride);
        }

        Boolean clickOverride = rootNode.isBold();
        if (clickOverride != null)
        {
            banner.setClickable(clickOverride);
        }

        // A negative volume means no override: -1 leaves the config volume alone, while 0.0 is
        // applied and sets it to zero.
        float overrideVolume = rootNode.getVolume();
        if (overrideVolume >= 0)
        {
            content.setVolume(overrideVolume);
        }

        // Only click-type trackers are copied from the content stats onto the banner.
        for (NamedValue tracker : content.getStats().getItemsByType("click"))
        {
            banner.getStats().add(tracker);
        }

        ad.setTarget(banner);

        // The first tracker that yields a companion wins and the loop stops there; a source with
        // both an image and a video becomes an image companion.
        List<PageSource> companions = content.getTrackers();
        for (PageSource companion : companions)
        {
            ShapeDrawable3 companionBanner = null;
            if (companion.getImage() != null)
            {
                companionBanner = ImageNode.fromSource(companion);
            }
            else if (companion.getVideo() != null)
            {
                companionBanner = PageNode.fromSource(companion);
            }
            if (companionBanner != null)
            {
                banner.setCompanion(companionBanner);
                break;
            }
        }

        return ad;
    }

    private TargetItem loadBanners(String rawJSON, TtmlNode rootNode, AdSlot tracking, CacheStore.Listener listener, CacheStore cache, TargetItem bannerAd, Context context)
    {
        // When fetch gives null, the caller's ad is returned as is, possibly null, and no empty
        // item is created.
        JSONObject banners = fetch(rawJSON, listener, cache);
        if (banners == null)
        {
            return bannerAd;
        }

        if (bannerAd == null)
        {
            bannerAd = TargetItem.create();
        }

        // Stored before the section is parsed, because parseBanner below receives it.
        this.mraidJs = banners.optString("mraid.js");

        JSONObject sectionBanners = getSection(banners, tracking.getSectionName());
        if (sectionBanners == null)
        {
            // Mediation is tried only when the slot has no matching section and the slot allows
            // mediation.
            if (tracking.isMediationEnabled())
            {
                JSONObject mediationJson = banners.optJSONObject("mediation");
                if (mediationJson != null)
                {
                    MediationAd mediationItem = MediationFactory.create(this, rootNode, tracking, context).parse(mediationJson);
                    if (mediationItem != null)
                    {
                        bannerAd.setMediation(mediationItem);
                    }
                }
            }
        }
        else
        {
            JSONArray bannerList = sectionBanners.optJSONArray("banners");
            // Only the first entry is used, and any later banners in the list are ignored.
            if (bannerList != null && bannerList.length() > 0)
            {
                JSONObject banner = bannerList.optJSONObject(0);
                if (banner != null)
                {
                    String type = banner.optString("type", "");
                    if ("additionalData".equals(type))
                    {
                        handleAdditionalData(banner, rootNode, tracking, context);
                    }
                    else
                    {
                        // A null parse leaves the item without a target, but the item is still
                        // returned.
                        ShapeDrawable3 ad = BannerParserFactory.create(rootNode, tracking, context).parseBanner(banner, this.mraidJs);
                        if (ad != null)
                        {
                            bannerAd.setTarget(ad);
                        }
                    }
                }
            }
        }

        return bannerAd;
    }

    @Override
    public TargetItem loadAd(String rawJSON, TtmlNode rootNode, TargetItem existingAd, AdSlot tracking, CacheStore.Listener listener, CacheStore cache, Context context)
    {
        if (AdLoader.isCached(rawJSON))
        {
           return handleCached(rawJSON, rootNode, tracking, existingAd);
        }

        return loadBanners(rawJSON, rootNode, tracking, listener, cache, existingAd, context);
    }

    @Override
    public ItemBase createNativeAd(JSONObject bannerObject, TtmlNode rootNode, AdSlot tracking, Context context)
    {
        // Returns null instead of an empty item when parsing fails.
        ShapeDrawable3 sparseBanner = BannerParserFactory.create(rootNode, tracking, context).parseBanner(bannerObject, this.mraidJs);
        if (sparseBanner == null)
        {
            return null;
        }
        TargetItem checkedBanner = TargetItem.create();
        checkedBanner.setTarget(sparseBanner);
        return checkedBanner;
    }
}
