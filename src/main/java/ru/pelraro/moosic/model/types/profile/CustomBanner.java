/*
 * Banner content with four required object fields. Each getter throws
 * UninitializedPropertyAccessException while its field is still null, and each setter rejects
 * null. statId is a plain int that reads 0 until set.
 */
package ru.pelraro.moosic.model.types.profile;

import kotlin.jvm.internal.Intrinsics;
import ru.pelraro.moosic.model.entities.Photo;

public final class CustomBanner {
    /**
     * These fields are public, so direct writes bypass the setters' null checks. A null written
     * that way shows up only when the matching getter throws.
     */
    public Photo background;
    public String buttonText;
    public String onClick;
    private int statId;
    public String text;

    public final Photo getBackground() {
        Photo background = this.background;
        if (background != null) {
            return background;
        }
        Intrinsics.throwUninitializedPropertyAccessException("background");
        return null;
    }

    public final String getButtonText() {
        String buttonText = this.buttonText;
        if (buttonText != null) {
            return buttonText;
        }
        Intrinsics.throwUninitializedPropertyAccessException("buttonText");
        return null;
    }

    public final String getOnClick() {
        String onClick = this.onClick;
        if (onClick != null) {
            return onClick;
        }
        Intrinsics.throwUninitializedPropertyAccessException("onClick");
        return null;
    }

    public final int getStatId() {
        return this.statId;
    }

    public final String getText() {
        String text = this.text;
        if (text != null) {
            return text;
        }
        Intrinsics.throwUninitializedPropertyAccessException("text");
        return null;
    }

    public final void setBackground(Photo background) {
        Intrinsics.checkNotNullParameter(background, "<set-?>");
        this.background = background;
    }

    public final void setButtonText(String buttonText) {
        Intrinsics.checkNotNullParameter(buttonText, "<set-?>");
        this.buttonText = buttonText;
    }

    public final void setOnClick(String onClick) {
        Intrinsics.checkNotNullParameter(onClick, "<set-?>");
        this.onClick = onClick;
    }

    public final void setStatId(int statId) {
        this.statId = statId;
    }

    public final void setText(String text) {
        Intrinsics.checkNotNullParameter(text, "<set-?>");
        this.text = text;
    }
}
