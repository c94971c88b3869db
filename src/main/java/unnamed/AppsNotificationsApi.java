/*
 * Builds request objects for app notification and badge methods of a remote API. Each public
 * method creates an ApiRequestBuilder from a method name and a parser, adds its parameters, and
 * returns the builder as the request. Nothing is sent here; the caller executes what is returned.
 * Each parser deserializes the response JSON with the shared Gson from ApiHolder into a
 * RootResponse parameterized by the result type, then unwraps its response.
 */
package unnamed;
import com.google.gson.stream.JsonReader;
import com.google.gson.reflect.TypeToken;

import kotlin.jvm.internal.Intrinsics;

import com.vk.dto.common.id.UserId;

public final class AppsNotificationsApi {
   public final ApiRequest<BaseBoolInt> changeAppBadgeStatus(int appId, boolean allowed) {
      ApiRequestBuilder request = new ApiRequestBuilder<>(
       "apps.changeAppBadgeStatus",
       it -> BadgeStatusParser(it)
      );
      ApiRequestBuilder.addIntParam$default(request, "app_id", appId, 0, 0, 12, (Object)null);
      // The boolean is added directly, so both true and false are always sent.
      request.addParam("is_badge_allowed", allowed);
      return request;
   }

   public final ApiRequest<BaseBoolInt> addToGroup(int appId, UserId groupId, Boolean shouldSendPush) {
      // A null groupId throws here before any builder is created.
      Intrinsics.checkNotNullParameter(groupId, "groupId");
      ApiRequestBuilder request = new ApiRequestBuilder<>("apps.addToGroup", it -> GroupResultParser(it));
      ApiRequestBuilder.addIntParam$default(request, "app_id", appId, 0, 0, 8, (Object)null);
      ApiRequestBuilder.addIdParam$default(request, "group_id", groupId, 1L, 0L, 8, (Object)null);
      // When null, the should_send_push parameter is left out entirely rather than sent as false.
      if (shouldSendPush != null) {
         request.addParam("should_send_push", shouldSendPush.booleanValue());
      }
      return request;
   }

   public final ApiRequest<ServiceCode> allowNotifications(int appId) {
      ApiRequestBuilder request =
              new ApiRequestBuilder<>("apps.allowNotifications", it -> AllowResultParser(it));
      ApiRequestBuilder.addIntParam$default(request, "app_id", appId, 0, 0, 8, (Object)null);
      return request;
   }

   public final ApiRequest<AppsIsNotificationsAllowedResponse> isNotificationsAllowed(UserId userId, Integer appId) {
      ApiRequestBuilder request = new ApiRequestBuilder<>(
              "apps.isNotificationsAllowed", it -> NotificationStatusParser(it)
      );
      // Both filters are optional; with both null, no parameters are added to the request.
      if (userId != null) {
         ApiRequestBuilder.addIdParam$default(request, "user_id", userId, 1L, 0L, 8, (Object)null);
      }
      if (appId != null) {
         ApiRequestBuilder.addIntParam$default(request, "app_id", appId, 0, 0, 8, (Object)null);
      }
      return request;
   }

   public final ApiRequest<ServiceCode> denyNotifications(int appId) {
      ApiRequestBuilder request =
              new ApiRequestBuilder<>("apps.denyNotifications", it -> DenyResultParser(it));
      ApiRequestBuilder.addIntParam$default(request, "app_id", appId, 0, 0, 8, (Object)null);
      return request;
   }

   // Replaces each argument whose bit is set in the mask with null before delegating.
   public static ApiRequest isNotificationsAllowedWithDefaults(AppsNotificationsApi instance, UserId userId, Integer appId, int mask, Object unused) {
      // Example: mask 3 sets bits 1 and 2, so both arguments are cleared and the request carries
      // neither user_id nor app_id; mask 2 keeps userId and drops only appId.
      if ((mask & 1) != 0) {
         userId = null;
      }

      if ((mask & 2) != 0) {
         appId = null;
      }

      return instance.isNotificationsAllowed(userId, appId);
   }

   private static final BaseBoolInt BadgeStatusParser(JsonReader it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // TypeToken.getParameterized builds the RootResponse<BaseBoolInt> type, so Gson turns the
      // nested response into a BaseBoolInt rather than a generic map.
      return (BaseBoolInt)((RootResponse)ApiHolder.INSTANCE.getGson().fromJson(it, TypeToken.getParameterized(RootResponse.class, BaseBoolInt.class).getType())).getResponse();
   }

   private static final BaseBoolInt GroupResultParser(JsonReader it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // Same decoding as the badge parser, because both methods return BaseBoolInt.
      return (BaseBoolInt)((RootResponse)ApiHolder.INSTANCE.getGson().fromJson(it, TypeToken.getParameterized(RootResponse.class, BaseBoolInt.class).getType())).getResponse();
   }

   private static final AppsIsNotificationsAllowedResponse NotificationStatusParser(JsonReader it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return (AppsIsNotificationsAllowedResponse)((RootResponse)ApiHolder.INSTANCE.getGson().fromJson(it, TypeToken.getParameterized(RootResponse.class, AppsIsNotificationsAllowedResponse.class).getType())).getResponse();
   }

   private static final ServiceCode AllowResultParser(JsonReader it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // The allow and deny parsers are identical and both unwrap a ServiceCode.
      return (ServiceCode)((RootResponse)ApiHolder.INSTANCE.getGson().fromJson(it, TypeToken.getParameterized(RootResponse.class, ServiceCode.class).getType())).getResponse();
   }

   private static final ServiceCode DenyResultParser(JsonReader it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return (ServiceCode)((RootResponse)ApiHolder.INSTANCE.getGson().fromJson(it, TypeToken.getParameterized(RootResponse.class, ServiceCode.class).getType())).getResponse();
   }
}
