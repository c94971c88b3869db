/*
 * Callback told when a fragment is attached, along with its FragmentManager.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface FragmentAttachListener {
    void onFragmentAttached(androidx.fragment.app.FragmentManager manager, Fragment fragment);
}
