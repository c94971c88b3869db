/*
 * Wraps an identity type string in a StyleRef built with 4; a null string throws at construction.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class IdentityTypeParams extends StyleRef {
    private final String identityType;

    public final String getIdentityType() {
        return this.identityType;
    }

    public IdentityTypeParams(String str) {
        super(4);
        Intrinsics.checkNotNullParameter(str, "identityType");
        this.identityType = str;
    }
}
