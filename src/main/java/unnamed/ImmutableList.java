/*
 * Base for read-only random-access lists: subclasses supply size and get, and the searches,
 * comparisons, hashing and copying here are built from those two. Mutating methods from List throw
 * UnsupportedOperationException. Empty lists share the EmptyImmutableList.EMPTY instance and one
 * iterator, and subList returns either this list, that empty instance or a slice view.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class ImmutableList<E> extends ImmutableCollection<E> implements List<E>, RandomAccess {
   /**
    * Shared by every empty list, so iterating an empty list allocates no new iterator.
    */
   private static final UnmodifiableListIterator<Object> EMPTY_LIST_ITERATOR =
      new IndexedListView<Object>(EmptyImmutableList.EMPTY, 0);

   public static <E> ImmutableList<E> emptyList() {
      return (ImmutableList<E>) EmptyImmutableList.EMPTY;
   }

   ImmutableList() {}

   @Override
   public final ListIterator<E> listIterator() {
      return this.listIterator(0);
   }

   @Override
   public final UnmodifiableListIterator<E> listIterator(int index) {
      IndexChecks.checkIndex(index, this.size(), "index");
      return (UnmodifiableListIterator<E>)(this.isEmpty() ? EMPTY_LIST_ITERATOR : new IndexedListView(this, index));
   }

   @Override
   public final Iterator<E> iterator() {
      return this.listIterator();
   }

   @Override
   public final boolean contains(@NullableDecl Object object) {
      return this.indexOf(object) >= 0;
   }

   @Override
   public final int indexOf(@NullableDecl Object object) {
      if (object == null) {
         return -1;
      }
      int size = this.size();
      for (int i = 0; i < size; i++) {
         if (object.equals(this.get(i))) {
            return i;
         }
      }

      return -1;
   }

   @Override
   public final int lastIndexOf(@NullableDecl Object object) {
      if (object == null) {
         return -1;
      }

      for (int i = this.size() - 1; i >= 0; i--) {
         if (object.equals(this.get(i))) {
            return i;
         }
      }

      return -1;
   }

   @Override
   public final boolean equals(@NullableDecl Object obj) {
      if (this != obj) {
         if (!(obj instanceof List)) {
            return false;
         }

         List<?> that = (List<?>) obj;
         int size = this.size();
         if (size != that.size()) {
            return false;
         }

         if (that instanceof RandomAccess) {
            for (int i = 0; i < size; i++) {
               if (!ObjectUtils2.equalsNullSafe(this.get(i), that.get(i))) {
                  return false;
               }
            }
         } else {
            Iterator<E> it1 = this.iterator();
            Iterator<?> it2 = that.iterator();

            while (it1.hasNext()) {
               if (!it2.hasNext() || !ObjectUtils2.equalsNullSafe(it1.next(), it2.next())) {
                  return false;
               }
            }

            // Also fails if the other list's iterator still has elements after this one is done.
            return !it2.hasNext();
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      int hashCode = 1;
      int size = this.size();

      for (int i = 0; i < size; i++) {
         hashCode = 31 * hashCode + this.get(i).hashCode();
      }

      return hashCode;
   }

   @Override
   public ImmutableList<E> subList(int fromIndex, int toIndex) {
      IndexChecks.checkRange(fromIndex, toIndex, this.size());
      int length = toIndex - fromIndex;
      if (length == this.size()) {
         return this;
      } else {
         return length == 0 ? (ImmutableList<E>)EmptyImmutableList.EMPTY : new ImmutableListSlice(this, fromIndex, length);
      }
   }

   @Override
   @Deprecated
   public final void add(int index, E element) {
      throw new UnsupportedOperationException();
   }

   @Override
   @Deprecated
   public final boolean addAll(int index, Collection<? extends E> elements) {
      throw new UnsupportedOperationException();
   }

   @Override
   @Deprecated
   public final E set(int index, E element) {
      throw new UnsupportedOperationException();
   }

   @Override
   @Deprecated
   public final E remove(int index) {
      throw new UnsupportedOperationException();
   }

   // Copies the elements to the start of dst; offset is not used.
   @Override
   int copyIntoArray(Object[] dst, int offset) {
      int size = this.size();

      for (int i = 0; i < size; i++) {
         dst[i] = this.get(i);
      }

      return size;
   }
}
