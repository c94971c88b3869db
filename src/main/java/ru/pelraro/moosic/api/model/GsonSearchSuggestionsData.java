/*
 * Holds suggestion strings. getSuggestions throws until the array is assigned, while an assigned
 * empty array reads back as empty; setSuggestions rejects null.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonSearchSuggestionsData {
    public String[] suggestions;

    public final String[] getSuggestions() {
        String[] suggestions = this.suggestions;
        if (suggestions != null) {
            return suggestions;
        }
        Intrinsics.throwUninitializedPropertyAccessException("suggestions");
        return null;
    }

    public final void setSuggestions(String[] suggestions) {
        Intrinsics.checkNotNullParameter(suggestions, "<set-?>");
        this.suggestions = suggestions;
    }
}
