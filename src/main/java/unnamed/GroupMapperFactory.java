/*
 * Zero-argument function singleton returning a new GroupResponseMapper per call; the groups
 * repository hands it to ProviderFacade.createFromSource.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class GroupMapperFactory extends Lambda implements Function0 {
    public static final GroupMapperFactory INSTANCE = new GroupMapperFactory();

    GroupMapperFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new GroupResponseMapper();
    }
}
