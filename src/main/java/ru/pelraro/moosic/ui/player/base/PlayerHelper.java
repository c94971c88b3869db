/*
 * Holds shared drawing resources for the player: six cover drawable ids, two white text paints,
 * two drawable caches sized to match the ids and two title sizes in dp, plus Companion helpers
 * that rotate parallel arrays by one slot. Each rotation moves every view together with its item,
 * wraps the view at the far end around to the other end, and clears the item slots where it lands.
 * A recycled view therefore starts with no item.
 */
package ru.pelraro.moosic.ui.player.base;

import unnamed.DimenUtils;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import com.uma.musicvl.R;

import unnamed.App2;

public final class PlayerHelper {
   public static final PlayerHelper.Companion companion = new PlayerHelper.Companion();
   private static final Integer[] coverResIds;
   private static final TextPaint titlePaint;
   private static final TextPaint subtitlePaint;
   private static final Drawable[] drawableCache;
   private static final Drawable[] drawableCacheAlt;
   private static final float titleSize;
   private static final float largeTitleSize;

   static {
      coverResIds = new Integer[]{R.drawable.cover1, R.drawable.cover2, R.drawable.cover3, R.drawable.cover4, R.drawable.cover5, R.drawable.cover6};
      titlePaint = new TextPaint();
      // -1 is opaque white
      titlePaint.setColor(-1);
      // The paints use raw pixel sizes, unlike the dp-based title sizes below.
      titlePaint.setTextSize(96.0F);
      subtitlePaint = new TextPaint();
      subtitlePaint.setColor(-1);
      subtitlePaint.setTextSize(36.0F);
      // Both caches have one slot per cover id and start out empty.
      drawableCache = new Drawable[coverResIds.length];
      drawableCacheAlt = new Drawable[coverResIds.length];
      titleSize = DimenUtils.dpToPx(App2.getApp().getResources(), 48.0F);
      largeTitleSize = DimenUtils.dpToPx(App2.getApp().getResources(), 96.0F);
   }

   public static final class Companion {
      private Companion() {
      }

      // Shifts every element one slot to the right; the last view wraps to the front and its item is cleared.
      public final <T1, T2> void rotateRight(T1[] views, T2[] items) {
         // views must not be empty, and items (and extras) need at least as many slots. For
         // example, views [A, B, C] with items [a, b, c] become [C, A, B] and [null, a, b].
         T1 last = views[views.length - 1];

         // Going from the end backwards copies each slot before it is overwritten.
         for(int i = views.length - 1; i > 0; i--) {
            int previous = i - 1;
            views[i] = views[previous];
            items[i] = items[previous];
         }

         views[0] = last;
         items[0] = null;
      }

      public final <T1, T2, T3> void rotateRight3(T1[] views, T2[] items, T3[] extras) {
         T1 last = views[views.length - 1];

         for(int i = views.length - 1; i > 0; i--) {
            int previous = i - 1;
            views[i] = views[previous];
            items[i] = items[previous];
            extras[i] = extras[previous];
         }

         views[0] = last;
         items[0] = null;
         extras[0] = null;
      }

      /**
       * Mirror of rotateRight3. For example, views [A, B, C] with items [a, b, c] become [B, C, A]
       * and [b, c, null], and extras are shifted the same way.
       */
      public final <T1, T2, T3> void rotateLeft3(T1[] views, T2[] items, T3[] extras) {
         T1 first = views[0];
         int i = 0;

         for(int lastIndex = views.length - 1; i < lastIndex; ++i) {
            int next = i + 1;
            views[i] = views[next];
            items[i] = items[next];
            extras[i] = extras[next];
         }

         views[views.length - 1] = first;
         items[views.length - 1] = null;
         extras[views.length - 1] = null;
      }

      // Shifts every element one slot to the left; the first view wraps to the end and its item is cleared.
      public final <T1, T2> void rotateLeft(T1[] views, T2[] items) {
         T1 first = views[0];
         int i = 0;

         // Going front to back copies each slot before it is overwritten; the saved first view
         // fills the freed last slot.
         for(int lastIndex = views.length - 1; i < lastIndex; ++i) {
            int next = i + 1;
            views[i] = views[next];
            items[i] = items[next];
         }

         views[views.length - 1] = first;
         items[views.length - 1] = null;
      }
   }
}
