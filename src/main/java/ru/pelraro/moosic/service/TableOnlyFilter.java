package ru.pelraro.moosic.service;

import unnamed.EntityStorage;
import unnamed.Function12;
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

    @Override // unnamed.Function12
    public final Boolean invoke(Object it) {
        return Boolean.valueOf((it instanceof EntityStorage) && !(it instanceof LinkTable));
    }
}
