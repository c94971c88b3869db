package ru.pelraro.moosic.api.model;

/** The resource a custom music unit (GsonTypedObject) points at; MusicUnit keeps its type. */
public final class GsonCustomMusicUnitResource {
    public enum Type {
        unknown
    }
}
