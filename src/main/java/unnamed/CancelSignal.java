/*
 * One-shot, thread-safe cancellation flag that can notify a listener and lazily expose an Android
 * CancellationSignal. cancel() sets the flag under the lock, then runs the callbacks outside it
 * while cancelling is true. setOnCancelListener waits until they finish.
 */
package unnamed;

import android.os.CancellationSignal;

public final class CancelSignal {
    private boolean canceled;
    private Object signal;
    private boolean cancelling;
    private OnCancelListener listener;

    public interface OnCancelListener {
        void onCancel();
    }

    /**
     * Must be called while holding this object's monitor. Interruptions are swallowed and the loop
     * keeps waiting.
     */
    private void awaitCancelling() {
        while (cancelling) {
            try {
                wait();
            } catch (InterruptedException ignored) {
            }
        }
    }

    public boolean isCanceled() {
        synchronized (this) {
            return canceled;
        }
    }

    public void setOnCancelListener(OnCancelListener listener) {
        synchronized (this) {
            awaitCancelling();
            if (this.listener == listener) {
                return;
            }
            this.listener = listener;
            // A listener set after cancellation is called at once, outside the lock.
            if (!canceled || listener == null) {
                return;
            }
        }
        listener.onCancel();
    }

    public Object getSignal() {
        synchronized (this) {
            if (signal == null) {
                signal = new CancellationSignal();
                // A signal created after cancel() starts out canceled.
                if (canceled) {
                    ((CancellationSignal) signal).cancel();
                }
            }
            return signal;
        }
    }

    public void cancel() {
        OnCancelListener listener;
        Object signal;
        synchronized (this) {
            // Later calls return at once, so callbacks run at most once.
            if (canceled) {
                return;
            }
            canceled = true;
            cancelling = true;
            listener = this.listener;
            signal = this.signal;
        }

        // Callbacks run outside the lock so they can call back into this object. The finally block
        // clears cancelling even if the listener throws.
        try {
            if (listener != null) {
                listener.onCancel();
            }
            if (signal != null) {
                ((CancellationSignal) signal).cancel();
            }
        } finally {
            synchronized (this) {
                cancelling = false;
                notifyAll();
            }
        }
    }
}
