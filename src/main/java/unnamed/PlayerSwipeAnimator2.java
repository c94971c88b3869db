/*
 * Drives the player sheet during a vertical swipe. applyOffset records each drag offset, tracks
 * how far the finger moved back against the swipe direction, and notes whether the threshold was
 * crossed; on large layouts onUp uses these values to commit or roll back. updateTranslation
 * clamps the translation between 0 and the hidden translation H and moves the player root there.
 * When the translation crosses the mini-player boundary H - h, where h is the item height, it
 * toggles the collapsed state and the navigation bar, then fades the mini player and the
 * background.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

import ru.pelraro.moosic.ui.base.AbsSwipeAnimator;
import ru.pelraro.moosic.ui.player.PlayerViewHolder;

public abstract class PlayerSwipeAnimator2 extends AbsSwipeAnimator {
   private final PlayerViewHolder player;
   private final Function0<Unit> onExpandListener;
   /**
    * Running total of movement against the swipe direction. It starts at 0 and only ever
    * decreases, so its magnitude is the distance backtracked during the gesture.
    */
   private float offset2;

   public PlayerSwipeAnimator2(PlayerViewHolder player, float from, float to, float maxVelocity, Function0<Unit> onExpandListener) {
      // The signed distance to - from becomes the base size, and its sign later sets the direction
      // applyOffset treats as forward; for example, from 800 to 0 gives -800, a swipe toward
      // smaller offsets.
      super(to - from, maxVelocity);
      Intrinsics.checkNotNullParameter(player, "player");
      Intrinsics.checkNotNullParameter(onExpandListener, "onExpandListener");
      this.player = player;
      this.onExpandListener = onExpandListener;
   }

   private final void updateArtworkAlpha(float translation) {
      // Large layout: alpha rises linearly over the 1.5h just above H. With H = 1000 and h = 100,
      // fadeHeight is 150 and a translation of 925 gives (925 - 850) / 150 = 0.5 before clamping.
      if (this.player.getMainActivity().isLargeLayout()) {
         float fadeHeight = this.getDimensions().getItemHeight() * 1.5F;
         float alpha = DimensUtils.clamp((translation - (this.getDimensions().getHiddenTranslation() - fadeHeight)) / fadeHeight);
         DimensUtils.setAlpha(this.getLayout().getMiniPlayerRoot(), alpha);
      } else {
         // Small layout: alpha runs from 0 at fadeStart to 1 at H - h. With H = 1000, h = 100 and
         // a fade distance of 300, a translation of 800 gives 1 - 100 / 200 = 0.5.
         float fadeStart = this.getDimensions().getHiddenTranslation() - this.getDimensions().getFadeDistance();
         if (translation >= fadeStart) {
            float top = this.getDimensions().getHiddenTranslation() - this.getDimensions().getItemHeight();
            DimensUtils.setAlpha(this.getLayout().getMiniPlayerRoot(), 1 - (top - translation) / (top - fadeStart));
            return;
         }

         // Below the fade range the mini player is set to GONE (8), checking for VISIBLE (0) first
         // so visibility is not rewritten on every frame.
         if (this.getLayout().getMiniPlayerRoot().getVisibility() == 0) {
            this.getLayout().getMiniPlayerRoot().setVisibility(8);
         }
      }
   }

   private final PlayerViewHolder.SwipeLayout getDimensions() {
      return this.player.getSwipeLayout();
   }

   private final MiniPlayer getLayout() {
      return this.player.getMiniPlayer();
   }

   private final void updateBackgroundAlpha(float translation) {
      float top = this.getDimensions().getHiddenTranslation() - this.getDimensions().getItemHeight();
      BackgroundController background = this.player.getBackgroundController();
      // Nothing is updated while no background controller exists.
      if (background != null) {
         View view = background.getView();
         if (this.player.getMainActivity().isLargeLayout()) {
            // Large layout: alpha is 1 at H - h and falls to 0 at H. With h = 100, a translation
            // halfway between gives 0.5, which becomes drawable alpha 127 after the int cast.
            float alpha = DimensUtils.clamp(1 - (translation - top) / this.getDimensions().getItemHeight());
            view.getBackground().setAlpha((int)(255 * alpha));
            background.setProgress(alpha);
         } else {
            // Small layout: the background is hidden at or beyond H - h and shown above it, while
            // progress grows as translation falls; with top 900, a translation of 450 gives 1 -
            // 0.5 = 0.5 and a translation of 0 gives 1.
            if (translation >= top) {
               if (view.getVisibility() == 0) {
                  view.setVisibility(8);
               }
            } else if (view.getVisibility() != 0) {
               view.setVisibility(0);
            }

            background.setProgress(1 - DimensUtils.clamp(translation / top));
         }
      }
   }

   public final PlayerViewHolder getPlayer() {
      return this.player;
   }

   /**
    * Runs when the sheet hides: the enabled and animating flags are switched off and the mini
    * player's pager controller is attached.
    */
   protected final void onSwipeHide() {
      this.player.setEnabled(false);
      this.player.setAnimating(false);
      this.getLayout().getPagerController().attach();
   }

   /**
    * Counterpart of onSwipeHide: it re-enables the player, detaches the pager controller, calls
    * onCreate on the swipe layout, and only then notifies the expand listener.
    */
   protected final void onSwipeExpand() {
      this.player.setEnabled(true);
      this.getLayout().getPagerController().unsubscribe();
      this.getDimensions().onCreate();
      this.onExpandListener.invoke();
   }

   @Override
   protected void applyOffset(float offset) {
      boolean thresholdReached;
      // Delta is measured against the previous offset, so getOffset must be read before setOffset
      // runs at the end of this method.
      float delta = offset - this.getOffset();
      // A non-negative size means forward is increasing offset: any non-positive delta counts as
      // backtracking, and the threshold is reached at or above it. A negative size flips both
      // tests.
      if (this.getSize() >= 0.0F) {
         if (delta <= 0.0F) {
            this.offset2 += delta;
         }

         thresholdReached = offset >= this.getThreshold();
      } else {
         if (delta >= 0.0F) {
            this.offset2 -= delta;
         }

         thresholdReached = offset <= this.getThreshold();
      }

      this.setThresholdReached(thresholdReached);
      // Start and stop fire only on transitions into or out of exactly 0, never on moves between
      // two non-zero offsets.
      if (this.getOffset() == 0.0F && offset != 0.0F) {
         this.onSwipeStart();
      } else if (this.getOffset() != 0.0F && offset == 0.0F) {
         this.onSwipeStop();
      }

      // Each offset is recorded together with SystemClock.elapsedRealtimeNanos on a copy of the
      // history, which is set before anything is appended.
      this.setHistory(this.getHistory().copy());
      this.getHistory().addOffset(offset);
      this.getHistory().addTimestamp(SystemClock.elapsedRealtimeNanos());
      this.setOffset(offset);
   }

   public final void updateTranslation(float translation) {
      // top = H - h is the boundary between the full player and the mini-player strip.
      float top = this.getDimensions().getHiddenTranslation() - this.getDimensions().getItemHeight();
      float clamped = RangesKt.coerceIn(translation, 0.0F, this.getDimensions().getHiddenTranslation());
      // Moving past top collapses the player once; the collapsed flag keeps the navbar animation
      // from repeating on every frame, and the mini player is made visible if it was not.
      if (clamped > top) {
         if (!this.player.isCollapsed()) {
            this.player.setCollapsed(true);
            this.player.getMainActivity().animateNavbarHide(this.calculateVelocity());
            if (this.getLayout().getMiniPlayerRoot().getVisibility() != 0) {
               this.getLayout().getMiniPlayerRoot().setVisibility(0);
               Animations.applyVisibility$default(this.getLayout().getPagerController(), false, 1, null);
            }
         }
      } else if (this.player.isCollapsed()) {
         // Moving back to top or above expands the player again and shows the navbar at the
         // current swipe velocity.
         this.player.setCollapsed(false);
         this.player.getMainActivity().animateNavbarShow(this.calculateVelocity());
      }

      this.player.getRoot().setTranslationY(clamped);
      // The no-connection message moves opposite to the root by H - clamped, so it sits at H when
      // clamped is 0 and at 0 when clamped is H.
      this.player.getNoConnectionMessage().setTranslationY(this.player.getSwipeLayout().getHiddenTranslation() - clamped);
      if (this.player.getMainActivity().isLargeLayout()) {
         FrameLayout container = this.player.getMainActivity().getBinding().container;
         float panelHeight = this.getDimensions().getBottomPanelHeight();
         // Large layout: the container slides by panelHeight times a factor that is 1 at 2h and 0
         // at H. With H = 1000, h = 100 and panelHeight 80, a clamped value of 600 gives 80 * (1 -
         // 400 / 800) = 40.
         float factor = 2;
         container.setTranslationY(panelHeight * (1 - (clamped - this.getDimensions().getItemHeight() * factor) / (this.getDimensions().getHiddenTranslation() - factor * this.getDimensions().getItemHeight())));
      }

      // The fades use the clamped value so they match the root's position.
      this.updateArtworkAlpha(clamped);
      this.updateBackgroundAlpha(clamped);
   }

   @Override
   public void onUp(Function0<Unit> onCommit, Function0<Unit> onRollback) {
      // On large layouts the decision uses offset2; other layouts use the base class rule.
      // Example: with threshold 200 reached and offset2 at -80, the swipe commits because 80 <=
      // 100, while offset2 at -150 rolls back.
      if (this.player.getMainActivity().isLargeLayout()) {
         // commit when the swipe passed the threshold without moving back more than half of it, or never moved back
         if (this.isThresholdReached() && Math.abs(this.offset2) <= Math.abs(this.getThreshold() / 2) || this.offset2 == 0.0F) {
            this.commit(onCommit);
         } else {
            this.rollback();
         }
      } else {
         super.onUp(onCommit, onRollback);
      }

   }
}
