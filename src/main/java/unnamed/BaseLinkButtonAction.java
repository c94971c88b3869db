/*
 * Holds the action attached to a link button, with one field per JSON key named in its Gson
 * SerializedName annotation, so the wire names stay fixed even if Java fields are renamed. The
 * class provides value equality over all twelve fields, a hash built from the same fields, and a
 * string listing each one.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import com.vk.dto.common.id.UserId;

/**
 * Declared final, so no subclass can add fields that equals would ignore.
 */
public final class BaseLinkButtonAction {
    @SerializedName("type")
    private ActionType type;

    /**
     * Typed only as Object, so equality and hashing of this field depend on whatever runtime value
     * is stored in it.
     */
    @SerializedName("away_params")
    private Object awayParams;

    @SerializedName("group_id")
    private UserId groupId;
    @SerializedName("target")
    private ExposureScope target;

    @SerializedName("market_write")
    private PeerMessage marketWrite;

    @SerializedName("call")
    private CallParams call;

    @SerializedName("modal_page")
    private ModalPageParams modalPage;

    @SerializedName("perform_action_with_url")
    private PerformActionParams performActionWithUrl;

    @SerializedName("url")
    private String url;

    @SerializedName("consume_reason")
    private String consumeReason;

    @SerializedName("jwt")
    private String jwt;

    @SerializedName("share_options")
    private BaseLinkButtonActionShareOptions shareOptions;

    /**
     * Two actions are equal only when every field matches. type and target are compared by
     * reference with !=, and the other ten use Intrinsics.areEqual, which treats two nulls as
     * equal and otherwise calls equals on this side's value.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Anything that is not a BaseLinkButtonAction, including null, fails instanceof and yields
        // false.
        if (other instanceof BaseLinkButtonAction) {
            BaseLinkButtonAction that = (BaseLinkButtonAction) other;

            // Checks stop at the first mismatch, so later fields are not compared; the field order
            // matches hashCode's.
            if (this.type != that.type) return false;
            if (!Intrinsics.areEqual(this.awayParams, that.awayParams)) return false;
            if (!Intrinsics.areEqual(this.groupId, that.groupId)) return false;
            if (this.target != that.target) return false;
            if (!Intrinsics.areEqual(this.marketWrite, that.marketWrite))
                return false;
            if (!Intrinsics.areEqual(this.call, that.call)) return false;
            if (!Intrinsics.areEqual(this.modalPage, that.modalPage)) return false;
            if (!Intrinsics.areEqual(this.performActionWithUrl, that.performActionWithUrl))
                return false;
            if (!Intrinsics.areEqual(this.url, that.url)) return false;
            if (!Intrinsics.areEqual(this.consumeReason, that.consumeReason))
                return false;
            if (!Intrinsics.areEqual(this.jwt, that.jwt)) return false;
            if (!Intrinsics.areEqual(this.shareOptions, that.shareOptions))
                return false;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hash chain over the same fields in the same order as equals, multiplier 31; a null field
        // adds 0 at its step, type included. With only type set, the result is
        // type.hashCode() multiplied by 31 eleven times, with int overflow.
        int result = (this.type != null ? this.type.hashCode() : 0);

        result = ((result * 31)
                + ((this.awayParams != null ? this.awayParams.hashCode() : 0)));

        result = ((result * 31)
                + ((this.groupId != null ? this.groupId.hashCode() : 0)));

        result = ((result * 31)
                + ((this.target != null ? this.target.hashCode() : 0)));

        result = ((result * 31)
                + ((this.marketWrite != null
                ? this.marketWrite.hashCode() : 0)));

        result = ((result * 31)
                + ((this.call != null ? this.call.hashCode() : 0)));

        result = ((result * 31)
                + ((this.modalPage != null ? this.modalPage.hashCode() : 0)));

        result = ((result * 31)
                + ((this.performActionWithUrl != null
                ? this.performActionWithUrl.hashCode() : 0)));

        result = ((result * 31)
                + ((this.url != null ? this.url.hashCode() : 0)));

        result = ((result * 31)
                + ((this.consumeReason != null ? this.consumeReason.hashCode() : 0)));

        result = ((result * 31)
                + ((this.jwt != null ? this.jwt.hashCode() : 0)));

        result = ((result * 31)
                + ((this.shareOptions != null ? this.shareOptions.hashCode() : 0)));

        return result;
    }

    /**
     * Prints every field as name=value in declaration order; null fields appear as the text null
     * through string concatenation, and nested objects use their own toString.
     */
    @Override
    public String toString() {
        return ("BaseLinkButtonAction(type=" + this.type + ", awayParams=" + this.awayParams
                + ", groupId=" + this.groupId + ", target=" + this.target + ", marketWrite="
                + this.marketWrite + ", call=" + this.call + ", modalPage=" + this.modalPage
                + ", performActionWithUrl=" + this.performActionWithUrl + ", url=" + this.url
                + ", consumeReason=" + this.consumeReason + ", jwt=" + this.jwt
                + ", shareOptions=" + this.shareOptions + ')');
    }
}
