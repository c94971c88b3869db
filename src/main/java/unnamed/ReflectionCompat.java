/*
 * Exposes static entry points that each forward to one shared ReflectionFactory. The factory is
 * chosen once in the static initializer: an instance of the full Kotlin reflection implementation
 * when that class loads and casts, otherwise a plain ReflectionFactory.
 */
package unnamed;

public class ReflectionCompat {
    private static ReflectionFactory factory;
    private static final KotlinClassRef[] EMPTY_ARRAY;

    public static KotlinClassRef getOrCreateKotlinClass(Class jClass) {
        return factory.new__3(jClass);
    }

    public static KotlinPackageRef getOrCreateKotlinPackage(Class jClass) {
        return factory.b(jClass, "");
    }

    public static ResultSource getFunction(FunctionRef function) {
        return factory.s(function);
    }

    public static ReflectedProperty getProperty(ReflectiveProperty property0) {
        return factory.v(property0);
    }

    public static ValueSource getMutableProperty(AsyncResultTask property1) {
        return factory.if__3(property1);
    }

    public static String renderLambda(Lambda lambda) {
        return factory.x(lambda);
    }

    public static ReflectedType typeOf(TypeDescriptor descriptor) {
        return factory.d(descriptor);
    }

    public static String renderFunction(ArityFunction lambda) {
        return factory.try__2(lambda);
    }

    static {
        ReflectionFactory factory;
        try {
            // Loaded by name so this class works whether or not the reflection implementation is
            // on the classpath; any of the caught failures leaves factory null.
            Object impl = Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
            factory = (ReflectionFactory) impl;
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            factory = null;
        }

        if (factory == null) {
            factory = new ReflectionFactory();
        }

        ReflectionCompat.factory = (ReflectionFactory) factory;
        EMPTY_ARRAY = new KotlinClassRef[0];
    }
}
