package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Checks that required dependencies between components form no cycle, and that each type has at
 * most one non-multi-bound provider.
 */
class ComponentDependencyResolver {

    // Repeatedly removes nodes nothing depends on; whatever is left over lies on a dependency cycle.
    static void validate(List<ComponentDefinition<?>> components) {
        Set<ComponentNode> componentNodes = buildGraph(components);
        Set<ComponentNode> readyNodes = collectReadyNodes(componentNodes);
        int processed = 0;
        // A node is ready once no remaining node depends on it; taking it releases its own
        // dependencies, which may then become ready.
        while (!readyNodes.isEmpty()) {
            ComponentNode node = readyNodes.iterator().next();
            readyNodes.remove(node);
            processed++;
            for (ComponentNode dependency : node.getDependencies()) {
                dependency.removeDependent(node);
                if (dependency.isReady()) {
                    readyNodes.add(dependency);
                }
            }
        }
        // Every component reached means no cycle. The graph holds one node object per component
        // even when it provides several types, so the count is not inflated.
        if (processed != components.size()) {
            List<ComponentDefinition<?>> cycle = new ArrayList<>();
            for (ComponentNode node : componentNodes) {
                // Leftover nodes that still have dependents and dependencies are reported as the
                // cycle.
                if (!node.isReady() && !node.hasNoDependencies()) {
                    cycle.add(node.getComponent());
                }
            }
            throw new DependencyCycleException(cycle);
        }
    }

    private static Set<ComponentNode> buildGraph(List<ComponentDefinition<?>> components) {
        Map<ComponentKey, Set<ComponentNode>> graph = new HashMap<>(components.size());
        for (ComponentDefinition<?> component : components) {
            ComponentNode node = new ComponentNode(component);
            for (Class<?> provided : component.getProvidedTypes()) {
                // Non-singleton components are keyed as multi-bound, so several may provide the
                // same type.
                ComponentKey key = new ComponentKey(provided, !component.isSingleton());
                if (!graph.containsKey(key)) {
                    graph.put(key, new HashSet<ComponentNode>());
                }
                Set<ComponentNode> providers = graph.get(key);
                // A second provider for a single-bound key is rejected at once.
                if (!providers.isEmpty() && !key.multiBound) {
                    throw new IllegalArgumentException(String.format("Multiple components provide %s.", provided));
                }
                providers.add(node);
            }
        }
        for (Set<ComponentNode> nodes : graph.values()) {
            for (ComponentNode node : nodes) {
                for (Dependency dependency : node.getComponent().getDependencies()) {
                    // Optional dependencies never add edges, so they cannot cause a cycle.
                    if (!dependency.isRequired()) {
                        continue;
                    }
                    Set<ComponentNode> providers = graph.get(new ComponentKey(dependency.getType(), dependency.isMultiBound()));
                    // A dependency with no provider is not an error here; it just adds no edge.
                    if (providers == null) {
                        continue;
                    }
                    for (ComponentNode provider : providers) {
                        node.addDependency(provider);
                        provider.addDependent(node);
                    }
                }
            }
        }
        Set<ComponentNode> result = new HashSet<>();
        for (Set<ComponentNode> bucket : graph.values()) {
            result.addAll(bucket);
        }
        return result;
    }

    private static Set<ComponentNode> collectReadyNodes(Set<ComponentNode> nodes) {
        Set<ComponentNode> result = new HashSet<>();
        for (ComponentNode node : nodes) {
            if (node.isReady()) {
                result.add(node);
            }
        }
        return result;
    }

    private static class ComponentKey {
        private final Class<?> type;
        private final boolean multiBound;

        private ComponentKey(Class<?> type, boolean multiBound) {
            this.type = type;
            this.multiBound = multiBound;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof ComponentKey)) {
                return false;
            }
            ComponentKey other = (ComponentKey) obj;
            return other.type.equals(type) && other.multiBound == multiBound;
        }

        @Override
        public int hashCode() {
            // Mixes both fields so keys equal under equals() always hash alike.
            return (type.hashCode() ^ 1000003) * 1000003 ^ Boolean.valueOf(multiBound).hashCode();
        }
    }

    private static class ComponentNode {
        private final ComponentDefinition<?> component;
        private final Set<ComponentNode> dependencies = new HashSet<>();
        private final Set<ComponentNode> dependents = new HashSet<>();

        ComponentNode(ComponentDefinition<?> component) {
            this.component = component;
        }

        ComponentDefinition<?> getComponent() {
            return component;
        }

        Set<ComponentNode> getDependencies() {
            return dependencies;
        }

        boolean hasNoDependencies() {
            return dependencies.isEmpty();
        }

        void addDependency(ComponentNode node) {
            dependencies.add(node);
        }

        void addDependent(ComponentNode node) {
            dependents.add(node);
        }

        void removeDependent(ComponentNode node) {
            dependents.remove(node);
        }

        boolean isReady() {
            return dependents.isEmpty();
        }
    }
}
