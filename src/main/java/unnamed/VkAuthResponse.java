package unnamed;
import com.vk.superapp.api.dto.auth.VkAuthProfileInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class VkAuthResponse {
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);
    private final int notificationCounter;
    private final VkAuthProfileInfo profile;

    public VkAuthResponse(VkAuthProfileInfo profile, int notificationCounter) {
        Intrinsics.checkNotNullParameter(profile, "vkAuthProfileInfo");
        this.profile = profile;
        this.notificationCounter = notificationCounter;
    }

    public final VkAuthProfileInfo getProfile() {
        return this.profile;
    }

    public final int getNotificationCounter() {
        return this.notificationCounter;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final VkAuthResponse parse(JSONObject json) throws JSONException {
            Intrinsics.checkNotNullParameter(json, "json");
            // A missing "profile" object throws JSONException and fails the whole parse.
            JSONObject profileJson = json.getJSONObject("profile");
            VkAuthProfileInfo profile = VkAuthProfileInfo.companion.fromJson(profileJson);
            // An absent or non-numeric "notification_counter" gives -1.
            int notificationCounter = json.optInt("notification_counter", -1);
            return new VkAuthResponse(profile, notificationCounter);
        }
    }
}
