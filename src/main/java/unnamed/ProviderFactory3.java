/*
 * Each get returns ImplementationFactory.createPrimary() after a non-null check with a fixed
 * message; create returns one shared factory held in a nested class that the JVM initializes on
 * first use.
 */
package unnamed;

public final class ProviderFactory3 implements nf1<ActionSpec> {
  public static ActionSpec provide() {
    return Preconditions2.checkNotNullWithMessage(ImplementationFactory.createPrimary(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProviderFactory3 create() {
    return InstanceHolder.INSTANCE;
  }

  @Override
  public ActionSpec get() {
    return provide();
  }

  private static final class InstanceHolder {
    private static final ProviderFactory3 INSTANCE = new ProviderFactory3();
  }
}
