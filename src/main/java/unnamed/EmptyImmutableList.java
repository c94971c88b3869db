/*
 * Zero-length ImmutableList whose shared EMPTY instance wraps an empty array, so every size,
 * offset and start-index query answers 0.
 */
package unnamed;

final class EmptyImmutableList<E> extends ImmutableList<E> {
   static final ImmutableList<Object> EMPTY = new EmptyImmutableList<>(new Object[0], 0);
   final transient Object[] elements;

   /**
    * The offset argument is not stored, and getOffset answers 0 whatever was passed.
    */
   EmptyImmutableList(Object[] elements, int offset) {
      this.elements = elements;
   }

   @Override
   final int getOffset() {
      return 0;
   }

   @Override
   final Object[] internalArray() {
      return this.elements;
   }

   @Override
   final int copyIntoArray(Object[] dst, int dstOffset) {
      // Copies zero elements and reports 0 written, so dst's contents stay unchanged and dstOffset
      // is not used.
      System.arraycopy(this.elements, 0, dst, 0, 0);
      return 0;
   }

   @Override
   final int getStartIndex() {
      return 0;
   }

   @Override
   public final int size() {
      return 0;
   }

   @Override
   public final E get(int index) {
      IndexChecks.checkIndex(index, 0, "index");
      Object element = this.elements[index];
      return (E) element;
   }
}
