package unnamed;

/**
 * Object for checking if the current platform is Android.
 */
public final class AndroidPlatformCheck {

  /**
   * Indicates whether the current platform is Android.
   */
  private static final boolean isAndroid;

  static {
    // The platform counts as Android when android.os.Build can be loaded.
    Object result;
    try {
      Result.Companion companion = Result.Companion;
      result = Result.constructor(Class.forName("android.os.Build"));
    } catch (Throwable e) {
      Result.Companion companion = Result.Companion;
      result = Result.constructor(ResultKt.createFailure(e));
    }
    // Computed once at class load. Any Throwable while loading the class, not only
    // ClassNotFoundException, counts as not Android.
    isAndroid = Result.isSuccess(result);
  }

  public static final boolean isAndroid() {
    return isAndroid;
  }

}
