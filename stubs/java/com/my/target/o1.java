// Stand-in for the carousel list view of the myTarget ad SDK (not served here): a horizontal RecyclerView.
package com.my.target;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class o1 extends RecyclerView {
    public o1(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }
}
