/*
 * Wraps the item_block_feed layout: a FrameLayout root holding author and date texts, an avatar
 * image, an ExpandableTextView and a feed image. inflate creates the tree and delegates to bind.
 * bind resolves the children in order and builds the instance only when all are found, throwing a
 * NullPointerException that names the first absent id. The root is exposed twice, through getRoot
 * and as feedItemLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.uma.musicvl.R;
import ru.pelraro.moosic.ui.base.views.ExpandableTextView;

/** Binding for the item_block_feed layout: bind finds every view or throws. */
public final class ItemBlockFeedBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * Same object as rootView; bind assigns the cast root here instead of searching for it.
     */
    @NonNull
    public final FrameLayout feedItemLayout;
    @NonNull
    public final TextView author;
    @NonNull
    public final TextView date;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final ExpandableTextView text;
    @NonNull
    public final ImageView feedItemImage;

    private ItemBlockFeedBinding(FrameLayout rootView, FrameLayout feedItemLayout, TextView author, TextView date, ImageView avatar, ExpandableTextView text, ImageView feedItemImage) {
        this.rootView = rootView;
        this.feedItemLayout = feedItemLayout;
        this.author = author;
        this.date = date;
        this.avatar = avatar;
        this.text = text;
        this.feedItemImage = feedItemImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBlockFeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBlockFeedBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root the parent's layout
        // params. The explicit addView then attaches it only on request, so parent must not be
        // null in that case.
        View root = inflater.inflate(R.layout.item_block_feed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBlockFeedBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.feedItemLayout;
            // The root is used directly rather than looked up, so no missing-view check applies;
            // id is overwritten on the next line before it can be reported.
            FrameLayout feedItemLayout = (FrameLayout) rootView;
            id = R.id.author;
            TextView author = ViewBindings.findChildViewById(rootView, id);
            if (author == null) {
                break missingId;
            }
            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }
            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }
            id = R.id.text;
            // The lookup is generic, so the result is cast to ExpandableTextView on assignment; a
            // view of another class under this id throws ClassCastException.
            ExpandableTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }
            id = R.id.feedItemImage;
            ImageView feedItemImage = ViewBindings.findChildViewById(rootView, id);
            if (feedItemImage == null) {
                break missingId;
            }
            return new ItemBlockFeedBinding((FrameLayout) rootView, feedItemLayout, author, date, avatar, text, feedItemImage);
        }
        // id holds the last id tried, for example R.id.avatar when author and date were found but
        // avatar was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
