/*
 * Holds a SentinelHolder and an ImageMapper and rejects null for either at construction. Both
 * fields are private, and this class gives no accessors for them.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MapperSet {
    private final SentinelHolder commonMapper;
    private final ImageMapper imageMapper;

    public MapperSet(SentinelHolder commonMapper, ImageMapper imageMapper) {
        Intrinsics.checkNotNullParameter(commonMapper, "commonMapper");
        Intrinsics.checkNotNullParameter(imageMapper, "imageMapper");
        this.commonMapper = commonMapper;
        this.imageMapper = imageMapper;
    }
}
