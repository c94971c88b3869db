/*
 * Declares a labelled node whose collect method receives a source and a target list of nodes.
 */
package unnamed;

import java.util.List;

public interface DependencyNode {
    String getNodeLabel();

    void collect(List<DependencyNode> source, List<DependencyNode> target);
}
