package unnamed;

/**
 * The statistics section of the app config (AppConfig.V2 and the legacy ConfigV1 hold one and
 * store it with the config); nothing reads a member of it.
 */
public final class StatisticsData {
}
