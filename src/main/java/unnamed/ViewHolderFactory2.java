/*
 * Builds RecyclerView holders around views that subclasses supply through createView;
 * createViewHolder wraps each view in an ItemViewHolder, and DEFAULT supplies a TitleItemView
 * showing a fixed title resource.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewHolderFactory2 {

    public static ViewHolderFactory2 DEFAULT =
            new ViewHolderFactory2() {
                @Override
                public final View createView(Context context, ViewGroup parent) {
                    TitleItemView titleView = new TitleItemView(context);
                    titleView.setTitle(ResourceIds14.idsDefault);
                    return titleView;
                }
            };

    public RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent) {
        return new ItemViewHolder(createView(context, parent));
    }

    protected abstract View createView(Context context, ViewGroup parent);

    /**
     * As a non-static inner class, each holder keeps a reference to the factory that created it.
     */
    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        ItemViewHolder(View view) {
            super(view);
            // Width -1 and height -2 are MATCH_PARENT and WRAP_CONTENT, so each row fills the list
            // width and takes the height of its content.
            view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        }
    }
}
