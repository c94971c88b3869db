/*
 * Switches a view between a user mode and an ad mode through a six-state machine, while subclasses
 * do the drawing through four progress setters and startAnimation. hideUser animates the user
 * content out, and when that animation ends still in HIDE_USER, the ad is animated in and the
 * state becomes AD. hideAd does the mirror steps and ends in USER. showAd and reset jump straight
 * to the end state by setting progress to 1. Every animation checks the state on each frame and at
 * its end, so a state change made meanwhile stops a running animation from applying progress or
 * chaining its next step.
 */
package ru.pelraro.moosic.ui.player;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import unnamed.App2;

public abstract class ViewModeAnimator {
   public static final ViewModeAnimator.Companion companion = new ViewModeAnimator.Companion();
   /**
    * Starts as USER and changes only through the mark methods.
    */
   private ViewModeAnimator.State state;

   public ViewModeAnimator() {
      this.state = ViewModeAnimator.State.USER;
   }

   public final ViewModeAnimator.State getState() {
      return this.state;
   }

   protected abstract void setUserProgress(float progress);

   protected abstract void setHideUserProgress(float progress);

   protected abstract void setAdProgress(float progress);

   protected abstract void setHideAdProgress(float progress);

   /**
    * Passes through HIDE_USER and SHOW_AD synchronously before settling in AD, so any
    * half-finished hide or show animation sees a state that no longer matches and goes inert.
    */
   public final void showAd() {
      this.markHidingUser();
      this.setHideUserProgress(1.0F);
      this.markShowingAd();
      this.setAdProgress(1.0F);
      this.markAd();
      App2.getAnalytics().sendEvent("ad_show");
   }

   public final void hideAd() {
      // Only acts from AD; calls during a transition or in user mode are ignored.
      if (this.state == ViewModeAnimator.State.AD) {
         this.markHidingAd();
         ViewModeAnimator.HideAdAnimation animation = new ViewModeAnimator.HideAdAnimation();
         // Each half of a switch lasts 100 ms, so a full switch is two chained animations, about
         // 200 ms.
         animation.setDuration(100L);
         this.startAnimation(animation);
      }

   }

   public final void hideUser() {
      // Only acts from USER. The same analytics event as showAd is sent as soon as the user
      // content starts hiding.
      if (this.state == ViewModeAnimator.State.USER) {
         this.markHidingUser();
         ViewModeAnimator.HideUserAnimation animation = new ViewModeAnimator.HideUserAnimation();
         animation.setDuration(100L);
         this.startAnimation(animation);
         App2.getAnalytics().sendEvent("ad_show");
      }

   }

   /**
    * Works from any state. It moves the state away from the modes checked by running animations,
    * so they stop, and then shows the user content at full progress.
    */
   public final void reset() {
      this.markHidingAd();
      this.setHideAdProgress(1.0F);
      this.markShowingUser();
      this.setUserProgress(1.0F);
      this.markUser();
   }

   protected void markUser() {
      this.state = ViewModeAnimator.State.USER;
   }

   protected void markHidingUser() {
      this.state = ViewModeAnimator.State.HIDE_USER;
   }

   protected void markShowingAd() {
      this.state = ViewModeAnimator.State.SHOW_AD;
   }

   protected void markAd() {
      this.state = ViewModeAnimator.State.AD;
   }

   protected void markHidingAd() {
      this.state = ViewModeAnimator.State.HIDE_AD;
   }

   protected void markShowingUser() {
      this.state = ViewModeAnimator.State.SHOW_USER;
   }

   public abstract void startAnimation(Animation animation);

   private final void animateShowAd() {
      this.markShowingAd();
      ViewModeAnimator.ShowAdAnimation animation = new ViewModeAnimator.ShowAdAnimation();
      animation.setDuration(100L);
      this.startAnimation(animation);
   }

   private final void animateShowUser() {
      this.markShowingUser();
      ViewModeAnimator.ShowUserAnimation animation = new ViewModeAnimator.ShowUserAnimation();
      animation.setDuration(100L);
      this.startAnimation(animation);
   }

   /**
    * Called at the end of the hide-user half to start the show-ad half.
    */
   public static final void onUserHidden(ViewModeAnimator animator) {
      animator.animateShowAd();
   }

   public static final void onAdHidden(ViewModeAnimator animator) {
      animator.animateShowUser();
   }

   public final class HideUserAnimation extends ViewModeAnimator.ViewModeAnimation {
      @Override
      protected void applyTransformation(float interpolatedTime, Transformation transformation) {
         // Skips frames once the state has moved on, for example after reset or showAd.
         if (ViewModeAnimator.this.state == ViewModeAnimator.State.HIDE_USER) {
            ViewModeAnimator.this.setHideUserProgress(interpolatedTime);
         }
      }

      @Override
      public void onAnimationEnd(Animation animation) {
         // Chains to the ad only if nothing changed the state while the user content was hiding.
         if (ViewModeAnimator.this.state == ViewModeAnimator.State.HIDE_USER) {
            ViewModeAnimator.onUserHidden(ViewModeAnimator.this);
         }
      }
   }

   public final class HideAdAnimation extends ViewModeAnimator.ViewModeAnimation {
      @Override
      protected void applyTransformation(float interpolatedTime, Transformation transformation) {
         if (ViewModeAnimator.this.state == ViewModeAnimator.State.HIDE_AD) {
            ViewModeAnimator.this.setHideAdProgress(interpolatedTime);
         }
      }

      @Override
      public void onAnimationEnd(Animation animation) {
         if (ViewModeAnimator.this.state == ViewModeAnimator.State.HIDE_AD) {
            ViewModeAnimator.onAdHidden(ViewModeAnimator.this);
         }
      }
   }

   public final class ShowAdAnimation extends ViewModeAnimator.ViewModeAnimation {
      @Override
      protected void applyTransformation(float interpolatedTime, Transformation transformation) {
         if (ViewModeAnimator.this.state == ViewModeAnimator.State.SHOW_AD) {
            ViewModeAnimator.this.setAdProgress(interpolatedTime);
         }
      }

      @Override
      public void onAnimationEnd(Animation animation) {
         // Completes the switch to AD; if the state changed meanwhile, it is left as it is.
         if (ViewModeAnimator.this.state == ViewModeAnimator.State.SHOW_AD) {
            ViewModeAnimator.this.markAd();
         }
      }
   }

   public final class ShowUserAnimation extends ViewModeAnimator.ViewModeAnimation {
      @Override
      protected void applyTransformation(float interpolatedTime, Transformation transformation) {
         if (ViewModeAnimator.this.state == ViewModeAnimator.State.SHOW_USER) {
            ViewModeAnimator.this.setUserProgress(interpolatedTime);
         }
      }

      @Override
      public void onAnimationEnd(Animation animation) {
         if (ViewModeAnimator.this.state == ViewModeAnimator.State.SHOW_USER) {
            ViewModeAnimator.this.markUser();
         }
      }
   }

   /**
    * Registers itself as its own listener, so each subclass's onAnimationEnd runs when it
    * finishes.
    */
   public abstract static class ViewModeAnimation extends Animation implements Animation.AnimationListener {
      public ViewModeAnimation() {
         this.setAnimationListener(this);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }

      @Override
      public void onAnimationStart(Animation animation) {
      }
   }

   public static final class Companion {
      private Companion() {
      }
   }

   /**
    * The normal cycle is USER, HIDE_USER, SHOW_AD, AD, HIDE_AD, SHOW_USER and back to USER.
    */
   public enum State {
      USER,
      HIDE_USER,
      SHOW_AD,
      AD,
      HIDE_AD,
      SHOW_USER
   }
}
