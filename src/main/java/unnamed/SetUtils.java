/*
 * Static front for set helpers: each method forwards its arguments unchanged to SetOperationsBase,
 * SetOperations or SingletonSets and returns their result, adding no logic of its own.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class SetUtils extends SetOperations {
    /**
     * The signatures use raw types, so element types are not checked at compile time and callers
     * must cast what they get back.
     */
    static public LinkedHashSet linkedSetOf(Object... elements) {
        return SetOperationsBase.linkedSetOf(elements);
    }

    static public Set setOf(Object... elements) {
        return SetOperationsBase.setOf(elements);
    }

    static public Set plus(Set $receiver, Iterable elements) {
        return SetOperations.plus($receiver, elements);
    }

    static public Set emptySet() {
        return SetOperationsBase.emptySet();
    }

    static public Set plusElement(Set $receiver, Object element) {
        return SetOperations.plusElement($receiver, element);
    }

    static public Set singleSetOf(Object element) {
        return SingletonSets.singleton(element);
    }

    static public Set nullableSetOf(Object element) {
        return SetOperationsBase.nullableSetOf(element);
    }

    static public Set mutableSetOf(Object... elements) {
        return SetOperationsBase.mutableSetOf(elements);
    }

    static public Set minus(Set $receiver, Iterable elements) {
        return SetOperations.minus($receiver, elements);
    }
}
