/*
 * Mutable tag holder with a required name, an optional description, optional artist names and a
 * cover photo fixed at construction.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonTag extends GsonBaseEntry {
    /**
     * Final, created with the tag and without a setter, so getCover never returns null.
     */
    private final GsonPhoto cover = new GsonPhoto();
    private String description;
    public String name;
    /**
     * Has no default and the setter accepts null, so getRelevantArtistsNames may return null.
     */
    private String[] relevantArtistsNames;

    public final GsonPhoto getCover() {
        return this.cover;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getName() {
        String name = this.name;
        if (name != null) {
            return name;
        }
        Intrinsics.throwUninitializedPropertyAccessException("name");
        return null;
    }

    public final String[] getRelevantArtistsNames() {
        return this.relevantArtistsNames;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setRelevantArtistsNames(String[] relevantArtistsNames) {
        this.relevantArtistsNames = relevantArtistsNames;
    }

    /**
     * Builds "GsonTag(" followed by the inherited apiId, a space, the name in single quotes and
     * ")"; because it calls getName, it throws when name was never set.
     */
    @Override
    public String toString() {
        return "GsonTag(" + this.apiId + " '" + getName() + "')";
    }
}
