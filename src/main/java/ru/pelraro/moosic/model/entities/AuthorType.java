package ru.pelraro.moosic.model.entities;

/**
 * Declaration order fixes ordinal(): NONE is 0 and ARTIST is 3.
 */
public enum AuthorType {
    NONE,
    USER,
    GROUP,
    ARTIST
}
