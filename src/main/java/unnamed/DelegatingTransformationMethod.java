/*
 * Text transformation that runs an optional inner TransformationMethod first and EmojiCompat
 * processing second, while focus changes reach only the inner method.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

/**
 * Wraps an optional delegate (a null one skips its step); EmojiCompat, once configured and loaded,
 * then processes the text.
 */
class DelegatingTransformationMethod implements TransformationMethod {

    private final TransformationMethod delegate;

    DelegatingTransformationMethod(TransformationMethod transformationMethod) {
        this.delegate = transformationMethod;
    }

    public TransformationMethod getDelegate() {
        return this.delegate;
    }

    @Override
    public CharSequence getTransformation(CharSequence charSequence, View view) {
        // In edit mode (a layout preview) the text comes back untouched, skipping both the
        // delegate and EmojiCompat.
        if (view.isInEditMode()) {
            return charSequence;
        }
        TransformationMethod transformationMethod = this.delegate;
        if (transformationMethod != null) {
            charSequence = transformationMethod.getTransformation(charSequence, view);
        }
        // If the delegate returned null, or EmojiCompat isn't configured or hasn't loaded
        // successfully, the delegate's result is returned as is.
        if (charSequence != null && EmojiCompat.isConfigured()
                && EmojiCompat.get().getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            return EmojiCompat.get().process(charSequence);
        }
        return charSequence;
    }

    @Override
    public void onFocusChanged(View view, CharSequence charSequence, boolean z, int i, Rect rect) {
        // Focus changes are forwarded only; EmojiCompat plays no part in them.
        TransformationMethod transformationMethod = this.delegate;
        if (transformationMethod != null) {
            transformationMethod.onFocusChanged(view, charSequence, z, i, rect);
        }
    }
}
