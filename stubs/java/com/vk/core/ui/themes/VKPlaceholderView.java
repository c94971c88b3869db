package com.vk.core.ui.themes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in of the VK SDK's placeholder view, which the tree lacks: an empty view that a screen replaces with a view it
 * builds in code, which takes its place, size and id in the layout.
 */
public class VKPlaceholderView extends View {
    public VKPlaceholderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void replaceWith(View view) {
        new__3(view);
    }

    public void new__3(View view) {
        ViewGroup parent = (ViewGroup) getParent();
        int index = parent.indexOfChild(this);
        parent.removeViewAt(index);
        view.setId(getId());
        parent.addView(view, index, getLayoutParams());
    }
}
