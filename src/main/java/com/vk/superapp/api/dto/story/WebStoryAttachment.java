/*
 * Describes an attachment on a story: required text and type, plus an optional url, owner id, id
 * and access key. Companion.fromJson builds it from JSON and rejects any type outside a fixed set
 * of four. The Serializer constructor and serializeTo move the same six values through a stream in
 * one shared order. Text and type are non-null on both paths, while the other four may be null.
 * Equality and hashing cover all six fields.
 */
package com.vk.superapp.api.dto.story;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.vk.core.serialize.Serializer;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;


public final class WebStoryAttachment extends Serializer.StreamParcelableAdapter {
   public static final WebStoryAttachment.Companion Companion = new WebStoryAttachment.Companion((DefaultConstructorMarker)null);
   public static final Serializer.Creator<WebStoryAttachment> CREATOR = (Serializer.Creator)(new Serializer.Creator<WebStoryAttachment>() {
      public WebStoryAttachment create(Serializer serializer) {
         Intrinsics.checkNotNullParameter(serializer, "s");
         return new WebStoryAttachment(serializer);
      }

      public WebStoryAttachment[] newArray(int size) {
         return new WebStoryAttachment[size];
      }
   });
   private final String accessKey;
   private final Integer id;
   private final Long ownerId;
   private final String text;
   private final String type;
   private final String url;

   /**
    * Text and type are read first and checked non-null, so a null in either slot throws here
    * rather than yielding an object with a null text or type. The remaining four values follow in
    * the order serializeTo writes them.
    */
   public WebStoryAttachment(Serializer serializer) {
      Intrinsics.checkNotNullParameter(serializer, "s");
      String text = serializer.readString();
      Intrinsics.checkNotNull(text);
      String type = serializer.readString();
      Intrinsics.checkNotNull(type);
      this.text = text;
      this.type = type;
      this.url = serializer.readString();
      this.ownerId = serializer.readNullableLong();
      this.id = serializer.readNullableInt();
      this.accessKey = serializer.readString();
   }

   /**
    * Text and type must be non-null; passing null throws before any field is set.
    */
   public WebStoryAttachment(String text, String type, String url, Long ownerId, Integer id, String accessKey) {
      Intrinsics.checkNotNullParameter(text, "text");
      Intrinsics.checkNotNullParameter(type, "type");
      this.text = text;
      this.type = type;
      this.url = url;
      this.ownerId = ownerId;
      this.id = id;
      this.accessKey = accessKey;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof WebStoryAttachment)) {
         return false;
      } else {
         WebStoryAttachment attachment = (WebStoryAttachment)other;
         if(!Intrinsics.areEqual(this.text, attachment.text)) {
            return false;
         } else if(!Intrinsics.areEqual(this.type, attachment.type)) {
            return false;
         } else if(!Intrinsics.areEqual(this.url, attachment.url)) {
            return false;
         } else if(!Intrinsics.areEqual(this.ownerId, attachment.ownerId)) {
            return false;
         } else if(!Intrinsics.areEqual(this.id, attachment.id)) {
            return false;
         } else if(!Intrinsics.areEqual(this.accessKey, attachment.accessKey)) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Text and type hash directly because they are never null, while each optional field hashes as
    * 0 when null. The chain runs in the same order equals compares the fields.
    */
   public int hashCode() {
      String value = this.url;
      int accessKeyHash = 0;
      int urlHash;
      if(value == null) {
         urlHash = 0;
      } else {
         urlHash = value.hashCode();
      }

      Long ownerId = this.ownerId;
      int ownerIdHash;
      if(ownerId == null) {
         ownerIdHash = 0;
      } else {
         ownerIdHash = ownerId.hashCode();
      }

      Integer id = this.id;
      int idHash;
      if(id == null) {
         idHash = 0;
      } else {
         idHash = id.hashCode();
      }

      value = this.accessKey;
      if(value != null) {
         accessKeyHash = value.hashCode();
      }

      return (((((this.text.hashCode() * 31 + this.type.hashCode()) * 31 + urlHash) * 31 + ownerIdHash) * 31 + idHash) * 31) + accessKeyHash;
   }

   public void serializeTo(Serializer serializer) throws IOException {
      Intrinsics.checkNotNullParameter(serializer, "s");
      serializer.writeString(this.text);
      serializer.writeString(this.type);
      serializer.writeString(this.url);
      serializer.writeNullableLong(this.ownerId);
      serializer.writeNullableInt(this.id);
      serializer.writeString(this.accessKey);
   }

   public String toString() {
      String text = this.text;
      String type = this.type;
      String url = this.url;
      Long ownerId = this.ownerId;
      Integer id = this.id;
      String accessKey = this.accessKey;
      return "WebStoryAttachment(text=" + text + ", type=" + type + ", url=" + url + ", ownerId=" + ownerId + ", id=" + id + ", accessKey=" + accessKey + ")";
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Throws JSONException when text or type is missing, since getString requires the key to be
       * present.
       */
      public final WebStoryAttachment fromJson(JSONObject jsonObject) throws JSONException {
         Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
         String text = jsonObject.getString("text");
         String type = jsonObject.getString("type");
         // Only url, audio, video and photo are accepted. For example, type "poll" throws with the
         // message "Attachment type not supported poll".
         if(!SetsKt.setOf(new String[]{"url", "audio", "video", "photo"}).contains(type)) {
            String message = "Attachment type not supported " + type;
            throw new JSONException(message);
         }

         // Passing null as the fallback makes an absent key yield null instead of an empty string.
         String url = jsonObject.optString("url", (String)null);
         // Zero means the value is absent
         long rawOwnerId = jsonObject.optLong("owner_id", 0L);
         // Because 0 maps to null, an owner id or id of exactly 0 reads back as null. A missing
         // owner_id reads as 0L and becomes null, while -5 stays -5.
         Long ownerId = rawOwnerId == 0L ? null : Long.valueOf(rawOwnerId);
         int rawId = jsonObject.optInt("id", 0);
         Integer id = rawId == 0 ? null : Integer.valueOf(rawId);
         String accessKey = jsonObject.optString("access_key", (String)null);
         Intrinsics.checkNotNullExpressionValue(text, "text");
         Intrinsics.checkNotNullExpressionValue(type, "type");
         return new WebStoryAttachment(text, type, url, ownerId, id, accessKey);
      }
   }
}
