/*
 * Builds two API requests, utils.checkUserName and utils.guessUserSex. Each sends whichever of
 * first, last and full name are non-null, and parses its reply with Gson by unwrapping the
 * Response envelope. The $default variants clear chosen name arguments to null through a bit mask
 * before delegating.
 */
package unnamed;

public final class UserRequests {
   /**
    * Unwraps the Response envelope and returns only its response field.
    */
   private static final ServiceCode parseCheckUserName(JsonNode it) {
      return (ServiceCode) ((Response) GsonProvider.INSTANCE.getGson().fromJson(it, TypeTokens.getParameterized(Response.class, ServiceCode.class).getType())).getResponse();
   }

   /**
    * Same unwrapping as parseCheckUserName, with GuessSexResponse as the payload type.
    */
   private static final GuessSexResponse parseGuessUserSex(JsonNode it) {
      return (GuessSexResponse) ((Response) GsonProvider.INSTANCE.getGson().fromJson(it, TypeTokens.getParameterized(Response.class, GuessSexResponse.class).getType())).getResponse();
   }

   public final ApiRequest<ServiceCode> checkUserName(String firstName, String lastName, String fullName) {
      // The builder is returned as the request, and the lambda parses the reply JSON when it
      // arrives.
      ApiRequestBuilder builder = new ApiRequestBuilder<>("utils.checkUserName", json -> parseCheckUserName(json));
      // A null name is left out of the request entirely; with all three null, the request carries
      // no name parameters.
      if (firstName != null) {
         ApiRequestBuilder.addParam$default(builder, "first_name", firstName, 0, 0, 12, (Object)null);
      }

      if (lastName != null) {
         ApiRequestBuilder.addParam$default(builder, "last_name", lastName, 0, 0, 12, (Object)null);
      }

      if (fullName != null) {
         ApiRequestBuilder.addParam$default(builder, "full_name", fullName, 0, 0, 12, (Object)null);
      }

      return builder;
   }

   /**
    * Bit 1 nulls firstName, 2 lastName and 4 fullName. Example: mask 3 keeps only fullName. marker
    * is ignored.
    */
   public static ApiRequest checkUserName$default(UserRequests requests, String firstName, String lastName, String fullName, int mask, Object marker) {
      if ((mask & 1) != 0) {
         firstName = null;
      }

      if ((mask & 2) != 0) {
         lastName = null;
      }

      if ((mask & 4) != 0) {
         fullName = null;
      }

      return requests.checkUserName(firstName, lastName, fullName);
   }

   public final ApiRequest<GuessSexResponse> guessUserSex(String firstName, String lastName, String fullName) {
      // Built the same way as checkUserName; only the method name and the parser differ.
      ApiRequestBuilder builder = new ApiRequestBuilder<>("utils.guessUserSex", json -> parseGuessUserSex(json));
      if (firstName != null) {
         ApiRequestBuilder.addParam$default(builder, "first_name", firstName, 0, 0, 12, (Object)null);
      }

      if (lastName != null) {
         ApiRequestBuilder.addParam$default(builder, "last_name", lastName, 0, 0, 12, (Object)null);
      }

      if (fullName != null) {
         ApiRequestBuilder.addParam$default(builder, "full_name", fullName, 0, 0, 12, (Object)null);
      }

      return builder;
   }

   /**
    * Same mask rules as checkUserName$default. Example: mask 4 drops fullName and keeps the first
    * and last names.
    */
   public static ApiRequest guessUserSex$default(UserRequests requests, String firstName, String lastName, String fullName, int mask, Object marker) {
      if ((mask & 1) != 0) {
         firstName = null;
      }

      if ((mask & 2) != 0) {
         lastName = null;
      }

      if ((mask & 4) != 0) {
         fullName = null;
      }

      return requests.guessUserSex(firstName, lastName, fullName);
   }
}
