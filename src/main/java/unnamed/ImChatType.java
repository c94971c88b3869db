/*
 * Three chat kinds, with UNKNOWN declared first so its ordinal is zero. The companion holds no
 * members.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum ImChatType {
   UNKNOWN,
   IM_CHAT_MARUSIA,
   IM_CHAT;

   public static final Companion Companion = new Companion(null);

   public static final class Companion {

      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
