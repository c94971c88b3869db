/*
 * Opens the private preferences file named ok.payment at construction and keeps the context, those
 * preferences and an empty concurrent queue. The constructor is the only code in the class, so
 * nothing here reads or writes the preferences or the queue.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class PaymentPrefs {
    private final ConcurrentLinkedQueue<Object> pendingQueue;
    private final SharedPreferences preferences;
    private final Context context;

    public PaymentPrefs(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        ConcurrentLinkedQueue<Object> concurrentLinkedQueue = new ConcurrentLinkedQueue<>();
        this.pendingQueue = concurrentLinkedQueue;
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences("ok.payment", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…GE, Context.MODE_PRIVATE)");
        this.preferences = sharedPreferences;
    }
}
