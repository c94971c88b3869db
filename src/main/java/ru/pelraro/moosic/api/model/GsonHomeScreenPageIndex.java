/*
 * One home-screen entry pairing a source string with a MusicPageType; both fields may be null,
 * since neither getters nor setters check them.
 */
package ru.pelraro.moosic.api.model;

public final class GsonHomeScreenPageIndex {
    private String source;
    private MusicPageType type;

    public final String getSource() {
        return this.source;
    }

    public final MusicPageType getType() {
        return this.type;
    }

    public final void setSource(String str) {
        this.source = str;
    }

    public final void setType(MusicPageType musicPageType) {
        this.type = musicPageType;
    }
}
