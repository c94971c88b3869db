/*
 * Copies an HttpResponse's body and status into a new SurveyData, rejecting a null response.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ResponseMapper {

    public final SurveyData map(HttpResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        return new SurveyData(response.getBody(), response.getStatus());
    }
}
