/*
 * Lets callers test and select items by index, reporting changes to a listener as int arrays.
 */
package com.my.target;

public interface ItemSelector {

    void setListener(SelectionListener selectionListener);

    void onSelected(int i);

    boolean canSelect(int i);

    interface SelectionListener {
        void onItemsChanged(int[] iArr);
    }
}
