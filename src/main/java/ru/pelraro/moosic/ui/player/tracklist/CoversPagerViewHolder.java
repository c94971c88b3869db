/*
 * Lays out five album covers for the player's track list pager: covers one to five are handed to
 * CoverSwipePager with five slot layouts derived from screen width, cover width and display
 * density, and all five views are made visible.
 */
package ru.pelraro.moosic.ui.player.tracklist;

import android.view.View;

import ru.pelraro.moosic.ui.player.base.CoverView;

import unnamed.CoverAnimator.CoverLayout;
import unnamed.CoverSwipePager;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.App2;
import unnamed.PlayerTracklistViewHolder;

public final class CoversPagerViewHolder extends CoverSwipePager {
    public static final Companion companion = new Companion(null);

    public CoversPagerViewHolder(PlayerTracklistViewHolder player) {
        // collectCovers runs first as a constructor argument, so the covers and layouts are ready
        // before the pager is built.
        super(player, collectCovers(player), companion.getCoverLayouts());

        player.getCover1().setVisibility(View.VISIBLE);
        player.getCover2().setVisibility(View.VISIBLE);
        player.getCover3().setVisibility(View.VISIBLE);
        player.getCover4().setVisibility(View.VISIBLE);
        player.getCover5().setVisibility(View.VISIBLE);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * For a 360 screen, a 240 cover and density 1: gap 32, sideOffset 1.5, second slot 360 -
         * 216 - 32 - 1 - 12 = 99, third 142.5, last 156; the third value is 0 only in the first
         * and last slots.
         */
        public final CoverLayout[] getCoverLayouts() {
            int screenWidth = App2.getLayoutDimensions().getScreenSize().getWidth();
            float density = App2.getApp().getResources().getDisplayMetrics().density;
            int coverWidth = App2.getLayoutDimensions().getWideCoverSize().getWidth();
            int gap = screenWidth * 32 / 360;
            float coverSize = (float) coverWidth;
            float two = (float) 2;
            // Half of three density units, used as the current cover's left offset and subtracted
            // again in the third slot.
            float sideOffset = 3 * density / two;
            float secondWidth = coverSize * 0.9F;
            float screenSize = (float) screenWidth;
            float thirdWidth = coverSize * 0.8F;
            float lastWidth = coverSize * 0.7F;
            // Sizes shrink 1.18, 1.0, 0.9, 0.8, 0.7 from first to last slot, and each offset
            // removes half of the width that size leaves out.
            return new CoverLayout[]{new CoverLayout((float) (-coverWidth) - (coverSize - coverSize * 1.18F) / two, 1.18F, 0.0F), new CoverLayout(sideOffset, 1.0F, 1.0F), new CoverLayout(screenSize - secondWidth - (float) gap - density - (coverSize - secondWidth) / two, 0.9F, 1.0F), new CoverLayout(screenSize - thirdWidth - sideOffset - (coverSize - thirdWidth) / two, 0.8F, 1.0F), new CoverLayout(screenSize - lastWidth - (coverSize - lastWidth) / two, 0.7F, 0.0F)};
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    private static CoverView[] collectCovers(PlayerTracklistViewHolder player) {
        Intrinsics.checkNotNullParameter(player, "player");
        return new CoverView[]{player.getCover1(), player.getCover2(), player.getCover3(), player.getCover4(), player.getCover5()};
    }
}
