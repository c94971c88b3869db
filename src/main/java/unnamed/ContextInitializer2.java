package unnamed;
import io.reactivex.Single;

import android.content.Context;

/**
 * Single-method interface: implementations receive the Context passed to attach.
 */
public interface ContextInitializer2 {
    void attach(Context context);
}
