/*
 * Tracks the current verification code state and keeps the code input delegate in step with it.
 */
package unnamed;
import com.vk.auth.verification.base.CodeState;

import kotlin.jvm.internal.Intrinsics;

public final class CodeStateController {

    private final CodeEditTextDelegate editTextDelegate;
    private CodeState currentState;

    public CodeStateController(CodeEditTextDelegate editTextDelegate) {
        Intrinsics.checkNotNullParameter(editTextDelegate, "editTextDelegate");
        this.editTextDelegate = editTextDelegate;
    }

    public final void setCodeState(CodeState codeState) {
        Intrinsics.checkNotNullParameter(codeState, "codeState");

        CodeState currentState = this.currentState;
        // Input is cleared only on a real change, never for the first state, an equal state or a
        // retry state.
        if (currentState != null && !Intrinsics.areEqual(currentState, codeState) && !(codeState instanceof CodeState.RetryState)) {
            editTextDelegate.setText("");
            editTextDelegate.reset();
        }

        this.currentState = codeState;
        // A retry state is recorded but skips the delegate state refresh.
        if (codeState instanceof CodeState.RetryState) {
            return;
        }

        CodeEditTextDelegate.updateState$default(editTextDelegate, false, 0, 2, null);
    }
}
