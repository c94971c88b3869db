/*
 * An enum with one constant, CLOSEABLE, and no fields or methods.
 */
package ru.pelraro.moosic.model.entities;

public enum Flags {
    CLOSEABLE
}
