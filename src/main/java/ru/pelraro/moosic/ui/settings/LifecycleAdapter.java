package ru.pelraro.moosic.ui.settings;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ViewCallbacks;

/**
 * Attaching a holder's view calls onViewAttached and detaching it calls onViewDetached, but only on holders that
 * implement ViewCallbacks. Other holders are left untouched.
 */
public abstract class LifecycleAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    @Override
    public void onViewAttachedToWindow(VH viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        if (viewHolder instanceof ViewCallbacks) {
            ((ViewCallbacks) viewHolder).onViewAttached();
        }
    }

    @Override
    public void onViewDetachedFromWindow(VH viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        if (viewHolder instanceof ViewCallbacks) {
            ((ViewCallbacks) viewHolder).onViewDetached();
        }
    }
}
