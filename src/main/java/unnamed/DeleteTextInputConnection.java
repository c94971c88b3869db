/*
 * Wraps an InputConnection so that surrounding-text deletion requests for a TextView are first
 * offered to an InputHelper. The wrapped connection deletes only when the helper returns false.
 * The helper receives the editor attributes once during construction. Each delete call passes the
 * view's current editable text, both lengths, and whether those lengths count code points.
 */
package unnamed;

import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

/**
 * Input connection that lets {@link InputHelper} handle surrounding-text deletion before the
 * wrapped connection does.
 */
final class DeleteTextInputConnection extends InputConnectionWrapper {

    private final InputHelper helper;

    private final TextView view;

    DeleteTextInputConnection(TextView text, InputConnection target, EditorInfo outAttrs) {
        this(text, target, outAttrs, new InputHelper());
    }

    DeleteTextInputConnection(
            TextView text, InputConnection target, EditorInfo outAttrs, InputHelper helper) {
        // Passing false makes the wrapper non-mutable, so the target given here cannot later be
        // swapped through setTarget.
        super(target, false /* mutable */);
        this.view = text;
        this.helper = helper;
        helper.initialize(outAttrs);
    }

    private Editable getEditable() {
        return this.view.getEditableText();
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // Short-circuit order matters: when the helper reports the deletion as handled, the
        // wrapped connection is not asked to delete as well.
        return helper.deleteText(this, getEditable(), beforeLength, afterLength, false)
                || super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        // The true flag is the only difference from the char-based path above.
        return helper.deleteText(this, getEditable(), beforeLength, afterLength, true)
                || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }

    public static class InputHelper {

        public void initialize(EditorInfo param) {
            if (c21.d()) {
                c21.s();
                throw null;
            }
        }

        public boolean deleteText(InputConnection inputConnection, Editable editable, int paramA, int paramB, boolean paramC) {
            return c21.new__3(inputConnection, editable, paramA, paramB, paramC);
        }
    }
}
