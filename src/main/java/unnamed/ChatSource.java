/*
 * Tags a chat with a string value through two final subclasses: IdentifiedSource also requires a
 * non-null sid and hash, while EmptySource carries the value alone. The value itself is never
 * null-checked.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ChatSource {
   private final String value;

   private ChatSource(String value) {
      this.value = value;
   }

   /**
    * The marker is never read; both subclasses pass null, so only the value reaches the private
    * constructor.
    */
   public ChatSource(String value, DefaultConstructorMarker marker) {
      this(value);
   }

   public final String getValue() {
      return this.value;
   }

   public static final class IdentifiedSource extends ChatSource {
      private final String sid;
      private final String hash;

      public IdentifiedSource(String value, String sid, String hash) {
         super(value, null);
         Intrinsics.checkNotNullParameter(sid, "sid");
         Intrinsics.checkNotNullParameter(hash, "hash");
         this.sid = sid;
         this.hash = hash;
      }

      public final String getSid() {
         return this.sid;
      }

      public final String getHash() {
         return this.hash;
      }
   }

   public static final class EmptySource extends ChatSource {
      public EmptySource(String value) {
         super(value, null);
      }
   }
}
