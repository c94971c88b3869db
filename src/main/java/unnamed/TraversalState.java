/*
 * Mutable per-node record for a graph traversal. It holds the parent, depth, index, low-link,
 * stack flag, finish order, visit count, weight, an optional path and the child nodes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TraversalState {

    GraphNode parent;
    int depth;
    int lowLink;
    int maxIndex;
    int rootIndex;
    int finishOrder;
    int visitCount;
    boolean onStack;
    int[] path;
    int index;
    int weight;

    final List<GraphNode> children;
    int mark;

    /**
     * mark starts at -1, path at null and weight at 0; the other int fields keep Java's default of
     * 0.
     */
    public TraversalState()
    {
        super();
        this.path = null;
        this.weight = 0;
        this.mark = -1;
        this.children = new ArrayList<>();
    }

    public int getIndex() {
        return this.index;
    }

    public int getVisitCount() {
        return this.visitCount;
    }

    public int getWeight() {
        return this.weight;
    }

    public int getFinishOrder() {
        return this.finishOrder;
    }
}
