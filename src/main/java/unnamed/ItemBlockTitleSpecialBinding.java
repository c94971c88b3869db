/*
 * View binding for a title-block item. inflate loads the layout and hands its root to bind, which
 * looks up the show-all image and the title text and returns them in a holder. The root
 * FrameLayout is kept both as rootFrame and as rootLayout.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.uma.musicvl.R;

public final class ItemBlockTitleSpecialBinding {

    private final FrameLayout rootFrame;

    public final FrameLayout rootLayout;

    public final ImageView showAllView;

    public final TextView titleView;

    private ItemBlockTitleSpecialBinding(FrameLayout rootFrame, FrameLayout rootLayout, ImageView showAllView, TextView titleView) {
        this.rootFrame = rootFrame;
        this.rootLayout = rootLayout;
        this.showAllView = showAllView;
        this.titleView = titleView;
    }

    public static ItemBlockTitleSpecialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the returned view as the layout root rather
        // than the parent, so bind searches the right tree; parent still supplies the layout
        // params.
        View view = inflater.inflate(R.layout.item_block_title_special, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    public static ItemBlockTitleSpecialBinding bind(View view) {
        FrameLayout rootFrame = (FrameLayout) view;
        // i holds the id currently being looked up, so when showAll is found but title is missing
        // the exception names title.
        int i = R.id.showAll;
        ImageView showAllView = (ImageView) ViewBindings.findChildViewById(view, R.id.showAll);
        if (showAllView != null) {
            i = R.id.title;
            TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.title);
            if (titleView != null) {
                return new ItemBlockTitleSpecialBinding(rootFrame, rootFrame, showAllView, titleView);
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public FrameLayout getRootFrame() {
        return rootFrame;
    }
}
