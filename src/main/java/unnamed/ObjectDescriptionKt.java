/*
 * Helpers that build debug strings identifying objects, based on the identity hash code rather
 * than any overridden hashCode.
 */
package unnamed;

public final class ObjectDescriptionKt {
    /**
     * A SelfDescribingCallback is described by its own toString. Any other callback gets its
     * string form plus "@" and its identity hash in hex; if its toString throws, the class name is
     * used instead of the string form.
     */
    public static final String describeObject(ContextualCallback<?> callback) {
        String description;
        if (callback instanceof SelfDescribingCallback) {
            description = callback.toString();
            return description;
        }
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            result = Result.box(callback + "@" + identityHashHex(callback));
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            result = Result.box(ResultFactory.createFailure(e));
        }
        description = (String) (Result.exceptionOrNull(result) != null
                ? callback.getClass().getName() + "@" + identityHashHex(callback)
                : result);
        return description;
    }

    /**
     * Hex of the identity hash, e.g. 255 becomes "ff".
     */
    public static final String identityHashHex(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }

    public static final String simpleClassName(Object obj) {
        return obj.getClass().getSimpleName();
    }
}
