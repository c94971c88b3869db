/*
 * Builds typed requests for two remote methods, users.get and users.search, turning nullable
 * arguments into request parameters and attaching a Gson-based parser for each response. Each
 * request starts an ApiRequestBuilder with a method name and a parser reference, then adds only
 * the arguments that are non-null, so null means omit. The static $default helpers take a bitmask
 * that nulls selected arguments before delegating, which gives callers default-argument behavior.
 * Responses arrive wrapped in a RootResponse envelope and are unwrapped through getResponse.
 */
package unnamed;
import com.google.gson.stream.JsonReader;
import com.google.gson.reflect.TypeToken;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.vk.dto.common.id.UserId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class UsersApi {
    /**
     * Parses the envelope as RootResponse<List<UserDto>>. The nested TypeToken.getParameterized
     * calls build that generic type at runtime, because Java erases the element type. Fails at
     * once if the reader is null.
     */
    private static final List parseUsers(JsonReader it) {
        Intrinsics.checkNotNullParameter(it, "it");
        com.google.gson.Gson converter = ApiHolder.INSTANCE.getGson();
        Class listClass = List.class;
        return (List) ((RootResponse) converter.fromJson(it, TypeToken.getParameterized(RootResponse.class, TypeToken.getParameterized(listClass, UserDto.class).getType()).getType())).getResponse();
    }

    /**
     * Same envelope parsing, with UsersSearchResponse as the payload type; the payload is returned
     * without further processing.
     */
    private static final UsersSearchResponse parseSearchResult(JsonReader it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return (UsersSearchResponse) ((RootResponse) ApiHolder.INSTANCE.getGson().fromJson(it, TypeToken.getParameterized(RootResponse.class, UsersSearchResponse.class).getType())).getResponse();
    }

    /**
     * Each set bit in mask replaces one argument with null, in parameter order: 1 userIds, 2
     * domains, 4 fields, 8 nameCase, 16 accessKeys. For example, mask 5 drops userIds and fields.
     */
    public static ApiRequest getUsers$default(UsersApi api, List userIds, List domains, List fields, GrammaticalCase nameCase, List accessKeys, int mask, Object marker) {
        if ((mask & 1) != 0) {
            userIds = (List)null;
        }

        if ((mask & 2) != 0) {
            domains = (List)null;
        }

        if ((mask & 4) != 0) {
            fields = (List)null;
        }

        if ((mask & 8) != 0) {
            nameCase = (GrammaticalCase)null;
        }

        if ((mask & 16) != 0) {
            accessKeys = (List)null;
        }

        return api.getUsers(userIds, domains, fields, nameCase, accessKeys);
    }

    /**
     * Same mask scheme over 32 arguments, with bit values following parameter order from 1 for
     * query up to Integer.MIN_VALUE for fromList. For example, mask 3 nulls query and sort, and
     * mask -1 nulls everything, so the request carries no filters.
     */
    public static ApiRequest searchUsers$default(UsersApi api, String query, UserSortOrder sort, Integer offset, Integer count, List fields, Integer city, Integer country, String hometown, Integer universityCountry, Integer university, Integer universityYear, Integer universityFaculty, Integer universityChair, Gender2 sex, RelationshipStatus status, Integer ageFrom, Integer ageTo, Integer birthDay, Integer birthMonth, Integer birthYear, Boolean online, Boolean hasPhoto, Integer schoolCountry, Integer schoolCity, Integer schoolClass, Integer school, Integer schoolYear, String religion, String company, String position, UserId groupId, List fromList, int mask, Object marker) {
        if ((mask & 1) != 0) {
            query = (String)null;
        }

        if ((mask & 2) != 0) {
            sort = (UserSortOrder)null;
        }

        if ((mask & 4) != 0) {
            offset = (Integer)null;
        }

        if ((mask & 8) != 0) {
            count = (Integer)null;
        }

        if ((mask & 16) != 0) {
            fields = (List)null;
        }

        if ((mask & 32) != 0) {
            city = (Integer)null;
        }

        if ((mask & 64) != 0) {
            country = (Integer)null;
        }

        if ((mask & 128) != 0) {
            hometown = (String)null;
        }

        if ((mask & 256) != 0) {
            universityCountry = (Integer)null;
        }

        if ((mask & 512) != 0) {
            university = (Integer)null;
        }

        if ((mask & 1024) != 0) {
            universityYear = (Integer)null;
        }

        if ((mask & 2048) != 0) {
            universityFaculty = (Integer)null;
        }

        if ((mask & 4096) != 0) {
            universityChair = (Integer)null;
        }

        if ((mask & 8192) != 0) {
            sex = (Gender2)null;
        }

        if ((mask & 16384) != 0) {
            status = (RelationshipStatus)null;
        }

        if ((mask & '耀') != 0) {
            ageFrom = (Integer)null;
        }

        if ((mask & 65536) != 0) {
            ageTo = (Integer)null;
        }

        if ((mask & 131072) != 0) {
            birthDay = (Integer)null;
        }

        if ((mask & 262144) != 0) {
            birthMonth = (Integer)null;
        }

        if ((mask & 524288) != 0) {
            birthYear = (Integer)null;
        }

        if ((mask & 1048576) != 0) {
            online = (Boolean)null;
        }

        if ((mask & 2097152) != 0) {
            hasPhoto = (Boolean)null;
        }

        if ((mask & 4194304) != 0) {
            schoolCountry = (Integer)null;
        }

        if ((mask & 8388608) != 0) {
            schoolCity = (Integer)null;
        }

        if ((mask & 16777216) != 0) {
            schoolClass = (Integer)null;
        }

        if ((mask & 33554432) != 0) {
            school = (Integer)null;
        }

        if ((mask & 67108864) != 0) {
            schoolYear = (Integer)null;
        }

        if ((mask & 134217728) != 0) {
            religion = (String)null;
        }

        if ((mask & 268435456) != 0) {
            company = (String)null;
        }

        if ((mask & 536870912) != 0) {
            position = (String)null;
        }

        if ((mask & 1073741824) != 0) {
            groupId = (UserId)null;
        }

        // Integer.MIN_VALUE has only the sign bit set, so it tests the 32nd flag.
        if ((mask & Integer.MIN_VALUE) != 0) {
            fromList = (List)null;
        }

        return api.searchUsers(query, sort, offset, count, fields, city, country, hometown, universityCountry, university, universityYear, universityFaculty, universityChair, sex, status, ageFrom, ageTo, birthDay, birthMonth, birthYear, online, hasPhoto, schoolCountry, schoolCity, schoolClass, school, schoolYear, religion, company, position, groupId, fromList);
    }

    /**
     * Creates a users.get request whose response is parsed by parseUsers. Each argument left null
     * adds no parameter, while an empty list is still passed to the add call.
     */
    public final ApiRequest<List<UserDto>> getUsers(List<UserId> userIds, List<UserId> domains, List<? extends UserField> fields, GrammaticalCase nameCase, List<String> accessKeys) {
        ApiRequestBuilder request = new ApiRequestBuilder<>("users.get", UsersApi::parseUsers);
        if (userIds != null) {
            // Mask 12 is 4 + 8, the bits for the third and fourth arguments, so under the
            // convention getUsers$default follows, the two 0L values give way to the callee's
            // defaults.
            ApiRequestBuilder.addListParam$default(request, "user_ids", userIds, 0L, 0L, 12, null);
        }

        if (domains != null) {
            ApiRequestBuilder.addListParam$default(request, "domains", domains, 0L, 0L, 12, null);
        }

        Collection fieldNames;
        if (fields != null) {
            // Maps each UserField to its getValue() result before adding; collectionSizeOrDefault
            // presizes the list from the collection's size.
            fieldNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(fields, 10));
            Iterator<? extends UserField> iterator = fields.iterator();

            while(iterator.hasNext()) {
                fieldNames.add(iterator.next().getValue());
            }
        } else {
            fieldNames = null;
        }

        if (fieldNames != null) {
            request.addListParam("fields", fieldNames);
        }

        if (nameCase != null) {
            // name_case sends the enum's getValue() rather than its Java constant name.
            ApiRequestBuilder.addStringParam$default(request, "name_case", nameCase.getValue(), 0, 0, 12, null);
        }

        if (accessKeys != null) {
            request.addListParam("access_keys", accessKeys);
        }

        return request;
    }

    public final ApiRequest<UsersSearchResponse> searchUsers(String query, UserSortOrder sort, Integer offset, Integer count, List<? extends UserField> fields, Integer city, Integer country, String hometown, Integer universityCountry, Integer university, Integer universityYear, Integer universityFaculty, Integer universityChair, Gender2 sex, RelationshipStatus status, Integer ageFrom, Integer ageTo, Integer birthDay, Integer birthMonth, Integer birthYear, Boolean online, Boolean hasPhoto, Integer schoolCountry, Integer schoolCity, Integer schoolClass, Integer school, Integer schoolYear, String religion, String company, String position, UserId groupId, List<String> fromList) {
        // Creates a users.search request parsed by parseSearchResult, adding each non-null filter
        // under its snake_case wire name in the order written here.
        ApiRequestBuilder request = new ApiRequestBuilder<>("users.search", UsersApi::parseSearchResult);
        if (query != null) {
            ApiRequestBuilder.addStringParam$default(request, "q", query, 0, 0, 12, null);
            Unit unit = Unit.INSTANCE;
        }

        if (sort != null) {
            // sort, sex and status send their getValue() codes as ints, with mask 12 defaulting
            // both trailing numeric arguments.
            ApiRequestBuilder.addIntParam$default(request, "sort", sort.getValue(), 0, 0, 12, null);
            Unit unit = Unit.INSTANCE;
        }

        if (offset != null) {
            // Mask 8 sets only the fourth-argument bit, so the explicit 0 in the third position is
            // kept and only the fourth falls back to its default. Most other integer filters below
            // follow this pattern.
            ApiRequestBuilder.addIntParam$default(request, "offset", offset, 0, 0, 8, null);
            Unit unit = Unit.INSTANCE;
        }

        if (count != null) {
            // count is added with the explicit numeric arguments 0 and 1000 rather than defaults.
            request.addIntParam("count", count, 0, 1000);
            Unit unit = Unit.INSTANCE;
        }

        Collection fieldNames;
        if (fields != null) {
            fieldNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(fields, 10));
            Iterator<? extends UserField> iterator = fields.iterator();

            while(iterator.hasNext()) {
                fieldNames.add(iterator.next().getValue());
            }
        } else {
            fieldNames = null;
        }

        if (fieldNames != null) {
            request.addListParam("fields", fieldNames);
            Unit unit = Unit.INSTANCE;
        }

        if (city != null) {
            ApiRequestBuilder.addIntParam$default(request, "city", city, 0, 0, 8, null);
            Unit unit = Unit.INSTANCE;
        }

        if (country != null) {
            ApiRequestBuilder.addIntParam$default(request, "country", country, 0, 0, 8, null);
            Unit unit = Unit.INSTANCE;
        }

        if (hometown != null) {
            ApiRequestBuilder.addStringParam$default(request, "hometown", hometown, 0, 0, 12, null);
            Unit unit = Unit.INSTANCE;
        }

        if (universityCountry != null) {
            ApiRequestBuilder.addIntParam$default(request, "university_country", universityCountry, 0, 0, 8, null);
            Unit unit = Unit.INSTANCE;
        }

        if (university != null) {
            ApiRequestBuilder.addIntParam$default(request, "university", university, 0, 0, 8, null);
            Unit unit = Unit.INSTANCE;
        }

        if (universityYear != null) {
            ApiRequestBuilder.addIntParam$default(request, "university_year", universityYear, 0, 0, 8, null);
            Unit unit = Unit.INSTANCE;
        }

        if (universityFaculty != null) {
            ApiRequestBuilder.addIntParam$default(request, "university_faculty", universityFaculty, 0, 0, 8, null);
            Unit unit = Unit.INSTANCE;
        }

        if (universityChair != null) {
            ApiRequestBuilder.addIntParam$default(request, "university_chair", universityChair, 0, 0, 8, null);
            Unit unit = Unit.INSTANCE;
        }

        if (sex != null) {
            ApiRequestBuilder.addIntParam$default(request, "sex", sex.getValue(), 0, 0, 12, null);
            Unit unit = Unit.INSTANCE;
        }

        if (status != null) {
            ApiRequestBuilder.addIntParam$default(request, "status", status.getValue(), 0, 0, 12, null);
            Unit unit = Unit.INSTANCE;
        }

        if (ageFrom != null) {
            ApiRequestBuilder.addIntParam$default(request, "age_from", ageFrom, 0, 0, 8, null);
            Unit unit = Unit.INSTANCE;
        }

        if (ageTo != null) {
            ApiRequestBuilder.addIntParam$default(request, "age_to", ageTo, 0, 0, 8, null);
            Unit unit = Unit.INSTANCE;
        }

        if (birthDay != null) {
            ApiRequestBuilder.addIntParam$default(request, "birth_day", birthDay, 0, 0, 8, null);
            Unit unit = Unit.INSTANCE;
        }

        if (birthMonth != null) {
            ApiRequestBuilder.addIntParam$default(request, "birth_month", birthMonth, 0, 0, 8, null);
            Unit unit = Unit.INSTANCE;
        }

        if (birthYear != null) {
            // birth_year likewise passes the explicit values 1900 and 2100.
            request.addIntParam("birth_year", birthYear, 1900, 2100);
            Unit unit = Unit.INSTANCE;
        }

        if (online != null) {
            // online and has_photo go through the generic addParam with their Boolean values.
            request.addParam("online", online);
            Unit unit = Unit.INSTANCE;
        }

        if (hasPhoto != null) {
            request.addParam("has_photo", hasPhoto);
            Unit unit = Unit.INSTANCE;
        }

        if (schoolCountry != null) {
            ApiRequestBuilder.addIntParam$default(request, "school_country", schoolCountry, 0, 0, 8, null);
            Unit unit = Unit.INSTANCE;
        }

        if (schoolCity != null) {
            ApiRequestBuilder.addIntParam$default(request, "school_city", schoolCity, 0, 0, 8, null);
            Unit unit = Unit.INSTANCE;
        }

        if (schoolClass != null) {
            ApiRequestBuilder.addIntParam$default(request, "school_class", schoolClass, 0, 0, 8, null);
            Unit unit = Unit.INSTANCE;
        }

        if (school != null) {
            ApiRequestBuilder.addIntParam$default(request, "school", school, 0, 0, 8, null);
            Unit unit = Unit.INSTANCE;
        }

        if (schoolYear != null) {
            ApiRequestBuilder.addIntParam$default(request, "school_year", schoolYear, 0, 0, 8, null);
            Unit unit = Unit.INSTANCE;
        }

        if (religion != null) {
            ApiRequestBuilder.addStringParam$default(request, "religion", religion, 0, 0, 12, null);
            Unit unit = Unit.INSTANCE;
        }

        if (company != null) {
            ApiRequestBuilder.addStringParam$default(request, "company", company, 0, 0, 12, null);
            Unit unit = Unit.INSTANCE;
        }

        if (position != null) {
            ApiRequestBuilder.addStringParam$default(request, "position", position, 0, 0, 12, null);
            Unit unit = Unit.INSTANCE;
        }

        if (groupId != null) {
            // group_id takes a UserId through addIdParam, and mask 8 again keeps the third
            // argument explicit.
            ApiRequestBuilder.addIdParam$default(request, "group_id", groupId, 0L, 0L, 8, null);
            Unit unit = Unit.INSTANCE;
        }

        if (fromList != null) {
            // from_list is sent as the raw strings, whereas fields are converted through
            // getValue() first.
            request.addListParam("from_list", fromList);
            Unit unit = Unit.INSTANCE;
        }

        Unit unit = Unit.INSTANCE;
        return request;
    }
}
