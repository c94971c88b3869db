/*
 * Prepares a loaded ad result for display by gathering the images it needs, loading them, and
 * reporting whether the result is usable. transform hands the result to handleResult, which
 * dispatches by type. Banners go to processInterstitial, sized page nodes to processSizedResult,
 * which picks portrait and landscape images with selectBestFit, and ad items to processAds. A null
 * result is accepted only when a valid mediation section is present. Each branch collects its
 * pages into one list and loads them with a single PageLoader call.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

public class InterstitialAdResultProcessor extends ContextualTransformer<TargetItem> {

    private InterstitialAdResultProcessor() { }

    private void processAds(AdItem ad, Context context) {
        List<Page> pages = new ArrayList<>();
        com.my.target.a promoData = ad.getPromoData();
        if (promoData != null) {
            pages.add(promoData.if__3());
        }
        Page imagePage = ad.getPage();
        if (imagePage != null) {
            pages.add(imagePage);
        }
        PageLoader.of(pages).load(context);
    }

    /**
     * Any other type returns false, which makes transform drop the data and makes
     * processInterstitial clear a nested interactive part.
     */
    private boolean handleResult(Context context, ShapeDrawable3 result) {
        boolean handled = false;
        if (result instanceof Banner) {
            handled = processInterstitial((Banner) result, context);
        } else if (result instanceof PageNode) {
            handled = processSizedResult((PageNode) result, context);
        } else if (result instanceof AdItem) {
            processAds((AdItem) result, context);
            handled = true;
        }
        return handled;
    }

    /**
     * Fits each page inside the display while keeping its aspect ratio and keeps the largest
     * fitted area. For a 1080x1920 display, a 720x1280 page fits at 720x1280 (area 921600). A
     * 1440x2560 page is clamped to 1080x1920 (area 2073600) and wins. A following 2160x3840 page
     * also clamps to 1080x1920; its area is not larger, so the scan stops.
     */
    private Page selectBestFit(List<Page> pages, int displayWidth, int displayHeight) {
        if (pages.size() == 0) {
            return null;
        }
        // A zero dimension would make the display ratio zero or infinite, so the method gives up
        // and returns null.
        if (displayHeight == 0 || displayWidth == 0) {
            Logger5.warn("[InterstitialAdResultProcessor] display size is zero");
            return null;
        }
        Page bestFitPage = null;
        float bestFitSquare = 0;
        float dWidth = displayWidth;
        float dHeight = displayHeight;
        float dRatio = dWidth / dHeight;
        for (Page p : pages) {
            // A page without positive dimensions is skipped and does not end the scan.
            if (p.getWidth() <= 0 || p.getHeight() <= 0) {
                continue;
            }
            float pageRatio = (float) p.getWidth() / (float) p.getHeight();

            float imageWidth;
            float imageHeight;
            // A page wider in ratio than the display is limited by width; otherwise it is limited
            // by height. Neither dimension is allowed to exceed the display.
            if (dRatio < pageRatio) {
                imageWidth = p.getWidth() > dWidth ? dWidth : p.getWidth();
                imageHeight = imageWidth / pageRatio;
            } else {
                imageHeight = p.getHeight() > dHeight ? dHeight : p.getHeight();
                imageWidth = imageHeight * pageRatio;
            }

            float imageSquare = imageHeight * imageWidth;
            if (imageSquare > bestFitSquare) {
                bestFitSquare = imageSquare;
                bestFitPage = p;
            } else {
                // The scan stops at the first page that does not enlarge the fitted area, so later
                // pages are never examined. This relies on pages being ordered by increasing size.
                break;
            }
        }
        return bestFitPage;
    }

    private boolean processInterstitial(Banner result, Context context) {
        List<Page> pages = new ArrayList<>();

        VideoAdConfig<VideoData> videoConfig = result.getVideoConfig();
        if (videoConfig != null) {
            Page playerSlot = videoConfig.getCompanionSlot();
            if (playerSlot != null) {
                pages.add(playerSlot);
            }
            VideoData mediaFile = videoConfig.getVideoSource();

            // If a required result's video URL cannot be resolved, the method returns false before
            // any image is loaded.
            if (mediaFile != null && mediaFile.isValid()) {
                MediaResolver resolver = MediaResolver.getInstance();
                String url = (String) resolver.resolve(mediaFile.getUrl(), null, context);
                if (url != null) {
                    mediaFile.setUrl(url);
                } else if (result.isRequired()) {
                    return false;
                }
            }
        }

        if (result.getLeftPage() != null) {
            pages.add(result.getLeftPage());
        }
        if (result.getRightPage() != null) {
            pages.add(result.getRightPage());
        }
        if (result.getAdditionalPage() != null) {
            pages.add(result.getAdditionalPage());
        }
        if (result.getHeaderPage() != null) {
            pages.add(result.getHeaderPage());
        }
        if (result.getPromoData() != null) {
            pages.add(result.getPromoData().if__3());
        }
        Page slotPage = result.getSlot().getPage();
        if (slotPage != null) {
            pages.add(slotPage);
        }
        List<ChildBanner> childBanners = result.getChildren();
        if (!childBanners.isEmpty()) {
            for (ChildBanner childBanner : childBanners) {
                Page page = childBanner.getPage();
                if (page != null) {
                    pages.add(page);
                }
            }
        }
        // The nested result goes through the same dispatch. If it cannot be handled, it is
        // removed, but the banner itself still succeeds.
        ShapeDrawable3 interactive = result.getInteractive();
        if (interactive != null) {
            boolean handled = handleResult(context, interactive);
            if (!handled) {
                result.setInteractive(null);
            }
        }

        // Only the required-video case above can make a banner fail; once past it, the method
        // returns true even with no pages.
        if (pages.size() > 0) {
            PageLoader.of(pages).load(context);
        }
        return true;
    }

    private boolean processSizedResult(PageNode result, Context context) {
        List<Page> pages = new ArrayList<>();

        Point display = ViewLayoutUtils.getScreenSize(context);
        int minDisplayValue = Math.min(display.x, display.y);
        int maxDisplayValue = Math.max(display.x, display.y);
        // Portrait uses the shorter screen side as width; landscape below swaps the sides and
        // picks from the extra pages.
        Page portrait = selectBestFit(result.getPages(), minDisplayValue, maxDisplayValue);
        if (portrait != null) {
            pages.add(portrait);
            result.setPortraitPage(portrait);
        }
        Page landscape = selectBestFit(result.getExtraPages(), maxDisplayValue, minDisplayValue);
        if (landscape != null) {
            pages.add(landscape);
            result.setLandscapePage(landscape);
        }
        // The additional page is loaded only if a portrait or landscape image was chosen.
        if (portrait != null || landscape != null) {
            Page additionalPage = result.getAdditionalPage();
            if (additionalPage != null) {
                pages.add(additionalPage);
            }
        }
        com.my.target.a promoData = result.getPromoData();
        if (promoData != null) {
            pages.add(promoData.if__3());
        }

        if (pages.size() > 0) {
            PageLoader.of(pages).load(context);
            // Success requires a chosen portrait or landscape page to have an image when checked
            // after the load call.
            if ((portrait != null && portrait.getImage() != null) ||
                    (landscape != null && landscape.getImage() != null)) {
                return true;
            }
        }
        return false;
    }

    public static InterstitialAdResultProcessor getInstance() {
        return new InterstitialAdResultProcessor();
    }

    @Override
    public TargetItem transform(TargetItem data, AdSlot params, Context context) {
        // A result without a target can still pass, but only through a valid mediation section.
        ShapeDrawable3 result = data.getTarget();
        if (result == null) {
            MediationAd content = data.getMediation();
            if (content == null || !content.isValid()) {
                return null;
            }
            return data;
        }
        boolean valid = handleResult(context, result);
        if (!valid) {
            return null;
        }
        return data;
    }
}
