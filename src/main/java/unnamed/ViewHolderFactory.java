/*
 * Base for factories that pair a viewType fixed at construction with createViewHolder, which
 * subclasses implement to build a BaseViewHolder4 from an inflater, a parent and a callback.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public abstract class ViewHolderFactory {
    private final int viewType;

    public ViewHolderFactory(int viewType) {
        this.viewType = viewType;
    }

    public final int getViewType() {
        return viewType;
    }

    @NonNull
    public abstract BaseViewHolder4 createViewHolder(@NonNull LayoutInflater inflater,
                                                     @NonNull ViewGroup parent,
                                                     @NonNull DataSourceCallback dataSourceCallback);
}
