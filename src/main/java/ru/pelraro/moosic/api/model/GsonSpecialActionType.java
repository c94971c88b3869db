/*
 * Kinds of special action: link, subscription, miniapp, or unknown.
 */
package ru.pelraro.moosic.api.model;

public enum GsonSpecialActionType {
    link,
    subscription,
    miniapp,
    unknown
}
