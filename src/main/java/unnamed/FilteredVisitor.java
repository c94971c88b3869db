/*
 * Declares two boolean callbacks: one filtered, on a generic input, and one on a Node.
 */
package unnamed;

public interface FilteredVisitor<R> {
    boolean acceptWithFilter(R input1, Object input2, Target2<R> input3, CacheSource input4, boolean input5);

    boolean acceptNode(Node input1, Object input2, Target2<R> input3, boolean input4);
}
