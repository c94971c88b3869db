/*
 * Checks names and guesses gender through requests built with UserRequests. Each method rejects
 * null arguments and builds its request. It then turns the request into an ApiErrors with
 * ServiceResultKt.toRequest, passes it to validate, runs it with execute$default and maps each
 * result. fetchContent yields a Gender4, while checkAccess and checkAvailable yield true only for
 * ServiceCode.OK.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Реализация репозитория проверки имени и фамилии
 */
public final class UtilsNameRepository implements ContentRepository {
    private static final Boolean isOkStatus(ServiceCode c) {
        return c == ServiceCode.OK;
    }

    private static final Gender4 toGender(GuessSexResponse c) {
        // Reads the sex value from the response and converts it with Gender4.Companion.fromValue.
        return Gender4.Companion.fromValue(c.getSex().getValue());
    }

    /**
     * Same test as isOkStatus; checkAccess uses this one and checkAvailable the other.
     */
    private static final Boolean isOkStatusCheck(ServiceCode c) {
        return c == ServiceCode.OK;
    }

    @Override
    public Observable<Gender4> fetchContent(
            String firstName,
            String lastName
    ) {
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        // Only the first and last names are supplied here; the third slot is null.
        ApiErrors guessUserSex$default = ServiceResultKt.toRequest(UserRequests.guessUserSexDefault(new UserRequests(),
                firstName,
                lastName,
                null,
                4,
                null
        ));
        ServiceResultKt.validate(guessUserSex$default);
        Observable map = ApiErrors.execute$default(guessUserSex$default,
                null,
                1,
                null
        ).map(c -> toGender(c));
        // Throws if map is null; the string only labels that check.
        Intrinsics.checkNotNullExpressionValue(map, "UtilsService().utilsGues…fromValue(it.sex.value) }");
        return map;
    }

    @Override
    public Observable<Boolean> checkAccess(
            String firstName,
            String lastName
    ) {
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        ApiErrors checkUserName$default = ServiceResultKt.toRequest(UserRequests.checkUserNameDefault(new UserRequests(),
                firstName,
                lastName,
                null,
                4,
                null
        ));
        ServiceResultKt.validate(checkUserName$default);
        // Any code other than ServiceCode.OK maps to false.
        Observable map = ApiErrors.execute$default(checkUserName$default, null, 1, null).map(c -> isOkStatusCheck(c));
        Intrinsics.checkNotNullExpressionValue(map, "UtilsService().utilsChec…it == BaseOkResponse.OK }");
        return map;
    }

    @Override
    public Observable<Boolean> checkAvailable(String fullName) {
        Intrinsics.checkNotNullParameter(fullName, "fullName");
        // Here the names are null and only fullName fills the third slot, with 3 in place of the 4
        // used above.
        ApiErrors checkUserName$default = ServiceResultKt.toRequest(UserRequests.checkUserNameDefault(new UserRequests(),
                null,
                null,
                fullName,
                3,
                null
        ));
        ServiceResultKt.validate(checkUserName$default);
        Observable map = ApiErrors.execute$default(checkUserName$default, null, 1, null).map(c -> isOkStatus(c));
        Intrinsics.checkNotNullExpressionValue(map, "UtilsService().utilsChec…it == BaseOkResponse.OK }");
        return map;
    }
}
