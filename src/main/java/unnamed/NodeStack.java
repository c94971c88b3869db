/*
 * Contract for a stack of ByteChunk values, plus a Node type that forms a singly linked chain
 * through next(); add accepts such a node.
 */
package unnamed;

public interface NodeStack {
   ByteChunk peek();

   void clear();

   int size();

   void push(ByteChunk chunk);

   void add(NodeStack.Node node);

   public interface Node {
      NodeStack.Node next();

      ByteChunk getValue();
   }
}
