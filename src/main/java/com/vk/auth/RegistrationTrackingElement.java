/*
 * Holds one registration-tracking pair: an element name from RegistrationTracking.ElementName and
 * a non-null string value. It can be passed through the Serializer stream. serializeTo writes the
 * name's ordinal and then the value, and CREATOR reads them back in that same order to rebuild an
 * equal instance. equals and hashCode compare both fields.
 */
package com.vk.auth;

import com.vk.core.serialize.Serializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.RegistrationTracking;

public final class RegistrationTrackingElement extends Serializer.StreamParcelableAdapter {
   public static final RegistrationTrackingElement.Companion Companion = new RegistrationTrackingElement.Companion((DefaultConstructorMarker)null);
   /**
    * Rebuilds elements from a stream written by serializeTo. An int outside the enum's range fails
    * with an array index exception, and a null string fails the non-null check instead of
    * producing an element.
    */
   public static final Serializer.Creator<RegistrationTrackingElement> CREATOR = new Serializer.Creator() {
      @Override
      public RegistrationTrackingElement[] newArray(int size) {
         return new RegistrationTrackingElement[size];
      }

      @Override
      public RegistrationTrackingElement create(Serializer s) {
         Intrinsics.checkNotNullParameter(s, "s");
         // The name is stored as its enum ordinal
         RegistrationTracking.ElementName name = RegistrationTracking.ElementName.class.getEnumConstants()[s.readInt()];
         String value = s.readString();
         Intrinsics.checkNotNull(value);
         return new RegistrationTrackingElement(name, value);
      }
   };
   private final RegistrationTracking.ElementName name;
   private final String value;

   public RegistrationTrackingElement(RegistrationTracking.ElementName name, String value) {
      super();
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(value, "value");
      this.name = name;
      this.value = value;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RegistrationTrackingElement)) {
         return false;
      } else {
         RegistrationTrackingElement element = (RegistrationTrackingElement)other;
         if (this.name != element.name) {
            return false;
         } else {
            return Intrinsics.areEqual(this.value, element.value);
         }
      }
   }

   public final RegistrationTracking.ElementName getName() {
      return this.name;
   }

   public final String getValue() {
      return this.value;
   }

   @Override
   public int hashCode() {
      // Combines the same two fields that equals compares, with multiplier 31, so equal elements
      // share a hash. The enum's hash is identity-based, so the results differ between runs and
      // should not be stored.
      return this.name.hashCode() * 31 + this.value.hashCode();
   }

   @Override
   public void serializeTo(Serializer s) {
      Intrinsics.checkNotNullParameter(s, "s");
      // Only the ordinal is written, so reordering or inserting constants in ElementName changes
      // which name an already-written stream decodes to.
      s.writeInt(this.name.ordinal());
      s.writeString(this.value);
   }

   @Override
   public String toString() {
      RegistrationTracking.ElementName name = this.name;
      String value = this.value;
      StringBuilder builder = new StringBuilder();
      builder.append("RegistrationTrackingElement(name=");
      builder.append(name);
      builder.append(", value=");
      builder.append(value);
      builder.append(")");
      return builder.toString();
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
