/*
 * Lays out four album covers for the player's track list pager: the constructor passes covers one
 * to four and four slot layouts, computed from screen and cover widths, to CoverSwipePager, then
 * shows those four views and hides the fifth.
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

public final class CoversPager2TracksViewHolder extends CoverSwipePager {
    public static final Companion companion = new Companion(null);

    public CoversPager2TracksViewHolder(PlayerTracklistViewHolder player) {
        // collectCovers runs before the superclass constructor because it is an argument, so both
        // arrays exist when the pager is built.
        super(player, collectCovers(player), companion.getCoverLayouts());

        player.getCover1().setVisibility(View.VISIBLE);
        player.getCover2().setVisibility(View.VISIBLE);
        player.getCover3().setVisibility(View.VISIBLE);
        player.getCover4().setVisibility(View.VISIBLE);
        player.getCover5().setVisibility(View.GONE);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Each slot is an x offset, a size factor and a third value that is 0 for the outer slots
         * and 1 for the middle two. With a 360 screen and a 240 cover the gap is 48, the current
         * cover sits at 36, the next at 96 and the last at 144.
         */
        public final CoverLayout[] getCoverLayouts() {
            int screenWidth = App2.getLayoutDimensions().getScreenSize().getWidth();
            int coverWidth = App2.getLayoutDimensions().getWideCoverSize().getWidth();
            // Integer arithmetic: the gap is 48/360 of the screen width, truncated.
            int gap = screenWidth * 48 / 360;
            float coverSize = (float) coverWidth;
            float two = (float) 2;
            float currentWidth = coverSize * 1.0F;
            float screenSize = (float) screenWidth;
            float gapSize = (float) gap;
            // Centers the current cover together with the gap after it
            float currentOffset = (screenSize - (currentWidth + gapSize)) / two;
            float nextWidth = coverSize * 0.9F;
            float lastWidth = coverSize * 0.8F;
            // Each offset subtracts (coverSize - width) / 2, half the width removed by that slot's
            // size factor; the first slot lies left of the screen at 1.18 size, for example at
            // -218.4 with a 240 cover.
            return new CoverLayout[]{new CoverLayout((float) (-coverWidth) - (coverSize - coverSize * 1.18F) / two, 1.18F, 0.0F), new CoverLayout(currentOffset, 1.0F, 1.0F), new CoverLayout(currentWidth + currentOffset + gapSize - nextWidth - (coverSize - nextWidth) / two, 0.9F, 1.0F), new CoverLayout(screenSize - lastWidth - (coverSize - lastWidth) / two, 0.8F, 0.0F)};
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    private static CoverView[] collectCovers(PlayerTracklistViewHolder player) {
        Intrinsics.checkNotNullParameter(player, "player");
        return new CoverView[]{player.getCover1(), player.getCover2(), player.getCover3(), player.getCover4()};
    }
}
