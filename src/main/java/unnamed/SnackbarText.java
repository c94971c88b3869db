/*
 * Shows a short text message in a CustomSnackbar inside the current activity, which must implement
 * SnackbarHost. The constructor fixes the text and white-on-black colors. show fetches the
 * activity, asks it for a container, builds the snackbar, lets the host configure it, and then
 * sets text and an optional action. The sizes come from overridable getters that the base class
 * does not provide.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.pelraro.moosic.ui.snackbar.CustomSnackbar;

public class SnackbarText {
    private Function1<? super View, Unit> actionListener;
    private final String text;

    private final int textColor;

    private final int backgroundColor;

    private String actionText;
    private final int actionColor;

    /**
     * Formats only when args are given. For example, ("%d songs", 3) becomes "3 songs", while with
     * no args the text is kept as is, including any literal %.
     */
    public SnackbarText(String text, Object... args) {
        if (!(args.length == 0)) {
            String str = String.format(text, Arrays.copyOf(args, args.length));
            text = str;
        }
        this.text = text;
        this.textColor = Color.WHITE;
        this.backgroundColor = Color.BLACK;
        this.actionColor = Color.WHITE;
    }

    /**
     * Adapts a Function1 to the click lambda built in show, passing the clicked view through.
     */
    private static final void dispatchAction(Function1 listener, View view) {
        listener.invoke(view);
    }

    // The sizes below are supplied by subclasses
    protected int getIconSize() {
        // throw null raises NullPointerException, so show fails unless a subclass overrides all
        // three size getters.
        throw null;
    }

    protected int getTextSize() {
        throw null;
    }

    protected int getActionTextSize() {
        throw null;
    }

    public final void show() {
        // With no current activity, an activity that is not a SnackbarHost, or a null container,
        // show returns without displaying anything or reporting why.
        androidx.appcompat.app.AppCompatActivity activity = App2.getSessionTracker().getActivity();
        if (activity == null) {
            return;
        }
        if (!(activity instanceof SnackbarHost)) {
            return;
        }
        CustomSnackbar.Companion companion = CustomSnackbar.COMPANION;
        ViewGroup container = ((SnackbarHost) activity).getSnackbarContainer();
        if (container == null) {
            return;
        }
        CustomSnackbar customSnackbarMake = companion.make(container, 2000, getIconSize());
        ((SnackbarHost) activity).configureSnackbar(customSnackbarMake);
        customSnackbarMake.setText(this.text, getTextSize());
        String str = this.actionText;
        // An action is added only when both the label and the listener are set. Either one alone
        // is ignored.
        if (str != null && this.actionListener != null) {
            int actionTextSize = getActionTextSize();
            // Copied to a local before the lambda captures it, so the click uses the listener as
            // it was when show ran.
            final Function1<? super View, Unit> listener = this.actionListener;
            customSnackbarMake.setAction(str, actionTextSize, view -> dispatchAction(listener, view));
        }
        customSnackbarMake.show();
    }
}
