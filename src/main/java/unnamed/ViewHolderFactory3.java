/*
 * Creates RecyclerView view holders for one item view type. Subclasses supply createView, and
 * DEFAULT inflates a fixed layout without attaching it to the parent. createViewHolder then wraps
 * the view in SimpleViewHolder, which sets the layout params from createLayoutParams and replaces
 * any the inflated view carried.
 */
package unnamed;

import com.uma.musicvl.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewHolderFactory3 {
    public static ViewHolderFactory3 DEFAULT = new ViewHolderFactory3() {

        @Override
        public final View createView(Context context, ViewGroup parent) {
            return LayoutInflater.from(context).inflate(R.layout.layout3, parent, false);
        }
    };

    protected abstract View createView(Context context, ViewGroup parent);

    /**
     * Subclasses override this to give each factory its own view type.
     */
    public int getItemViewType() {
        return 2147483597;
    }

    protected ViewGroup.LayoutParams createLayoutParams() {
        return new RecyclerView.LayoutParams(-1, -2);
    }

    public RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent) {
        return new SimpleViewHolder(createView(context, parent), createLayoutParams());
    }

    protected static final class SimpleViewHolder extends RecyclerView.ViewHolder {
        SimpleViewHolder(View v, ViewGroup.LayoutParams params) {
            super(v);
            // Params are set on the view here, so overriding createLayoutParams is the one place
            // to change item sizing.
            v.setLayoutParams(params);
        }
    }
}
