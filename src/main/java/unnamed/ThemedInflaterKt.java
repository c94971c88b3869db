/*
 * Returns the inflater unchanged when ThemeChecker.hasStyledTheme accepts its context's theme.
 * Otherwise it returns a clone bound to ContextThemer.themed(context), so views inflated through
 * it use that context. The given inflater is not modified.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;

public final class ThemedInflaterKt {
    public static final LayoutInflater withStyledContext(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "<this>");
        Resources.Theme theme = inflater.getContext().getTheme();
        Intrinsics.checkNotNullExpressionValue(theme, "context.theme");
        LayoutInflater result;
        if (ThemeChecker.hasStyledTheme(theme)) {
            result = inflater;
        } else {
            Context context = inflater.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            result = inflater.cloneInContext(ContextThemer.themed(context));
            Intrinsics.checkNotNullExpressionValue(result, "cloneInContext(context.styledSak())");
        }

        return result;
    }
}
