/*
 * Abstract hooks for finding views by id and reporting window animations, with a default that
 * creates fragments by class name.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class FragmentHost {
    public abstract View onFindViewById(int id);

    public abstract boolean onHasWindowAnimations();

    @Deprecated
    public Fragment onGetLayoutInflater(Context context, String className, Bundle args) {
        return Fragment.instantiate(context, className, args);
    }
}
