/*
 * Supplies the lazy initializer for MessageRepository's mapper; the one shared INSTANCE builds a
 * new ResponseMapper each time it is invoked.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MessagesServiceFactory extends Lambda implements Function0 {

    public static final MessagesServiceFactory INSTANCE = new MessagesServiceFactory();

    MessagesServiceFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ResponseMapper();
    }
}
