/*
 * Declares sending of pixel hits as Observables, together with three immutable parameter classes.
 * Retargeting and conversion parameters each wrap a BasePixelParams that holds the shared code,
 * referrer and app id. Every class compares all of its fields in equals with null-tolerant
 * Intrinsics.areEqual and combines their hashes with a multiplier of 31.
 */
package unnamed;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import org.json.JSONObject;

/**
 * A "gateway" to send hits for pixel.
 */
public interface HitSender {

    /**
     * Send conversion hit for pixel
     */
    Observable<Boolean> sendConversionHit(final ConversionHitParams params);

    /**
     * Send retargeting hit for pixel
     */
    Observable<Boolean> sendRetargetingHit(final RetargetingHitParams params);

    /**
     * Send pixel request with the given parameters.
     */
    Observable<String> sendPixel(final Map<String, String> params);

    /**
     * The preview of a community widget of a web app (CommunityWidgetHandler).
     */
    Observable<JSONObject> getInfo(long groupId, long appId, String code, String type);

    /**
     * Common pixel params which does not depends on event type
     */
    final class BasePixelParams {
        private final String code;
        private final String httpRef;
        /**
         * Nullable. It is compared null-safely and hashes as 0 when absent.
         */
        private final Long appId;

        public BasePixelParams(String code, String httpRef, Long appId) {
            this.code = code;
            this.httpRef = httpRef;
            this.appId = appId;
        }

        public String getHttpRef() {
            return httpRef;
        }

        @Override
        public boolean equals(Object o) {
            // The classes are final and matched with instanceof, so equality stays symmetric.
            if (this == o) {
                return true;
            }
            if (!(o instanceof BasePixelParams)) {
                return false;
            }
            BasePixelParams other = (BasePixelParams) o;
            if (!Intrinsics.areEqual(code, other.code)) {
                return false;
            }
            if (!Intrinsics.areEqual(httpRef, other.httpRef)) {
                return false;
            }
            if (!Intrinsics.areEqual(appId, other.appId)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Dereferences code with no null check, so hashing requires a non-null code, although
            // equals accepts null. Example: with httpRef and appId both null, the result is
            // code.hashCode() * 31 * 31, that is code.hashCode() * 961.
            int result = code.hashCode() * 31;
            result = (result + (httpRef == null ? 0 : httpRef.hashCode())) * 31;
            return result + (appId != null ? appId.hashCode() : 0);
        }

        public String getCode() {
            return code;
        }

        public Long getAppId() {
            return appId;
        }

        @Override
        public String toString() {
            return "BasePixelParams(code=" + code + ", httpRef=" + httpRef + ", appId=" + appId + ")";
        }
    }

    /**
     * Pixel parameters for retargeting event
     */
    final class RetargetingHitParams {
        /**
         * Shared pixel fields. Equal bases are required for two retargeting params to be equal.
         */
        private final BasePixelParams baseParams;

        private final String event;
        /**
         * These two ids, like the product fields below, may be null and hash as 0 when absent.
         */
        private final Long targetGroupId;
        private final Long priceListId;
        private final String productsEvent;
        private final String productsParams;

        public RetargetingHitParams(BasePixelParams baseParams, String event, Long targetGroupId, Long priceListId, String productsEvent, String productsParams) {
            this.baseParams = baseParams;
            this.event = event;
            this.targetGroupId = targetGroupId;
            this.priceListId = priceListId;
            this.productsEvent = productsEvent;
            this.productsParams = productsParams;
        }

        public BasePixelParams getBaseParams() {
            return baseParams;
        }

        public String getEvent() {
            return event;
        }

        public Long getTargetGroupId() {
            return targetGroupId;
        }

        public Long getPriceListId() {
            return priceListId;
        }

        public String getProductsEvent() {
            return productsEvent;
        }

        public String getProductsParams() {
            return productsParams;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof RetargetingHitParams)) {
                return false;
            }
            RetargetingHitParams other = (RetargetingHitParams) o;
            if (!Intrinsics.areEqual(baseParams, other.baseParams)) {
                return false;
            }
            if (!Intrinsics.areEqual(event, other.event)) {
                return false;
            }
            if (!Intrinsics.areEqual(targetGroupId, other.targetGroupId)) {
                return false;
            }
            if (!Intrinsics.areEqual(priceListId, other.priceListId)) {
                return false;
            }
            if (!Intrinsics.areEqual(productsEvent, other.productsEvent)) {
                return false;
            }
            if (!Intrinsics.areEqual(productsParams, other.productsParams)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Only baseParams and event are hashed without a null check, so both must be non-null
            // before this object goes into a hash-based collection.
            int result = baseParams.hashCode() * 31;
            result = (result + event.hashCode()) * 31;
            result = (result + (targetGroupId == null ? 0 : targetGroupId.hashCode())) * 31;
            result = (result + (priceListId == null ? 0 : priceListId.hashCode())) * 31;
            result = (result + (productsEvent == null ? 0 : productsEvent.hashCode())) * 31;
            // The last field is added without a final multiplication by 31, as in the other
            // hashCode methods.
            return result + (productsParams != null ? productsParams.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "RetargetingHitParams(baseParams=" + baseParams + ", event=" + event + ", targetGroupId=" + targetGroupId
                    + ", priceListId=" + priceListId + ", productsEvent=" + productsEvent + ", productsParams=" + productsParams + ")";
        }
    }
    /**
     * Pixel parameters for conversion hit
     */
    final class ConversionHitParams {
        /**
         * Must be non-null for hashCode, which calls baseParams.hashCode() directly.
         */
        private final BasePixelParams baseParams;

        private final String conversionEvent;
        /**
         * Boxed, so an absent value is null and hashes as 0. Float.equals compares bit patterns,
         * so 0.0f and -0.0f are unequal.
         */
        private final Float conversionValue;

        public ConversionHitParams(BasePixelParams baseParams, String conversionEvent, Float conversionValue) {
            this.baseParams = baseParams;
            this.conversionEvent = conversionEvent;
            this.conversionValue = conversionValue;
        }

        public BasePixelParams getBaseParams() {
            return baseParams;
        }

        public String getConversionEvent() {
            return conversionEvent;
        }

        public Float getConversionValue() {
            return conversionValue;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ConversionHitParams)) {
                return false;
            }
            ConversionHitParams other = (ConversionHitParams) o;
            if (!Intrinsics.areEqual(baseParams, other.baseParams)) {
                return false;
            }
            if (!Intrinsics.areEqual(conversionEvent, other.conversionEvent)) {
                return false;
            }
            if (!Intrinsics.areEqual(conversionValue, other.conversionValue)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = baseParams.hashCode() * 31;
            result = (result + (conversionEvent == null ? 0 : conversionEvent.hashCode())) * 31;
            // Example: with conversionEvent and conversionValue both null, the result is
            // baseParams.hashCode() * 31 * 31.
            return result + (conversionValue != null ? conversionValue.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "ConversionHitParams(baseParams=" + baseParams + ", conversionEvent=" + conversionEvent + ", conversionValue=" + conversionValue
                    + ")";
        }
    }
}
