/*
 * Implements Store by building a request from StatEventsService or StatsTracker, converting it
 * with ServiceResultKt.toRequest, and exposing it as a ResultStream. The four send methods discard
 * the response and emit true. deleteStatsOlderThan emits whether the service code is OK, and
 * trackStat emits EmptyResult.INSTANCE. sendEvents and sendEventsQueued configure with
 * configureEventRequest, while sendEventsWithOptions, sendEventsImmediate and trackStat use
 * configureRequest, and deleteStatsOlderThan skips configuration.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import java.util.List;

public final class EventStatsRepository implements Store {
    /**
     * Mapper for sendEventsImmediate; ignores the response so the stream carries only true.
     */
    private static final Boolean mapStatsToTrue(StatEventsResponse response) {
        return Boolean.TRUE;
    }

    /**
     * Used by deleteStatsOlderThan: true for ServiceCode.OK, false for any other code.
     */
    private static final Boolean isOkResponse(ServiceCode code) {
        return code == ServiceCode.OK;
    }

    private static final Boolean mapSecondaryToTrue(StatEventsResponse response) {
        return Boolean.TRUE;
    }

    private static final Boolean mapPrimaryToTrue(StatEventsResponse response) {
        return Boolean.TRUE;
    }

    /**
     * Used by trackStat; discards the code so subscribers only learn that the call finished.
     */
    private static final EmptyResult toUnit(ServiceCode code) {
        return EmptyResult.INSTANCE;
    }

    private static final Boolean mapTertiaryToTrue(StatEventsResponse response) {
        return Boolean.TRUE;
    }

    @Override // unnamed.Store
    public ResultStream<Boolean> sendEvents(List<StatEvent> events) {
        Intrinsics.checkNotNullParameter(events, "events");
        // A fresh service instance is created on every call, and the request is configured before
        // it is turned into a stream.
        ApiRequest4 request = ServiceResultKt.toRequest(new StatEventsService().sendEvents(events));
        ServiceResultKt.configureEventRequest(request);
        ResultStream<Boolean> result = ApiRequest4.toResultStream(request, null, 1, null).map(EventStatsRepository::mapPrimaryToTrue);
        // Kotlin null check on the mapped stream; the string is only the label reported if it
        // fails.
        Intrinsics.checkNotNullExpressionValue(result, "StatEventsService().stat…            .map { true }");
        return result;
    }

    @Override // unnamed.Store
    public ResultStream<Boolean> sendEventsWithOptions(List<StatEvent> events) {
        Intrinsics.checkNotNullParameter(events, "events");
        // Uses the static sendEventsWithDefaults helper instead of an instance method, and
        // configureRequest instead of configureEventRequest.
        ApiRequest4 request = ServiceResultKt.toRequest(StatEventsService.sendEventsWithDefaults(new StatEventsService(), events, null, 2, null));
        ServiceResultKt.configureRequest(request);
        ResultStream<Boolean> result = ApiRequest4.toResultStream(request, null, 1, null).map(EventStatsRepository::mapTertiaryToTrue);
        Intrinsics.checkNotNullExpressionValue(result, "StatEventsService().stat…            .map { true }");
        return result;
    }

    @Override // unnamed.Store
    public ResultStream<Boolean> sendEventsQueued(List<StatEvent> events) {
        Intrinsics.checkNotNullParameter(events, "events");
        ApiRequest4 request = ServiceResultKt.toRequest(new StatEventsService().sendEventsQueued(events));
        ServiceResultKt.configureEventRequest(request);
        ResultStream<Boolean> result = ApiRequest4.toResultStream(request, null, 1, null).map(EventStatsRepository::mapSecondaryToTrue);
        Intrinsics.checkNotNullExpressionValue(result, "StatEventsService().stat…            .map { true }");
        return result;
    }

    @Override // unnamed.Store
    public ResultStream<Boolean> sendEventsImmediate(List<StatEvent> events) {
        Intrinsics.checkNotNullParameter(events, "events");
        ApiRequest4 request = ServiceResultKt.toRequest(new StatEventsService().sendEventsImmediate(events, null));
        ServiceResultKt.configureRequest(request);
        ResultStream<Boolean> result = ApiRequest4.toResultStream(request, null, 1, null).map(EventStatsRepository::mapStatsToTrue);
        Intrinsics.checkNotNullExpressionValue(result, "StatEventsService().stat…            .map { true }");
        return result;
    }

    @Override // unnamed.Store
    public ResultStream<Boolean> deleteStatsOlderThan(long l) {
        // The long is narrowed with an int cast, so values outside int range wrap, e.g.
        // 4294967297L becomes 1.
        ResultStream<Boolean> result = ApiRequest4.toResultStream(ServiceResultKt.toRequest(new StatsTracker().trackVisitor((int) l)), null, 1, null).map(EventStatsRepository::isOkResponse);
        Intrinsics.checkNotNullExpressionValue(result, "StatsService().statsTrac…it == BaseOkResponse.OK }");
        return result;
    }

    @Override // unnamed.Store
    public ResultStream<Object> trackStat(String events, long l) {
        Intrinsics.checkNotNullParameter(events, "events");
        ApiRequest4 request = ServiceResultKt.toRequest(new StatsTracker().trackEvents(events, null));
        ServiceResultKt.configureRequest(request);
        // Only trackStat calls prepare, after configuring the request and before building the
        // stream.
        request.prepare();
        ResultStream<Object> result = ApiRequest4.toResultStream(request, null, 1, null).map(EventStatsRepository::toUnit);
        Intrinsics.checkNotNullExpressionValue(result, "StatsService().statsTrac…            .map { Unit }");
        return result;
    }
}
