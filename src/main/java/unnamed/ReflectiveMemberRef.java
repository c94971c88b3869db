/*
 * Adds nothing to ca3: its one constructor forwards all five arguments to ca3 unchanged.
 */
package unnamed;

public class ReflectiveMemberRef extends ca3 {
    public ReflectiveMemberRef(Object boundReceiver, Class ownerJavaClass, String name, String signature, int flags) {
        super(boundReceiver, ownerJavaClass, name, signature, flags);
    }
}
