package com.vk.core.ui.themes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in of the VK SDK's layout placeholder, which the tree lacks: a view that marks where a view made in code
 * goes, and gives that view its place, size and id in the parent.
 */
public class VKPlaceholderView extends View {
    public VKPlaceholderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void replaceWith(View view) {
        ViewGroup parent = (ViewGroup) getParent();
        int index = parent.indexOfChild(this);
        parent.removeViewAt(index);
        view.setId(getId());
        parent.addView(view, index, getLayoutParams());
    }
}
