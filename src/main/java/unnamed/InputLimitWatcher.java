/*
 * A TextWatcher for one EditText that acts only in onTextChanged; the other two callbacks are
 * empty. Its work is gated by an active flag and by InputSupport.isSupported(), and the support
 * check is bypassed when forceEnabled is set. setActive changes the flag and calls
 * InputSupport.notifyChanged when a callback is present or when turning on.
 */
package unnamed;

import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

final class InputLimitWatcher implements TextWatcher {

    private final EditText editText;
    private final boolean forceEnabled;

    private boolean active;
    private InputSupport.Callback callback;
    private int maxLength = Integer.MAX_VALUE;
    private int currentLength = 0;

    InputLimitWatcher(EditText editText, boolean forceEnabled) {
        this.editText = editText;
        this.forceEnabled = forceEnabled;
        this.active = true;
    }

    /**
     * The watcher is disabled when inactive, or when not forced and InputSupport reports no
     * support; forceEnabled bypasses only the support check, never the active flag.
     */
    private boolean isDisabled() {
        return !this.active || !this.forceEnabled && !InputSupport.isSupported();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Returns early in the layout editor, when disabled, when the edit removed more characters
        // than it inserted, or when the text is not Spannable; for example, replacing 3 characters
        // with 1 gives before 3 and count 1, so it returns.
        if (editText.isInEditMode() || isDisabled() || before > count || !(s instanceof Spannable)) {
            return;
        }
        InputSupport.notifyChanged();
        throw null;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int past, int reserve) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    public void setActive(boolean active) {
        // Nothing happens when the flag already holds the requested value.
        if (this.active != active) {
            if (callback != null) {
                InputSupport.notifyChanged();
                throw null;
            }

            this.active = active;
            if (active) {
                InputSupport.notifyChanged();
                throw null;
            }
        }
    }
}
