/*
 * Lists the kinds of recommendation block an update-feed event can carry; blocks start as NONE.
 */
package ru.pelraro.moosic.model.entities;

public enum UpdatesFeedRecommendBlockType {
    NONE,
    HEADER,
    USERS,
    ARTISTS,
    GROUPS,
    CURATORS;
}
