/*
 * Property with no bound receiver; get passes the supplied receiver to the getter's call and
 * returns its result.
 */
package unnamed;

public class ReflectiveGetter extends ReflectiveProperty {

    public ReflectiveGetter(Class owner, String name, String signature, int flags) {
        super(Receivers.NO_RECEIVER, owner, name, signature, flags);
    }

    @Override
    public Object get(Object receiver) {
        return getGetter().call(receiver);
    }

}
