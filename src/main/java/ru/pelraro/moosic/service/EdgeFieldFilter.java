/*
 * Selects database fields whose declared type is LinkTable or a subtype, so buildGraph can use
 * them as the graph's edges.
 */
package ru.pelraro.moosic.service;

import java.lang.reflect.Field;

import kotlin.jvm.functions.Function1;
import unnamed.LinkTable;
import kotlin.jvm.internal.Lambda;

final class EdgeFieldFilter extends Lambda<Boolean> implements Function1<Field, Boolean> {
    public static final EdgeFieldFilter INSTANCE = new EdgeFieldFilter();

    EdgeFieldFilter() {
        super(1);
    }

    @Override
    public final Boolean invoke(Field it) {
        // The check uses the field's declared type, not its value.
        return Boolean.valueOf(LinkTable.class.isAssignableFrom(it.getType()));
    }
}
