/*
 * Lists the keys of the Feature enum and exposes the registry used to query them. The constructor
 * stores the registry in a static field shared by every instance and by the enum. A FeatureToggles
 * must therefore be constructed before any Feature is queried, and the most recently constructed
 * instance's registry wins. Release, supported features and feature values come from the
 * interface's default implementations.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Управляет списком ключей фич и доступом к их значениям
 */
public final class FeatureToggles implements FeatureProvider {

  /**
   * Set by each constructor call and read through Companion.getManager.
   */
  private static BaseRegistry sakManager;
  public static final Companion companion = new Companion(null);
  private final ArrayList featureKeys;

  public FeatureToggles(BaseRegistry sakManager) {
    Intrinsics.checkNotNullParameter(sakManager, "manager");
    FeatureToggles.sakManager = sakManager;
    Feature[] features = Feature.values();
    // One key per constant, in the enum's declaration order.
    ArrayList keys = new ArrayList<>(features.length);
    for (Feature feature : features) {
      keys.add(feature.getKey());
    }
    this.featureKeys = keys;
  }

  public static final BaseRegistry getSakManager() {
    return sakManager;
  }

  @Override
  public void release() {
    FeatureProvider.DefaultImpls.release(this);
  }

  @Override
  public List<String> getSupportedFeatures() {
    return FeatureProvider.DefaultImpls.getSupportedFeatures(this);
  }

  @NonNull
  @Override
  public List<String> getFeatureKeys() {
    return this.featureKeys;
  }

  @NonNull
  @Override
  public Map<String, ToggleRegistry.Toggle> getFeatureValues() {
    return FeatureProvider.DefaultImpls.getFeatureValues(this);
  }

  public enum Feature implements ToggleRegistry.KeyHolder {

    FEATURE_TEST_TOGGLE("test_sak_toggle"),
    FEATURE_OAUTH_TOGGLE("vkc_oauth_enable"),
    FEATURE_STRONG_PASSWORD("vkc_strong_password_android"),
    FEATURE_CONTINUE_OTP_DISABLED("vkc_otp_continue_disabled"),
    FEATURE_SIGN_ANONYMOUS_TOKEN("sak_sign_anonymous_token");

    @NonNull
    private final String key;

    Feature(@NonNull String key) {
      this.key = key;
    }

    @NonNull
    @Override
    public String getKey() {
      return this.key;
    }

    /**
     * Delegates to the registry; throws if no FeatureToggles has been constructed yet.
     */
    public boolean hasFeatureEnabled() {
      return FeatureToggles.companion.getManager().isEnabled(this);
    }

    public ObservableValue<Boolean> observeFeatureEnabled() {
      return FeatureToggles.companion.getManager().observeEnabled(this);
    }
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * Throws the uninitialized-property exception named managerSak when the static registry is
     * unset; the return after it is not reached, since that call throws.
     */
    public final BaseRegistry getManager() {
      BaseRegistry manager = FeatureToggles.getSakManager();
      if (manager != null) {
        return manager;
      }
      Intrinsics.throwUninitializedPropertyAccessException("managerSak");
      return null;
    }
  }
}
