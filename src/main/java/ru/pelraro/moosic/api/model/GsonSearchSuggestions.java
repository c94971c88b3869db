/*
 * Suggestions reply; its data object is created up front and the setter refuses null, so getData
 * never yields null.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonSearchSuggestions extends GsonResponse {
    private GsonSearchSuggestionsData data = new GsonSearchSuggestionsData();

    public final GsonSearchSuggestionsData getData() {
        return this.data;
    }

    public final void setData(GsonSearchSuggestionsData data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.data = data;
    }
}
