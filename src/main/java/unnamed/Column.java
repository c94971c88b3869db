/*
 * Runtime-retained annotation for fields that sets a column's name, length, primary-key, not-null
 * and unique flags, and how a null or unique conflict is resolved; being kept at runtime, it can
 * be read by reflection.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    String name() default "";

    /**
     * The -1 default lies outside any real length, so it can mark a length that was not given.
     */
    int length() default -1;

    boolean primaryKey() default false;

    boolean notNull() default false;

    boolean nullIfDefault() default false;

    boolean unique() default false;

    ConflictResolution onNullConflict() default ConflictResolution.FAIL;

    ConflictResolution onUniqueConflict() default ConflictResolution.FAIL;
}
