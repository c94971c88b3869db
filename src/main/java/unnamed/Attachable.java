/*
 * Lets an object be linked to a parent of the same type.
 */
package unnamed;

public interface Attachable {
    void attachTo(Attachable parent);
}
