package com.vk.lists;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in of the VK SDK's paged list view (the lists library), which the tree lacks: a RecyclerView that
 * f.s binds to a paging helper. The members keep the names the SDK's callers give them.
 */
public class RecyclerPaginatedView extends FrameLayout {
    private final RecyclerView recyclerView;

    public RecyclerPaginatedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }

    /** Starts setting the list's layout of the kind; s() applies it. */
    public LayoutSetter do__2(s.if_ kind) {
        return new LayoutSetter(kind);
    }

    public final class LayoutSetter {
        private final s.if_ kind;

        LayoutSetter(s.if_ kind) {
            this.kind = kind;
        }

        public void s() {
            recyclerView.setLayoutManager(kind == s.if_.GRID
                    ? new GridLayoutManager(getContext(), 2)
                    : new LinearLayoutManager(getContext()));
        }
    }
}
