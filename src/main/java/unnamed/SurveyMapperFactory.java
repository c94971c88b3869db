/*
 * Zero-argument function that creates a new ResponseMapper on each invoke. SurveyRepository passes
 * INSTANCE to ProviderFacade.createFromSource.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SurveyMapperFactory extends Lambda implements Function0 {
    public static final SurveyMapperFactory INSTANCE = new SurveyMapperFactory();

    SurveyMapperFactory() {
        super(0);
    }

    @Override
    public final ResponseMapper invoke() {
        return new ResponseMapper();
    }
}
