/*
 * Concrete music tag id that holds _id and serverId through ServerBasedEntity and reports the
 * entity type MusicTags.
 */
package ru.pelraro.moosic.model.entities;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class MusicTagIdImpl extends ServerBasedEntity implements MusicTagId {
    public MusicTagIdImpl() {
        this(0, null, 3, null);
    }

    public MusicTagIdImpl(long id, String serverId) {
        super(id, serverId);
    }

    /**
     * Each set mask bit replaces one argument: bit 1 forces id to 0 and bit 2 forces serverId to
     * null. Example: the no-argument constructor passes mask 3, giving (0, null).
     */
    public /* synthetic */ MusicTagIdImpl(long id, String serverId, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        this((defaultsMask & 1) != 0 ? 0 : id, (defaultsMask & 2) != 0 ? null : serverId);
    }

    @Override
    public String getEntityType() {
        return MusicTagId.DefaultImpls.getEntityType(this);
    }
}
