/*
 * Wraps a Java Class together with a module name; the class alone decides identity, and the name
 * is stored but not read by this class's methods.
 */
package unnamed;

public final class ModuleClassHolder implements TargetClassProvider {
    private final Class<?> jClass;
    private final String moduleName;

    public ModuleClassHolder(Class<?> jClass, String moduleName) {
        ka2.try__2(jClass, "jClass");
        ka2.try__2(moduleName, "moduleName");
        this.jClass = jClass;
        this.moduleName = moduleName;
    }

    @Override
    public boolean equals(Object other) {
        // Two holders for the same class but different module names compare equal.
        return other instanceof ModuleClassHolder
                && ka2.new__3(getTargetClass(), ((ModuleClassHolder) other).getTargetClass());
    }

    @Override
    public int hashCode() {
        // Hashes only the class, matching equals.
        return getTargetClass().hashCode();
    }

    @Override
    public Class<?> getTargetClass() {
        return this.jClass;
    }

    @Override
    public String toString() {
        return getTargetClass().toString() + " (Kotlin reflection is not available)";
    }
}
