/*
 * A StyleRef that also carries an identity type string; the constructor passes the style id to the
 * superclass and rejects a null type.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class IdentityTypeInfo extends StyleRef {
   private final String identityType;

   public final String getIdentityType() {
      return this.identityType;
   }

   public IdentityTypeInfo(String identityType, int styleId) {
      super(styleId);
      Intrinsics.checkNotNullParameter(identityType, "identityType");
      this.identityType = identityType;
   }
}
