/*
 * Drives the button area of a code-entry screen by holding one immutable ButtonContainerState
 * snapshot. Every public call builds a changed copy of it and passes that copy to render, which
 * pushes it onto the retry button, the info text, the continue button and the login-by-password
 * button. render picks the retry label and click listener from the current CodeState and writes an
 * m:ss countdown into the info text for timed states. It also toggles whether the retry button or
 * the info text is shown. It rebuilds the ConstraintSet that stacks these views only when the
 * login-by-password visibility or the error flag differs from the last rendered snapshot.
 */
package unnamed;
import com.vk.auth.verification.base.CodeState;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.vk.auth.ui.VkLoadingButton;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;

public final class CodeButtonsController {
   public static final Companion Companion = new Companion(null);
   private final ConstraintLayout container;
   /**
    * Used by the retry button only in StartState, and only when a phone number is present.
    */
   private final View.OnClickListener restoreClickListener;
   /**
    * Retry listener for every non-start state, and for StartState when no phone number is set.
    */
   private final View.OnClickListener resendClickListener;
   /**
    * May be null; TextUtils.isEmpty treats null and an empty string alike, and both select the
    * resend listener.
    */
   private final String phone;
   private final TextView retryButton;
   private final TextView infoText;
   private final VkLoadingButton continueButton;
   private final View loginByPasswordButton;
   private final Resources resources;
   /**
    * Last rendered snapshot; render reads it to decide whether the layout constraints must be
    * rebuilt, then overwrites it with the new one.
    */
   private ButtonContainerState state;

   public CodeButtonsController(ConstraintLayout container, View.OnClickListener restoreClickListener, View.OnClickListener resendClickListener, View.OnClickListener loginByPasswordClickListener, String phone) {
      Intrinsics.checkNotNullParameter(container, "container");
      Intrinsics.checkNotNullParameter(restoreClickListener, "restoreClickListener");
      Intrinsics.checkNotNullParameter(resendClickListener, "resendClickListener");
      Intrinsics.checkNotNullParameter(loginByPasswordClickListener, "loginByPasswordClickListener");
      this.container = container;
      this.restoreClickListener = restoreClickListener;
      this.resendClickListener = resendClickListener;
      this.phone = phone;
      // Each lookup must find its view in the container; a missing id makes the Kotlin null check
      // throw before any cast is attempted.
      View retryView = container.findViewById(ResourceIds19.retry_button);
      Intrinsics.checkNotNullExpressionValue(retryView, "container.findViewById(R.id.retry_button)");
      this.retryButton = (TextView)retryView;
      View infoView = container.findViewById(ResourceIds19.info_text);
      Intrinsics.checkNotNullExpressionValue(infoView, "container.findViewById(R.id.info_text)");
      this.infoText = (TextView)infoView;
      View continueView = container.findViewById(ResourceIds19.continue_btn);
      Intrinsics.checkNotNullExpressionValue(continueView, "container.findViewById(R.id.continue_btn)");
      this.continueButton = (VkLoadingButton)continueView;
      View loginView = container.findViewById(ResourceIds19.login_by_password);
      Intrinsics.checkNotNullExpressionValue(loginView, "container.findViewById(R.id.login_by_password)");
      this.loginByPasswordButton = loginView;
      this.resources = container.getResources();
      // Both this snapshot and the one rendered next come from the int constructor, which produces
      // a null code state and all flags false.
      this.state = new ButtonContainerState(31);
      // This matches the initial snapshot on both layout flags, so the first render sets the
      // enabled state and visibility but skips the constraint rebuild.
      this.render(new ButtonContainerState(24));
      // Set once here; render only changes this button's visibility, never its listener.
      this.loginByPasswordButton.setOnClickListener(loginByPasswordClickListener);
   }

   /**
    * Applies a whole snapshot to the views; anything a branch does not touch, such as the info
    * text when the code state is not timed, keeps what the previous render left.
    */
   private final void render(ButtonContainerState buttonContainerState) {
      this.continueButton.setEnabled(buttonContainerState.isContinueEnable());
      CodeState codeState = buttonContainerState.getCodeState();
      // A null code state leaves the retry label, the retry listener and the info text untouched.
      if (codeState != null) {
         View.OnClickListener retryClickListener;
         // In StartState the label is always resendCode, and the listener depends only on whether
         // a phone number was given.
         if (codeState instanceof CodeState.StartState) {
            int text = StringRes.resendCode;
            this.retryButton.setText(text);
            if (!TextUtils.isEmpty(this.phone)) {
               retryClickListener = this.restoreClickListener;
            } else {
               retryClickListener = this.resendClickListener;
            }
         } else {
            CodeState currentState = buttonContainerState.getCodeState();
            // Uses retryCode only when the state's previous state equals the state returned by
            // getOrCreateNext, otherwise resendCode; Intrinsics.areEqual treats two nulls as
            // equal.
            int text = Intrinsics.areEqual(currentState != null ? currentState.getPreviousState() : null, currentState != null ? currentState.getOrCreateNext() : null) ? StringRes.retryCode : StringRes.resendCode;
            this.retryButton.setText(text);
            retryClickListener = this.resendClickListener;
         }

         // The listener is reassigned on every render that has a code state, so moving between
         // states swaps the restore and resend handlers.
         this.retryButton.setOnClickListener(retryClickListener);
         // Only timed states refresh the countdown, and it is recomputed from the wall clock on
         // each render, so the text changes only when render runs again.
         if (codeState instanceof CodeState.TimedState) {
            CodeState.TimedState timedState = (CodeState.TimedState)codeState;
            long startTime = timedState.getStartTime();
            // Remaining time is start plus duration minus now, clamped at zero; for example a
            // 60000 ms duration started 15000 ms ago gives 45000 ms, shown as 0:45, and an expired
            // timer shows 0:00.
            long remaining = Math.max(0L, timedState.getDurationMillis() + startTime - System.currentTimeMillis());
            SimpleDateFormat dateFormat = new SimpleDateFormat("m:ss", Locale.getDefault());
            // the value is a duration, so it must not be shifted by the local time zone
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            // The remaining milliseconds are formatted as an instant after the epoch, which in UTC
            // reads as minutes and seconds.
            String timeAsString = dateFormat.format(new Date(remaining));
            String resendCodeText;
            // Attempt states use the plain resendCodeIn text; other timed states insert the
            // via-SMS label before the time.
            if (timedState instanceof CodeState.AttemptState) {
               resendCodeText = this.resources.getString(StringRes.resendCodeIn, timeAsString);
            } else {
               String viaSms = this.resources.getString(StringRes.viaSms);
               Intrinsics.checkNotNullExpressionValue(viaSms, "resources.getString(R.st\u2026.vk_auth_confirm_via_sms)");
               resendCodeText = this.resources.getString(StringRes.resendCodeFormat, viaSms, timeAsString);
            }

            Intrinsics.checkNotNullExpressionValue(resendCodeText, "if (codeState is CodeSta\u2026, timeAsString)\n        }");
            this.infoText.setText(resendCodeText);
         }
      }

      // Login-by-password visibility follows the snapshot on every render, independent of the
      // constraint rebuild below.
      ViewExtensionsKt.setVisible(this.loginByPasswordButton, buttonContainerState.isLoginByPasswordVisible());
      // Retry button and info text share one slot, and exactly one of them is visible at a time.
      if (buttonContainerState.isRetryVisible()) {
         ViewExtensionsKt.makeVisible(this.retryButton);
         ViewExtensionsKt.hide(this.infoText);
      } else {
         ViewExtensionsKt.hide(this.retryButton);
         ViewExtensionsKt.makeVisible(this.infoText);
      }

      // The rebuild is skipped unless one of the two layout-affecting flags changed, so renders
      // that only refresh the countdown never touch the constraints.
      if (this.state.isLoginByPasswordVisible() != buttonContainerState.isLoginByPasswordVisible() || this.state.isInErrorState() != buttonContainerState.isInErrorState()) {
         ConstraintSet constraints = new ConstraintSet();
         // Cloning keeps every existing constraint of the container, so only the top and bottom
         // links cleared below are replaced.
         constraints.clone(this.container);
         Iterator iterator = CollectionsKt.mutableListOf(new Integer[]{ResourceIds19.continue_btn, ResourceIds19.info_text, ResourceIds19.retry_button}).iterator();

         // sides: 3 is top, 4 is bottom
         while(iterator.hasNext()) {
            int id = ((Number)iterator.next()).intValue();
            constraints.clear(id, 3);
            constraints.clear(id, 4);
         }

         // The 12 dp gap is converted with the system display metrics, not with the container's
         // own resources.
         int dp = DimenUtils.dpToPx(Resources.getSystem(), 12);
         int anchorId;
         int startSide;
         int endSide;
         // With the password button shown, continue sits between continue_anchor_top and the
         // password button, and info and retry hang below an anchor.
         if (buttonContainerState.isLoginByPasswordVisible()) {
            constraints.connect(ResourceIds19.continue_btn, 3, ResourceIds19.continue_anchor_top, 4, dp);
            constraints.connect(ResourceIds19.continue_btn, 4, ResourceIds19.login_by_password, 3, dp);
            // Error state moves info and retry under error_anchor instead of content_anchor.
            anchorId = buttonContainerState.isInErrorState() ? ResourceIds19.error_anchor : ResourceIds19.content_anchor;
            startSide = 3;
            endSide = 4;
         } else {
            // Without the password button, continue sits between content_anchor and
            // continue_anchor_bottom, and info and retry are pinned above login_by_password.
            constraints.connect(ResourceIds19.continue_btn, 3, ResourceIds19.content_anchor, 4, dp);
            constraints.connect(ResourceIds19.continue_btn, 4, ResourceIds19.continue_anchor_bottom, 3, dp);
            anchorId = ResourceIds19.login_by_password;
            startSide = 4;
            endSide = 3;
         }

         // Both views get the same link: in the first layout their top meets the anchor's bottom,
         // and in the second their bottom meets the anchor's top.
         constraints.connect(ResourceIds19.info_text, startSide, anchorId, endSide, dp);
         constraints.connect(ResourceIds19.retry_button, startSide, anchorId, endSide, dp);
         // applyTo writes the edited constraints back to the container so that they take effect.
         constraints.applyTo(this.container);
      }

      // Must stay last, because the comparison above needs the previous snapshot.
      this.state = buttonContainerState;
   }

   public final void setErrorState(boolean isErrorState) {
      // Mask 15 keeps the code state and the retry, continue and login flags, and replaces only
      // the error flag.
      this.render(ButtonContainerState.copy$default(this.state, null, false, false, false, isErrorState, 15));
   }

   public final void showLoginByPassword() {
      // Mask 23 keeps everything except the login flag, which becomes true; once it is shown, no
      // method of this class hides it again.
      this.render(ButtonContainerState.copy$default(this.state, null, false, false, true, false, 23));
   }

   public final void enableContinue() {
      // Mask 27 keeps the code state and the retry, login and error flags, and turns continue on.
      this.render(ButtonContainerState.copy$default(this.state, null, false, true, false, false, 27));
   }

   public final void reset() {
      // Uses the same mask as enableContinue, so it only disables continue; the code state and the
      // other flags stay as they were.
      this.render(ButtonContainerState.copy$default(this.state, null, false, false, false, false, 27));
   }

   public final void setCodeState(CodeState codeState) {
      Intrinsics.checkNotNullParameter(codeState, "codeState");
      // Mask 28 keeps the continue, login and error flags; the new code state is stored, and the
      // retry button becomes visible exactly when it is a RetryState, otherwise the info text
      // shows.
      this.render(ButtonContainerState.copy$default(this.state, codeState, codeState instanceof CodeState.RetryState, false, false, false, 28));
   }

   /**
    * Immutable value holding everything render needs; equals and hashCode cover all five fields.
    */
   private static final class ButtonContainerState {
      private final CodeState codeState;
      private final boolean isRetryVisible;
      private final boolean isContinueEnable;
      private final boolean isLoginByPasswordVisible;
      private final boolean isInErrorState;

      public ButtonContainerState() {
         this(31);
      }

      public ButtonContainerState(int mask) {
         this(null, false, false, false, false);
      }

      public ButtonContainerState(CodeState codeState, boolean isRetryVisible, boolean isContinueEnable, boolean isLoginByPasswordVisible, boolean isInErrorState) {
         this.codeState = codeState;
         this.isRetryVisible = isRetryVisible;
         this.isContinueEnable = isContinueEnable;
         this.isLoginByPasswordVisible = isLoginByPasswordVisible;
         this.isInErrorState = isInErrorState;
      }

      // each set bit in mask keeps the corresponding value of state
      public static ButtonContainerState copy$default(ButtonContainerState state, CodeState codeState, boolean isRetryVisible, boolean isContinueEnable, boolean isLoginByPasswordVisible, boolean isInErrorState, int mask) {
         // Bit values: 1 is code state, 2 retry visible, 4 continue enabled, 8 login visible, 16
         // error. For example mask 15 keeps the first four and takes the error flag from the
         // argument.
         CodeState newCodeState = (mask & 1) != 0 ? state.codeState : codeState;
         boolean newRetryVisible = (mask & 2) != 0 ? state.isRetryVisible : isRetryVisible;
         boolean newContinueEnable = (mask & 4) != 0 ? state.isContinueEnable : isContinueEnable;
         boolean newLoginByPasswordVisible = (mask & 8) != 0 ? state.isLoginByPasswordVisible : isLoginByPasswordVisible;
         boolean newInErrorState = (mask & 16) != 0 ? state.isInErrorState : isInErrorState;
         return new ButtonContainerState(newCodeState, newRetryVisible, newContinueEnable, newLoginByPasswordVisible, newInErrorState);
      }

      public final boolean isContinueEnable() {
         return this.isContinueEnable;
      }

      public final boolean isInErrorState() {
         return this.isInErrorState;
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         }
         if (!(other instanceof ButtonContainerState)) {
            return false;
         }
         ButtonContainerState otherState = (ButtonContainerState)other;
         if (!Intrinsics.areEqual(this.codeState, otherState.codeState)) {
            return false;
         }
         if (this.isRetryVisible != otherState.isRetryVisible) {
            return false;
         }
         if (this.isContinueEnable != otherState.isContinueEnable) {
            return false;
         }
         if (this.isLoginByPasswordVisible != otherState.isLoginByPasswordVisible) {
            return false;
         }
         return this.isInErrorState == otherState.isInErrorState;
      }

      @Override
      public final int hashCode() {
         // Combines the fields with the multiply-by-31 scheme, counting each boolean as 1 or 0 and
         // a null code state as 0, which is consistent with equals.
         int result = (this.codeState == null ? 0 : this.codeState.hashCode()) * 31;
         result = (result + (this.isRetryVisible ? 1 : 0)) * 31;
         result = (result + (this.isContinueEnable ? 1 : 0)) * 31;
         result = (result + (this.isLoginByPasswordVisible ? 1 : 0)) * 31;
         return result + (this.isInErrorState ? 1 : 0);
      }

      public final boolean isLoginByPasswordVisible() {
         return this.isLoginByPasswordVisible;
      }

      public final CodeState getCodeState() {
         return this.codeState;
      }

      @Override
      public final String toString() {
         return "ButtonContainerState(codeState=" + this.codeState + ", isRetryVisible=" + this.isRetryVisible + ", isContinueEnable=" + this.isContinueEnable + ", isLoginByPasswordVisible=" + this.isLoginByPasswordVisible + ", isInErrorState=" + this.isInErrorState + ")";
      }

      public final boolean isRetryVisible() {
         return this.isRetryVisible;
      }
   }

   /**
    * Holds no state; the marker-taking constructor only delegates to the private one.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
