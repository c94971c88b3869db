/*
 * Wires emoji support into an EditText by way of a helper object. The constructor builds an
 * EnabledHelper, which attaches an InputLimitWatcher, installs DynamicLayoutEditableFactory, and
 * keeps the EditText for later wrapping. The public methods pass straight to that helper:
 * setEnabled toggles the watcher, and the other two wrap the input connection and key listener at
 * most once. The helper is always the EnabledHelper built in the constructor, so the HelperBase
 * bodies are never reached through it.
 */
package unnamed;

import android.text.method.KeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

public final class EmojiEditTextHelper {
    private final HelperBase helper;
    private int maxEmojiCount;
    private int currentNumberOfEmojis;

    static class HelperBase {
        void setEnabled(boolean enabled) {
            throw null;
        }

        InputConnection onCreateInputConnection(InputConnection inputConnection,
                                                EditorInfo editorInfo) {
            throw null;
        }

        KeyListener filterKeyListener(KeyListener listener) {
            throw null;
        }
    }

    private static class EnabledHelper extends HelperBase {
        private final EditText editText;
        private final InputLimitWatcher textWatcher;

        /**
         * The watcher is registered before the editable factory is set, and both stay attached for
         * the EditText's lifetime because nothing here removes them.
         */
        EnabledHelper(EditText editText, boolean expectInitializedEmoji) {
            this.editText = editText;
            textWatcher = new InputLimitWatcher(editText, expectInitializedEmoji);
            editText.addTextChangedListener(textWatcher);
            editText.setEditableFactory(DynamicLayoutEditableFactory.getInstance());
        }

        @Override
        void setEnabled(boolean enabled) {
            textWatcher.setActive(enabled);
        }

        @Override
        InputConnection onCreateInputConnection(InputConnection inputConnection,
                                                EditorInfo editorInfo) {
            // Returning an already-wrapped connection as is keeps repeated calls from stacking one
            // DeleteTextInputConnection inside another.
            if (inputConnection instanceof DeleteTextInputConnection) {
                return inputConnection;
            }
            return new DeleteTextInputConnection(editText, inputConnection, editorInfo);
        }

        @Override
        KeyListener filterKeyListener(KeyListener listener) {
            if (listener instanceof EmojiKeyListener) {
                return listener;
            }
            // A null listener stays null rather than being wrapped, so an EditText with no key
            // listener keeps none.
            if (listener == null) {
                return null;
            }
            return new EmojiKeyListener(listener);
        }
    }

    public EmojiEditTextHelper(EditText editText, boolean expectInitializedEmoji) {
        this.maxEmojiCount = Integer.MAX_VALUE;
        this.currentNumberOfEmojis = 0;
        Preconditions.checkNotNullWithMessage(editText, "editText cannot be null");
        helper = new EnabledHelper(editText, expectInitializedEmoji);
    }

    public void setEnabled(boolean enabled) {
        helper.setEnabled(enabled);
    }

    public InputConnection onCreateInputConnection(InputConnection inputConnection,
                                                   EditorInfo editorInfo) {
        // A null connection is returned before reaching the helper, so EnabledHelper never wraps
        // null.
        if (inputConnection == null) {
            return null;
        }
        return helper.onCreateInputConnection(inputConnection, editorInfo);
    }

    public KeyListener filterKeyListener(KeyListener listener) {
        return helper.filterKeyListener(listener);
    }
}
