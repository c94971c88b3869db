/*
 * Moves a PlaybackState2 through cancel, complete and fail transitions. Each method first checks
 * the flags that mark the state as already ended. It then updates the state and calls
 * notifyChanged. Finally it reports to the listener from ServiceRegistry.getAppConfig() when one
 * is registered, so that listener only ever sees the already updated state.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class StateTransitions {
   public static final StateTransitions INSTANCE = new StateTransitions();

   private StateTransitions() {
   }

   public final void cancel(PlaybackState2 state, long now, boolean recoverable) {
      Intrinsics.checkNotNullParameter(state, "state");
      if (!state.isFinished()) {
         // Sets status 5 with no message; a state that is already finished is left unchanged and
         // nothing is reported.
         state.setStatus(5, null);
         state.notifyChanged();
         ResultListener2 listener = ServiceRegistry.getAppConfig();
         if (listener != null) {
            listener.onResult(state, now, recoverable);
         }

      }
   }

   public final void complete(PlaybackState2 state, long now, boolean recoverable) {
      Intrinsics.checkNotNullParameter(state, "state");
      if (!state.isTerminal()) {
         boolean shouldComplete = true;
         // Completion needs either the recoverable argument or the state's own recoverable flag;
         // with both false, nothing changes.
         if (!recoverable && !state.isRecoverable()) {
            shouldComplete = false;
         }

         // An already completed state is neither completed nor reported a second time.
         if (!state.isCompleted() && shouldComplete) {
            state.markCompleted();
            state.notifyChanged();
            ResultListener2 listener = ServiceRegistry.getAppConfig();
            if (listener != null) {
               listener.onResult(state, now, recoverable);
            }
         }

      }
   }

   public final void fail(PlaybackState2 state, Throwable error, long now, boolean recoverable) {
      Intrinsics.checkNotNullParameter(state, "state");
      Intrinsics.checkNotNullParameter(error, "error");
      if (!state.isTerminal() && !state.isFinished()) {
         // Status is 1 for a retryable ApiException2, 2 for a NetworkException, and otherwise 0,
         // so a non-retryable ApiException2 also gets 0.
         int status = 0;
         if (error instanceof ApiException2 && ((ApiException2)error).isRetryable()) {
            status = 1;
         } else if (error instanceof NetworkException) {
            status = 2;
         }

         // The error's message, possibly null, is stored with the status.
         state.setStatus(status, error.getMessage());
         state.notifyChanged();
         ResultListener2 listener = ServiceRegistry.getAppConfig();
         if (listener != null) {
            listener.onResult(state, now, recoverable);
         }
      }
   }
}
