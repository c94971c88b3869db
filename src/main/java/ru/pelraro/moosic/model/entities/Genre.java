/*
 * Persists a genre as a Genres row holding a title, an icon photo id and two gradient colors. It
 * builds on ServerBasedEntity, starting from id 0. The entity type comes from
 * GenreId.DefaultImpls. The title starts empty and its setter rejects null.
 */
package ru.pelraro.moosic.model.entities;

import unnamed.Column;
import unnamed.ForeignKey;
import kotlin.jvm.internal.Intrinsics;
import unnamed.DbTable;

@DbTable(name = "Genres")
public class Genre extends ServerBasedEntity implements GenreId {
    /**
     * Row id in Photos, stored in column "icon"; 0 until set.
     */
    @Column(name = "icon")
    @ForeignKey(table = "Photos")
    private long iconId;
    /**
     * Both gradient colors start at the same value, so an unset gradient is a single flat color.
     */
    private int gradientFirstColor = -12237499;
    private int gradientSecondColor = -12237499;
    private String title = "";

    public Genre() {
        // Passes id 0, a null server id and mask 3, the same call FeedPromoPostId makes.
        super(0L, null, 3, null);
    }

    @Override
    public String getEntityType() {
        return GenreId.DefaultImpls.getEntityType(this);
    }

    public final int getGradientFirstColor() {
        return this.gradientFirstColor;
    }

    public final int getGradientSecondColor() {
        return this.gradientSecondColor;
    }

    public final long getIconId() {
        return this.iconId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setGradientFirstColor(int gradientFirstColor) {
        this.gradientFirstColor = gradientFirstColor;
    }

    public final void setGradientSecondColor(int gradientSecondColor) {
        this.gradientSecondColor = gradientSecondColor;
    }

    public final void setIconId(long iconId) {
        this.iconId = iconId;
    }

    public final void setTitle(String title) {
        Intrinsics.checkParameterIsNotNull(title, "<set-?>");
        this.title = title;
    }
}
