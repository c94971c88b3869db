/*
 * Lets an implementor report whether it is currently active through isActive2.
 */
package unnamed;

public interface Toggleable2 {
	boolean isActive2();
}
