/*
 * Presents parentList's elements from offset up to offset+size as an indexed list, without
 * copying. Reads add offset to the local index before delegating to the parent. The reported array
 * bounds are shifted the same way, so the slice resolves against the parent's backing array.
 */
package unnamed;

/* A view of a range of another list that shares its backing array. */
final class ImmutableListSlice extends BaseImmutableList {
    
    final transient int offset;
    final transient int size;
    final BaseImmutableList parentList;

    ImmutableListSlice(BaseImmutableList internalList, int internalOffset, int internalSize) {
        this.parentList = internalList;
        this.offset = internalOffset;
        this.size = internalSize;
    }

    @Override
    final int arrayStart() {
        return this.parentList.arrayStart() + this.offset;
    }

    @Override
    final Object[] array() {
        return this.parentList.array();
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final Object get(int i) {
        IndexChecks.checkElementIndex(i, this.size, "index");
        // The index is checked against this slice's size first. With offset 3 and size 2, get(1)
        // reads parent index 4, and get(2) fails here even if the parent has more elements.
        return this.parentList.get(i + this.offset);
    }

    @Override
    public final BaseImmutableList subList(int fromIndex, int toIndex) {
        IndexChecks.checkPositionIndexes(fromIndex, toIndex, this.size);
        BaseImmutableList immutableList = this.parentList;
        int i = this.offset;
        // The result is built from the parent with shifted bounds rather than by wrapping this
        // slice.
        return immutableList.subList(fromIndex + i, toIndex + i);
    }

    @Override
    final int arrayEnd() {
        return this.parentList.arrayStart() + this.offset + this.size;
    }
}
