package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/**
 * Stand-in of the VK SDK's keyboard helper, which the tree lacks: it hides the soft keyboard through the tree's
 * DimensUtils, for a view or for the activity a context belongs to.
 */
public final class KeyboardHelper {
    public static final KeyboardHelper INSTANCE = new KeyboardHelper();

    private KeyboardHelper() {
    }

    public void hide(View view) {
        DimensUtils.hideKeyboard(view);
    }

    public void hideKeyboard(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            DimensUtils.hideKeyboard((Activity) context);
        }
    }
}
