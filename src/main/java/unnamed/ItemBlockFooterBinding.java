/*
 * Wraps the item_block_footer layout, a FrameLayout root with a single text view. Both inflate
 * overloads end in bind, which returns an instance when the text view is found under the root and
 * otherwise throws a NullPointerException naming its id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.uma.musicvl.R;

/** Binding for the item_block_footer layout: bind finds every view or throws. */
public final class ItemBlockFooterBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView text;

    private ItemBlockFooterBinding(FrameLayout rootView, TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBlockFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBlockFooterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root takes layout params from parent but is attached only through the addView call
        // below, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_block_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBlockFooterBinding bind(@NonNull View rootView) {
        int id;
        // With one lookup the break can only come from the text view, so the message always names
        // R.id.text.
        missingId: {
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }
            return new ItemBlockFooterBinding((FrameLayout) rootView, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is thrown before any instance is created, so a caller never receives a
        // binding with a null text field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
