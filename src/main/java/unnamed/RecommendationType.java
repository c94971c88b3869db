/*
 * Recommendation kinds, each mapped by Gson to a lowercase JSON string such as ml_recommendations.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

public enum RecommendationType {
    @SerializedName(value = "subscription")
    SUBSCRIPTION,

    @SerializedName(value = "ml_recommendations")
    ML_RECOMMENDATIONS,

    @SerializedName(value = "similar_recommendations")
    SIMILAR_RECOMMENDATIONS
}
