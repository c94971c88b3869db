package unnamed;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Stand-in of the VK SDK's base of its "enter your password again" screen, which the tree lacks: it shows the
 * screen's layout in the screen's own theme.
 */
public abstract class BaseAskPasswordFragment extends Fragment {
    public abstract int getThemeRes();

    protected abstract int getLayoutRes();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater themed = inflater.cloneInContext(new ContextThemeWrapper(requireContext(), getThemeRes()));
        return themed.inflate(getLayoutRes(), container, false);
    }
}
