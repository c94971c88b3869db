package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in of the VK SDK's soft-keyboard observer, which the tree lacks: it keeps the screens' listeners; nothing in
 * this app measures the keyboard, so none is told of it.
 */
public final class KeyboardObserver {
    private static final CopyOnWriteArrayList<Listener> LISTENERS = new CopyOnWriteArrayList<>();

    private KeyboardObserver() {
    }

    public static void addListener(Listener listener) {
        LISTENERS.add(listener);
    }

    public static void removeListener(Listener listener) {
        LISTENERS.remove(listener);
    }

    /** Nothing measures the keyboard here, so it is never seen shown. */
    public static boolean isKeyboardShown() {
        return false;
    }

    public static int getKeyboardHeight() {
        return 0;
    }

    /** A screen that follows the keyboard. */
    public interface Listener {
        void onKeyboardOpened(int height);

        void onKeyboardClosed();
    }
}
