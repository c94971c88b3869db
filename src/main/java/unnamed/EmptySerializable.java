/*
 * Implements Serializers.Serializable2 with no fields or behaviour of its own.
 */
package unnamed;

public final class EmptySerializable implements Serializers.Serializable2 {
}
