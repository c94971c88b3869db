/*
 * Zero-argument function, shared as one instance, that builds a new UsersMapper with fresh
 * MapperSettings each time it is invoked.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class UsersMapperProvider extends Lambda implements Function0 {
    public static final UsersMapperProvider INSTANCE = new UsersMapperProvider();

    UsersMapperProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new UsersMapper(new MapperSettings());
    }
}
