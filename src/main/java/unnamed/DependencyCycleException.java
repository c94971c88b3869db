/*
 * Signals a cycle among dependency components, keeping the list and printing its elements in the
 * message through Arrays.toString.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class DependencyCycleException extends DependencyException {

    private final List<DependencyComponent<?>> dependencies;

    public DependencyCycleException(List<DependencyComponent<?>> dependencies) {
        super("Dependency cycle detected: " + Arrays.toString(dependencies.toArray()));
        this.dependencies = dependencies;
    }
}
