/*
 * Models one JSON record as an immutable object of 80 nullable values, each tied by a Gson
 * @SerializedName annotation to a snake_case key. Four nested enums supply the values of five
 * fields, and each constant carries its own lowercase JSON name. Every constructor ends in the
 * 80-argument constructor: the no-argument constructor goes through the mask constructor, which
 * replaces chosen arguments with null bit by bit and then delegates. The same field order is
 * shared by the constructor parameters, the mask bits, equals, hashCode and toString, so a field
 * that is added or moved must be placed at the same position in all five. equals and hashCode read
 * the same fields with matching null handling, so objects that are equal also hash alike.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Final, so the instanceof test in equals stays symmetric: no subclass can add state that one side
 * would ignore. No accessors are declared, so outside code sees the values only through reflection
 * such as Gson's, or through equals, hashCode and toString.
 */
public final class TypeAppStarts implements StatEvents.AppStartEvent {
  /**
   * Each field is private and final, and each has a reference type, so null marks a value that was
   * not supplied. The annotation string is the JSON key, so renaming the Java field keeps the wire
   * format, while editing the annotation changes it. This is field index 0, nulled by mask0 bit
   * value 1.
   */
  @SerializedName("start_time")
  private final String startTime;

  @SerializedName("start_type")
  private final StartType startType;

  /**
   * Index 2, mask0 value 4; its constants go to JSON as "springboard", "push" or "companion". Like
   * every enum field here, it is compared with != in equals.
   */
  @SerializedName("start_method")
  private final StartMethod startMethod;

  /**
   * A plain String, stored and compared exactly as given; no format is checked, so any text, or
   * null, is accepted. The same holds for every other String field in this class.
   */
  @SerializedName("push_type")
  private final String pushType;

  @SerializedName("companion_id")
  private final String companionId;

  @SerializedName("previous_start_time")
  private final String previousStartTime;

  @SerializedName("restart_time")
  private final String restartTime;

  @SerializedName("device_id")
  private final String deviceId;

  @SerializedName("device_brand")
  private final String deviceBrand;

  @SerializedName("device_model")
  private final String deviceModel;

  /**
   * A boxed Integer rather than int, so an absent value is null and stays distinct from 0; equals
   * treats two nulls as equal and null against 0 as different. Index 10, mask0 value 1024.
   */
  @SerializedName("screen_w")
  private final Integer screenW;

  @SerializedName("screen_h")
  private final Integer screenH;

  @SerializedName("os")
  private final String os;

  @SerializedName("os_version")
  private final String osVersion;

  @SerializedName("os_language")
  private final String osLanguage;

  @SerializedName("os_country")
  private final String osCountry;

  /**
   * Boolean rather than boolean, which gives three states: true, false and null for not reported.
   * In hashCode, null adds 0, while Boolean.TRUE adds 1231 and Boolean.FALSE adds 1237. Index 16,
   * mask0 value 65536.
   */
  @SerializedName("is_rooted")
  private final Boolean isRooted;

  @SerializedName("build_number")
  private final Integer buildNumber;

  @SerializedName("app_language")
  private final String appLanguage;

  @SerializedName("are_pushes_enabled")
  private final Boolean arePushesEnabled;

  @SerializedName("are_contacts_imported")
  private final Boolean areContactsImported;

  @SerializedName("are_contacts_synced")
  private final Boolean areContactsSynced;

  @SerializedName("theme")
  private final String theme;

  /**
   * Index 23, mask0 value 8388608; serialized as "dark" or "light" and compared by identity in
   * equals.
   */
  @SerializedName("system_theme")
  private final SystemTheme systemTheme;

  @SerializedName("geo_state")
  private final String geoState;

  /**
   * A Float wrapper, so equals relies on Float.equals: two NaN values compare equal and 0.0f
   * differs from -0.0f, unlike primitive ==. Float.hashCode follows the same bit-pattern rule, so
   * the two methods agree. geoLon below behaves the same way.
   */
  @SerializedName("geo_lat")
  private final Float geoLat;

  @SerializedName("geo_lon")
  private final Float geoLon;

  @SerializedName("brightness")
  private final Integer brightness;

  @SerializedName("is_wifi")
  private final Boolean isWifi;

  /**
   * Holds the exact list reference the constructor received, so later changes the caller makes to
   * that list show through this object's equals, hashCode and toString. List equality goes element
   * by element and in order, so [a, b] and [b, a] differ. Index 29, mask0 value 536870912.
   */
  @SerializedName("network_operators")
  private final List<String> networkOperators;

  @SerializedName("is_roaming")
  private final Boolean isRoaming;

  @SerializedName("is_traffic_saver")
  private final Boolean isTrafficSaver;

  @SerializedName("is_bluetooth")
  private final Boolean isBluetooth;

  @SerializedName("bluetooth_device")
  private final String bluetoothDevice;

  @SerializedName("volume")
  private final Integer volume;

  @SerializedName("battery")
  private final Integer battery;

  @SerializedName("is_battery_saving_mode")
  private final Boolean isBatterySavingMode;

  @SerializedName("is_charging")
  private final Boolean isCharging;

  @SerializedName("is_usb_charging")
  private final Boolean isUsbCharging;

  @SerializedName("frontal_camera_resolution")
  private final Integer frontalCameraResolution;

  @SerializedName("rear_camera_resolution")
  private final Integer rearCameraResolution;

  @SerializedName("is_watch_paired")
  private final Boolean isWatchPaired;

  @SerializedName("is_redesign")
  private final Boolean isRedesign;

  @SerializedName("is_talk_back_enabled")
  private final Boolean isTalkBackEnabled;

  @SerializedName("free_space")
  private final Integer freeSpace;

  /**
   * Index 45, mask1 bit 13 with value 8192; like the other Integer fields, null here means not
   * supplied, and no range is enforced.
   */
  @SerializedName("start_duration")
  private final Integer startDuration;

  @SerializedName("memory_usage")
  private final Integer memoryUsage;

  @SerializedName("disk_usage_public")
  private final Integer diskUsagePublic;

  @SerializedName("disk_usage_private")
  private final Integer diskUsagePrivate;

  /**
   * Index 49, mask1 value 131072; one of many three-state Boolean flags where null is neither true
   * nor false.
   */
  @SerializedName("is_rtl")
  private final Boolean isRtl;

  @SerializedName("camera_photo_permission")
  private final String cameraPhotoPermission;

  @SerializedName("camera_video_permission")
  private final String cameraVideoPermission;

  @SerializedName("microphone_permission")
  private final String microphonePermission;

  @SerializedName("app_loading_time")
  private final String appLoadingTime;

  @SerializedName("app_init_time")
  private final String appInitTime;

  @SerializedName("app_first_screen_time")
  private final String appFirstScreenTime;

  @SerializedName("app_first_feed_data_time")
  private final String appFirstFeedDataTime;

  @SerializedName("app_first_feed_data_cache_time")
  private final String appFirstFeedDataCacheTime;

  @SerializedName("app_first_feed_loader_start_time")
  private final String appFirstFeedLoaderStartTime;

  @SerializedName("app_first_feed_loader_end_time")
  private final String appFirstFeedLoaderEndTime;

  /**
   * Shared by reference with the caller, like networkOperators, and compared in order; the
   * elements are boxed Integers. Index 60, mask1 value 268435456.
   */
  @SerializedName("app_load_warm_times")
  private final List<Integer> appLoadWarmTimes;

  @SerializedName("app_ftr_feed")
  private final Integer appFtrFeed;

  @SerializedName("app_ftr_discover")
  private final Integer appFtrDiscover;

  @SerializedName("app_ftr_msg")
  private final Integer appFtrMsg;

  @SerializedName("app_ftr_msgs")
  private final Integer appFtrMsgs;

  @SerializedName("app_ftr_friends")
  private final Integer appFtrFriends;

  @SerializedName("app_ftr_feed_video")
  private final Integer appFtrFeedVideo;

  @SerializedName("disk_usage_bundle")
  private final Integer diskUsageBundle;

  @SerializedName("net_usage_start")
  private final String netUsageStart;

  @SerializedName("net_usage")
  private final String netUsage;

  @SerializedName("net_load_api_count")
  private final Integer netLoadApiCount;

  @SerializedName("net_background_traffic")
  private final String netBackgroundTraffic;

  @SerializedName("net_error_count")
  private final Integer netErrorCount;

  @SerializedName("has_app_anr")
  private final Boolean hasAppAnr;

  @SerializedName("app_first_longpoll_connection")
  private final String appFirstLongpollConnection;

  /**
   * Index 75, mask2 value 2048; written to JSON as "small", "medium", "large" or "huge" and
   * compared by identity in equals.
   */
  @SerializedName("preferred_system_content_size")
  private final ContentSize preferredSystemContentSize;

  @SerializedName("installation_store")
  private final String installationStore;

  @SerializedName("network_proxy_ip")
  private final String networkProxyIp;

  @SerializedName("is_vpn")
  private final Boolean isVpn;

  /**
   * The last field, index 79, uses bit 15 of mask2, the highest bit in use, so mask2 has 16 free
   * bits for further fields. In hashCode it is added after the final multiplication by 31, making
   * it the one term that is not scaled.
   */
  @SerializedName("is_tablet")
  private final Boolean isTablet;

  /**
   * Builds an instance with every field null. It passes 80 null values to the mask constructor
   * together with masks that select every field, so every argument reaches the 80-argument
   * constructor as null. The trailing null fills the DefaultConstructorMarker slot, whose only
   * role is to give the mask constructor a signature distinct from the 80-argument one.
   */
  public TypeAppStarts() {
    // How the masks work out: -1 in two's complement has all 32 bits set, so mask0 and mask1 cover
    // indices 0 to 63. 65535 is 2^16 - 1, which sets bits 0 to 15 and covers the 16 fields from
    // appFtrMsgs (index 64) to isTablet (index 79). A field added at index 80 would need bit 16 as
    // well, which makes the value 131071, or 2^17 - 1.
    this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, -1, -1, 65535, null);
  }

  /**
   * The only constructor that writes fields; both of the others end here. It checks nothing: any
   * argument may be null, strings are not parsed and numbers are not range-checked, so each field
   * holds exactly what was passed. Keep the parameter order in line with the mask bits in the next
   * constructor, because that constructor forwards its arguments by position.
   */
  public TypeAppStarts(String startTime, StartType startType, StartMethod startMethod, String pushType,
      String companionId, String previousStartTime, String restartTime, String deviceId, String deviceBrand,
      String deviceModel, Integer screenW, Integer screenH, String os, String osVersion, String osLanguage,
      String osCountry, Boolean isRooted, Integer buildNumber, String appLanguage, Boolean arePushesEnabled,
      Boolean areContactsImported, Boolean areContactsSynced, String theme, SystemTheme systemTheme,
      String geoState, Float geoLat, Float geoLon, Integer brightness, Boolean isWifi,
      List<String> networkOperators, Boolean isRoaming, Boolean isTrafficSaver, Boolean isBluetooth,
      String bluetoothDevice, Integer volume, Integer battery, Boolean isBatterySavingMode, Boolean isCharging,
      Boolean isUsbCharging, Integer frontalCameraResolution, Integer rearCameraResolution,
      Boolean isWatchPaired, Boolean isRedesign, Boolean isTalkBackEnabled, Integer freeSpace,
      Integer startDuration, Integer memoryUsage, Integer diskUsagePublic, Integer diskUsagePrivate,
      Boolean isRtl, String cameraPhotoPermission, String cameraVideoPermission, String microphonePermission,
      String appLoadingTime, String appInitTime, String appFirstScreenTime, String appFirstFeedDataTime,
      String appFirstFeedDataCacheTime, String appFirstFeedLoaderStartTime, String appFirstFeedLoaderEndTime,
      List<Integer> appLoadWarmTimes, Integer appFtrFeed, Integer appFtrDiscover, Integer appFtrMsg,
      Integer appFtrMsgs, Integer appFtrFriends, Integer appFtrFeedVideo, Integer diskUsageBundle,
      String netUsageStart, String netUsage, Integer netLoadApiCount, String netBackgroundTraffic,
      Integer netErrorCount, Boolean hasAppAnr, String appFirstLongpollConnection,
      ContentSize preferredSystemContentSize, String installationStore, String networkProxyIp, Boolean isVpn,
      Boolean isTablet) {
    // The assignments follow declaration order, and each copies a reference, so no default
    // replaces a null.
    this.startTime = startTime;
    this.startType = startType;
    this.startMethod = startMethod;
    this.pushType = pushType;
    this.companionId = companionId;
    this.previousStartTime = previousStartTime;
    this.restartTime = restartTime;
    this.deviceId = deviceId;
    this.deviceBrand = deviceBrand;
    this.deviceModel = deviceModel;
    this.screenW = screenW;
    this.screenH = screenH;
    this.os = os;
    this.osVersion = osVersion;
    this.osLanguage = osLanguage;
    this.osCountry = osCountry;
    this.isRooted = isRooted;
    this.buildNumber = buildNumber;
    this.appLanguage = appLanguage;
    this.arePushesEnabled = arePushesEnabled;
    this.areContactsImported = areContactsImported;
    this.areContactsSynced = areContactsSynced;
    this.theme = theme;
    this.systemTheme = systemTheme;
    this.geoState = geoState;
    this.geoLat = geoLat;
    this.geoLon = geoLon;
    this.brightness = brightness;
    this.isWifi = isWifi;
    // Stores the caller's list itself rather than a copy, so this object and the caller share it.
    this.networkOperators = networkOperators;
    this.isRoaming = isRoaming;
    this.isTrafficSaver = isTrafficSaver;
    this.isBluetooth = isBluetooth;
    this.bluetoothDevice = bluetoothDevice;
    this.volume = volume;
    this.battery = battery;
    this.isBatterySavingMode = isBatterySavingMode;
    this.isCharging = isCharging;
    this.isUsbCharging = isUsbCharging;
    this.frontalCameraResolution = frontalCameraResolution;
    this.rearCameraResolution = rearCameraResolution;
    this.isWatchPaired = isWatchPaired;
    this.isRedesign = isRedesign;
    this.isTalkBackEnabled = isTalkBackEnabled;
    this.freeSpace = freeSpace;
    this.startDuration = startDuration;
    this.memoryUsage = memoryUsage;
    this.diskUsagePublic = diskUsagePublic;
    this.diskUsagePrivate = diskUsagePrivate;
    this.isRtl = isRtl;
    this.cameraPhotoPermission = cameraPhotoPermission;
    this.cameraVideoPermission = cameraVideoPermission;
    this.microphonePermission = microphonePermission;
    this.appLoadingTime = appLoadingTime;
    this.appInitTime = appInitTime;
    this.appFirstScreenTime = appFirstScreenTime;
    this.appFirstFeedDataTime = appFirstFeedDataTime;
    this.appFirstFeedDataCacheTime = appFirstFeedDataCacheTime;
    this.appFirstFeedLoaderStartTime = appFirstFeedLoaderStartTime;
    this.appFirstFeedLoaderEndTime = appFirstFeedLoaderEndTime;
    // The same sharing as networkOperators: the list passed in becomes this field.
    this.appLoadWarmTimes = appLoadWarmTimes;
    this.appFtrFeed = appFtrFeed;
    this.appFtrDiscover = appFtrDiscover;
    this.appFtrMsg = appFtrMsg;
    this.appFtrMsgs = appFtrMsgs;
    this.appFtrFriends = appFtrFriends;
    this.appFtrFeedVideo = appFtrFeedVideo;
    this.diskUsageBundle = diskUsageBundle;
    this.netUsageStart = netUsageStart;
    this.netUsage = netUsage;
    this.netLoadApiCount = netLoadApiCount;
    this.netBackgroundTraffic = netBackgroundTraffic;
    this.netErrorCount = netErrorCount;
    this.hasAppAnr = hasAppAnr;
    this.appFirstLongpollConnection = appFirstLongpollConnection;
    this.preferredSystemContentSize = preferredSystemContentSize;
    this.installationStore = installationStore;
    this.networkProxyIp = networkProxyIp;
    this.isVpn = isVpn;
    this.isTablet = isTablet;
  }

  // Each bit set in mask0/mask1/mask2 replaces the matching argument (in order) with null.
  public TypeAppStarts(String startTime, StartType startType, StartMethod startMethod, String pushType,
      String companionId, String previousStartTime, String restartTime, String deviceId, String deviceBrand,
      String deviceModel, Integer screenW, Integer screenH, String os, String osVersion, String osLanguage,
      String osCountry, Boolean isRooted, Integer buildNumber, String appLanguage, Boolean arePushesEnabled,
      Boolean areContactsImported, Boolean areContactsSynced, String theme, SystemTheme systemTheme,
      String geoState, Float geoLat, Float geoLon, Integer brightness, Boolean isWifi,
      List networkOperators, Boolean isRoaming, Boolean isTrafficSaver, Boolean isBluetooth,
      String bluetoothDevice, Integer volume, Integer battery, Boolean isBatterySavingMode, Boolean isCharging,
      Boolean isUsbCharging, Integer frontalCameraResolution, Integer rearCameraResolution,
      Boolean isWatchPaired, Boolean isRedesign, Boolean isTalkBackEnabled, Integer freeSpace,
      Integer startDuration, Integer memoryUsage, Integer diskUsagePublic, Integer diskUsagePrivate,
      Boolean isRtl, String cameraPhotoPermission, String cameraVideoPermission, String microphonePermission,
      String appLoadingTime, String appInitTime, String appFirstScreenTime, String appFirstFeedDataTime,
      String appFirstFeedDataCacheTime, String appFirstFeedLoaderStartTime, String appFirstFeedLoaderEndTime,
      List appLoadWarmTimes, Integer appFtrFeed, Integer appFtrDiscover, Integer appFtrMsg,
      Integer appFtrMsgs, Integer appFtrFriends, Integer appFtrFeedVideo, Integer diskUsageBundle,
      String netUsageStart, String netUsage, Integer netLoadApiCount, String netBackgroundTraffic,
      Integer netErrorCount, Boolean hasAppAnr, String appFirstLongpollConnection,
      ContentSize preferredSystemContentSize, String installationStore, String networkProxyIp, Boolean isVpn,
      Boolean isTablet, int mask0, int mask1, int mask2, DefaultConstructorMarker marker) {
    // Field index i maps to mask i / 32, bit i % 32. For example, mask0 = 5 sets bits 0 and 2,
    // which nulls startTime and startMethod while startType keeps its argument. isBluetooth, at
    // index 32, is mask1 bit 0 with value 1. appFtrMsg, at index 63, is mask1 bit 31, written as
    // Integer.MIN_VALUE because 1 << 31 overflows into the sign bit. A clear bit passes its
    // argument through unchanged, even when that argument is already null.
    this((mask0 & 1) != 0 ? null : startTime, (mask0 & 2) != 0 ? null : startType,
        (mask0 & 4) != 0 ? null : startMethod,
        (mask0 & 8) != 0 ? null : pushType, (mask0 & 16) != 0 ? null : companionId,
        (mask0 & 32) != 0 ? null : previousStartTime,
        (mask0 & 64) != 0 ? null : restartTime, (mask0 & 128) != 0 ? null : deviceId,
        (mask0 & 256) != 0 ? null : deviceBrand,
        (mask0 & 512) != 0 ? null : deviceModel, (mask0 & 1024) != 0 ? null : screenW,
        (mask0 & 2048) != 0 ? null : screenH, (mask0 & 4096) != 0 ? null : os,
        (mask0 & 8192) != 0 ? null : osVersion, (mask0 & 16384) != 0 ? null : osLanguage,
        (mask0 & '耀') != 0 ? null : osCountry, (mask0 & 65536) != 0 ? null : isRooted,
        (mask0 & 131072) != 0 ? null : buildNumber, (mask0 & 262144) != 0 ? null : appLanguage,
        (mask0 & 524288) != 0 ? null : arePushesEnabled, (mask0 & 1048576) != 0 ? null : areContactsImported,
        (mask0 & 2097152) != 0 ? null : areContactsSynced, (mask0 & 4194304) != 0 ? null : theme,
        (mask0 & 8388608) != 0 ? null : systemTheme, (mask0 & 16777216) != 0 ? null : geoState,
        (mask0 & 33554432) != 0 ? null : geoLat, (mask0 & 67108864) != 0 ? null : geoLon,
        (mask0 & 134217728) != 0 ? null : brightness, (mask0 & 268435456) != 0 ? null : isWifi,
        (mask0 & 536870912) != 0 ? null : networkOperators, (mask0 & 1073741824) != 0 ? null : isRoaming,
        (mask0 & Integer.MIN_VALUE) != 0 ? null : isTrafficSaver, (mask1 & 1) != 0 ? null : isBluetooth,
        (mask1 & 2) != 0 ? null : bluetoothDevice, (mask1 & 4) != 0 ? null : volume,
        (mask1 & 8) != 0 ? null : battery, (mask1 & 16) != 0 ? null : isBatterySavingMode,
        (mask1 & 32) != 0 ? null : isCharging, (mask1 & 64) != 0 ? null : isUsbCharging,
        (mask1 & 128) != 0 ? null : frontalCameraResolution, (mask1 & 256) != 0 ? null : rearCameraResolution,
        (mask1 & 512) != 0 ? null : isWatchPaired, (mask1 & 1024) != 0 ? null : isRedesign,
        (mask1 & 2048) != 0 ? null : isTalkBackEnabled, (mask1 & 4096) != 0 ? null : freeSpace,
        (mask1 & 8192) != 0 ? null : startDuration, (mask1 & 16384) != 0 ? null : memoryUsage,
        (mask1 & '耀') != 0 ? null : diskUsagePublic, (mask1 & 65536) != 0 ? null : diskUsagePrivate,
        (mask1 & 131072) != 0 ? null : isRtl, (mask1 & 262144) != 0 ? null : cameraPhotoPermission,
        (mask1 & 524288) != 0 ? null : cameraVideoPermission, (mask1 & 1048576) != 0 ? null : microphonePermission,
        (mask1 & 2097152) != 0 ? null : appLoadingTime, (mask1 & 4194304) != 0 ? null : appInitTime,
        (mask1 & 8388608) != 0 ? null : appFirstScreenTime, (mask1 & 16777216) != 0 ? null : appFirstFeedDataTime,
        (mask1 & 33554432) != 0 ? null : appFirstFeedDataCacheTime,
        (mask1 & 67108864) != 0 ? null : appFirstFeedLoaderStartTime,
        (mask1 & 134217728) != 0 ? null : appFirstFeedLoaderEndTime,
        (mask1 & 268435456) != 0 ? null : appLoadWarmTimes,
        (mask1 & 536870912) != 0 ? null : appFtrFeed, (mask1 & 1073741824) != 0 ? null : appFtrDiscover,
        (mask1 & Integer.MIN_VALUE) != 0 ? null : appFtrMsg, (mask2 & 1) != 0 ? null : appFtrMsgs,
        (mask2 & 2) != 0 ? null : appFtrFriends, (mask2 & 4) != 0 ? null : appFtrFeedVideo,
        (mask2 & 8) != 0 ? null : diskUsageBundle, (mask2 & 16) != 0 ? null : netUsageStart,
        (mask2 & 32) != 0 ? null : netUsage, (mask2 & 64) != 0 ? null : netLoadApiCount,
        (mask2 & 128) != 0 ? null : netBackgroundTraffic, (mask2 & 256) != 0 ? null : netErrorCount,
        (mask2 & 512) != 0 ? null : hasAppAnr, (mask2 & 1024) != 0 ? null : appFirstLongpollConnection,
        (mask2 & 2048) != 0 ? null : preferredSystemContentSize, (mask2 & 4096) != 0 ? null : installationStore,
        (mask2 & 8192) != 0 ? null : networkProxyIp, (mask2 & 16384) != 0 ? null : isVpn,
        (mask2 & '耀') != 0 ? null : isTablet);
  }

  /**
   * Compares all 80 fields in declaration order and returns false at the first difference; the
   * order affects only how soon it stops, never the result. Non-enum fields go through
   * Intrinsics.areEqual and enum fields through identity, which matches the per-field hashes in
   * hashCode, so equal objects hash alike.
   */
  @Override
  public boolean equals(Object other) {
    // A shared reference returns true before any field is read.
    if (this == other) {
      return true;
    } else if (!(other instanceof TypeAppStarts)) {
      // Also reached when other is null, since instanceof is false for null. Because the class is
      // final, no subclass instance can get past this check.
      return false;
    } else {
      // The cast cannot fail after the instanceof test above; every later comparison reads the
      // other object's private fields directly.
      TypeAppStarts that = (TypeAppStarts)other;
      // Intrinsics.areEqual returns true when both values are null and false when only one is;
      // otherwise it calls equals on the first. So a null field never throws here. For example,
      // null against "x" fails, and null against null passes on to the next field.
      if (!Intrinsics.areEqual(this.startTime, that.startTime)) {
        return false;
      } else if (this.startType != that.startType) {
        return false;
      } else if (this.startMethod != that.startMethod) {
        return false;
      } else if (!Intrinsics.areEqual(this.pushType, that.pushType)) {
        return false;
      } else if (!Intrinsics.areEqual(this.companionId, that.companionId)) {
        return false;
      } else if (!Intrinsics.areEqual(this.previousStartTime, that.previousStartTime)) {
        return false;
      } else if (!Intrinsics.areEqual(this.restartTime, that.restartTime)) {
        return false;
      } else if (!Intrinsics.areEqual(this.deviceId, that.deviceId)) {
        return false;
      } else if (!Intrinsics.areEqual(this.deviceBrand, that.deviceBrand)) {
        return false;
      } else if (!Intrinsics.areEqual(this.deviceModel, that.deviceModel)) {
        return false;
      } else if (!Intrinsics.areEqual(this.screenW, that.screenW)) {
        return false;
      } else if (!Intrinsics.areEqual(this.screenH, that.screenH)) {
        return false;
      } else if (!Intrinsics.areEqual(this.os, that.os)) {
        return false;
      } else if (!Intrinsics.areEqual(this.osVersion, that.osVersion)) {
        return false;
      } else if (!Intrinsics.areEqual(this.osLanguage, that.osLanguage)) {
        return false;
      } else if (!Intrinsics.areEqual(this.osCountry, that.osCountry)) {
        return false;
      } else if (!Intrinsics.areEqual(this.isRooted, that.isRooted)) {
        return false;
      } else if (!Intrinsics.areEqual(this.buildNumber, that.buildNumber)) {
        return false;
      } else if (!Intrinsics.areEqual(this.appLanguage, that.appLanguage)) {
        return false;
      } else if (!Intrinsics.areEqual(this.arePushesEnabled, that.arePushesEnabled)) {
        return false;
      } else if (!Intrinsics.areEqual(this.areContactsImported, that.areContactsImported)) {
        return false;
      } else if (!Intrinsics.areEqual(this.areContactsSynced, that.areContactsSynced)) {
        return false;
      } else if (!Intrinsics.areEqual(this.theme, that.theme)) {
        return false;
      } else if (this.systemTheme != that.systemTheme) {
        return false;
      } else if (!Intrinsics.areEqual(this.geoState, that.geoState)) {
        return false;
      } else if (!Intrinsics.areEqual(this.geoLat, that.geoLat)) {
        // Reached when the geoLat values differ under Float.equals, for example 1.0f against null,
        // or 0.0f against -0.0f.
        return false;
      } else if (!Intrinsics.areEqual(this.geoLon, that.geoLon)) {
        return false;
      } else if (!Intrinsics.areEqual(this.brightness, that.brightness)) {
        return false;
      } else if (!Intrinsics.areEqual(this.isWifi, that.isWifi)) {
        return false;
      } else if (!Intrinsics.areEqual(this.networkOperators, that.networkOperators)) {
        // Reached when the operator lists differ in size, order or any element, or when exactly
        // one of them is null.
        return false;
      } else if (!Intrinsics.areEqual(this.isRoaming, that.isRoaming)) {
        return false;
      } else if (!Intrinsics.areEqual(this.isTrafficSaver, that.isTrafficSaver)) {
        return false;
      } else if (!Intrinsics.areEqual(this.isBluetooth, that.isBluetooth)) {
        return false;
      } else if (!Intrinsics.areEqual(this.bluetoothDevice, that.bluetoothDevice)) {
        return false;
      } else if (!Intrinsics.areEqual(this.volume, that.volume)) {
        return false;
      } else if (!Intrinsics.areEqual(this.battery, that.battery)) {
        return false;
      } else if (!Intrinsics.areEqual(this.isBatterySavingMode, that.isBatterySavingMode)) {
        return false;
      } else if (!Intrinsics.areEqual(this.isCharging, that.isCharging)) {
        return false;
      } else if (!Intrinsics.areEqual(this.isUsbCharging, that.isUsbCharging)) {
        return false;
      } else if (!Intrinsics.areEqual(this.frontalCameraResolution, that.frontalCameraResolution)) {
        return false;
      } else if (!Intrinsics.areEqual(this.rearCameraResolution, that.rearCameraResolution)) {
        return false;
      } else if (!Intrinsics.areEqual(this.isWatchPaired, that.isWatchPaired)) {
        return false;
      } else if (!Intrinsics.areEqual(this.isRedesign, that.isRedesign)) {
        return false;
      } else if (!Intrinsics.areEqual(this.isTalkBackEnabled, that.isTalkBackEnabled)) {
        return false;
      } else if (!Intrinsics.areEqual(this.freeSpace, that.freeSpace)) {
        return false;
      } else if (!Intrinsics.areEqual(this.startDuration, that.startDuration)) {
        return false;
      } else if (!Intrinsics.areEqual(this.memoryUsage, that.memoryUsage)) {
        return false;
      } else if (!Intrinsics.areEqual(this.diskUsagePublic, that.diskUsagePublic)) {
        return false;
      } else if (!Intrinsics.areEqual(this.diskUsagePrivate, that.diskUsagePrivate)) {
        return false;
      } else if (!Intrinsics.areEqual(this.isRtl, that.isRtl)) {
        return false;
      } else if (!Intrinsics.areEqual(this.cameraPhotoPermission, that.cameraPhotoPermission)) {
        return false;
      } else if (!Intrinsics.areEqual(this.cameraVideoPermission, that.cameraVideoPermission)) {
        return false;
      } else if (!Intrinsics.areEqual(this.microphonePermission, that.microphonePermission)) {
        return false;
      } else if (!Intrinsics.areEqual(this.appLoadingTime, that.appLoadingTime)) {
        return false;
      } else if (!Intrinsics.areEqual(this.appInitTime, that.appInitTime)) {
        return false;
      } else if (!Intrinsics.areEqual(this.appFirstScreenTime, that.appFirstScreenTime)) {
        return false;
      } else if (!Intrinsics.areEqual(this.appFirstFeedDataTime, that.appFirstFeedDataTime)) {
        return false;
      } else if (!Intrinsics.areEqual(this.appFirstFeedDataCacheTime, that.appFirstFeedDataCacheTime)) {
        return false;
      } else if (!Intrinsics.areEqual(this.appFirstFeedLoaderStartTime,
          that.appFirstFeedLoaderStartTime)) {
        return false;
      } else if (!Intrinsics.areEqual(this.appFirstFeedLoaderEndTime, that.appFirstFeedLoaderEndTime)) {
        return false;
      } else if (!Intrinsics.areEqual(this.appLoadWarmTimes, that.appLoadWarmTimes)) {
        return false;
      } else if (!Intrinsics.areEqual(this.appFtrFeed, that.appFtrFeed)) {
        return false;
      } else if (!Intrinsics.areEqual(this.appFtrDiscover, that.appFtrDiscover)) {
        return false;
      } else if (!Intrinsics.areEqual(this.appFtrMsg, that.appFtrMsg)) {
        return false;
      } else if (!Intrinsics.areEqual(this.appFtrMsgs, that.appFtrMsgs)) {
        return false;
      } else if (!Intrinsics.areEqual(this.appFtrFriends, that.appFtrFriends)) {
        return false;
      } else if (!Intrinsics.areEqual(this.appFtrFeedVideo, that.appFtrFeedVideo)) {
        return false;
      } else if (!Intrinsics.areEqual(this.diskUsageBundle, that.diskUsageBundle)) {
        return false;
      } else if (!Intrinsics.areEqual(this.netUsageStart, that.netUsageStart)) {
        return false;
      } else if (!Intrinsics.areEqual(this.netUsage, that.netUsage)) {
        return false;
      } else if (!Intrinsics.areEqual(this.netLoadApiCount, that.netLoadApiCount)) {
        return false;
      } else if (!Intrinsics.areEqual(this.netBackgroundTraffic, that.netBackgroundTraffic)) {
        return false;
      } else if (!Intrinsics.areEqual(this.netErrorCount, that.netErrorCount)) {
        return false;
      } else if (!Intrinsics.areEqual(this.hasAppAnr, that.hasAppAnr)) {
        return false;
      } else if (!Intrinsics.areEqual(this.appFirstLongpollConnection,
          that.appFirstLongpollConnection)) {
        return false;
      } else if (this.preferredSystemContentSize != that.preferredSystemContentSize) {
        // An identity comparison again, as for the other enum fields.
        return false;
      } else if (!Intrinsics.areEqual(this.installationStore, that.installationStore)) {
        return false;
      } else if (!Intrinsics.areEqual(this.networkProxyIp, that.networkProxyIp)) {
        return false;
      } else if (!Intrinsics.areEqual(this.isVpn, that.isVpn)) {
        return false;
      } else {
        // The last field decides the result on its own: if isTablet matches here, all 80 fields
        // have matched.
        return Intrinsics.areEqual(this.isTablet, that.isTablet);
      }
    }
  }

  /**
   * Folds the 80 field hashes with the multiplier 31: for each field in declaration order the
   * running value becomes (hash + fieldHash) * 31, except for the last field, which is only added.
   * A null field contributes 0. Overflow wraps silently, as int arithmetic does, so large
   * intermediate values are normal.
   */
  @Override
  public int hashCode() {
    // The locals are reused by type (stringField, intField, boolField, floatField) from one field
    // to the next; only the field read into them changes.
    String stringField = this.startTime;
    // Stays 0, and is used only as the contribution of a null isTablet in the last step.
    int result = 0;
    // Worked example: with startTime = "a" (String hash 97) and every other field null, hash is 97
    // * 31 = 3007 here. Each following field except the last multiplies by 31 once more, so the
    // final result is 97 * 31^79, wrapped modulo 2^32.
    int hash = (stringField == null ? 0 : stringField.hashCode()) * 31;
    StartType startTypeValue = this.startType;
    // An enum's hashCode is its identity hash, so this term can change between runs and processes.
    // It stays stable within one run, which is all that equals requires.
    hash = (hash + (startTypeValue == null ? 0 : startTypeValue.hashCode())) * 31;
    StartMethod startMethodValue = this.startMethod;
    hash = (hash + (startMethodValue == null ? 0 : startMethodValue.hashCode())) * 31;
    stringField = this.pushType;
    hash = (hash + (stringField == null ? 0 : stringField.hashCode())) * 31;
    stringField = this.companionId;
    hash = (hash + (stringField == null ? 0 : stringField.hashCode())) * 31;
    stringField = this.previousStartTime;
    hash = (hash + (stringField == null ? 0 : stringField.hashCode())) * 31;
    stringField = this.restartTime;
    hash = (hash + (stringField == null ? 0 : stringField.hashCode())) * 31;
    stringField = this.deviceId;
    hash = (hash + (stringField == null ? 0 : stringField.hashCode())) * 31;
    stringField = this.deviceBrand;
    hash = (hash + (stringField == null ? 0 : stringField.hashCode())) * 31;
    stringField = this.deviceModel;
    hash = (hash + (stringField == null ? 0 : stringField.hashCode())) * 31;
    Integer intField = this.screenW;
    hash = (hash + (intField == null ? 0 : intField.hashCode())) * 31;
    intField = this.screenH;
    hash = (hash + (intField == null ? 0 : intField.hashCode())) * 31;
    stringField = this.os;
    hash = (hash + (stringField == null ? 0 : stringField.hashCode())) * 31;
    stringField = this.osVersion;
    hash = (hash + (stringField == null ? 0 : stringField.hashCode())) * 31;
    stringField = this.osLanguage;
    hash = (hash + (stringField == null ? 0 : stringField.hashCode())) * 31;
    stringField = this.osCountry;
    hash = (hash + (stringField == null ? 0 : stringField.hashCode())) * 31;
    Boolean boolField = this.isRooted;
    hash = (hash + (boolField == null ? 0 : boolField.hashCode())) * 31;
    intField = this.buildNumber;
    hash = (hash + (intField == null ? 0 : intField.hashCode())) * 31;
    stringField = this.appLanguage;
    hash = (hash + (stringField == null ? 0 : stringField.hashCode())) * 31;
    boolField = this.arePushesEnabled;
    hash = (hash + (boolField == null ? 0 : boolField.hashCode())) * 31;
    boolField = this.areContactsImported;
    hash = (hash + (boolField == null ? 0 : boolField.hashCode())) * 31;
    boolField = this.areContactsSynced;
    hash = (hash + (boolField == null ? 0 : boolField.hashCode())) * 31;
    stringField = this.theme;
    hash = (hash + (stringField == null ? 0 : stringField.hashCode())) * 31;
    SystemTheme systemThemeValue = this.systemTheme;
    hash = (hash + (systemThemeValue == null ? 0 : systemThemeValue.hashCode())) * 31;
    stringField = this.geoState;
    hash = (hash + (stringField == null ? 0 : stringField.hashCode())) * 31;
    Float floatField = this.geoLat;
    // Float.hashCode comes from the float's bit pattern, which matches the Float.equals used in
    // equals, so 0.0f and -0.0f hash differently.
    hash = (hash + (floatField == null ? 0 : floatField.hashCode())) * 31;
    floatField = this.geoLon;
    hash = (hash + (floatField == null ? 0 : floatField.hashCode())) * 31;
    intField = this.brightness;
    hash = (hash + (intField == null ? 0 : intField.hashCode())) * 31;
    boolField = this.isWifi;
    hash = (hash + (boolField == null ? 0 : boolField.hashCode())) * 31;
    List operators = this.networkOperators;
    // List.hashCode combines the element hashes in order, which matches the order-sensitive
    // List.equals.
    hash = (hash + (operators == null ? 0 : operators.hashCode())) * 31;
    boolField = this.isRoaming;
    hash = (hash + (boolField == null ? 0 : boolField.hashCode())) * 31;
    boolField = this.isTrafficSaver;
    hash = (hash + (boolField == null ? 0 : boolField.hashCode())) * 31;
    boolField = this.isBluetooth;
    hash = (hash + (boolField == null ? 0 : boolField.hashCode())) * 31;
    stringField = this.bluetoothDevice;
    hash = (hash + (stringField == null ? 0 : stringField.hashCode())) * 31;
    intField = this.volume;
    hash = (hash + (intField == null ? 0 : intField.hashCode())) * 31;
    intField = this.battery;
    hash = (hash + (intField == null ? 0 : intField.hashCode())) * 31;
    boolField = this.isBatterySavingMode;
    hash = (hash + (boolField == null ? 0 : boolField.hashCode())) * 31;
    boolField = this.isCharging;
    hash = (hash + (boolField == null ? 0 : boolField.hashCode())) * 31;
    boolField = this.isUsbCharging;
    hash = (hash + (boolField == null ? 0 : boolField.hashCode())) * 31;
    intField = this.frontalCameraResolution;
    hash = (hash + (intField == null ? 0 : intField.hashCode())) * 31;
    intField = this.rearCameraResolution;
    hash = (hash + (intField == null ? 0 : intField.hashCode())) * 31;
    boolField = this.isWatchPaired;
    hash = (hash + (boolField == null ? 0 : boolField.hashCode())) * 31;
    boolField = this.isRedesign;
    hash = (hash + (boolField == null ? 0 : boolField.hashCode())) * 31;
    boolField = this.isTalkBackEnabled;
    hash = (hash + (boolField == null ? 0 : boolField.hashCode())) * 31;
    intField = this.freeSpace;
    hash = (hash + (intField == null ? 0 : intField.hashCode())) * 31;
    intField = this.startDuration;
    hash = (hash + (intField == null ? 0 : intField.hashCode())) * 31;
    intField = this.memoryUsage;
    hash = (hash + (intField == null ? 0 : intField.hashCode())) * 31;
    intField = this.diskUsagePublic;
    hash = (hash + (intField == null ? 0 : intField.hashCode())) * 31;
    intField = this.diskUsagePrivate;
    hash = (hash + (intField == null ? 0 : intField.hashCode())) * 31;
    boolField = this.isRtl;
    hash = (hash + (boolField == null ? 0 : boolField.hashCode())) * 31;
    stringField = this.cameraPhotoPermission;
    hash = (hash + (stringField == null ? 0 : stringField.hashCode())) * 31;
    stringField = this.cameraVideoPermission;
    hash = (hash + (stringField == null ? 0 : stringField.hashCode())) * 31;
    stringField = this.microphonePermission;
    hash = (hash + (stringField == null ? 0 : stringField.hashCode())) * 31;
    stringField = this.appLoadingTime;
    hash = (hash + (stringField == null ? 0 : stringField.hashCode())) * 31;
    stringField = this.appInitTime;
    hash = (hash + (stringField == null ? 0 : stringField.hashCode())) * 31;
    stringField = this.appFirstScreenTime;
    hash = (hash + (stringField == null ? 0 : stringField.hashCode())) * 31;
    stringField = this.appFirstFeedDataTime;
    hash = (hash + (stringField == null ? 0 : stringField.hashCode())) * 31;
    stringField = this.appFirstFeedDataCacheTime;
    hash = (hash + (stringField == null ? 0 : stringField.hashCode())) * 31;
    stringField = this.appFirstFeedLoaderStartTime;
    hash = (hash + (stringField == null ? 0 : stringField.hashCode())) * 31;
    stringField = this.appFirstFeedLoaderEndTime;
    hash = (hash + (stringField == null ? 0 : stringField.hashCode())) * 31;
    List warmTimes = this.appLoadWarmTimes;
    hash = (hash + (warmTimes == null ? 0 : warmTimes.hashCode())) * 31;
    intField = this.appFtrFeed;
    hash = (hash + (intField == null ? 0 : intField.hashCode())) * 31;
    intField = this.appFtrDiscover;
    hash = (hash + (intField == null ? 0 : intField.hashCode())) * 31;
    intField = this.appFtrMsg;
    hash = (hash + (intField == null ? 0 : intField.hashCode())) * 31;
    intField = this.appFtrMsgs;
    hash = (hash + (intField == null ? 0 : intField.hashCode())) * 31;
    intField = this.appFtrFriends;
    hash = (hash + (intField == null ? 0 : intField.hashCode())) * 31;
    intField = this.appFtrFeedVideo;
    hash = (hash + (intField == null ? 0 : intField.hashCode())) * 31;
    intField = this.diskUsageBundle;
    hash = (hash + (intField == null ? 0 : intField.hashCode())) * 31;
    stringField = this.netUsageStart;
    hash = (hash + (stringField == null ? 0 : stringField.hashCode())) * 31;
    stringField = this.netUsage;
    hash = (hash + (stringField == null ? 0 : stringField.hashCode())) * 31;
    intField = this.netLoadApiCount;
    hash = (hash + (intField == null ? 0 : intField.hashCode())) * 31;
    stringField = this.netBackgroundTraffic;
    hash = (hash + (stringField == null ? 0 : stringField.hashCode())) * 31;
    intField = this.netErrorCount;
    hash = (hash + (intField == null ? 0 : intField.hashCode())) * 31;
    boolField = this.hasAppAnr;
    hash = (hash + (boolField == null ? 0 : boolField.hashCode())) * 31;
    stringField = this.appFirstLongpollConnection;
    hash = (hash + (stringField == null ? 0 : stringField.hashCode())) * 31;
    ContentSize contentSize = this.preferredSystemContentSize;
    hash = (hash + (contentSize == null ? 0 : contentSize.hashCode())) * 31;
    stringField = this.installationStore;
    hash = (hash + (stringField == null ? 0 : stringField.hashCode())) * 31;
    stringField = this.networkProxyIp;
    hash = (hash + (stringField == null ? 0 : stringField.hashCode())) * 31;
    boolField = this.isVpn;
    hash = (hash + (boolField == null ? 0 : boolField.hashCode())) * 31;
    boolField = this.isTablet;
    // isTablet is added without a further * 31; when it is null, the 0 held in result is added
    // instead. Example: if every field is null except isTablet = Boolean.TRUE, each earlier step
    // yields 0 and the result is 1231.
    result = hash + (boolField != null ? boolField.hashCode() : result);
    return result;
  }

  /**
   * Renders TypeAppStarts(name=value, ...) with all 80 fields in declaration order. Nulls print as
   * null, lists through their own toString, and enums through their constant names, such as COLD,
   * rather than their JSON names, such as cold.
   */
  @Override
  public String toString() {
    // Each field is first read into a local of the same name, and the locals are then joined in a
    // single concatenation; the shadowing lasts only inside this method.
    String startTime = this.startTime;
    StartType startType = this.startType;
    StartMethod startMethod = this.startMethod;
    String pushType = this.pushType;
    String companionId = this.companionId;
    String previousStartTime = this.previousStartTime;
    String restartTime = this.restartTime;
    String deviceId = this.deviceId;
    String deviceBrand = this.deviceBrand;
    String deviceModel = this.deviceModel;
    Integer screenW = this.screenW;
    Integer screenH = this.screenH;
    String os = this.os;
    String osVersion = this.osVersion;
    String osLanguage = this.osLanguage;
    String osCountry = this.osCountry;
    Boolean isRooted = this.isRooted;
    Integer buildNumber = this.buildNumber;
    String appLanguage = this.appLanguage;
    Boolean arePushesEnabled = this.arePushesEnabled;
    Boolean areContactsImported = this.areContactsImported;
    Boolean areContactsSynced = this.areContactsSynced;
    String theme = this.theme;
    SystemTheme systemTheme = this.systemTheme;
    String geoState = this.geoState;
    Float geoLat = this.geoLat;
    Float geoLon = this.geoLon;
    Integer brightness = this.brightness;
    Boolean isWifi = this.isWifi;
    List networkOperators = this.networkOperators;
    Boolean isRoaming = this.isRoaming;
    Boolean isTrafficSaver = this.isTrafficSaver;
    Boolean isBluetooth = this.isBluetooth;
    String bluetoothDevice = this.bluetoothDevice;
    Integer volume = this.volume;
    Integer battery = this.battery;
    Boolean isBatterySavingMode = this.isBatterySavingMode;
    Boolean isCharging = this.isCharging;
    Boolean isUsbCharging = this.isUsbCharging;
    Integer frontalCameraResolution = this.frontalCameraResolution;
    Integer rearCameraResolution = this.rearCameraResolution;
    Boolean isWatchPaired = this.isWatchPaired;
    Boolean isRedesign = this.isRedesign;
    Boolean isTalkBackEnabled = this.isTalkBackEnabled;
    Integer freeSpace = this.freeSpace;
    Integer startDuration = this.startDuration;
    Integer memoryUsage = this.memoryUsage;
    Integer diskUsagePublic = this.diskUsagePublic;
    Integer diskUsagePrivate = this.diskUsagePrivate;
    Boolean isRtl = this.isRtl;
    String cameraPhotoPermission = this.cameraPhotoPermission;
    String cameraVideoPermission = this.cameraVideoPermission;
    String microphonePermission = this.microphonePermission;
    String appLoadingTime = this.appLoadingTime;
    String appInitTime = this.appInitTime;
    String appFirstScreenTime = this.appFirstScreenTime;
    String appFirstFeedDataTime = this.appFirstFeedDataTime;
    String appFirstFeedDataCacheTime = this.appFirstFeedDataCacheTime;
    String appFirstFeedLoaderStartTime = this.appFirstFeedLoaderStartTime;
    String appFirstFeedLoaderEndTime = this.appFirstFeedLoaderEndTime;
    List appLoadWarmTimes = this.appLoadWarmTimes;
    Integer appFtrFeed = this.appFtrFeed;
    Integer appFtrDiscover = this.appFtrDiscover;
    Integer appFtrMsg = this.appFtrMsg;
    Integer appFtrMsgs = this.appFtrMsgs;
    Integer appFtrFriends = this.appFtrFriends;
    Integer appFtrFeedVideo = this.appFtrFeedVideo;
    Integer diskUsageBundle = this.diskUsageBundle;
    String netUsageStart = this.netUsageStart;
    String netUsage = this.netUsage;
    Integer netLoadApiCount = this.netLoadApiCount;
    String netBackgroundTraffic = this.netBackgroundTraffic;
    Integer netErrorCount = this.netErrorCount;
    Boolean hasAppAnr = this.hasAppAnr;
    String appFirstLongpollConnection = this.appFirstLongpollConnection;
    ContentSize preferredSystemContentSize = this.preferredSystemContentSize;
    String installationStore = this.installationStore;
    String networkProxyIp = this.networkProxyIp;
    Boolean isVpn = this.isVpn;
    Boolean isTablet = this.isTablet;
    // String concatenation converts each value as String.valueOf would, so no null check is needed
    // and a null field appears as the text null.
    return "TypeAppStarts(startTime=" + startTime + ", startType=" + startType + ", startMethod=" + startMethod
        + ", pushType=" + pushType + ", companionId=" + companionId + ", previousStartTime=" + previousStartTime
        + ", restartTime=" + restartTime + ", deviceId=" + deviceId + ", deviceBrand=" + deviceBrand + ", deviceModel="
        + deviceModel + ", screenW=" + screenW + ", screenH=" + screenH + ", os=" + os + ", osVersion="
        + osVersion + ", osLanguage=" + osLanguage + ", osCountry=" + osCountry + ", isRooted=" + isRooted
        + ", buildNumber=" + buildNumber + ", appLanguage=" + appLanguage + ", arePushesEnabled=" + arePushesEnabled
        + ", areContactsImported=" + areContactsImported + ", areContactsSynced=" + areContactsSynced + ", theme=" + theme
        + ", systemTheme=" + systemTheme + ", geoState=" + geoState + ", geoLat=" + geoLat + ", geoLon=" + geoLon
        + ", brightness=" + brightness + ", isWifi=" + isWifi + ", networkOperators=" + networkOperators
        + ", isRoaming=" + isRoaming + ", isTrafficSaver=" + isTrafficSaver + ", isBluetooth=" + isBluetooth
        + ", bluetoothDevice=" + bluetoothDevice + ", volume=" + volume + ", battery=" + battery
        + ", isBatterySavingMode=" + isBatterySavingMode + ", isCharging=" + isCharging + ", isUsbCharging="
        + isUsbCharging + ", frontalCameraResolution=" + frontalCameraResolution + ", rearCameraResolution="
        + rearCameraResolution + ", isWatchPaired=" + isWatchPaired + ", isRedesign=" + isRedesign
        + ", isTalkBackEnabled=" + isTalkBackEnabled + ", freeSpace=" + freeSpace + ", startDuration="
        + startDuration + ", memoryUsage=" + memoryUsage + ", diskUsagePublic=" + diskUsagePublic
        + ", diskUsagePrivate=" + diskUsagePrivate + ", isRtl=" + isRtl + ", cameraPhotoPermission="
        + cameraPhotoPermission + ", cameraVideoPermission=" + cameraVideoPermission + ", microphonePermission="
        + microphonePermission + ", appLoadingTime=" + appLoadingTime + ", appInitTime=" + appInitTime
        + ", appFirstScreenTime=" + appFirstScreenTime + ", appFirstFeedDataTime=" + appFirstFeedDataTime
        + ", appFirstFeedDataCacheTime=" + appFirstFeedDataCacheTime + ", appFirstFeedLoaderStartTime="
        + appFirstFeedLoaderStartTime + ", appFirstFeedLoaderEndTime=" + appFirstFeedLoaderEndTime
        + ", appLoadWarmTimes=" + appLoadWarmTimes + ", appFtrFeed=" + appFtrFeed + ", appFtrDiscover="
        + appFtrDiscover + ", appFtrMsg=" + appFtrMsg + ", appFtrMsgs=" + appFtrMsgs + ", appFtrFriends="
        + appFtrFriends + ", appFtrFeedVideo=" + appFtrFeedVideo + ", diskUsageBundle=" + diskUsageBundle
        + ", netUsageStart=" + netUsageStart + ", netUsage=" + netUsage + ", netLoadApiCount=" + netLoadApiCount
        + ", netBackgroundTraffic=" + netBackgroundTraffic + ", netErrorCount=" + netErrorCount
        + ", hasAppAnr=" + hasAppAnr + ", appFirstLongpollConnection=" + appFirstLongpollConnection
        + ", preferredSystemContentSize=" + preferredSystemContentSize + ", installationStore=" + installationStore
        + ", networkProxyIp=" + networkProxyIp + ", isVpn=" + isVpn + ", isTablet=" + isTablet + ")";
  }

  public static enum ContentSize {
    @SerializedName("small")
    SMALL,
    @SerializedName("medium")
    MEDIUM,
    @SerializedName("large")
    LARGE,
    @SerializedName("huge")
    HUGE
  }

  /**
   * Three start methods with lowercase JSON names. The annotation, not the constant name, controls
   * serialization, so renaming a constant keeps its JSON form.
   */
  public static enum StartMethod {
    @SerializedName("springboard")
    SPRINGBOARD,
    @SerializedName("push")
    PUSH,
    @SerializedName("companion")
    COMPANION
  }

  /**
   * Two values, DARK and LIGHT, sent as "dark" and "light"; a systemTheme of null means neither
   * was supplied.
   */
  public static enum SystemTheme {
    @SerializedName("dark")
    DARK,
    @SerializedName("light")
    LIGHT
  }

  /**
   * Two start kinds with the JSON names "cold" and "daily"; this record's toString prints COLD or
   * DAILY instead.
   */
  public static enum StartType {
    @SerializedName("cold")
    COLD,
    @SerializedName("daily")
    DAILY
  }
}
