/*
 * Static shortcuts that each create a new OptionsBuilder, apply a single setting through the
 * inherited builder method, and return the result.
 */
package unnamed;

public class OptionsBuilder extends BaseRequestOptions<OptionsBuilder> {

  public static OptionsBuilder withClass(Class<?> resourceClass) {
    return new OptionsBuilder().decode(resourceClass);
  }

  public static OptionsBuilder withKey(DiskCacheStrategy diskCacheStrategy) {
    return new OptionsBuilder().diskCacheStrategy(diskCacheStrategy);
  }

  public static OptionsBuilder withSignature(Key signature) {
    return new OptionsBuilder().signature(signature);
  }
}
