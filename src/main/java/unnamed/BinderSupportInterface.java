/*
 * A marker interface that extends BinderInterface and adds no members of its own.
 */
package unnamed;

public interface BinderSupportInterface extends BinderInterface {

}
