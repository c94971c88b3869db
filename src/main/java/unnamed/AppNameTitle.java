/*
 * A Title whose type is always "user" and whose text is a string resource formatted with the app
 * name passed to the constructor.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public final class AppNameTitle extends Title {

    private String appName;
    private final String type = "user";

    public AppNameTitle(String appNameForTitle) {
        super(null);
        Intrinsics.checkNotNullParameter(appNameForTitle, "appNameForTitle");
        appName = appNameForTitle;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getTitle(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The app name fills the resource's format argument, so the text follows the resources of
        // whatever context is passed in.
        String title = context.getString(StyleResourceIds.title_with_app_name, appName);
        Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.stri…s_title, appNameForTitle)");
        return title;
    }
}
