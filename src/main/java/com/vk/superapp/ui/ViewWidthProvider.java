/*
 * Returns the layout's current width as an Integer on every invocation. This lets the corner
 * painter read the view's live width lazily.
 */
package com.vk.superapp.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ViewWidthProvider extends Lambda implements Function0 {
    final VkRoundedTopFrameLayout layout;

    ViewWidthProvider(VkRoundedTopFrameLayout layout) {
        super(0);
        this.layout = layout;
    }

    @Override
    public final Object invoke() {
        return Integer.valueOf(this.layout.getWidth());
    }
}
