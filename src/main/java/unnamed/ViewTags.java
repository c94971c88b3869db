/*
 * Stores an owner on a view under the ViewTagIds.ownerTag key.
 */
package unnamed;

import android.view.View;

public final class ViewTags {
    public static final void setViewTag(View view, ViewTreeOwner owner) {
        view.setTag(ViewTagIds.ownerTag, owner);
    }
}
