package ru.pelraro.moosic.ui.settings;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ViewCallbacks;

/**
 * F calls accept and G calls refresh, but only on holders that implement ViewCallbacks. Other
 * holders are left untouched.
 */
public abstract class LifecycleAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    @Override
    public void F(VH viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        if (viewHolder instanceof ViewCallbacks) {
            ((ViewCallbacks) viewHolder).accept();
        }
    }

    @Override
    public void G(VH viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        if (viewHolder instanceof ViewCallbacks) {
            ((ViewCallbacks) viewHolder).refresh();
        }
    }
}
