package unnamed;
import com.google.gson.stream.JsonReader;
import com.google.gson.reflect.TypeToken;

import kotlin.jvm.internal.Intrinsics;

/**
 * Database API.
 */
public final class CityRepository {

	/**
	 * Calls {@link #getCities} with null for each optional argument whose bit is set in {@code mask}.
	 */
	public static ApiRequest getCitiesWithDefaults(CityRepository cityRepository, int countryId, Integer regionId, String query, Boolean needAll, Integer offset, Integer count, int mask, Object unused) {
		// Bit 1 is never tested because countryId is a required int. Bits 2, 4, 8, 16 and 32 clear
		// regionId, query, needAll, offset and count. For example, a mask of 6 drops regionId and
		// query. The last argument is ignored.
		if ((mask & 2) != 0) {
			regionId = null;
		}
		if ((mask & 4) != 0) {
			query = null;
		}
		if ((mask & 8) != 0) {
			needAll = null;
		}
		if ((mask & 16) != 0) {
			offset = null;
		}
		if ((mask & 32) != 0) {
			count = null;
		}
		return cityRepository.getCities(countryId, regionId, query, needAll, offset, count);
	}

	/**
	 * Unwraps the RootResponse envelope and returns only its response payload as a City.
	 */
	private static final City parseCities(JsonReader it) {
		Intrinsics.checkNotNullParameter(it, "it");
		return (City) ((RootResponse) ApiHolder.INSTANCE.getGson().fromJson(it, TypeToken.getParameterized(RootResponse.class, City.class).getType())).getResponse();
	}

	/**
	 * Builds a database.getCities request.
	 *
	 * @param countryId country ID
	 * @param regionId region ID
	 * @param query search query string
	 * @param needAll whether to return all found cities
	 * @param offset offset needed to return a specific subset of cities
	 * @param count number of cities to return, from 0 to 1000
	 */
	public final ApiRequest<City> getCities(int countryId, Integer regionId, String query, Boolean needAll, Integer offset, Integer count) {
		// Optional arguments that are null are left out of the request entirely rather than sent
		// empty.
		ApiRequestBuilder apiRequestBuilder = new ApiRequestBuilder<>("database.getCities", rm -> parseCities(rm));
		ApiRequestBuilder.addIntParam$default(apiRequestBuilder, "country_id", countryId, 0, 0, 8, null);
		if (regionId != null) {
			ApiRequestBuilder.addIntParam$default(apiRequestBuilder, "region_id", regionId.intValue(), 0, 0, 8, null);
		}
		if (query != null) {
			ApiRequestBuilder.addStringParam$default(apiRequestBuilder, "q", query, 0, 0, 12, null);
		}
		if (needAll != null) {
			apiRequestBuilder.addParam("need_all", needAll);
		}
		if (offset != null) {
			ApiRequestBuilder.addIntParam$default(apiRequestBuilder, "offset", offset.intValue(), 0, 0, 8, null);
		}
		if (count != null) {
			// count is sent through the bounded setter with the range 0 to 1000.
			apiRequestBuilder.addIntParam("count", count.intValue(), 0, 1000);
		}
		return apiRequestBuilder;
	}
}
