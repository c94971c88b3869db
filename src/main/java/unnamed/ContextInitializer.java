package unnamed;

import android.content.Context;

/**
 * Some component that should be initialized with a context
 */
public interface ContextInitializer {
    /**
     * Sets up the component using the given context.
     */
    void initialize(Context context);
}
