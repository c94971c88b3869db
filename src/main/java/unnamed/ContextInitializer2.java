/*
 * Callback contract that gives an implementer an Android Context.
 */
package unnamed;

import android.content.Context;

public interface ContextInitializer2 {
    void attach(Context context);
}
