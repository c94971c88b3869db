/*
 * Kotlin Function1 of arity 1 that maps an EntityId to its id; LinkTable.deleteByParents uses the
 * shared INSTANCE to turn parents into ids.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ru.pelraro.moosic.model.types.EntityId;

final class IdSelector extends Lambda implements Function1 {

    public static final IdSelector INSTANCE = new IdSelector();

    IdSelector() {
        super(1);
    }

    public final Long invoke(EntityId it) {
        return it.get_id();
    }

    @Override
    public Object invoke(Object p) {
        return this.invoke((EntityId) p);
    }
}
