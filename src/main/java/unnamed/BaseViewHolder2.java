/*
 * Base RecyclerView holder for items of a CountryException subtype. Subclasses implement bind to
 * fill their views and use the shared static inflate helper to build item views from a layout
 * resource.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder2<T extends CountryException> extends RecyclerView.ViewHolder {
    /**
     * One stateless helper shared by all subclasses; the DefaultConstructorMarker argument only
     * forwards to the private constructor.
     */
    protected static final ViewInflater inflater = new ViewInflater((DefaultConstructorMarker) null);

    public abstract void bind(T t);

    public BaseViewHolder2(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
    }

    protected static final View inflate(ViewGroup parent, int res) {
        return inflater.inflate3(parent, res);
    }

    protected static final class ViewInflater {
        private ViewInflater() {
        }

        public ViewInflater(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        protected final View inflate3(ViewGroup parent, int res) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // With attachToRoot false, the view gets the parent's layout params but is not added
            // to it; RecyclerView attaches the view itself.
            View inflate = LayoutInflater.from(parent.getContext()).inflate(res, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf\u2026layoutRes, parent, false)");
            return inflate;
        }
    }
}
