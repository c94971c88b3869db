/*
 * Holds typed references to the views of the dialog_delete_menu layout, whose root must be a
 * LinearLayout. inflate creates the layout and passes its root to bind. bind looks up each of the
 * eight child views by id and builds the binding only when every one is found; otherwise it throws
 * and names the first missing id. Callers then use the public fields and getRoot.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.uma.musicvl.R;

public final class DialogDeleteMenuBinding {

    /**
     * Root of the inflated layout, returned by getRoot; the public fields below are views found
     * inside it.
     */
    private final LinearLayout rootView;

    public final ImageView cover;

    public final TextView delete;

    public final TextView deleteFromDevice;

    public final TextView entityType;

    public final FrameLayout entityWindowBg;

    public final ConstraintLayout header;

    public final TextView subtitle;

    public final TextView title;

    private DialogDeleteMenuBinding(LinearLayout rootView, ImageView cover, TextView delete,
            TextView deleteFromDevice, TextView entityType, FrameLayout entityWindowBg,
            ConstraintLayout header, TextView subtitle, TextView title) {
        this.rootView = rootView;
        this.cover = cover;
        this.delete = delete;
        this.deleteFromDevice = deleteFromDevice;
        this.entityType = entityType;
        this.entityWindowBg = entityWindowBg;
        this.header = header;
        this.subtitle = subtitle;
        this.title = title;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogDeleteMenuBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    public static DialogDeleteMenuBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflation always uses attachToParent false, and the view is added by hand afterwards, so
        // bind always receives the layout root and not the parent. If attachToParent is true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.dialog_delete_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogDeleteMenuBinding bind(View rootView) {
        // id always holds the last id looked up, so after a failed lookup it names the view that
        // was missing.
        int id;
        // Each lookup runs only after the previous view was found. The first null drops out of the
        // nested ifs to the break below.
        missingId: {
            id = R.id.cover;
            ImageView cover = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (cover != null) {
                id = R.id.delete;
                TextView delete = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (delete != null) {
                    id = R.id.deleteFromDevice;
                    TextView deleteFromDevice = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (deleteFromDevice != null) {
                        id = R.id.entityType;
                        TextView entityType = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (entityType != null) {
                            id = R.id.entityWindowBg;
                            FrameLayout entityWindowBg = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                            if (entityWindowBg != null) {
                                id = R.id.header;
                                ConstraintLayout header = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                if (header != null) {
                                    id = R.id.subtitle;
                                    TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (subtitle != null) {
                                        id = R.id.title;
                                        TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (title != null) {
                                            // The cast requires the layout root itself to be a
                                            // LinearLayout.
                                            return new DialogDeleteMenuBinding((LinearLayout) rootView,
                                                    cover, delete, deleteFromDevice, entityType,
                                                    entityWindowBg, header, subtitle, title);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Example: if cover is found but delete is not, id still equals R.id.delete, and the
        // message ends with that resource's full name.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
