/*
 * Wraps a plain table dao in a new TableNode with empty relation lists, which buildGraph fills
 * afterwards.
 */
package ru.pelraro.moosic.service;

import unnamed.EntityStorage;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ToTableNode extends Lambda<DbGCService.TableNode> implements Function1<EntityStorage<?, ?>, DbGCService.TableNode> {
    public static final ToTableNode INSTANCE = new ToTableNode();

    ToTableNode() {
        super(1);
    }

    @Override
    public final DbGCService.TableNode invoke(EntityStorage<?, ?> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Each call makes a fresh node, so a dao read twice gives two nodes.
        return new DbGCService.TableNode(it);
    }
}
