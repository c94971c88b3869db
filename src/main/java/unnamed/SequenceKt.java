package unnamed;

import java.util.Iterator;

class SequenceKt {
    // Returns an iterator whose elements are produced lazily by the given block.
    public static <T> Iterator<T> iterator(Function2<? super AsyncFetcher<? super T>, ? super ContextualCallback<? super Unit>, ? extends Object> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        SequenceBuilderIterator<T> builder = new SequenceBuilderIterator<>();
        // The builder is passed as both the block's receiver and its completion, then returned as
        // the iterator.
        builder.setNextStep(ContinuationDispatcher.apply(block, builder, builder));
        return builder;
    }
}
