/*
 * Carries optional service data for a story: a mask id, a birthday user id, a text-editor flag and
 * a situational suggestion id. Instances are built in one of two ways: from a JSON object through
 * Companion.fromJson, or from a Serializer stream through CREATOR. They are written back with
 * serializeTo. The stream constructor reads the four values in exactly the order serializeTo
 * writes them, so the two must change together. Equality and hashing cover all four fields, so two
 * instances with the same values act as the same map key.
 */
package com.vk.superapp.api.dto.story;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.vk.core.serialize.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonUtils;

public final class WebServiceInfo extends Serializer.StreamParcelableAdapter {
   public static final WebServiceInfo.Companion Companion = new WebServiceInfo.Companion((DefaultConstructorMarker)null);
   /**
    * Stream factory used to rebuild instances. create delegates to the Serializer constructor, and
    * newArray only allocates an empty array of the requested size.
    */
   public static final Serializer.Creator<WebServiceInfo> CREATOR = (Serializer.Creator)(new Serializer.Creator<WebServiceInfo>() {
      public WebServiceInfo create(Serializer serializer) {
         Intrinsics.checkNotNullParameter(serializer, "s");
         return new WebServiceInfo(serializer);
      }

      public WebServiceInfo[] newArray(int size) {
         return new WebServiceInfo[size];
      }
   });
   private final String maskId;
   private final boolean openTextEditor;
   private final Integer situationalSuggestId;
   private final Integer userIdBirthday;

   /**
    * Reads maskId, userIdBirthday, openTextEditor, then situationalSuggestId. Reordering any read
    * here without the same change in serializeTo would shift every later value onto the wrong
    * field.
    */
   public WebServiceInfo(Serializer serializer) {
      Intrinsics.checkNotNullParameter(serializer, "s");
      this.maskId = serializer.readString();
      this.userIdBirthday = serializer.readNullableInt();
      this.openTextEditor = serializer.readBoolean();
      this.situationalSuggestId = serializer.readNullableInt();
   }

   public WebServiceInfo(String maskId, Integer userIdBirthday, boolean openTextEditor, Integer situationalSuggestId) {
      this.maskId = maskId;
      this.userIdBirthday = userIdBirthday;
      this.openTextEditor = openTextEditor;
      this.situationalSuggestId = situationalSuggestId;
   }

   /**
    * Compares field by field. A nullable field matches when both sides are null.
    */
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof WebServiceInfo)) {
         return false;
      } else {
         WebServiceInfo info = (WebServiceInfo)other;
         if(!Intrinsics.areEqual(this.maskId, info.maskId)) {
            return false;
         } else if(!Intrinsics.areEqual(this.userIdBirthday, info.userIdBirthday)) {
            return false;
         } else if(this.openTextEditor != info.openTextEditor) {
            return false;
         } else if(!Intrinsics.areEqual(this.situationalSuggestId, info.situationalSuggestId)) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Null fields hash as 0 and the flag as 1 or 0, combined by the multiply-by-31 chain in the
    * same field order equals uses. For example, a null mask id, null ids and a true flag give
    * ((0*31+0)*31+1)*31+0 = 31.
    */
   public int hashCode() {
      String maskId = this.maskId;
      int situationalSuggestIdHash = 0;
      int maskIdHash;
      if(maskId == null) {
         maskIdHash = 0;
      } else {
         maskIdHash = maskId.hashCode();
      }

      Integer value = this.userIdBirthday;
      int userIdBirthdayHash;
      if(value == null) {
         userIdBirthdayHash = 0;
      } else {
         userIdBirthdayHash = value.hashCode();
      }

      int openTextEditorHash = this.openTextEditor ? 1 : 0;

      value = this.situationalSuggestId;
      if(value != null) {
         situationalSuggestIdHash = value.hashCode();
      }

      return (((maskIdHash * 31 + userIdBirthdayHash) * 31 + openTextEditorHash) * 31) + situationalSuggestIdHash;
   }

   public void serializeTo(Serializer serializer) {
      Intrinsics.checkNotNullParameter(serializer, "s");
      serializer.writeString(this.maskId);
      serializer.writeNullableInt(this.userIdBirthday);
      serializer.writeBoolean(this.openTextEditor);
      serializer.writeNullableInt(this.situationalSuggestId);
   }

   public String toString() {
      String maskId = this.maskId;
      Integer userIdBirthday = this.userIdBirthday;
      boolean openTextEditor = this.openTextEditor;
      Integer situationalSuggestId = this.situationalSuggestId;
      return "WebServiceInfo(maskId=" + maskId + ", userIdBirthday=" + userIdBirthday + ", openTextEditor=" + openTextEditor + ", situationalSuggestId=" + situationalSuggestId + ")";
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Every key is optional. optString gives an empty string and optBoolean gives false when
       * their key is missing, so an empty JSON object yields a null mask id and a false flag. Both
       * ids come from JsonUtils.optInteger.
       */
      public final WebServiceInfo fromJson(JSONObject json) throws JSONException {
         Intrinsics.checkNotNullParameter(json, "json");
         String maskId = json.optString("mask_id");
         // An empty mask id is treated as absent
         boolean isEmpty = maskId.length() == 0;

         if(isEmpty) {
            maskId = null;
         }

         Integer userIdBirthday = JsonUtils.optInteger(json, "user_id_birthday");
         boolean openTextEditor = json.optBoolean("open_text_editor");
         Integer situationalSuggestId = JsonUtils.optInteger(json, "situational_suggest_id");
         return new WebServiceInfo(maskId, userIdBirthday, openTextEditor, situationalSuggestId);
      }
   }
}
