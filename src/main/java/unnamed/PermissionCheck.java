/*
 * The contract for checking and requesting a permission, each answering later through a Single of
 * Boolean. Each PermissionKind carries a string key that getKey returns.
 */
package unnamed;
import io.reactivex.Single;

public interface PermissionCheck {
    Single<Boolean> checkPermission(PermissionKind permissionKind);

    Single<Boolean> requestPermission(PermissionKind permissionKind);

    public enum PermissionKind {
        GEO("geo_data"),
        PHONE("phone_number"),
        EMAIL("email"),
        MICROPHONE("microphone");

        private final String key;

        PermissionKind(String key) {
            this.key = key;
        }

        public final String getKey() {
            return this.key;
        }
    }
}
