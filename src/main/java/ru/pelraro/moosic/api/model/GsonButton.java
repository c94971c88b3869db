/*
 * Describes a button. actionType, link and text can be read but no method of this class writes
 * them, so they keep whatever value the object was given, null by default. color and textColor
 * start as empty strings, and their setters reject null.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonButton {
    private GsonSpecialActionType actionType;
    private String link;
    private String text;
    /**
     * Starting as an empty string lets getColor and getTextColor return non-null text even when no
     * colour was given.
     */
    private String color = "";
    private String textColor = "";

    public final GsonSpecialActionType getActionType() {
        return this.actionType;
    }

    public final String getColor() {
        return this.color;
    }

    public final String getLink() {
        return this.link;
    }

    public final String getText() {
        return this.text;
    }

    public final String getTextColor() {
        return this.textColor;
    }

    public final void setColor(String color) {
        Intrinsics.checkNotNullParameter(color, "<set-?>");
        this.color = color;
    }

    public final void setTextColor(String textColor) {
        Intrinsics.checkNotNullParameter(textColor, "<set-?>");
        this.textColor = textColor;
    }
}
