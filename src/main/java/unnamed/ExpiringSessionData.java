package unnamed;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpiringSessionData {

    @Expose
    @SerializedName("expiration_time")
    public long expirationTime;
    @Expose
    @SerializedName("expiration_time_bonus")
    public long expirationTimeBonus;
    @Expose
    @SerializedName("displayed_expiration_time_seconds")
    public long displayedExpirationTimeSeconds;
    @Expose
    @SerializedName("creation_time")
    public long creationTime;
    @Expose
    @SerializedName("creation_server_time")
    public long creationServerTime;
    @Expose
    @SerializedName("used_limit")
    public long usedLimit;
    @Expose
    @SerializedName("secure_key")
    public String secureKey;
    @Expose
    @SerializedName("shouldBlockPlaying")
    public boolean shouldBlockPlaying;
    @Expose
    @SerializedName("shouldBlockPlayingMinutes")
    public int blockPlayingMinutes;
    @Expose
    @SerializedName("was_rebooted")
    public boolean wasRebooted;
    @Expose
    @SerializedName("feed_promo_type")
    public String feedPromoType;

    public byte[] getSecureKeyBytes() {
        return secureKey == null ? null : parseKeyBytes(secureKey);
    }

    private static byte[] parseKeyBytes(String keyString) {
        try {
            keyString = keyString != null ? keyString : "";
            int indexFirstUnderline = keyString.indexOf('_');
            if (indexFirstUnderline < 0) {
                return null;
            }

            int indexSecondUnderline = keyString.indexOf('_', indexFirstUnderline + 1);
            if (indexSecondUnderline < 0) {
                return null;
            }

            byte[] key = keyString.substring(indexFirstUnderline + 1, indexSecondUnderline)
                    .getBytes("utf-8");

            int indexThirdUnderline = keyString.indexOf('_', indexSecondUnderline + 1);
            if (indexThirdUnderline < 0) {
                return null;
            }

            return key;
        } catch (Exception e) {
            return null;
        }
    }
}
