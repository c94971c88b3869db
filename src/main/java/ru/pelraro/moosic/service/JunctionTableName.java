/*
 * Gives a node's table name, the key buildGraph uses to index nodes and then to resolve foreign
 * keys and link ends.
 */
package ru.pelraro.moosic.service;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class JunctionTableName extends Lambda<String> implements Function1<DbGCService.TableNode, String> {
    public static final JunctionTableName INSTANCE = new JunctionTableName();

    JunctionTableName() {
        super(1);
    }

    @Override
    public final String invoke(DbGCService.TableNode j) {
        Intrinsics.checkNotNullParameter(j, "j");
        return j.getDao().getTableName();
    }
}
