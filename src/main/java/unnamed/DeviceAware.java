/*
 * Supplies a default that reports the platform type as PHONE for any implementer.
 */
package unnamed;

public interface DeviceAware extends ScreenPresenter2<CountryPickerView> {
    final class DefaultImpls {
        public static AuthLibListener.PlatformType getPlatformType(DeviceAware $this) {
            return AuthLibListener.PlatformType.PHONE;
        }
    }
}
