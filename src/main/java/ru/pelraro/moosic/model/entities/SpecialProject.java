/*
 * Persistent record of a special project stored in the SpecialProjects table. It is a
 * server-backed entity carrying a cover photo reference, texts, a call-to-action button, a colour
 * scheme and a flag set. Setters for title, subtitle and buttonAction reject null, while
 * description, button text and button link accept it. Colours are plain ints stored as given, and
 * the flag set is fixed per instance and changed in place through getFlags.
 */
package ru.pelraro.moosic.model.entities;

import ru.pelraro.moosic.api.model.GsonSpecialActionType;

import unnamed.Column;
import unnamed.DbTable;
import unnamed.EnumFlags;
import unnamed.ForeignKey;
import kotlin.jvm.internal.Intrinsics;

@DbTable(name = "SpecialProjects")
public class SpecialProject extends ServerBasedEntity implements SpecialProjectId {
    /**
     * Stored in column "cover" as the _id of a row in Photos; 0 until a photo is assigned.
     */
    @Column(name = "cover")
    @ForeignKey(table = "Photos")
    private long coverId;
    private String title = "";
    private String subtitle = "";
    /**
     * Final and without a setter, so callers add or remove flags on the returned object and the
     * change is seen by every holder of this instance.
     */
    private final EnumFlags<Flags> flags = new EnumFlags<>(Flags.class);
    private String description;
    private String buttonText;
    private String buttonLink;
    /**
     * Starts as unknown rather than null, so getButtonAction returns a value even before any
     * server data is applied.
     */
    private GsonSpecialActionType buttonAction = GsonSpecialActionType.unknown;
    private int buttonColor;
    /**
     * These colour defaults hold until the matching setter runs; buttonColor alone starts at 0.
     */
    private int buttonTextColor = -1;
    private int textColor = -1;
    private int backgroundColor = -15395563;
    private int linksColor = -12237499;

    public SpecialProject() {
        // Mask 3 asks the parent constructor to use its defaults for both the id and the server
        // id.
        super(0L, null, 3, null);
    }

    public final long getCoverId() {
        return coverId;
    }

    public final void setCoverId(long id) {
        coverId = id;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final void setSubtitle(String subtitle) {
        Intrinsics.checkNotNullParameter(subtitle, "<set-?>");
        this.subtitle = subtitle;
    }

    public final EnumFlags<Flags> getFlags() {
        return flags;
    }

    public final String getDescription() {
        return description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getButtonText() {
        return buttonText;
    }

    public final void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public final String getButtonLink() {
        return buttonLink;
    }

    public final void setButtonLink(String buttonLink) {
        this.buttonLink = buttonLink;
    }

    public final GsonSpecialActionType getButtonAction() {
        return buttonAction;
    }

    public final void setButtonAction(GsonSpecialActionType gsonSpecialActionType) {
        Intrinsics.checkNotNullParameter(gsonSpecialActionType, "<set-?>");
        buttonAction = gsonSpecialActionType;
    }

    public final int getButtonColor() {
        return buttonColor;
    }

    public final void setButtonColor(int color) {
        buttonColor = color;
    }

    public final int getButtonTextColor() {
        return buttonTextColor;
    }

    public final void setButtonTextColor(int color) {
        buttonTextColor = color;
    }

    public final int getTextColor() {
        return textColor;
    }

    public final void setTextColor(int color) {
        textColor = color;
    }

    public final int getBackgroundColor() {
        return backgroundColor;
    }

    public final void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public final int getLinksColor() {
        return linksColor;
    }

    public final void setLinksColor(int color) {
        linksColor = color;
    }

    /**
     * Returns "SpecialProjects", the same name as the table annotation.
     */
    @Override
    public String getEntityType() {
        return SpecialProjectId.DefaultImpls.getEntityType(this);
    }

    public enum Flags {
        READY,
        BACKGROUND_IS_DARK
    }
}
