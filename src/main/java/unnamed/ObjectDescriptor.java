/*
 * Appends a short identity description of an object to a StringBuilder. Null gives "null". Any
 * other object gives its simple class name, an opening brace and its identity hash code in hex, as
 * in "Foo{1b6d3586".
 */
package unnamed;

public class ObjectDescriptor {
    public static void appendDescription(Object object, StringBuilder buffer) {
        String descriptor;

        if (object == null) {
            descriptor = "null";
        } else {
            descriptor = object.getClass().getSimpleName();
            // Anonymous classes have an empty simple name, so the binary name is used with its
            // package removed: "a.b.Outer$1" becomes "Outer$1".
            if (descriptor.length() <= 0) {
                descriptor = object.getClass().getName();
                int i = descriptor.lastIndexOf('.');
                if (i > 0) {
                    descriptor = descriptor.substring(i + 1);
                }
            }

            buffer.append(descriptor);
            buffer.append('{');
            descriptor = Integer.toHexString(System.identityHashCode(object));
        }

        buffer.append(descriptor);
    }
}
