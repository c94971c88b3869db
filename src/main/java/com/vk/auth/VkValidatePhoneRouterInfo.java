/*
 * Bundles what phone validation during sign-up is routed with: a flag to end the previous auth,
 * sign-up validation screen data, a sid string, optional libverify screen data, and auth meta
 * info. serializeTo writes the five fields in declaration order, and CREATOR reads them back in
 * exactly that order, so the two must change together. Only the libverify data may be null; the
 * constructor and the reader reject null for the other reference fields. equals, hashCode and
 * toString cover all five fields.
 */
package com.vk.auth;

import android.os.Parcelable;

import com.vk.auth.main.VkAuthMetaInfo;
import com.vk.auth.screendata.LibverifyScreenData;
import com.vk.auth.screendata.SignUpValidationScreenData;
import com.vk.core.serialize.Serializer;

import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VkValidatePhoneRouterInfo extends Serializer.StreamParcelableAdapter {
   public static final VkValidatePhoneRouterInfo.Companion Companion = new VkValidatePhoneRouterInfo.Companion((DefaultConstructorMarker)null);
   /**
    * Decodes a stream written by serializeTo. Each read relies on the earlier ones having consumed
    * exactly what was written, so inserting or reordering a read shifts every later field.
    */
   public static final Serializer.Creator<VkValidatePhoneRouterInfo> CREATOR = new Serializer.Creator() {
      @Override
      public VkValidatePhoneRouterInfo[] newArray(int size) {
         return new VkValidatePhoneRouterInfo[size];
      }

      @Override
      public VkValidatePhoneRouterInfo create(Serializer s) {
         Intrinsics.checkNotNullParameter(s, "s");
         boolean killPreviousAuth = s.readBoolean();
         // Each parcelable is read with its own class's loader so the concrete type can be
         // resolved. The result is cast only after the non-null check.
         Parcelable signUpValidationData = s.readParcelable(SignUpValidationScreenData.class.getClassLoader());
         Intrinsics.checkNotNull(signUpValidationData);
         String sid = s.readString();
         Intrinsics.checkNotNull(sid);
         // No null check here: libverifyScreenData is the one field the constructor allows to be
         // null.
         LibverifyScreenData.SignUp libverifyScreenData = (LibverifyScreenData.SignUp)s.readParcelable(LibverifyScreenData.SignUp.class.getClassLoader());
         Parcelable authMetaInfo = s.readParcelable(VkAuthMetaInfo.class.getClassLoader());
         Intrinsics.checkNotNull(authMetaInfo);
         return new VkValidatePhoneRouterInfo(killPreviousAuth, (SignUpValidationScreenData)signUpValidationData, sid, libverifyScreenData, (VkAuthMetaInfo)authMetaInfo);
      }
   };
   private final boolean killPreviousAuth;
   private final SignUpValidationScreenData signUpValidationData;
   private final String sid;
   private final LibverifyScreenData.SignUp libverifyScreenData;
   private final VkAuthMetaInfo authMetaInfo;

   public VkValidatePhoneRouterInfo(boolean killPreviousAuth, SignUpValidationScreenData signUpValidationData, String sid, LibverifyScreenData.SignUp libverifyScreenData, VkAuthMetaInfo authMetaInfo) {
      super();
      Intrinsics.checkNotNullParameter(signUpValidationData, "signUpValidationData");
      Intrinsics.checkNotNullParameter(sid, "sid");
      Intrinsics.checkNotNullParameter(authMetaInfo, "authMetaInfo");
      this.killPreviousAuth = killPreviousAuth;
      this.signUpValidationData = signUpValidationData;
      this.sid = sid;
      this.libverifyScreenData = libverifyScreenData;
      this.authMetaInfo = authMetaInfo;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof VkValidatePhoneRouterInfo)) {
         return false;
      } else {
         VkValidatePhoneRouterInfo info = (VkValidatePhoneRouterInfo)other;
         // Compares the primitive flag first as the cheapest test. The remaining fields go through
         // areEqual, which also treats two null libverify values as equal.
         if (this.killPreviousAuth != info.killPreviousAuth) {
            return false;
         } else if (!Intrinsics.areEqual(this.signUpValidationData, info.signUpValidationData)) {
            return false;
         } else if (!Intrinsics.areEqual(this.sid, info.sid)) {
            return false;
         } else if (!Intrinsics.areEqual(this.libverifyScreenData, info.libverifyScreenData)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.authMetaInfo, info.authMetaInfo);
         }
      }
   }

   public final VkAuthMetaInfo getAuthMetaInfo() {
      return this.authMetaInfo;
   }

   public final boolean getKillPreviousAuth() {
      return this.killPreviousAuth;
   }

   public final LibverifyScreenData.SignUp getLibverifyScreenData() {
      return this.libverifyScreenData;
   }

   public final SignUpValidationScreenData getSignUpValidationData() {
      return this.signUpValidationData;
   }

   @Override
   public int hashCode() {
      int result = this.killPreviousAuth ? 1 : 0;
      // Folds the fields in declaration order with multiplier 31, using 0 for a null
      // libverifyScreenData. Example: with killPreviousAuth true and every other hash 0, this
      // gives ((1*31+0)*31+0)*31 = 29791, then (29791+0)*31+0 = 923521. With false, the same
      // inputs give 0. Int overflow wraps silently.
      result = ((result * 31 + this.signUpValidationData.hashCode()) * 31 + this.sid.hashCode()) * 31;
      LibverifyScreenData.SignUp libverifyScreenData = this.libverifyScreenData;
      return (result + (libverifyScreenData == null ? 0 : libverifyScreenData.hashCode())) * 31 + this.authMetaInfo.hashCode();
   }

   @Override
   public void serializeTo(Serializer s) throws IOException {
      Intrinsics.checkNotNullParameter(s, "s");
      // The field order here is the wire format; keep it aligned with the reads in CREATOR.
      s.writeBoolean(this.killPreviousAuth);
      s.writeParcelable(this.signUpValidationData);
      s.writeString(this.sid);
      s.writeParcelable(this.libverifyScreenData);
      s.writeParcelable(this.authMetaInfo);
   }

   @Override
   public String toString() {
      boolean killPreviousAuth = this.killPreviousAuth;
      SignUpValidationScreenData signUpValidationData = this.signUpValidationData;
      String sid = this.sid;
      LibverifyScreenData.SignUp libverifyScreenData = this.libverifyScreenData;
      VkAuthMetaInfo authMetaInfo = this.authMetaInfo;
      StringBuilder builder = new StringBuilder();
      builder.append("VkValidatePhoneRouterInfo(killPreviousAuth=");
      builder.append(killPreviousAuth);
      builder.append(", signUpValidationData=");
      builder.append(signUpValidationData);
      builder.append(", sid=");
      builder.append(sid);
      builder.append(", libverifyScreenData=");
      builder.append(libverifyScreenData);
      builder.append(", authMetaInfo=");
      builder.append(authMetaInfo);
      builder.append(")");
      return builder.toString();
   }

   /**
    * Has no members; it exists only as the target of the static Companion reference.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
