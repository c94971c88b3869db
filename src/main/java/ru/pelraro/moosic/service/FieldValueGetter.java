/*
 * Reads one field's value from the captured database while buildGraph collects link tables. Any
 * reflection failure is passed on unchecked.
 */
package ru.pelraro.moosic.service;

import java.lang.reflect.Field;

import unnamed.MusicDatabase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class FieldValueGetter extends Lambda<Object> implements Function1<Field, Object> {
    final /* synthetic */ MusicDatabase $db;

    FieldValueGetter(MusicDatabase $db2) {
        super(1);
        this.$db = $db2;
    }

    @Override
    public final Object invoke(Field f) {
        try {
            // The field must already be accessible, which buildGraph ensures before reading.
            return f.get(this.$db);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
