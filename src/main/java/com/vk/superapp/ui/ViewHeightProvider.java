/*
 * Returns the layout's current height, boxed, each time it is invoked. The corner painter
 * therefore reads the live size instead of a value fixed at construction.
 */
package com.vk.superapp.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ViewHeightProvider extends Lambda implements Function0 {
    final VkRoundedTopFrameLayout layout;

    ViewHeightProvider(VkRoundedTopFrameLayout layout) {
        super(0);
        this.layout = layout;
    }

    @Override
    public final Object invoke() {
        return this.layout.getHeight();
    }
}
