/*
 * Loads a drawable by resource id, first through AppCompatResources with an optional theme, and
 * when that path fails, through ResourcesCompat with the given theme or the target context's
 * theme.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class DrawableLoader {
    /**
     * Cleared for the rest of the process once the vector path throws NoClassDefFoundError, so
     * later loads go straight to ResourcesCompat.
     */
    private static volatile boolean vectorDrawableEnabled = true;

    public static Drawable load(Context ourContext, Context targetContext, int id) {
        return loadDrawable(ourContext, targetContext, id, (Resources.Theme)null);
    }

    public static Drawable loadWithTheme(Context context, int id, Resources.Theme theme) {
        return loadDrawable(context, context, id, theme);
    }

    private static Drawable loadDrawable(Context ourContext, Context targetContext, int id, Resources.Theme theme) {
        try {
            if (vectorDrawableEnabled) {
                return loadVectorDrawable(targetContext, id, theme);
            }
        } catch (NoClassDefFoundError e) {
            vectorDrawableEnabled = false;
        } catch (IllegalStateException e) {
            // An IllegalStateException is rethrown when both contexts share a package name. For
            // another package, loading falls back to ContextCompat with the target context.
            if (ourContext.getPackageName().equals(targetContext.getPackageName())) {
                throw e;
            }

            return ContextCompat.getDrawable(targetContext, id);
        } catch (Resources.NotFoundException e) {
        }

        // Reached after a NotFoundException, after the class error, or when the flag is already
        // off.
        Resources.Theme resolvedTheme;
        if (theme == null) {
            resolvedTheme = targetContext.getTheme();
        } else {
            resolvedTheme = theme;
        }

        return loadFromResources(targetContext, id, resolvedTheme);
    }

    private static Drawable loadFromResources(Context context, int id, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(context.getResources(), id, theme);
    }

    private static Drawable loadVectorDrawable(Context context, int id, Resources.Theme theme) {
        Context resourceContext = context;
        // Wrapping the context applies the requested theme to AppCompatResources, whose call here
        // takes no theme argument.
        if (theme != null) {
            resourceContext = new ContextThemeWrapper(context, theme);
        }

        return AppCompatResources.getDrawable(resourceContext, id);
    }
}
