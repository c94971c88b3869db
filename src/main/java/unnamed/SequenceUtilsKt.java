/*
 * Static facade for sequence operations: each method passes its arguments unchanged to
 * SequenceOperations, SequenceBuilder, TypeFilterSequences or SequenceKt and returns the result.
 * It keeps no state and adds no checks of its own. filterNotNull, generateSequence and asSequence
 * go to SequenceBuilder. filterIsInstance goes to TypeFilterSequences and iteratorOf to
 * SequenceKt. The rest go to SequenceOperations, which the class also extends.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class SequenceUtilsKt extends SequenceOperations {

    public static List toList(TypedIterable mapIndexedNotNull) {
        return SequenceOperations.toList(mapIndexedNotNull);
    }

    public static TypedIterable filterNotNull(TypedIterable filterIsInstance) {
        return SequenceBuilder.filterNotNull(filterIsInstance);
    }

    public static TypedIterable generateSequence(Function0 seedFunction, Function12 nextFunction) {
        return SequenceBuilder.generateSequence(seedFunction, nextFunction);
    }

    public static TypedIterable filter(TypedIterable mapIndexedNotNull, Function12 predicate) {
        return SequenceOperations.filter(mapIndexedNotNull, predicate);
    }

    /**
     * All nine arguments, including default2 and lastOrNull, are forwarded in the same order, so
     * their meaning is the one SequenceOperations.joinToString gives them.
     */
    public static String joinToString(
            TypedIterable mapIndexedNotNull,
            CharSequence separator,
            CharSequence prefix,
            CharSequence postfix,
            int limit,
                    CharSequence truncated,
                    Function12 transform,
                    int default2,
                    Object lastOrNull
    ) {
        return SequenceOperations.joinToString(
                mapIndexedNotNull, separator, prefix, postfix, limit, truncated, transform, default2, lastOrNull
        );
    }

    /**
     * The Class argument is passed through, so filtering by runtime type happens in
     * TypeFilterSequences.
     */
    public static TypedIterable filterIsInstance(TypedIterable filterIsInstance, Class klass) {
        return TypeFilterSequences.filterIsInstance(filterIsInstance, klass);
    }

    public static TypedIterable asSequence(Iterator asSequence) {
        return SequenceBuilder.asSequence(asSequence);
    }

    public static Iterator iteratorOf(TwoArgFunction iteratorOf) {
        return SequenceKt.iteratorOf(iteratorOf);
    }

    public static TypedIterable take(TypedIterable mapIndexedNotNull, int n) {
        return SequenceOperations.take(mapIndexedNotNull, n);
    }

    public static Iterable asIterable(TypedIterable filterIsInstance) {
        return SequenceOperations.asIterable(filterIsInstance);
    }

    public static TypedIterable map(TypedIterable mapIndexedNotNull, Function12 transform) {
        return SequenceOperations.map(mapIndexedNotNull, transform);
    }
}
