/*
 * Copying runs in two passes. copyFields first records the source's eligible values by field name,
 * then walks the target's fields and either assigns each value or recurses into it. collectFields
 * supplies the field list for both objects. Fields are matched only by name, so source and target
 * can be unrelated classes. Anything thrown along the way escapes unwrapped through rethrow.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Reflection;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Copies non-null, non-static, non-transient field values from one object to another by field name,
 * descending into nested objects whose types do not match directly.
 */
public final class FieldCopier {

    public static final FieldCopier instance = new FieldCopier();

    private FieldCopier() {
    }

    // Collects declared fields of the class hierarchy up to Object; subclass fields are overridden by superclass ones of the same name.
    private final Collection<Field> collectFields(Object obj) {
        Class cls;
        // The map is keyed by field name, so each name appears at most once in the result.
        Map declaredFields = new HashMap();

        // The loop stops before Object, so Object's own fields are never collected.
        for (cls = obj.getClass(); !Intrinsics.areEqual(cls, Object.class); cls = cls.getSuperclass()) {
            Field[] klassDeclaredFields = cls.getDeclaredFields();
            Intrinsics.checkNotNullExpressionValue(klassDeclaredFields, "jClass.declaredFields");

            for (Field field : klassDeclaredFields) {
                String fieldName = field.getName();
                Intrinsics.checkNotNullExpressionValue(fieldName, "field.name");
                Intrinsics.checkNotNullExpressionValue(field, "field");
                declaredFields.put(fieldName, field);
            }

            Class superClass = cls.getSuperclass();
            if (superClass == null) {
                break;
            }
        }

        Collection fields = declaredFields.values();
        Intrinsics.checkNotNullExpressionValue(fields, "declaredFields.values");
        return fields;
    }

    public final void copyFields(Object from, Object to) {
        try {
            Intrinsics.checkNotNullParameter(from, "from");
            Intrinsics.checkNotNullParameter(to, "to");
            Map fromValues = new HashMap();

            // This source pass fills a snapshot of values, keyed by name, before any target field
            // is written.
            for (Field field : this.collectFields(from)) {
                int mod = field.getModifiers();
                if (!Modifier.isTransient(mod) && !Modifier.isStatic(mod)) {
                    if (!field.isAccessible()) {
                        field.setAccessible(true);
                    }

                    Object fieldValue = field.get(from);
                    // Null values are not recorded, so a null in the source never clears the
                    // target's field.
                    if (fieldValue != null) {
                        String fieldName = field.getName();
                        Intrinsics.checkNotNullExpressionValue(fieldName, "field.name");
                        fromValues.put(fieldName, fieldValue);
                    }
                }
            }

            // The target's fields are collected on their own, so a name that exists in only one of
            // the two classes is ignored.
            Iterable<Field> targetFields = this.collectFields(to);

            for (Field field : targetFields) {
                int mod = field.getModifiers();
                if (!Modifier.isTransient(mod) && !Modifier.isStatic(mod)) {
                    // A name that is missing from the source, or was null there, gives null here
                    // and is skipped.
                    Object value = fromValues.get(field.getName());
                    if (value != null) {
                        if (!field.isAccessible()) {
                            field.setAccessible(true);
                        }

                        // Assign directly when the type matches, also for a primitive field holding its boxed value.
                        if (Intrinsics.areEqual(field.getType(), value.getClass())
                                || Intrinsics.areEqual(JvmClassMappingKt.getJavaPrimitiveType(
                                        Reflection.getOrCreateKotlinClass(value.getClass())), field.getType())) {
                            field.set(to, value);
                        } else if (JvmClassMappingKt.getJavaPrimitiveType(
                                        Reflection.getOrCreateKotlinClass(value.getClass())) == null
                                && !Modifier.isAbstract(field.getType().getModifiers())) {
                            // Reached when the types differ. A value that is not a boxed
                            // primitive, going into a non-abstract field type, recurses into the
                            // target's current object. A boxed value of another primitive, such as
                            // an Integer for a long field, matches neither branch and is skipped.
                            // So is any field of interface type, such as List.
                            Object target = field.get(to);
                            // A null target object stays null, because no instance is created to
                            // receive the nested values.
                            if (target != null) {
                                this.copyFields(value, target);
                            }
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            // Checked reflection exceptions pass out unchanged, not wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
