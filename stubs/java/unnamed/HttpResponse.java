package unnamed;

/** Stand-in for the VK SDK's survey-data response, which the tree lacks: SurveyApi decodes it with Gson and ResponseMapper reads it into a SurveyData (whether the survey matches, and its script). */
public final class HttpResponse {
    private Boolean match;
    private String script;

    public Boolean getBody() {
        return match;
    }

    public String getStatus() {
        return script;
    }
}
