/*
 * Gson-mapped response carrying a URL, meta and graphemes objects, a stream id and a streaming
 * flag. The fields have no setters here and are filled from the matching JSON keys; equals,
 * hashCode and toString cover all five.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class TtsResponse {
   @SerializedName("url")
   private String url;
   @SerializedName("meta")
   private TtsMeta meta;
   @SerializedName("graphemes")
   private MarusiaTtsGraphemes graphemes;
   @SerializedName("stream_id")
   private String streamId;
   /**
    * Being a primitive, this field reads false when the key is absent, while the other fields stay
    * null.
    */
   @SerializedName("support_streaming")
   private boolean supportStreaming;

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TtsResponse)) {
         return false;
      } else {
         TtsResponse response = (TtsResponse)other;
         if (!Intrinsics.areEqual(this.url, response.url)) {
            return false;
         } else if (!Intrinsics.areEqual(this.meta, response.meta)) {
            return false;
         } else if (!Intrinsics.areEqual(this.graphemes, response.graphemes)) {
            return false;
         } else if (!Intrinsics.areEqual(this.streamId, response.streamId)) {
            return false;
         } else {
            return this.supportStreaming == response.supportStreaming;
         }
      }
   }

   @Override
   public int hashCode() {
      // Each nullable field adds 0 when null before the multiply by 31. Example: with only url "a"
      // set, the result is 97 * 31^4 = 89581537, plus 1 if supportStreaming is true.
      int hash = (this.url == null ? 0 : this.url.hashCode()) * 31;
      hash = ((this.meta == null ? 0 : this.meta.hashCode()) + hash) * 31;
      hash = ((this.graphemes == null ? 0 : this.graphemes.hashCode()) + hash) * 31;
      hash = ((this.streamId == null ? 0 : this.streamId.hashCode()) + hash) * 31;
      return hash + (this.supportStreaming ? 1 : 0);
   }

   @Override
   public String toString() {
      String url = this.url;
      TtsMeta meta = this.meta;
      MarusiaTtsGraphemes graphemes = this.graphemes;
      String streamId = this.streamId;
      boolean supportStreaming = this.supportStreaming;
      return "MarusiaTts(url=" + url + ", meta=" + meta + ", graphemes=" + graphemes + ", streamId=" + streamId + ", supportStreaming=" + supportStreaming + ')';
   }
}
