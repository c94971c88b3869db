/*
 * Pairs a child entity with the link that attaches it to a parent, both held in public mutable
 * fields. The no-argument constructor leaves both fields null, so data and link must be set before
 * their getters are read. A getter throws an uninitialized-property error when its field is null,
 * and the setters reject null.
 */
package ru.pelraro.moosic.model.types;

import ru.pelraro.moosic.model.entities.links.AbsLink;

import unnamed.Entity;
import kotlin.jvm.internal.Intrinsics;

public final class LinkedObject<TParent extends Entity, TChild extends Entity, TChildId extends EntityId> {
    public AbsLink<? super TParent, ? super TChildId> link;
    public TChild data;

    public LinkedObject() {
    }

    public LinkedObject(TChild data, AbsLink<? super TParent, ? super TChildId> link) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(link, "link");
        this.setData(data);
        this.setLink(link);
    }

    public final TChild getData() {
        TChild data = this.data;
        if (data != null) {
            return data;
        }
        Intrinsics.throwUninitializedPropertyAccessException("data");
        return null;
    }

    /**
     * Casts the wildcard-typed field to the exact parent and child-id types without a runtime
     * check, so callers get correct types only if the stored link was made for those types.
     */
    public final AbsLink<TParent, TChildId> getLink() {
        AbsLink<? super TParent, ? super TChildId> absLink = this.link;
        if (absLink != null) {
            return (AbsLink) absLink;
        }
        Intrinsics.throwUninitializedPropertyAccessException("link");
        return null;
    }

    public final void setData(TChild data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.data = data;
    }

    public final void setLink(AbsLink<? super TParent, ? super TChildId> absLink) {
        Intrinsics.checkNotNullParameter(absLink, "<set-?>");
        this.link = absLink;
    }
}
