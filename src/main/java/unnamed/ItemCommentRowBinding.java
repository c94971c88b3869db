/*
 * View binding for the comment row layout. It either inflates the layout or wraps an existing
 * root, then resolves the title and subtitle text views and throws at once if either is absent.
 * bind casts the root, so the layout's root must be a ConstraintLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.uma.musicvl.R;

public final class ItemCommentRowBinding {

    private final ConstraintLayout rootView;

    public final TextView subtitleView;

    public final TextView titleView;

    private ItemCommentRowBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.subtitleView = textView;
        this.titleView = textView2;
    }

    public static ItemCommentRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The view is inflated without attaching, so the parent only supplies layout params. The
        // view is added to the parent only when z is true.
        View inflate = layoutInflater.inflate(R.layout.item_comment_row, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemCommentRowBinding bind(View view) {
        // i holds the id being looked up, so the exception names the first missing view. For
        // example, if subtitle exists but title does not, the message names title.
        int i = R.id.subtitle;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.subtitle);
        if (textView != null) {
            i = R.id.title;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.title);
            if (textView2 != null) {
                return new ItemCommentRowBinding((ConstraintLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
