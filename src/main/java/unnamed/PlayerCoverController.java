/*
 * Runs a PlayerCoverSwitcher with no cover views, hides the player's five covers, and ignores the
 * gesture and animation callbacks. Only prepare, finish and updateLayout act: prepare and finish
 * change tracks through App2's player, choosing the direction from isAtLastTrack, and updateLayout
 * re-applies the layout on the main thread.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.moosic.ui.player.base.CoverView;

public final class PlayerCoverController extends PlayerCoverSwitcher {
   public PlayerCoverController(PlayerPreviewHolder player) {
      // Starts with no cover views or layouts, and all five covers are hidden.
      super(player, new CoverView[0], new CoverAnimator.CoverLayout[0]);
      Intrinsics.checkNotNullParameter(player, "player");
      // Each cover getter may return null, so each one is checked before hiding it.
      CoverView cover = player.getCover1();
      if (cover != null) {
         cover.setVisibility(View.GONE);
      }

      cover = player.getCover2();
      if (cover != null) {
         cover.setVisibility(View.GONE);
      }

      cover = player.getCover3();
      if (cover != null) {
         cover.setVisibility(View.GONE);
      }

      cover = player.getCover4();
      if (cover != null) {
         cover.setVisibility(View.GONE);
      }

      cover = player.getCover5();
      if (cover != null) {
         cover.setVisibility(View.GONE);
      }

   }

   /**
    * Progress, scroll, pause, reset and stop callbacks are empty, so swipes and animations leave
    * the views untouched.
    */
   @Override
   public void onFinish() {
   }

   @Override
   public void onNextProgress(float progress) {
   }

   @Override
   public void onPrevProgress(float progress) {
   }

   @Override
   public void onScroll(float dx, float dy) {
   }

   @Override
   public void pause() {
   }

   @Override
   public void prepare() {
      App2.getPlayer().previous();
   }

   @Override
   public void finish() {
      if (this.isAtLastTrack()) {
         App2.getPlayer().playNext();
      } else {
         App2.getPlayer().playPrevious();
      }

   }

   @Override
   public void reset() {
   }

   @Override
   public void stop() {
   }

   @Override
   public void updateLayout(int position, int[] tracksIndices) {
      Intrinsics.checkNotNullParameter(tracksIndices, "tracksIndices");
      // Posting through the main handler runs applyLayout on the main thread after the current
      // message, whichever thread calls this.
      PriorityExecutors.mainHandler.post(() -> this.applyLayout());
   }
}
