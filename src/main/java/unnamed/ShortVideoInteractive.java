/*
 * Immutable holder for the overlay timing, question text and buttons of an interactive short
 * video. Extra constructors supply nulls through a bit mask. equals, hashCode and toString cover
 * all four fields, and nulls are allowed throughout.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Value object filled from JSON under the SerializedName keys. Any of the four fields may be null.
 */
public final class ShortVideoInteractive {
   @SerializedName("overlay_duration_ts")
   private final Integer overlayDurationTs;
   @SerializedName("overlay_show_ts")
   private final Integer overlayShowTs;
   @SerializedName("question")
   private final String question;
   @SerializedName("buttons")
   private final List<InteractiveButton> buttons;

   public ShortVideoInteractive() {
      // Mask 15 is binary 1111, so all four fields start as null.
      this((Integer)null, (Integer)null, (String)null, (List)null, 15, (DefaultConstructorMarker)null);
   }

   public ShortVideoInteractive(Integer overlayDurationTs, Integer overlayShowTs, String question, List<InteractiveButton> buttons) {
      super();
      this.overlayDurationTs = overlayDurationTs;
      this.overlayShowTs = overlayShowTs;
      this.question = question;
      this.buttons = buttons;
   }

   /**
    * Bit 1 nulls the duration, 2 the show time, 4 the question and 8 the buttons. Example: mask 6
    * nulls the show time and the question and keeps the other two arguments.
    */
   public ShortVideoInteractive(Integer overlayDurationTs, Integer overlayShowTs, String question, List buttons, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : overlayDurationTs, (mask & 2) != 0 ? null : overlayShowTs,
              (mask & 4) != 0 ? null : question, (mask & 8) != 0 ? null : buttons);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ShortVideoInteractive)) {
         return false;
      } else {
         ShortVideoInteractive that = (ShortVideoInteractive)other;
         // areEqual is null-safe, so two null fields count as equal.
         if (!Intrinsics.areEqual(this.overlayDurationTs, that.overlayDurationTs)) {
            return false;
         } else if (!Intrinsics.areEqual(this.overlayShowTs, that.overlayShowTs)) {
            return false;
         } else if (!Intrinsics.areEqual(this.question, that.question)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.buttons, that.buttons);
         }
      }
   }

   @Override
   public int hashCode() {
      Integer durationTs = this.overlayDurationTs;
      int buttonsHash = 0;
      int hash;
      if (durationTs == null) {
         hash = 0;
      } else {
         hash = durationTs.hashCode();
      }

      int result = hash * 31;
      Integer showTs = this.overlayShowTs;
      int showTsHash;
      if (showTs == null) {
         showTsHash = 0;
      } else {
         showTsHash = showTs.hashCode();
      }

      String question = this.question;
      if (question == null) {
         // hash is reused here for the question, since the duration's hash was already folded into
         // result.
         hash = 0;
      } else {
         hash = question.hashCode();
      }

      List buttons = this.buttons;
      if (buttons != null) {
         buttonsHash = buttons.hashCode();
      }

      return ((result + showTsHash) * 31 + hash) * 31 + buttonsHash;
   }

   @Override
   public String toString() {
      Integer durationTs = this.overlayDurationTs;
      Integer showTs = this.overlayShowTs;
      String question = this.question;
      List buttons = this.buttons;
      return "ShortVideoInteractive(overlayDurationTs=" + durationTs + ", overlayShowTs=" + showTs + ", question=" + question + ", buttons=" + buttons + ')';
   }
}
