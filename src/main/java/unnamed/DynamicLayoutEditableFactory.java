/*
 * Lazily created singleton Editable factory that builds editables through WatcherSpannableBuilder
 * when a framework-internal watcher class can be found by reflection, and otherwise falls back to
 * the platform default.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.text.Editable;

final class DynamicLayoutEditableFactory extends Editable.Factory {

    private static Class<?> dynamicLayoutWatcherClass;

    private static volatile Editable.Factory instance;

    private final static Object lock = new Object();

    @SuppressLint("PrivateApi")
    private DynamicLayoutEditableFactory() {
        try {
            // The lookup does not initialize the class; if it fails the field stays null and
            // newEditable takes the default path.
            dynamicLayoutWatcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, DynamicLayoutEditableFactory.class.getClassLoader());
        } catch (Throwable unused) {
        }
    }

    public static Editable.Factory getInstance() {
        // The volatile field plus the lock yields a single instance.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new DynamicLayoutEditableFactory();
                }
            }
        }

        return instance;
    }

    @Override
    public Editable newEditable(CharSequence source) {
        Class<?> watcher = dynamicLayoutWatcherClass;
        if (watcher != null) {
            return WatcherSpannableBuilder.create(watcher, source);
        }
        return super.newEditable(source);
    }
}
