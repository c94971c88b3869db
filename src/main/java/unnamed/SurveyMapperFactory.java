package unnamed;

/**
 * Zero-argument factory. Each invoke builds a new ResponseMapper.
 */
final class SurveyMapperFactory extends Lambda implements ResultInvoker {
    public static final SurveyMapperFactory INSTANCE = new SurveyMapperFactory();

    SurveyMapperFactory() {
        super(0);
    }

    @Override
    public final ResponseMapper invoke() {
        return new ResponseMapper();
    }
}
