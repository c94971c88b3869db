/*
 * Android view carrying public text, mode and icon fields; its shown code only passes the context
 * to View.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public class TextIconView extends View {
    public CharSequence text;
    public int mode;
    public Drawable icon;

    public TextIconView(Context context) {
        super(context);
    }
}
