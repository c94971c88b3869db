/*
 * Empty generic base; its type parameter must extend Result3.
 */
package unnamed;

public abstract class AbstractResult<R extends Result3> {
}
