/*
 * A bridge event carrying a list of requested permission strings. Its nested enum gives four
 * bridge permission names, and the enum's Companion maps Android permission strings onto those
 * names.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class PermissionRequest extends BridgeEvent {

	private final List<String> permissions;

	public PermissionRequest(long id, List<String> permissionList) {
		super(id, "", null, null);
		Intrinsics.checkNotNullParameter(permissionList, "permissionList");
		// The list is stored as given after the null check.
		this.permissions = permissionList;
	}

	public final List<String> getPermissions() {
		return this.permissions;
	}

	public static enum AndroidPermission {
		LOCATION("location"),
		CAMERA("camera"),
		STORAGE("storage"),
		AUDIO("audio");

		private final String permissionName;
		public static final PermissionRequest.AndroidPermission.Companion Companion = new PermissionRequest.AndroidPermission.Companion((DefaultConstructorMarker)null);

		private AndroidPermission(String permissionName) {
			this.permissionName = permissionName;
		}

		public final String getPermissionName() {
			return this.permissionName;
		}

		public static final class Companion {
			private Companion() {
			}

			public Companion(DefaultConstructorMarker $constructor_marker) {
				this();
			}

			// Maps Android permission strings to bridge permission names, skipping unknown ones.
			public final ArrayList<String> toPermissionNames(List<String> androidPermissions) {
				Intrinsics.checkNotNullParameter(androidPermissions, "androidPermissions");
				// Output keeps input order and duplicates: CAMERA, READ_EXTERNAL_STORAGE,
				// WRITE_EXTERNAL_STORAGE and an unlisted string yield camera, storage, storage. An
				// empty input gives an empty list.
				ArrayList<String> permissionNames = new ArrayList<>();
				for (String androidPermission : androidPermissions) {
					AndroidPermission permission;
					// Switching on a String throws NullPointerException for a null element, so the
					// list must hold no nulls.
					switch(androidPermission) {
						// Only fine location is listed; coarse location falls to default and is
						// dropped.
						case "android.permission.ACCESS_FINE_LOCATION":
							permission = PermissionRequest.AndroidPermission.LOCATION;
							break;
						case "android.permission.READ_EXTERNAL_STORAGE":
							permission = PermissionRequest.AndroidPermission.STORAGE;
							break;
						case "android.permission.CAMERA":
							permission = PermissionRequest.AndroidPermission.CAMERA;
							break;
						case "android.permission.WRITE_EXTERNAL_STORAGE":
							permission = PermissionRequest.AndroidPermission.STORAGE;
							break;
						case "android.permission.RECORD_AUDIO":
							permission = PermissionRequest.AndroidPermission.AUDIO;
							break;
						default:
							// continue skips the add below, so unmatched entries leave no trace in
							// the result.
							continue;
					}

					permissionNames.add(permission.getPermissionName());
				}

				return permissionNames;
			}

		}

	}
}
