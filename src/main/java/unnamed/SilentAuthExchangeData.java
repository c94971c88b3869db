/*
 * Immutable value holding a user id, a uuid, a hash and two device ids, with value equality and a
 * round trip through an Android Bundle. toBundle writes each field under a fixed key, and
 * Companion.fromBundle reads the same keys back, returning null instead of throwing when anything
 * required is missing. Only the external device id may be null.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import com.vk.dto.common.id.UserId;

public final class SilentAuthExchangeData {
   public static final SilentAuthExchangeData.Companion Companion = new SilentAuthExchangeData.Companion((DefaultConstructorMarker)null);
   private final UserId userId;
   private final String uuid;
   private final String hash;
   private final String clientDeviceId;
   /**
    * The only nullable field; equals, hashCode and toBundle all handle it being absent.
    */
   private final String clientExternalDeviceId;

   public SilentAuthExchangeData(UserId userId, String uuid, String hash, String clientDeviceId, String clientExternalDeviceId) {
      Intrinsics.checkNotNullParameter(userId, "userId");
      Intrinsics.checkNotNullParameter(uuid, "uuid");
      Intrinsics.checkNotNullParameter(hash, "hash");
      Intrinsics.checkNotNullParameter(clientDeviceId, "clientDeviceId");
      this.userId = userId;
      this.uuid = uuid;
      this.hash = hash;
      this.clientDeviceId = clientDeviceId;
      this.clientExternalDeviceId = clientExternalDeviceId;
   }

   public final String getHash() {
      return this.hash;
   }

   public final UserId getUserId() {
      return this.userId;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SilentAuthExchangeData)) {
         return false;
      } else {
         SilentAuthExchangeData data = (SilentAuthExchangeData)other;
         if (!Intrinsics.areEqual(this.userId, data.userId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.uuid, data.uuid)) {
            return false;
         } else if (!Intrinsics.areEqual(this.hash, data.hash)) {
            return false;
         } else if (!Intrinsics.areEqual(this.clientDeviceId, data.clientDeviceId)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.clientExternalDeviceId, data.clientExternalDeviceId);
         }
      }
   }

   public int hashCode() {
      // Folds the four required fields with multiplier 31 in declaration order, then adds the
      // external id's hash, or 0 when it is null.
      int result = (((this.userId.hashCode() * 31 + this.uuid.hashCode()) * 31 + this.hash.hashCode()) * 31 + this.clientDeviceId.hashCode()) * 31;
      String externalId = this.clientExternalDeviceId;
      int externalHash = 0;
      if (externalId != null) {
         externalHash = externalId.hashCode();
      }

      return result + externalHash;
   }

   public final String getUuid() {
      return this.uuid;
   }

   public final String getClientExternalDeviceId() {
      return this.clientExternalDeviceId;
   }

   public final String getClientDeviceId() {
      return this.clientDeviceId;
   }

   public String toString() {
      UserId userId = this.userId;
      String uuid = this.uuid;
      String hash = this.hash;
      String clientDeviceId = this.clientDeviceId;
      String clientExternalDeviceId = this.clientExternalDeviceId;
      return "SilentAuthExchangeData(userId=" + userId + ", uuid=" + uuid + ", hash=" + hash + ", clientDeviceId=" + clientDeviceId + ", clientExternalDeviceId=" + clientExternalDeviceId + ")";
   }

   public final Bundle toBundle() {
      Bundle bundle = new Bundle();
      // The user id is stored as its long value and rebuilt by UserIds.fromValue when read back.
      bundle.putLong("user_id", this.userId.getValue());
      bundle.putString("uuid", this.uuid);
      bundle.putString("hash", this.hash);
      bundle.putString("client_device_id", this.clientDeviceId);
      // A null external id is still written under its key and reads back as null.
      bundle.putString("client_external_device_id", this.clientExternalDeviceId);
      return bundle;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Returns null for a null bundle, when UserIds.fromValue yields null for the stored long, or
       * when uuid, hash or client device id is missing; e.g. a bundle with every key except "hash"
       * gives null.
       */
      public final SilentAuthExchangeData fromBundle(Bundle bundle) {
         SilentAuthExchangeData result;
         build: {
            if (bundle != null) {
               // Bundle.getLong returns 0 when "user_id" is absent, so a missing key reaches
               // UserIds.fromValue as 0 instead of stopping here.
               UserId userId = UserIds.fromValue(bundle.getLong("user_id"));
               if (userId != null) {
                  String uuid = bundle.getString("uuid");
                  if (uuid == null) {
                     return null;
                  }

                  String hash = bundle.getString("hash");
                  if (hash == null) {
                     return null;
                  }

                  String clientDeviceId = bundle.getString("client_device_id");
                  if (clientDeviceId == null) {
                     return null;
                  }

                  // Only the external device id may be missing at this point; if so it is passed
                  // on as null.
                  result = new SilentAuthExchangeData(userId, uuid, hash, clientDeviceId, bundle.getString("client_external_device_id"));
                  break build;
               }
            }

            result = null;
         }

         return result;
      }
   }
}
