/*
 * Base RecyclerView view holder that binds one ViewItem subtype per row. Subclasses supply bind,
 * and they build their item view through the static inflate4, which routes to the shared Companion
 * instance to inflate a layout resource against the parent.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder3<T extends ViewItem> extends RecyclerView.ViewHolder {

    protected static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        protected final View inflateLayout(ViewGroup parent, int layoutRes) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // Passing attachToRoot false leaves attaching the view to RecyclerView, while the
            // parent still supplies the layout params used during inflation.
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf\u2026layoutRes, parent, false)");
            return view;
        }
    }

    protected static final Companion COMPANION = new Companion(null);

    public BaseViewHolder3(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
    }

    protected static final View inflate4(ViewGroup viewGroup, int layoutRes) {
        return COMPANION.inflateLayout(viewGroup, layoutRes);
    }

    public abstract void bind(T t);
}
