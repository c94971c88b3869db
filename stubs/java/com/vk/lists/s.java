package com.vk.lists;

/** Stand-in of the VK SDK's list layout settings (the lists library), which the tree lacks: the layout kinds. */
public final class s {
    public enum if_ {
        LINEAR,
        GRID
    }

    private s() {
    }
}
