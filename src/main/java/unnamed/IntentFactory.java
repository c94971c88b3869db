package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Implementations build an Intent from the context and app info.
 */
public interface IntentFactory {
    Intent createIntent(Context context, AppInfo2 appInfo);
}
