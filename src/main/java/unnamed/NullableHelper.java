/*
 * Returns its argument unchanged and marks the parameter as possibly null.
 */
package unnamed;

import javax.annotation.CheckForNull;

final class NullableHelper {

    static <T> T passThrough(@CheckForNull T obj){
        return obj;
    }
}
