/*
 * Copies status, data and message from a generated result into a new ConvertedResult unchanged.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class GeneratedMapper {
   public final ConvertedResult convert(GeneratedResult generated) {
      Intrinsics.checkNotNullParameter(generated, "generated");
      return new ConvertedResult(generated.getStatus(), generated.getData(), generated.getMessage());
   }
}
