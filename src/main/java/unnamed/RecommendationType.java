package unnamed;

public enum RecommendationType {
    /**
     * The JSON names are the wire values; renaming a constant keeps its JSON name.
     */
    @JsonName(value = "subscription")
    SUBSCRIPTION,

    @JsonName(value = "ml_recommendations")
    ML_RECOMMENDATIONS,

    @JsonName(value = "similar_recommendations")
    SIMILAR_RECOMMENDATIONS
}
