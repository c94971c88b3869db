/*
 * Models two stateless token-extension cases, login-password entry and sign-up, as singletons
 * under a common abstract base that works with the Serializer parcelable scheme. The base's
 * serializeTo writes nothing, and each subtype's CREATOR returns its INSTANCE without reading. A
 * round trip therefore hands back the very same object, and comparing references still tells the
 * two cases apart.
 */
package com.vk.auth;

import android.os.Parcel;

import com.vk.core.serialize.Serializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class VkExtendTokenData implements Serializer.StreamParcelable {
   private VkExtendTokenData() {
   }

   /**
    * Subtypes reach the private no-arg constructor through this overload, passing null; the marker
    * carries no data and is ignored.
    */
   public VkExtendTokenData(DefaultConstructorMarker marker) {
      this();
   }

   @Override
   public int describeContents() {
      return Serializer.StreamParcelable.DefaultImpls.describeContents(this);
   }

   @Override
   public void serializeTo(Serializer s) {
      // Only checks the stream argument. There are no fields to write, which matches the creators
      // reading nothing back.
      Intrinsics.checkNotNullParameter(s, "s");
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      Serializer.StreamParcelable.DefaultImpls.writeToParcel(this, parcel, flags);
   }

   public static final class EnterByLoginPassword extends VkExtendTokenData {
      public static final VkExtendTokenData.EnterByLoginPassword INSTANCE;
      public static final Serializer.Creator<VkExtendTokenData.EnterByLoginPassword> CREATOR;

      static {
         // The instance is assigned before CREATOR is built, so create returns a non-null INSTANCE
         // once the class is initialised.
         VkExtendTokenData.EnterByLoginPassword instance = new VkExtendTokenData.EnterByLoginPassword();
         INSTANCE = instance;
         CREATOR = new Serializer.Creator() {
            @Override
            public VkExtendTokenData.EnterByLoginPassword create(Serializer s) {
               Intrinsics.checkNotNullParameter(s, "s");
               // Reads nothing from the stream and hands back the shared singleton, mirroring the
               // empty serializeTo in the base.
               return VkExtendTokenData.EnterByLoginPassword.INSTANCE;
            }

            @Override
            public VkExtendTokenData.EnterByLoginPassword[] newArray(int size) {
               return new VkExtendTokenData.EnterByLoginPassword[size];
            }
         };
      }

      private EnterByLoginPassword() {
         super((DefaultConstructorMarker)null);
      }
   }

   public static final class SignUp extends VkExtendTokenData {
      public static final VkExtendTokenData.SignUp INSTANCE;
      public static final Serializer.Creator<VkExtendTokenData.SignUp> CREATOR;

      static {
         VkExtendTokenData.SignUp instance = new VkExtendTokenData.SignUp();
         INSTANCE = instance;
         CREATOR = new Serializer.Creator() {
            @Override
            public VkExtendTokenData.SignUp create(Serializer s) {
               Intrinsics.checkNotNullParameter(s, "s");
               return VkExtendTokenData.SignUp.INSTANCE;
            }

            @Override
            public VkExtendTokenData.SignUp[] newArray(int size) {
               return new VkExtendTokenData.SignUp[size];
            }
         };
      }

      private SignUp() {
         super((DefaultConstructorMarker)null);
      }
   }
}
