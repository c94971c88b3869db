package com.vk.superapp.api.dto.story;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.vk.core.serialize.Serializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.WebStickerParser;
import unnamed.lc0;

/**
 * Story background with an optional attachment, stickers and service info. backgroundType is the
 * only required field.
 */
public final class WebStoryBox extends Serializer.StreamParcelableAdapter {
   public static final WebStoryBox.Companion Companion = new WebStoryBox.Companion((DefaultConstructorMarker)null);
   public static final Serializer.Creator<WebStoryBox> CREATOR = (Serializer.Creator)(new Serializer.Creator<WebStoryBox>() {
      public WebStoryBox create(Serializer serializer) {
         Intrinsics.checkNotNullParameter(serializer, "s");
         return new WebStoryBox(serializer);
      }

      public WebStoryBox[] newArray(int size) {
         return new WebStoryBox[size];
      }
   });
   private final String backgroundType;
   private final String blob;
   private final String cameraType;
   private final boolean locked;
   private final WebServiceInfo serviceInfo;
   private final List<WebSticker> stickers;
   private final String url;
   private final WebStoryAttachment webStoryAttachment;

   /**
    * Reads in serializeTo order. The stream holds no service info, and mask 128 sets it to null.
    */
   public WebStoryBox(Serializer serializer) {
      Intrinsics.checkNotNullParameter(serializer, "s");
      String backgroundType = serializer.readString();
      Intrinsics.checkNotNull(backgroundType);
      String cameraType = serializer.readString();
      String url = serializer.readString();
      String blob = serializer.readString();
      boolean locked = serializer.readBoolean();
      WebStoryAttachment attachment = (WebStoryAttachment)serializer.readStreamParcelable(WebStoryAttachment.class.getClassLoader());
      // Stickers are WebSticker subclasses, so that class's loader is used to rebuild them.
      ClassLoader classLoader = WebSticker.class.getClassLoader();
      Intrinsics.checkNotNull(classLoader);
      this(backgroundType, cameraType, url, blob, locked, attachment, serializer.readStreamParcelableList(classLoader), (WebServiceInfo)null, 128, (DefaultConstructorMarker)null);
   }

   public WebStoryBox(String backgroundType, String cameraType, String url, String blob, boolean locked, WebStoryAttachment webStoryAttachment, List<? extends WebSticker> stickers, WebServiceInfo serviceInfo) {
      Intrinsics.checkNotNullParameter(backgroundType, "backgroundType");
      super();
      this.backgroundType = backgroundType;
      this.cameraType = cameraType;
      this.url = url;
      this.blob = blob;
      this.locked = locked;
      this.webStoryAttachment = webStoryAttachment;
      // The caller's list is stored as given, and equals and hashCode use its contents.
      this.stickers = (List<WebSticker>)stickers;
      this.serviceInfo = serviceInfo;
   }

   // Each set bit in the mask replaces the matching argument with its default value
   public WebStoryBox(String backgroundType, String cameraType, String url, String blob, boolean locked, WebStoryAttachment webStoryAttachment, List stickers, WebServiceInfo serviceInfo, int mask, DefaultConstructorMarker marker) {
      if((mask & 16) != 0) {
         locked = false;
      }

      if((mask & 32) != 0) {
         webStoryAttachment = null;
      }

      if((mask & 64) != 0) {
         stickers = null;
      }

      if((mask & 128) != 0) {
         serviceInfo = null;
      }

      this(backgroundType, cameraType, url, blob, locked, webStoryAttachment, stickers, serviceInfo);
   }

   /**
    * serviceInfo is compared too, so a box that has service info never equals the copy rebuilt
    * from its serialized form.
    */
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof WebStoryBox)) {
         return false;
      } else {
         WebStoryBox box = (WebStoryBox)other;
         if(!Intrinsics.areEqual(this.backgroundType, box.backgroundType)) {
            return false;
         } else if(!Intrinsics.areEqual(this.cameraType, box.cameraType)) {
            return false;
         } else if(!Intrinsics.areEqual(this.url, box.url)) {
            return false;
         } else if(!Intrinsics.areEqual(this.blob, box.blob)) {
            return false;
         } else if(this.locked != box.locked) {
            return false;
         } else if(!Intrinsics.areEqual(this.webStoryAttachment, box.webStoryAttachment)) {
            return false;
         } else if(!Intrinsics.areEqual(this.stickers, box.stickers)) {
            return false;
         } else if(!Intrinsics.areEqual(this.serviceInfo, box.serviceInfo)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public int hashCode() {
      int backgroundTypeHash = this.backgroundType.hashCode();
      String value = this.cameraType;
      int serviceInfoHash = 0;
      int cameraTypeHash;
      if(value == null) {
         cameraTypeHash = 0;
      } else {
         cameraTypeHash = value.hashCode();
      }

      value = this.url;
      int urlHash;
      if(value == null) {
         urlHash = 0;
      } else {
         urlHash = value.hashCode();
      }

      value = this.blob;
      int blobHash;
      if(value == null) {
         blobHash = 0;
      } else {
         blobHash = value.hashCode();
      }

      int lockedHash = this.locked ? 1 : 0;

      WebStoryAttachment attachment = this.webStoryAttachment;
      int attachmentHash;
      if(attachment == null) {
         attachmentHash = 0;
      } else {
         attachmentHash = attachment.hashCode();
      }

      List stickers = this.stickers;
      int stickersHash;
      if(stickers == null) {
         stickersHash = 0;
      } else {
         stickersHash = stickers.hashCode();
      }

      WebServiceInfo serviceInfo = this.serviceInfo;
      if(serviceInfo != null) {
         serviceInfoHash = serviceInfo.hashCode();
      }

      // Null fields add 0 and locked adds 1 or 0. The same eight fields as equals are used, in the
      // same order.
      return ((((((backgroundTypeHash * 31 + cameraTypeHash) * 31 + urlHash) * 31 + blobHash) * 31 + lockedHash) * 31 + attachmentHash) * 31 + stickersHash) * 31 + serviceInfoHash;
   }

   // The service info is not written; it is restored as null
   public void serializeTo(Serializer serializer) throws IOException {
      Intrinsics.checkNotNullParameter(serializer, "s");
      serializer.writeString(this.backgroundType);
      serializer.writeString(this.cameraType);
      serializer.writeString(this.url);
      serializer.writeString(this.blob);
      serializer.writeBoolean(this.locked);
      serializer.writeStreamParcelable(this.webStoryAttachment);
      serializer.writeStreamParcelableList(this.stickers);
   }

   public String toString() {
      String backgroundType = this.backgroundType;
      String cameraType = this.cameraType;
      String url = this.url;
      String blob = this.blob;
      boolean locked = this.locked;
      WebStoryAttachment webStoryAttachment = this.webStoryAttachment;
      List stickers = this.stickers;
      WebServiceInfo serviceInfo = this.serviceInfo;
      return "WebStoryBox(backgroundType=" + backgroundType + ", cameraType=" + cameraType + ", url=" + url + ", blob=" + blob + ", locked=" + locked + ", webStoryAttachment=" + webStoryAttachment + ", stickers=" + stickers + ", serviceInfo=" + serviceInfo + ")";
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * background_type is required. url and blob exclude each other, and one of them is needed
       * unless background_type is "none". Any violation throws JSONException.
       */
      public final WebStoryBox fromJson(JSONObject json) throws JSONException {
         Intrinsics.checkNotNullParameter(json, "json");
         String backgroundType = json.getString("background_type");
         String cameraType = json.optString("camera_type", (String)null);
         String url = json.optString("url", (String)null);
         String blob = json.optString("blob", (String)null);
         // A missing locked key gives false.
         boolean locked = json.optBoolean("locked", false);
         // A missing stickers key, or one that is not an array, leaves stickers null.
         JSONArray stickersJson = json.optJSONArray("stickers");
         Object stickers;
         if(stickersJson == null) {
            stickers = null;
         } else {
            // Sized for the whole array, but entries that are not objects are skipped, so the list
            // may be shorter.
            Collection parsedStickers = (Collection)(new ArrayList(stickersJson.length()));
            int index = 0;

            for(int length = stickersJson.length(); index < length; ++index) {
               JSONObject stickerJson = stickersJson.optJSONObject(index);
               if(stickerJson != null) {
                  parsedStickers.add(WebStickerParser.Companion.fromJson(stickerJson));
               }
            }

            stickers = lc0.E((List)parsedStickers);
         }

         if(url != null && blob != null) {
            throw new JSONException("You can't pass url and blob immediately");
         } else if(url != null || blob != null || Intrinsics.areEqual(backgroundType, "none")) {
            // A missing attachment, or one that is not an object, gives null. service_info is
            // handled the same way.
            JSONObject childJson = json.optJSONObject("attachment");
            WebStoryAttachment attachment;
            if(childJson == null) {
               attachment = null;
            } else {
               attachment = WebStoryAttachment.Companion.fromJson(childJson);
            }

            childJson = json.optJSONObject("service_info");
            WebServiceInfo serviceInfo;
            if(childJson == null) {
               serviceInfo = null;
            } else {
               serviceInfo = WebServiceInfo.Companion.fromJson(childJson);
            }

            Intrinsics.checkNotNullExpressionValue(backgroundType, "backgroundType");
            return new WebStoryBox(backgroundType, cameraType, url, blob, locked, attachment, (List)stickers, serviceInfo);
         } else {
            String message = "Background type " + backgroundType + " require url or blob";
            throw new JSONException(message);
         }
      }
   }
}
