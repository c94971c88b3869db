/*
 * Marker interface that joins EventListener2 and DependencyNode and adds no members.
 */
package unnamed;

public interface CompositeCallback extends EventListener2, DependencyNode {
}
