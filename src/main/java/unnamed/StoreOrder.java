package unnamed;
import com.vk.core.serialize.Serializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parcelable order. createFromParcel must read fields in exactly the order writeToParcel writes
 * them.
 */
public final class StoreOrder extends Serializer.StreamParcelableAdapter {
    public static final Companion Companion = new Companion(null);
    public static final Serializer.Creator<StoreOrder> CREATOR = new Serializer.Creator() {
        @Override
        public Serializer.StreamParcelable[] newArray(int size) {
            return new StoreOrder[size];
        }

        @Override
        public Serializer.StreamParcelable create(Serializer parcel) {
            // Reads fields in the same order as writeToParcel. A null itemId, status or
            // confirmHash fails the checks below.
            Intrinsics.checkNotNullParameter(parcel, "s");
            int orderId = parcel.readInt();
            String itemId = parcel.readString();
            Intrinsics.checkNotNull(itemId);
            Serializable serializable = parcel.readSerializable();
            Intrinsics.checkNotNull(serializable);
            LoadState status = (LoadState) serializable;
            // images may be null here.
            WebPhoto images = (WebPhoto) parcel.readParcelable(WebPhoto.class.getClassLoader());
            String name = parcel.readString();
            int balance = parcel.readInt();
            int price = parcel.readInt();
            int trialDuration = parcel.readInt();
            boolean autoBuyEnabled = parcel.readBoolean();
            boolean autoBuyChecked = parcel.readBoolean();
            String confirmHash = parcel.readString();
            Intrinsics.checkNotNull(confirmHash);
            int period = parcel.readInt();
            long expireTime = parcel.readLong();
            String description = parcel.readString();
            return new StoreOrder(orderId, itemId, status, images, name, balance, price, trialDuration, autoBuyEnabled, autoBuyChecked, confirmHash, period, expireTime, description);
        }
    };
    private final int balance;
    private final boolean autoBuyChecked;
    private final boolean autoBuyEnabled;
    private final String confirmHash;
    private final String description;
    private final long expireTime;
    private final WebPhoto images;
    private final LoadState status;
    private final int orderId;
    private final int period;
    private final int price;
    private final String itemId;
    private final String name;
    private final int trialDuration;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public StoreOrder(int orderId, String itemId, LoadState status, WebPhoto images, String name, int balance, int price, int trialDuration, boolean autoBuyEnabled, boolean autoBuyChecked, String confirmHash, int period, long expireTime, String description) {
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Intrinsics.checkNotNullParameter(status, "status");
        this.orderId = orderId;
        this.itemId = itemId;
        this.status = status;
        this.images = images;
        this.name = name;
        this.balance = balance;
        this.price = price;
        this.trialDuration = trialDuration;
        this.autoBuyEnabled = autoBuyEnabled;
        this.autoBuyChecked = autoBuyChecked;
        this.confirmHash = confirmHash;
        this.period = period;
        this.expireTime = expireTime;
        this.description = description;
    }

    /**
     * order_id, item_id and status are required, and getInt or getString throws JSONException when
     * they are missing. Every other field falls back to a default.
     */
    public StoreOrder(JSONObject jsonObject) throws JSONException {
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        this.orderId = jsonObject.getInt("order_id");
        String string = jsonObject.getString("item_id");
        this.status = LoadState.Companion.parse(jsonObject.getString("status"));
        JSONArray optJSONArray = jsonObject.optJSONArray("images");
        // Without an images array, images stays null rather than being empty.
        this.images = optJSONArray != null ? new WebPhoto(WebImageList.CREATOR.fromJson(optJSONArray)) : null;
        this.name = jsonObject.optString("name");
        // A missing number gives 0 for balance, price, trial_duration, period and expire_time.
        this.balance = jsonObject.optInt("balance");
        this.price = jsonObject.optInt("price");
        this.confirmHash = jsonObject.optString("confirm_hash");
        this.autoBuyEnabled = jsonObject.optBoolean("is_auto_buy_enabled", false);
        // The defaults differ: auto-buy is unchecked-enabled by default, so enabled is false and
        // checked is true.
        this.autoBuyChecked = jsonObject.optBoolean("is_auto_buy_checked", true);
        this.trialDuration = jsonObject.optInt("trial_duration");
        this.period = jsonObject.optInt("period");
        this.expireTime = jsonObject.optLong("expire_time");
        this.description = jsonObject.optString("description");
        // item_id is checked after the other fields are parsed, so a missing required key fails
        // before this line is reached.
        Intrinsics.checkNotNullExpressionValue(string, "getString(\"item_id\")");
        this.itemId = string;
    }

    public final long getExpireTime() {
        return this.expireTime;
    }

    public final String getDescription() {
        return this.description;
    }

    @Override
    public void serializeTo(Serializer parcel) throws IOException {
        Intrinsics.checkNotNullParameter(parcel, "s");
        parcel.writeInt(this.orderId);
        parcel.writeString(this.itemId);
        parcel.writeSerializable(this.status);
        parcel.writeParcelable(this.images);
        parcel.writeString(this.name);
        parcel.writeInt(this.balance);
        parcel.writeInt(this.price);
        parcel.writeInt(this.trialDuration);
        parcel.writeBoolean(this.autoBuyEnabled);
        parcel.writeBoolean(this.autoBuyChecked);
        parcel.writeString(this.confirmHash);
        parcel.writeInt(this.period);
        parcel.writeLong(this.expireTime);
        parcel.writeString(this.description);
    }

    public final WebPhoto getImages() {
        return this.images;
    }

    public final int getPeriod() {
        return this.period;
    }

    public final int getPrice() {
        return this.price;
    }

    public final String getConfirmHash() {
        return this.confirmHash;
    }

    public final String getName() {
        return this.name;
    }

    public final int getBalance() {
        return this.balance;
    }

    public final int getOrderId() {
        return this.orderId;
    }

    public final int getTrialDuration() {
        return this.trialDuration;
    }
}
