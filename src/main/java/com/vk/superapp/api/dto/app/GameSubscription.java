package com.vk.superapp.api.dto.app;

import com.vk.core.serialize.Serializer;

import java.io.IOException;

import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.be5;

/**
 * Game subscription record. It is parsed from JSON and round-tripped through Serializer streams by
 * writeToStream and CREATOR.
 */
public final class GameSubscription extends Serializer.StreamParcelableAdapter {
    public static final Companion Companion = new Companion(null);
    public static final Serializer.Creator<GameSubscription> CREATOR = new Serializer.Creator() {
        @Override
        public Serializer.StreamParcelable[] newArray(int i) {
            return new GameSubscription[i];
        }

        @Override
        public Serializer.StreamParcelable create(Serializer serializer) {
            Intrinsics.checkNotNullParameter(serializer, "s");
            // The reads must follow writeToStream field for field, with the same types and order.
            // A field added on one side only shifts every later value.
            int subscriptionId = serializer.readInt();
            String itemId = serializer.readString();
            Intrinsics.checkNotNull(itemId);
            String status = serializer.readString();
            Intrinsics.checkNotNull(status);
            int price = serializer.readInt();
            int period = serializer.readInt();
            long createTime = serializer.readLong();
            long updateTime = serializer.readLong();
            long periodStartTime = serializer.readLong();
            // This value is written from photoUrl and goes back into the constructor's iconUrl
            // parameter.
            String iconUrl = serializer.readString();
            Intrinsics.checkNotNull(iconUrl);
            String title = serializer.readString();
            Intrinsics.checkNotNull(title);
            String applicationName = serializer.readString();
            Intrinsics.checkNotNull(applicationName);
            long expireTime = serializer.readLong();
            long trialExpireTime = serializer.readLong();
            int appId = serializer.readInt();
            boolean cancelled = serializer.readBoolean();
            return new GameSubscription(subscriptionId, itemId, status, price, period, createTime, updateTime,
                    periodStartTime, iconUrl, title, applicationName, expireTime, trialExpireTime, appId, cancelled);
        }
    };
    private final int appId;
    private final String applicationName;
    private final boolean cancelled;
    private final long createTime;
    private final long expireTime;
    private final String itemId;
    private final int period;
    private final long periodStartTime;
    private final String photoUrl;
    private final int price;
    private final String status;
    private final int subscriptionId;
    private final long trialExpireTime;
    private final String title;
    private final long updateTime;

    /**
     * The five string arguments must be non-null, otherwise checkNotNullParameter throws. iconUrl
     * is stored as photoUrl.
     */
    public GameSubscription(int subscriptionId, String itemId, String status, int price, int period, long createTime, long updateTime, long periodStartTime, String iconUrl, String title, String applicationName, long expireTime, long trialExpireTime, int appId, boolean cancelled) {
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(iconUrl, "iconUrl");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(applicationName, "applicationName");
        this.subscriptionId = subscriptionId;
        this.itemId = itemId;
        this.status = status;
        this.price = price;
        this.period = period;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.periodStartTime = periodStartTime;
        this.photoUrl = iconUrl;
        this.title = title;
        this.applicationName = applicationName;
        this.expireTime = expireTime;
        this.trialExpireTime = trialExpireTime;
        this.appId = appId;
        this.cancelled = cancelled;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getApplicationName() {
        return this.applicationName;
    }

    public final String getPhotoUrl() {
        return this.photoUrl;
    }

    public final long getExpireTime() {
        return this.expireTime;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final GameSubscription fromJson(JSONObject jSONObject) {
            Intrinsics.checkNotNullParameter(jSONObject, "json");
            // Every read uses opt*, so missing keys never throw. Absent numbers and times become 0
            // and absent strings become "". For example, JSON without "expire_time" gives
            // getExpireTime() == 0.
            int optInt = jSONObject.optInt("id");
            String optString = jSONObject.optString("item_id");
            Intrinsics.checkNotNullExpressionValue(optString, "json.optString(\"item_id\")");
            String optString2 = jSONObject.optString("status");
            Intrinsics.checkNotNullExpressionValue(optString2, "json.optString(\"status\")");
            int optInt2 = jSONObject.optInt("price");
            int optInt3 = jSONObject.optInt("period");
            long optLong = jSONObject.optLong("create_time");
            long optLong2 = jSONObject.optLong("update_time");
            long optLong3 = jSONObject.optLong("period_start_time");
            // The JSON key is "photo_url", and it feeds the constructor's iconUrl parameter.
            String optString3 = jSONObject.optString("photo_url");
            Intrinsics.checkNotNullExpressionValue(optString3, "json.optString(\"photo_url\")");
            String optString4 = jSONObject.optString("title");
            Intrinsics.checkNotNullExpressionValue(optString4, "json.optString(\"title\")");
            String optString5 = jSONObject.optString("application_name");
            Intrinsics.checkNotNullExpressionValue(optString5, "json.optString(\"application_name\")");
            long optLong4 = jSONObject.optLong("expire_time");
            long optLong5 = jSONObject.optLong("trial_expire_time");
            int optInt4 = jSONObject.optInt("app_id");
            // The reason text itself is not kept. Only the derived cancelled flag survives.
            String optString6 = jSONObject.optString("cancel_reason");
            // A subscription counts as cancelled when a non-blank cancel reason is present.
            return new GameSubscription(optInt, optString, optString2, optInt2, optInt3, optLong, optLong2, optLong3, optString3, optString4, optString5, optLong4, optLong5, optInt4, !(optString6 == null || be5.j(optString6)));
        }
    }

    @Override
    public void serializeTo(Serializer serializer) throws IOException {
        Intrinsics.checkNotNullParameter(serializer, "s");
        // The order here is the wire format read by CREATOR. Changing it breaks reading of streams
        // that were already written.
        serializer.writeInt(this.subscriptionId);
        serializer.writeString(this.itemId);
        serializer.writeString(this.status);
        serializer.writeInt(this.price);
        serializer.writeInt(this.period);
        serializer.writeLong(this.createTime);
        serializer.writeLong(this.updateTime);
        serializer.writeLong(this.periodStartTime);
        serializer.writeString(this.photoUrl);
        serializer.writeString(this.title);
        serializer.writeString(this.applicationName);
        serializer.writeLong(this.expireTime);
        serializer.writeLong(this.trialExpireTime);
        serializer.writeInt(this.appId);
        serializer.writeBoolean(this.cancelled);
    }
}
