/*
 * Wraps an inflated layout whose root is a FrameLayout in a holder that exposes its VkPassportView
 * child. bind looks the child up by R.id.vkPassport. When the child is absent, it throws a
 * NullPointerException naming the missing resource instead of building a holder with a null field.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.FrameLayout;

import com.uma.musicvl.R;
import com.vk.auth.passport.VkPassportView;

public final class PassportLayoutBinding {

    private final FrameLayout root;

    public final VkPassportView vkPassport;

    private PassportLayoutBinding(FrameLayout root, VkPassportView vkPassport) {
        this.root = root;
        this.vkPassport = vkPassport;
    }

    public static PassportLayoutBinding bind(View rootView) {
        int id;
        // The labeled block lets a failed lookup break out to one error path that still has id for
        // the message.
        missingId:
        {
            id = R.id.vkPassport;
            VkPassportView vkPassport = (VkPassportView) ViewBindings.findChildViewById(rootView, id);
            if (vkPassport == null) {
                break missingId;
            }

            // The cast requires rootView to be a FrameLayout; any other type throws
            // ClassCastException.
            return new PassportLayoutBinding((FrameLayout) rootView, vkPassport);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
