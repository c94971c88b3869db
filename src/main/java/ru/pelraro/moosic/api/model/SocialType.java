/*
 * Three social type constants; ordinals run unk, ok, vk.
 */
package ru.pelraro.moosic.api.model;

public enum SocialType {
    unk,
    ok,
    vk;
}
