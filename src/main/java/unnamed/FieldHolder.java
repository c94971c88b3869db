package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Field;

/**
 * Holds a reflected field.
 */
public final class FieldHolder  {
    private final Field field;

    /**
     * @param field the field to be held
     */
    public FieldHolder(Field field) {
        // The field is checked before it is stored and is final, so it is never reassigned.
        Intrinsics.checkNotNull(field);
        this.field = field;
    }
}
