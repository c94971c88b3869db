/*
 * FIFO queue of primitive ints in a circular array whose length starts at 16 and only doubles, so
 * it stays a power of two and indices wrap with a mask of length - 1. enqueue advances tail then
 * writes, dequeue reads at head then advances it. Only size tells a full queue from an empty one.
 */
package unnamed;

import java.util.NoSuchElementException;

final class IntRingQueue {
   private int[] elements = new int[16];
   private int mask;
   private int head = 0;
   private int tail;
   private int size;

   public IntRingQueue() {
      // tail starts one slot before head, so the first enqueue lands at (-1 + 1) & 15 = 0.
      this.tail = -1;
      this.size = 0;
      this.mask = this.elements.length - 1;
   }

   private void grow() {
      int[] oldElements = this.elements;
      int newCapacity = oldElements.length << 1;
      if(newCapacity < 0) {
         throw new IllegalStateException();
      } else {
         int[] newElements = new int[newCapacity];
         // Runs only when the queue is full, so the whole array moves in two pieces. For example,
         // with head 10 of 16, six values go to slots 0..5 and ten to slots 6..15, leaving the
         // oldest value at index 0.
         int headCount = oldElements.length - this.head;
         System.arraycopy(oldElements, this.head, newElements, 0, headCount);
         System.arraycopy(this.elements, 0, newElements, headCount, this.head);
         this.head = 0;
         this.tail = this.size - 1;
         this.elements = newElements;
         this.mask = newElements.length - 1;
      }
   }

   public boolean isEmpty() {
      return this.size == 0;
   }

   public int dequeue() {
      if(this.size == 0) {
         throw new NoSuchElementException();
      } else {
         int[] values = this.elements;
         int index = this.head;
         int value = values[index];
         this.head = index + 1 & this.mask;
         --this.size;
         return value;
      }
   }

   /**
    * Old values stay in the array until later enqueues overwrite them; only the indices reset.
    */
   public void clear() {
      this.head = 0;
      this.tail = -1;
      this.size = 0;
   }

   public void enqueue(int value) {
      if(this.size == this.elements.length) {
         this.grow();
      }

      this.tail = this.tail + 1 & this.mask;
      this.elements[this.tail] = value;
      ++this.size;
   }
}
