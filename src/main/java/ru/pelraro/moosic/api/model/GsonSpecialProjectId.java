/*
 * Subclass of GsonBaseEntry that adds no fields or methods of its own.
 */
package ru.pelraro.moosic.api.model;

public class GsonSpecialProjectId extends GsonBaseEntry {
}
