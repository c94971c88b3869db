package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;

/** Stand-in of the VK SDK's message dialog with an icon, which the tree lacks: a plain alert dialog with a tinted icon. */
public final class ShortcutDialog {
    private final AlertDialog dialog;

    private ShortcutDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public static final class Builder {
        private final Context context;
        private CharSequence message;
        private int iconId;
        private int iconColor;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setIcon(int iconId) {
            this.iconId = iconId;
            return this;
        }

        public Builder setIconColor(int iconColor) {
            this.iconColor = iconColor;
            return this;
        }

        public ShortcutDialog build() {
            Drawable icon = context.getDrawable(iconId).mutate();
            icon.setTint(iconColor);
            return new ShortcutDialog(new AlertDialog.Builder(context).setIcon(icon).setMessage(message)
                    .setPositiveButton(android.R.string.ok, null).create());
        }
    }
}
