package unnamed;

/**
 * Stand-in for the tree's EventStatsRepository, the VK SDK's Store part of its API (SuperappDependencies builds it,
 * SuperappDependencies.java:25), which stays out: StatEventsResponse (EventStatsRepository.java:9), EmptyResult
 * (:25), ResultStream (:34) and the SDK's StatEventsService are in no file. No member of Store is called.
 */
public final class DefaultStore implements Store {
}
