/*
 * Lists statistic event types, each bound by its constructor to a fixed lowercase key that
 * getEventName returns. The key does not always match the constant name: SSE_METRICS maps to
 * "android_sse_metrics" and APP_START_PERF_NET to "app_starts_perf_net". Code that needs the
 * reported name must therefore take it from getEventName, not from name().
 */
package unnamed;

public enum StatEvent {
    /**
     * Declaration order fixes each constant's ordinal(), so inserting or moving entries shifts the
     * ordinals of any code that stores or compares them.
     */
    SMALL_NET_STAT("small_net_stat_key"),
    IN_APP_REVIEW("in_app_review_action"),
    IMAGE_CACHE_HIT_RATE("image_cache_hit_rate"),
    IMAGE_CACHE_HIT_DISTR("image_cache_hit_distr"),
    APP_START_PERF_COMMON("app_starts_perf_common"),
    APP_START_PERF_NET("app_starts_perf_net"),
    APP_START_PERF_FTR("app_starts_perf_ftr"),
    APP_START_PERF_TIMES("app_starts_perf_times"),
    SSE_METRICS("android_sse_metrics"),
    LARGE_TRANSACTION("android_large_transaction"),
    SUPERAPPKIT_CRASHES("superappkit_crashes"),
    PRIVATE_FILE_MIGRATOR("private_file_migrator"),
    SUPERAPPKIT_INIT_TIME("superappkit_init_time"),
    CONTENT_DECODE_METRICS("content_decode_metrics"),
    CONTENT_DECODE_ERROR("content_decode_error"),
    SAK_WIDGET_PERF("sak_widget_perf"),
    UTILS_SERVER_TIME_SOURCE_INFO("utils_server_time_source_info"),
    ENERGY_CONSUMPTION("energy_consumption"),
    MEMORY_LEAKS("memory_leaks"),
    DISABLED_TOGGLE("disabled_toggle"),
    BILLING_PURCHASE_RESTORATION("billing_purchase_restoration"),
    VIDEO_DOWNLOADS_SIZE("video_downloads_size"),
    VALIDATE_API_SCHEME("validate_api_scheme"),
    LONG_POLL_LITE_SYNC_METRICS("android_lp_lite_sync"),
    OVPLAYER_ERROR("ovplayer_error"),
    ON_LOW_MEMORY("on_low_memory"),
    INFLATE_ON_APP_START("inflate_on_app_start"),
    APPLICATION_EXIT_INFO("application_exit_info"),
    OUT_OF_MEMORY("out_of_memory"),
    XOWNER_STAT_INFO("xowner_stat_info"),
    API_ENTITY_CACHE_HIT_RATE("api_entity_cache"),
    LAYOUT_BLACKLISTED_FOR_PRE_INFLATE("layout_blacklisted_for_pre_inflate"),
    PRE_INFLATE_REPORT("pre_inflate_report"),
    LAUNCHER_ICONS_CHANGE("launcher_icon_change"),
    GROUPS_LOAD_SOURCE("groups_load_source"),
    MAP_STAT("map_stat"),
    PUSH_FALLBACK_ENGINE("pushes_fallback"),
    SAFETY_NET_ERRORS("safety_net_errors")
    ;

    /**
     * The constructor sets this once per constant and nothing changes it afterwards, so each
     * constant always reports the same key.
     */
    private final String eventKey;

    StatEvent(String eventKey) {
        this.eventKey = eventKey;
    }

    /**
     * Returns the stored key, so PUSH_FALLBACK_ENGINE gives "pushes_fallback".
     */
    public final String getEventName() {
        return eventKey;
    }
}
