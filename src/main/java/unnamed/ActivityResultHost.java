/*
 * Declares a single accessor through which an implementer hands out its AndroidX
 * ActivityResultRegistry.
 */
package unnamed;

import androidx.activity.result.ActivityResultRegistry;

public interface ActivityResultHost {
    ActivityResultRegistry getActivityResultRegistry();
}
