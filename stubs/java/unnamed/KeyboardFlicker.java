package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in of the VK SDK's soft-keyboard tracker, which the tree lacks: it keeps the screens' listeners and the
 * keyboard's state and tells the listeners when a change is reported to it (onKeyboardChanged).
 */
public final class KeyboardFlicker {
    public static final KeyboardFlicker INSTANCE = new KeyboardFlicker();

    private final List<Listener> listeners = new ArrayList<>();
    private int keyboardHeight;

    private KeyboardFlicker() {
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /** A height of 0 means the keyboard is hidden. */
    public void onKeyboardChanged(int height) {
        keyboardHeight = height;
        for (Listener listener : new ArrayList<>(listeners)) {
            if (height > 0) {
                listener.onKeyboardShow(height);
            } else {
                listener.onKeyboardHide();
            }
        }
    }

    public interface Listener {
        void onKeyboardShow(int keyboardHeight);

        void onKeyboardHide();
    }
}
