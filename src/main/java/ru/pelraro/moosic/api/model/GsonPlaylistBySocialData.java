/*
 * Holder for the single GsonPlaylistBySocialUnit returned inside GsonPlaylistBySocialResponse;
 * unit starts null, and getUnit throws UninitializedPropertyAccessException until it is set.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonPlaylistBySocialData {
    public GsonPlaylistBySocialUnit unit;

    public final GsonPlaylistBySocialUnit getUnit() {
        GsonPlaylistBySocialUnit gsonPlaylistBySocialUnit = this.unit;
        if (gsonPlaylistBySocialUnit == null) {
            Intrinsics.throwUninitializedPropertyAccessException("unit");
            return null;
        }
        return gsonPlaylistBySocialUnit;
    }

    /**
     * Because null is refused, a unit set here cannot later be cleared through this setter.
     */
    public final void setUnit(GsonPlaylistBySocialUnit gsonPlaylistBySocialUnit) {
        Intrinsics.checkNotNullParameter(gsonPlaylistBySocialUnit, "<set-?>");
        this.unit = gsonPlaylistBySocialUnit;
    }
}
