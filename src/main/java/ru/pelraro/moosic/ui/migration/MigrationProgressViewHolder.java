/*
 * Drives the migration progress panel shown over MyMusicFragment: Companion.create inflates it,
 * adds it to the parent and hides the fragment's content, and dismissal reverses that. Two
 * self-rescheduling loops run on the root view's message queue: a progress poll every 2 seconds
 * that reads App2's migration state, and a title fade that alternates two strings every 5 to 10
 * seconds. A one-shot 15-second auto-close is armed once migration ends. lastInProgress records
 * the last state applied, so visibility changes run only on transitions.
 */
package ru.pelraro.moosic.ui.migration;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.uma.musicvl.R;

import ru.pelraro.moosic.ui.main.mymusic.MyMusicFragment;

import unnamed.App2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MigrationProgressBinding;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.random.Random;
import kotlin.reflect.KFunction;

public final class MigrationProgressViewHolder {
   public static final MigrationProgressViewHolder.Companion companion;
   private final MyMusicFragment fragment;
   private final View root;
   private final MigrationProgressBinding binding;
   private final KFunction<Unit> progressAction;
   private final KFunction<Unit> titleAction;
   private final KFunction<Unit> closeAction;
   /**
    * Each Runnable is created once and reused for every postDelayed, because View.removeCallbacks
    * matches the exact instance; cancelCallbacks depends on that.
    */
   private final Runnable progressRunnable;
   private final Runnable titleRunnable;
   private final Runnable closeRunnable;
   /**
    * titleIndex counts swaps and titleIndex % 2 picks the entry: 0 gives title1, 1 gives title2, 2
    * gives title1 again.
    */
   private final int[] titleResIds;
   private int titleIndex;
   /**
    * Null until the first updateState, so that first call always takes the transition branch for
    * whichever state it finds; afterwards it is TRUE or FALSE for the state last applied.
    */
   private Boolean lastInProgress;

   public MigrationProgressViewHolder(MyMusicFragment fragment, View root) {
      Intrinsics.checkNotNullParameter(fragment, "fragment");
      Intrinsics.checkNotNullParameter(root, "root");
      this.fragment = fragment;
      this.root = root;
      MigrationProgressBinding binding = MigrationProgressBinding.bind(root);
      Intrinsics.checkNotNullExpressionValue(binding, "bind(root)");
      this.binding = binding;
      this.progressAction = new BindProgressAction(MigrationProgressViewHolder.this);
      this.titleAction = new BindTitleAction(MigrationProgressViewHolder.this);
      this.closeAction = new CloseClickAction(MigrationProgressViewHolder.this);
      this.progressRunnable = () -> invokeProgressUpdate(this.progressAction);
      this.titleRunnable = () -> invokeNextTitle(this.titleAction);
      this.closeRunnable = () -> invokeAutoClose(this.closeAction);
      this.titleResIds = new int[]{R.string.migration_progress_title1, R.string.migration_progress_title2};
   }

   /**
    * Starts both loops. updateState applies the current state and, if migration is running, posts
    * the first 2-second progress refresh; then the first title is shown and the first fade is
    * scheduled.
    */
   public final void startTitleCycle() {
      this.updateState();
      this.binding.titleView.setText(this.titleResIds[this.titleIndex++ % 2]);
      View view = this.root;
      // next title swap after 5 seconds plus a random extra delay
      long delay = 5000L + Random.Default.nextLong(5000L);
      // nextLong(5000) yields 0 to 4999, so the swap lands between 5000 and 9999 ms from now.
      view.postDelayed(this.titleRunnable, delay);
   }

   private final void fadeOutTitle() {
      // Once migration is no longer in progress, nothing reposts titleRunnable, so the cycle ends
      // here.
      if (!App2.getProfileVersion().getMigration().getInProgress()) {
         return;
      }

      // Fades the title out over 300 ms; the end action swaps the text while it is invisible and
      // then fades it back in.
      ViewPropertyAnimator animator = this.binding.titleView.animate().setDuration(300L).setInterpolator(new AccelerateInterpolator()).alpha(0.0F);
      MigrationProgressViewHolder holder = this;
      animator.withEndAction(() -> onTitleFadedOut(holder));
   }

   private static final void onTitleFadedOut(MigrationProgressViewHolder holder) {
      Intrinsics.checkNotNullParameter(holder, "this$0");
      // Advances to the other title at alpha 0, then fades it in over 300 ms.
      holder.binding.titleView.setText(holder.titleResIds[holder.titleIndex++ % 2]);
      ViewPropertyAnimator animator = holder.binding.titleView.animate().setDuration(300L).setInterpolator(new DecelerateInterpolator()).alpha(1.0F);
      MigrationProgressViewHolder target = holder;
      animator.withEndAction(() -> onTitleFadedIn(target));
   }

   private static final void onTitleFadedIn(MigrationProgressViewHolder holder) {
      Intrinsics.checkNotNullParameter(holder, "this$0");
      View view = holder.root;
      // Re-arms the cycle only after the fade-in ends, so each 600 ms fade pair is followed by a
      // 5000 to 9999 ms pause.
      long delay = 5000L + Random.Default.nextLong(5000L);
      view.postDelayed(holder.titleRunnable, delay);
   }

   /**
    * Body of titleRunnable: runs the bound bindTitle reference. invokeAutoClose and
    * invokeProgressUpdate do the same for the other two Runnables.
    */
   private static final void invokeNextTitle(KFunction action) {
      Intrinsics.checkNotNullParameter(action, "$tmp0");
      ((Function0)action).invoke();
   }

   /**
    * Applies App2's migration state to the panel. While migration is in progress it refreshes the
    * bar and percentage and reposts itself after 2000 ms; once migration has finished it no longer
    * reposts, so polling ends. Visibility and listener changes run only when the state differs
    * from lastInProgress.
    */
   private final void updateState() {
      if (App2.getProfileVersion().getMigration().getInProgress()) {
         if (!Intrinsics.areEqual(this.lastInProgress, Boolean.TRUE)) {
            // On entering the running state, the bar and percentage are shown and the click area
            // is hidden with its listener removed, so tapping does nothing mid-migration.
            ProgressBar shownBar = this.binding.progressBar;
            if (shownBar != null) {
               shownBar.setVisibility(View.VISIBLE);
            }

            TextView shownPercent = this.binding.percentView;
            if (shownPercent != null) {
               shownPercent.setVisibility(View.VISIBLE);
            }

            this.binding.clickArea.setVisibility(View.GONE);
            this.binding.clickArea.setOnClickListener(null);
            this.lastInProgress = true;
         }

         ProgressBar progressBar = this.binding.progressBar;
         if (progressBar != null) {
            progressBar.setMax(App2.getProfileVersion().getMigration().getTotal());
         }

         progressBar = this.binding.progressBar;
         if (progressBar != null) {
            progressBar.setProgress(App2.getProfileVersion().getMigration().getProgress());
         }

         TextView percentView = this.binding.percentView;
         if (percentView != null) {
            // Integer percentage, truncated: a progress of 45 out of a total of 120 gives 4500 /
            // 120 = 37.
            percentView.setText(percentView.getResources().getString(R.string.performed, new Object[]{App2.getProfileVersion().getMigration().getProgress() * 100 / App2.getProfileVersion().getMigration().getTotal()}));
         }

         View rootView = this.root;
         long delay = 2000L;
         rootView.postDelayed(this.progressRunnable, delay);
      } else {
         if (!Intrinsics.areEqual(this.lastInProgress, Boolean.FALSE)) {
            View rootView = this.root;
            // Cancels the pending title swap; any later swap attempt also stops early in
            // fadeOutTitle, because migration is no longer in progress.
            rootView.removeCallbacks(this.titleRunnable);
            ProgressBar progressBar = this.binding.progressBar;
            if (progressBar != null) {
               progressBar.setVisibility(View.GONE);
            }

            TextView percentView = this.binding.percentView;
            if (percentView != null) {
               percentView.setVisibility(View.GONE);
            }

            // layouts without a percent label also hide the title
            if (this.binding.percentView == null) {
               this.binding.titleView.setVisibility(View.GONE);
            }

            this.binding.clickArea.setVisibility(View.VISIBLE);
            MigrationProgressViewHolder holder = this;
            this.binding.clickArea.setOnClickListener((v) -> onClickAreaClicked(holder, v));
            this.lastInProgress = false;
            View bindingRoot = this.binding.getRoot();
            long delay = 15000L;
            // Posted only on the transition to finished. Either a tap or this timer calls dismiss,
            // whichever comes first, and dismiss cancels the timer and removes the tap listener.
            bindingRoot.postDelayed(this.closeRunnable, delay);
         }

         TextView titleView = this.binding.titleView;
         // Runs on every finished-state call, not only on the transition.
         titleView.setText(titleView.getResources().getString(R.string.migration_progress_title3));
      }

   }

   private static final void onClickAreaClicked(MigrationProgressViewHolder holder, View view) {
      Intrinsics.checkNotNullParameter(holder, "this$0");
      holder.dismiss();
   }

   private static final void invokeAutoClose(KFunction action) {
      Intrinsics.checkNotNullParameter(action, "$tmp0");
      ((Function0)action).invoke();
   }

   private static final void invokeProgressUpdate(KFunction action) {
      Intrinsics.checkNotNullParameter(action, "$tmp0");
      ((Function0)action).invoke();
   }

   /**
    * Cancels all pending callbacks before fading, so none fires on a panel being removed. It also
    * drops the click listener, so a second tap cannot start another fade. The 300 ms fade ends in
    * onDismissAnimationEnd.
    */
   private final void dismiss() {
      this.cancelCallbacks();
      this.binding.clickArea.setOnClickListener(null);
      ViewPropertyAnimator animator = this.root.animate().setDuration(300L).setInterpolator(new AccelerateInterpolator()).alpha(0.0F);
      MigrationProgressViewHolder holder = this;
      animator.withEndAction(() -> onDismissAnimationEnd(holder));
   }

   private static final void onDismissAnimationEnd(MigrationProgressViewHolder holder) {
      Intrinsics.checkNotNullParameter(holder, "this$0");
      // Restores the controls that create disabled or hid, but only while the fragment still has a
      // view.
      if (holder.fragment.isViewCreated()) {
         holder.fragment.getBinding().actionButton.setEnabled(true);
         holder.fragment.getBinding().contentContainer.setVisibility(View.VISIBLE);
         holder.fragment.getBinding().placeholderView.setVisibility(View.VISIBLE);
      }

      // Clears the fragment's reference, then detaches root; if its parent is not a ViewGroup, the
      // removal is skipped.
      holder.fragment.setMigrationViewHolder(null);
      ViewParent parent = holder.root.getParent();
      ViewGroup group;
      if (parent instanceof ViewGroup) {
         group = (ViewGroup)parent;
      } else {
         group = null;
      }

      if (group != null) {
         group.removeView(holder.root);
      }

   }

   /**
    * Removes every pending progress, title and close callback. dismiss relies on it, and callers
    * outside the class can use it to stop the loops.
    */
   public final void cancelCallbacks() {
      View view = this.root;
      view.removeCallbacks(this.progressRunnable);
      view = this.root;
      view.removeCallbacks(this.titleRunnable);
      view = this.root;
      view.removeCallbacks(this.closeRunnable);
   }

   public final View getRoot() {
      return this.root;
   }

   static {
      companion = new MigrationProgressViewHolder.Companion(null);
   }

   public static final void bindTitle(MigrationProgressViewHolder holder) {
      holder.fadeOutTitle();
   }

   public static final void bindProgress(MigrationProgressViewHolder holder) {
      holder.updateState();
   }

   public static final void onCloseClick(MigrationProgressViewHolder holder) {
      holder.dismiss();
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * Inflates without attaching, then adds the view to parent itself. It disables the
       * fragment's action button and hides its content and placeholder until onDismissAnimationEnd
       * restores them. No loop starts here; startTitleCycle starts them.
       */
      public final MigrationProgressViewHolder create(MyMusicFragment fragment, ViewGroup parent) {
         Intrinsics.checkNotNullParameter(fragment, "fragment");
         Intrinsics.checkNotNullParameter(parent, "parent");
         LayoutInflater inflater = LayoutInflater.from(parent.getContext());
         int layoutId = R.layout.fr_migration_progress;
         boolean attachToRoot = false;
         View view = inflater.inflate(layoutId, parent, attachToRoot);
         Intrinsics.checkNotNullExpressionValue(view, "view");
         MigrationProgressViewHolder holder = new MigrationProgressViewHolder(fragment, view);
         parent.addView(holder.getRoot());
         fragment.getBinding().actionButton.setEnabled(false);
         fragment.getBinding().contentContainer.setVisibility(View.GONE);
         fragment.getBinding().placeholderView.setVisibility(View.GONE);
         return holder;
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
