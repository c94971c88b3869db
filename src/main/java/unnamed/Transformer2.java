/*
 * Single-method contract that maps one Transformable to another.
 */
package unnamed;

public interface Transformer2 {

    Transformable transform(Transformable value);
}
