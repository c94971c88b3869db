package unnamed;

import android.view.ViewGroup;

import ru.pelraro.moosic.ui.snackbar.CustomSnackbar;

/**
 * An activity that shows SnackbarText messages: the container they go into (null while none can
 * be shown) and a last say on each snackbar before it is shown.
 */
public interface SnackbarHost {
    ViewGroup getSnackbarContainer();

    void configureSnackbar(CustomSnackbar snackbar);
}
