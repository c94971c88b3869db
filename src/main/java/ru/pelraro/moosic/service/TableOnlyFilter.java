package ru.pelraro.moosic.service;

import unnamed.EntityStorage;
import kotlin.jvm.functions.Function1;
import unnamed.LinkTable;
import kotlin.jvm.internal.Lambda;

/**
 * Keeps dao fields that are plain tables; link tables also extend EntityStorage and are excluded
 * so they act only as edges.
 */
final class TableOnlyFilter extends Lambda<Boolean> implements Function1<Object, Boolean> {
    public static final TableOnlyFilter INSTANCE = new TableOnlyFilter();

    TableOnlyFilter() {
        super(1);
    }

    @Override
    public final Boolean invoke(Object it) {
        return Boolean.valueOf((it instanceof EntityStorage) && !(it instanceof LinkTable));
    }
}
