/*
 * Looks up string resources by name at runtime, returning null when no string has that name.
 * Lookups run inside the package that owns a fixed anchor resource id.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

public class ResourceStrings {
    private final Resources resources;
    private final String packageName;

    public ResourceStrings(Context context) {
        Checks2.checkNotNull(context);
        this.resources = context.getResources();
        // The package name comes from the anchor id's package, so lookups search that package's
        // resources and not necessarily the context's own package.
        this.packageName = this.resources.getResourcePackageName(ResourceIds.anchor);
    }

    public String getStringByName(String name) {
        int id = this.resources.getIdentifier(name, "string", this.packageName);
        // getIdentifier returns 0 when no string has that name, and the method maps that case to
        // null.
        if (id == 0) {
            return null;
        }
        return this.resources.getString(id);
    }
}
