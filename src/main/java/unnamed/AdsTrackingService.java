/*
 * Sends three kinds of ad tracking hits: conversion hits, retargeting hits and raw pixel requests.
 * Conversion and retargeting hits are built from the hit parameters and passed to AdsService
 * calls. Each call is run as a Single and its reply is reduced to a Boolean by isYes or isSuccess.
 * sendPixel does not use AdsService. It builds an HTTP request from the given map, sends it on the
 * SDK's HTTP client, and returns the response body text through an RxJava emitter.
 */
package unnamed;
import io.reactivex.Single;
import io.reactivex.Observable;
import io.reactivex.Emitter;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.Map;

public final class AdsTrackingService implements HitSender {
    /**
     * Intrinsics.areEqual compares against Boolean.TRUE, so a null success flag counts as false
     * rather than throwing.
     */
    private static final Boolean isSuccess(BaseResponse h) {
        return Intrinsics.areEqual(h.getSuccess(), Boolean.TRUE);
    }

    /**
     * Only BaseBoolInt.YES maps to true; every other value, including null, maps to false.
     */
    private static final Boolean isYes(BaseBoolInt ot1) {
        return Boolean.valueOf(ot1 == BaseBoolInt.YES);
    }

    /**
     * Bridges the callback-based HTTP client to an Rx emitter. On success the emitter gets exactly
     * one onNext followed by onComplete; on failure it gets a single onError.
     */
    private static final void sendTrackingRequest(final Map<String, String> map,
            final Emitter emitter) {
        Intrinsics.checkNotNullParameter(map, "$params");
        HttpRequestBuilder.Builder newRequestBuilder = SuperappSdk.INSTANCE.getLogger().newRequestBuilder();
        // Each map entry becomes one request parameter, in the map's iteration order.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            newRequestBuilder.addParam(entry.getKey(), entry.getValue());
        }
        HttpRequest httpRequest = new HttpRequest.Builder().url(newRequestBuilder.build()).build();
        // enqueue runs the call asynchronously, so this method returns before either callback
        // fires.
        SuperappSdk.INSTANCE.getSettings().getHttpClient().getClient().newCall(httpRequest).enqueue(new NavigationCallback() {
            @Override
            public void onFailure(HttpCall httpCall, IOException iOException) {
                Intrinsics.checkNotNullParameter(httpCall, "call");
                Intrinsics.checkNotNullParameter(iOException, "e");
                emitter.onError(iOException);
            }

            @Override
            public void onResponse(HttpCall httpCall, HttpResult httpResult) {
                Intrinsics.checkNotNullParameter(httpCall, "call");
                Intrinsics.checkNotNullParameter(httpResult, "response");
                try {
                    // A null body makes checkNotNull throw, and the catch below turns that into
                    // onError instead of letting it escape the callback.
                    HttpResponseBody body = httpResult.getResponse();
                    Intrinsics.checkNotNull(body);
                    emitter.onNext(body.getBody());
                    emitter.onComplete();
                } catch (Throwable th) {
                    emitter.onError(th);
                }
            }
        });
    }

    @Override
    public Single<Boolean> sendConversionHit(ConversionHitParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        AdsService adsService = new AdsService();
        String accountId = params.getBaseParams().getAccountId();
        String conversionEvent = params.getConversionEvent();
        // A missing conversion event is sent as an empty string, while the other optional values
        // are passed through as null.
        if (conversionEvent == null) {
            conversionEvent = "";
        }
        Float conversionValue = params.getConversionValue();
        String platform = params.getBaseParams().getPlatform();
        Long userId = params.getBaseParams().getUserId();
        // A null userId stays null; otherwise the Long is cast to int before being passed to
        // adsConversion.
        Single<Boolean> map = ApiRequest4.executeSingle(ServiceResultKt.toSingle(adsService.adsConversion(accountId, conversionEvent, conversionValue, platform, userId != null ? Integer.valueOf((int) userId.longValue()) : null)), null, 1, null).map(ot1 -> isYes(ot1));
        Intrinsics.checkNotNullExpressionValue(map, "AdsService().adsConversi…{ it == BaseBoolInt.YES }");
        return map;
    }

    @Override
    public Single<Boolean> sendRetargetingHit(RetargetingHitParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        AdsService adsService = new AdsService();
        String accountId = params.getBaseParams().getAccountId();
        String event = params.getEvent();
        Long targetGroupId = params.getTargetGroupId();
        // targetGroupId and priceListId are converted the same way as userId: null stays null, and
        // any other value becomes an int.
        Integer valueOf = targetGroupId != null ? Integer.valueOf((int) targetGroupId.longValue()) : null;
        Long priceListId = params.getPriceListId();
        Integer valueOf2 = priceListId != null ? Integer.valueOf((int) priceListId.longValue()) : null;
        String productsEvent = params.getProductsEvent();
        String productsParams = params.getProductsParams();
        String platform = params.getBaseParams().getPlatform();
        Long userId = params.getBaseParams().getUserId();
        Single<Boolean> map = ApiRequest4.executeSingle(ServiceResultKt.toSingle(adsService.adsRetargeting(accountId, event, valueOf, valueOf2, productsEvent, productsParams, platform, userId != null ? Integer.valueOf((int) userId.longValue()) : null)), null, 1, null).map(h -> isSuccess(h));
        Intrinsics.checkNotNullExpressionValue(map, "AdsService().adsRetarget…ap { it.success == true }");
        return map;
    }

    @Override
    public Single<String> sendPixel(Map<String, String> params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // Observable.create runs sendTrackingRequest again on every subscription. singleOrError
        // then turns the one emitted body into the Single's value, and a missing value becomes an
        // error.
        Single<String> create = Observable.<String>create(emitter -> sendTrackingRequest(params, emitter)).singleOrError();
        Intrinsics.checkNotNullExpressionValue(create, "create { emitter ->\n\n   …        })\n\n            }");
        return create;
    }
}
