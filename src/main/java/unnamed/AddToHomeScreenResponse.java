/*
 * Gson-mapped reply holding a type string and a Data payload, which has a boolean result and an
 * optional request id, with value equality and copy helpers. append, which ChainBuilder requires,
 * builds a new response that keeps the type and result and takes the given request id, leaving the
 * receiver unchanged.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AddToHomeScreenResponse implements ChainBuilder {
   @SerializedName("type")
   private final String type;
   @SerializedName("data")
   private final Data data;

   public AddToHomeScreenResponse(String type, Data data) {
      Intrinsics.checkNotNullParameter(type, "type");
      Intrinsics.checkNotNullParameter(data, "data");
      this.type = type;
      this.data = data;
   }

   /**
    * Kotlin default-argument constructor: when bit 1 of the mask is set, the given type is ignored
    * and "VKWebAppAddToHomeScreenResult" is used instead; data is kept as given and is still
    * null-checked by the main constructor.
    */
   public AddToHomeScreenResponse(String type, Data data, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? "VKWebAppAddToHomeScreenResult" : type, data);
   }

   // Copies with the fields selected by the bit mask taken from the source.
   public static AddToHomeScreenResponse copy$default(AddToHomeScreenResponse source, String type, Data data, int mask, Object handler) {
      if ((mask & 1) != 0) {
         type = source.type;
      }

      if ((mask & 2) != 0) {
         data = source.data;
      }

      // Both copy paths end in copy, so the non-null checks on type and data run again on the
      // merged values.
      return source.copy(type, data);
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AddToHomeScreenResponse)) {
         return false;
      } else {
         AddToHomeScreenResponse response = (AddToHomeScreenResponse)other;
         if (!Intrinsics.areEqual(this.type, response.type)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.data, response.data);
         }
      }
   }

   public int hashCode() {
      // Combines the field hashes as type*31+data, matching the two fields compared in equals;
      // neither can be null after construction.
      return this.type.hashCode() * 31 + this.data.hashCode();
   }

   public final AddToHomeScreenResponse copy(String type, Data data) {
      Intrinsics.checkNotNullParameter(type, "type");
      Intrinsics.checkNotNullParameter(data, "data");
      return new AddToHomeScreenResponse(type, data);
   }

   @Override
   public ChainBuilder append(String requestId) {
      Intrinsics.checkNotNullParameter(requestId, "requestId");
      // Outer mask 1 keeps this.type and inner mask 1 keeps data.result, so only requestId
      // changes; e.g. result=true with request id "a", appended with "b", yields the same type,
      // result=true and requestId "b".
      return copy$default(this, (String)null, Data.copy$default(this.data, false, requestId, 1, (Object)null), 1, (Object)null);
   }

   public String toString() {
      return "Response(type=" + this.type + ", data=" + this.data + ")";
   }

   public static final class Data {
      @SerializedName("result")
      private final boolean result;
      @SerializedName("request_id")
      private final String requestId;

      public Data(boolean result, String requestId) {
         this.result = result;
         this.requestId = requestId;
      }

      public Data(boolean result, String requestId, int mask, DefaultConstructorMarker marker) {
         // Mask bit 2 discards the given request id and stores null; result is kept as given.
         this(result, (mask & 2) != 0 ? null : requestId);
      }

      // Copies with the fields selected by the bit mask taken from the source.
      public static Data copy$default(Data source, boolean result, String requestId, int mask, Object handler) {
         if ((mask & 1) != 0) {
            result = source.result;
         }

         if ((mask & 2) != 0) {
            requestId = source.requestId;
         }

         return source.copy(result, requestId);
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof Data)) {
            return false;
         } else {
            Data data = (Data)other;
            if (this.result != data.result) {
               return false;
            } else {
               return Intrinsics.areEqual(this.requestId, data.requestId);
            }
         }
      }

      public int hashCode() {
         int resultHash = this.result ? 1 : 0;
         // The conditional leaves resultHash unchanged, so true contributes 31 and false 0; e.g.
         // result=true with a null request id hashes to 31.
         int hash = (resultHash != 0 ? 1 : resultHash) * 31;
         String requestId = this.requestId;
         int requestIdHash = 0;
         // A null request id adds 0, consistent with areEqual in equals, which treats two nulls as
         // equal.
         if (requestId != null) {
            requestIdHash = requestId.hashCode();
         }

         return hash + requestIdHash;
      }

      public final Data copy(boolean result, String requestId) {
         return new Data(result, requestId);
      }

      public String toString() {
         return "Data(result=" + this.result + ", requestId=" + this.requestId + ")";
      }
   }
}
