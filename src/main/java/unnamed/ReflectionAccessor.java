package unnamed;

import java.lang.reflect.AccessibleObject;

/**
 * Gives reflective access to members, with an implementation chosen by the JVM version.
 */
public abstract class ReflectionAccessor {
    /**
     * Chosen once when the class loads, so every caller shares this one instance.
     */
    private static final ReflectionAccessor implementation = JavaVersion.getMajorVersion() < 9
          ? new ReflectionAccessEnabler() : new ReflectionAccessorJava9();

    /**
     * Gets the reflection accessor implementation for the current JVM.
     */
    public static ReflectionAccessor getInstance() {
        return implementation;
    }

    /**
     * Makes the {@code object} accessible.
     */
    public abstract void makeAccessible(AccessibleObject object);
}
