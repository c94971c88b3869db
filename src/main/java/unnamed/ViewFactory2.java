/*
 * Declares one method that builds an AvatarView for view type T from a Context.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public interface ViewFactory2<T extends View> {
    AvatarView<T> createView(Context context);
}
