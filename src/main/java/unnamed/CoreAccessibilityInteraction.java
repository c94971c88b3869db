/*
 * Immutable value object for accessibility state, read and written by Gson through the JSON keys
 * in each field's SerializedName. Each field is nullable, and the no-argument constructor leaves
 * all of them null. equals, hashCode and toString all use the same eight fields in the same order,
 * so a field added later has to be added to all three.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CoreAccessibilityInteraction {
   /**
    * The JSON keys differ from both the Java field names and the names toString prints, so
    * renaming a Java field leaves the serialized form unchanged.
    */
   @SerializedName("is_magnification_enabled")
   private final Boolean magnificationEnabled;
   @SerializedName("is_select_to_speak_enabled")
   private final Boolean selectToSpeakEnabled;
   @SerializedName("is_switch_access_enabled")
   private final Boolean switchAccessEnabled;
   @SerializedName("is_big_mouse_pointer_enabled")
   private final Boolean bigMousePointerEnabled;
   @SerializedName("is_accessibility_menu_enabled")
   private final Boolean accessibilityMenuEnabled;
   @SerializedName("is_talkback_enabled")
   private final Boolean talkbackEnabled;
   @SerializedName("is_one_hand_mode_enabled")
   private final Boolean oneHandModeEnabled;
   /**
    * Nested object with its own equals and hashCode, which this class's equals and hashCode call.
    */
   @SerializedName("vibration")
   private final AccessibilityVibration vibration;

   public CoreAccessibilityInteraction() {
      // The mask 255 sets all eight low bits (1+2+4+...+128), so every argument is replaced by
      // null and the instance has no value set.
      this(null, null, null, null, null, null, null, null, 255, null);
   }

   public CoreAccessibilityInteraction(
      Boolean magnificationEnabled,
      Boolean selectToSpeakEnabled,
      Boolean switchAccessEnabled,
      Boolean bigMousePointerEnabled,
      Boolean accessibilityMenuEnabled,
      Boolean talkbackEnabled,
      Boolean oneHandModeEnabled,
      AccessibilityVibration vibration
   ) {
      this.magnificationEnabled = magnificationEnabled;
      this.selectToSpeakEnabled = selectToSpeakEnabled;
      this.switchAccessEnabled = switchAccessEnabled;
      this.bigMousePointerEnabled = bigMousePointerEnabled;
      this.accessibilityMenuEnabled = accessibilityMenuEnabled;
      this.talkbackEnabled = talkbackEnabled;
      this.oneHandModeEnabled = oneHandModeEnabled;
      this.vibration = vibration;
   }

   // Default-arguments constructor: each set bit in the mask replaces the matching argument with null.
   public CoreAccessibilityInteraction(
      Boolean magnificationEnabled,
      Boolean selectToSpeakEnabled,
      Boolean switchAccessEnabled,
      Boolean bigMousePointerEnabled,
      Boolean accessibilityMenuEnabled,
      Boolean talkbackEnabled,
      Boolean oneHandModeEnabled,
      AccessibilityVibration vibration,
      int mask,
      DefaultConstructorMarker marker
   ) {
      // Each bit from 1 to 128 stands for one parameter in declaration order; for example, mask 5
      // (bits 1 and 4) nulls magnificationEnabled and switchAccessEnabled and keeps the rest as
      // passed.
      this(
         (mask & 1) != 0 ? null : magnificationEnabled,
         (mask & 2) != 0 ? null : selectToSpeakEnabled,
         (mask & 4) != 0 ? null : switchAccessEnabled,
         (mask & 8) != 0 ? null : bigMousePointerEnabled,
         (mask & 16) != 0 ? null : accessibilityMenuEnabled,
         (mask & 32) != 0 ? null : talkbackEnabled,
         (mask & 64) != 0 ? null : oneHandModeEnabled,
         (mask & 128) != 0 ? null : vibration
      );
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CoreAccessibilityInteraction)) {
         return false;
      } else {
         CoreAccessibilityInteraction that = (CoreAccessibilityInteraction)other;
         // Intrinsics.areEqual treats two nulls as equal and null against a non-null value as
         // unequal, so an unset flag differs from an explicit false.
         if (!Intrinsics.areEqual(this.magnificationEnabled, that.magnificationEnabled)) {
            return false;
         } else if (!Intrinsics.areEqual(this.selectToSpeakEnabled, that.selectToSpeakEnabled)) {
            return false;
         } else if (!Intrinsics.areEqual(this.switchAccessEnabled, that.switchAccessEnabled)) {
            return false;
         } else if (!Intrinsics.areEqual(this.bigMousePointerEnabled, that.bigMousePointerEnabled)) {
            return false;
         } else if (!Intrinsics.areEqual(this.accessibilityMenuEnabled, that.accessibilityMenuEnabled)) {
            return false;
         } else if (!Intrinsics.areEqual(this.talkbackEnabled, that.talkbackEnabled)) {
            return false;
         } else if (!Intrinsics.areEqual(this.oneHandModeEnabled, that.oneHandModeEnabled)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.vibration, that.vibration);
         }
      }
   }

   @Override
   public int hashCode() {
      Boolean magnification = this.magnificationEnabled;
      // vibrationHash starts at 0 and stays 0 when vibration is null, the same contribution every
      // null Boolean field makes below.
      int vibrationHash = 0;
      int magnificationHash;
      if (magnification == null) {
         magnificationHash = 0;
      } else {
         magnificationHash = magnification.hashCode();
      }

      Boolean current = this.selectToSpeakEnabled;
      int selectToSpeakHash;
      if (current == null) {
         selectToSpeakHash = 0;
      } else {
         selectToSpeakHash = current.hashCode();
      }

      current = this.switchAccessEnabled;
      int switchAccessHash;
      if (current == null) {
         switchAccessHash = 0;
      } else {
         switchAccessHash = current.hashCode();
      }

      current = this.bigMousePointerEnabled;
      int bigMousePointerHash;
      if (current == null) {
         bigMousePointerHash = 0;
      } else {
         bigMousePointerHash = current.hashCode();
      }

      current = this.accessibilityMenuEnabled;
      int accessibilityMenuHash;
      if (current == null) {
         accessibilityMenuHash = 0;
      } else {
         accessibilityMenuHash = current.hashCode();
      }

      current = this.talkbackEnabled;
      int talkbackHash;
      if (current == null) {
         talkbackHash = 0;
      } else {
         talkbackHash = current.hashCode();
      }

      current = this.oneHandModeEnabled;
      int oneHandModeHash;
      if (current == null) {
         oneHandModeHash = 0;
      } else {
         oneHandModeHash = current.hashCode();
      }

      AccessibilityVibration vibration = this.vibration;
      if (vibration != null) {
         vibrationHash = vibration.hashCode();
      }

      // Fields are folded in declaration order with multiplier 31, so reordering them changes
      // every hash. For example, with only magnificationEnabled set to TRUE (hash 1231), the
      // result is 1231 multiplied by 31 seven times, and int overflow wraps silently.
      return ((((((magnificationHash * 31 + selectToSpeakHash) * 31 + switchAccessHash) * 31 + bigMousePointerHash) * 31 + accessibilityMenuHash) * 31 + talkbackHash) * 31 + oneHandModeHash) * 31 + vibrationHash;
   }

   @Override
   public String toString() {
      Boolean magnification = this.magnificationEnabled;
      Boolean selectToSpeak = this.selectToSpeakEnabled;
      Boolean switchAccess = this.switchAccessEnabled;
      Boolean bigMousePointer = this.bigMousePointerEnabled;
      Boolean accessibilityMenu = this.accessibilityMenuEnabled;
      Boolean talkback = this.talkbackEnabled;
      Boolean oneHandMode = this.oneHandModeEnabled;
      AccessibilityVibration vibration = this.vibration;
      // Labels carry an "is" prefix that neither the JSON keys nor the field names use; a null
      // field prints as "null".
      StringBuilder builder = new StringBuilder("CoreAccessibilityInteraction(isMagnificationEnabled=");
      builder.append(magnification);
      builder.append(", isSelectToSpeakEnabled=");
      builder.append(selectToSpeak);
      builder.append(", isSwitchAccessEnabled=");
      builder.append(switchAccess);
      builder.append(", isBigMousePointerEnabled=");
      builder.append(bigMousePointer);
      builder.append(", isAccessibilityMenuEnabled=");
      builder.append(accessibilityMenu);
      builder.append(", isTalkbackEnabled=");
      builder.append(talkback);
      builder.append(", isOneHandModeEnabled=");
      builder.append(oneHandMode);
      builder.append(", vibration=");
      builder.append(vibration);
      builder.append(")");
      return builder.toString();
   }
}
