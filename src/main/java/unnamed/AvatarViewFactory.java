package unnamed;

import android.content.Context;

/** Makes the avatar views that the SDK's image bridge hands to its screens. */
public interface AvatarViewFactory<V extends android.view.View> {
    AvatarView<V> createView(Context context);
}
