package unnamed;
import com.vk.core.serialize.Serializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import org.json.JSONObject;

/**
 * Subscription record that can be built from a JSON object or restored from a Serializer.
 */
public final class SubscriptionItem2 extends Serializer.StreamParcelableAdapter {

	public static final Companion Companion = new Companion(null);
	private final int id;
	private final String itemId;
	private final String status;
	private final int price;
	private final int period;
	private final long createTime;
	private final long updateTime;
	private final long periodStartTime;
	private final String iconUrl;
	private final String title;
	private final String applicationName;
	private final long expireTime;
	private final long trialExpireTime;
	private final int appId;
	private final boolean hasCancelReason;
	private final boolean isGame;
	/**
	 * Fields are read in exactly the order writeToParcel writes them, so any change to one method
	 * must be made in the other too.
	 */
	public static final Serializer.Creator<SubscriptionItem2> CREATOR = new Serializer.Creator() {
		@Override
		public SubscriptionItem2 create(Serializer parcel) {
			Intrinsics.checkNotNullParameter(parcel, "s");
			int id = parcel.readInt();
			String value = parcel.readString();
			// A null string in the parcel fails here, since the constructor does not accept null
			// for any of the five string fields.
			Intrinsics.checkNotNull(value);
			String itemId = value;
			value = parcel.readString();
			Intrinsics.checkNotNull(value);
			String status = value;
			int price = parcel.readInt();
			int period = parcel.readInt();
			long createTime = parcel.readLong();
			long updateTime = parcel.readLong();
			long periodStartTime = parcel.readLong();
			value = parcel.readString();
			Intrinsics.checkNotNull(value);
			String iconUrl = value;
			value = parcel.readString();
			Intrinsics.checkNotNull(value);
			String title = value;
			value = parcel.readString();
			Intrinsics.checkNotNull(value);
			String applicationName = value;
			long expireTime = parcel.readLong();
			long trialExpireTime = parcel.readLong();
			int appId = parcel.readInt();
			boolean hasCancelReason = parcel.readBoolean();
			boolean isGame = parcel.readBoolean();
			return new SubscriptionItem2(id, itemId, status, price, period, createTime, updateTime, periodStartTime, iconUrl, title, applicationName, expireTime, trialExpireTime, appId, hasCancelReason, isGame);
		}

		@Override
		public SubscriptionItem2[] newArray(int size) {
			return new SubscriptionItem2[size];
		}
	};

	/**
	 * The five String parameters must be non-null, while the numeric and boolean fields are stored
	 * without any check.
	 */
	public SubscriptionItem2(int id, String itemId, String status, int price, int period, long createTime, long updateTime, long periodStartTime, String iconUrl, String title, String applicationName, long expireTime, long trialExpireTime, int appId, boolean hasCancelReason, boolean isGame) {
		super();
		Intrinsics.checkNotNullParameter(itemId, "itemId");
		Intrinsics.checkNotNullParameter(status, "status");
		Intrinsics.checkNotNullParameter(iconUrl, "iconUrl");
		Intrinsics.checkNotNullParameter(title, "title");
		Intrinsics.checkNotNullParameter(applicationName, "applicationName");
		this.id = id;
		this.itemId = itemId;
		this.status = status;
		this.price = price;
		this.period = period;
		this.createTime = createTime;
		this.updateTime = updateTime;
		this.periodStartTime = periodStartTime;
		this.iconUrl = iconUrl;
		this.title = title;
		this.applicationName = applicationName;
		this.expireTime = expireTime;
		this.trialExpireTime = trialExpireTime;
		this.appId = appId;
		this.hasCancelReason = hasCancelReason;
		this.isGame = isGame;
	}

	public final boolean isGame() {
		return this.isGame;
	}

	public final long getExpireTime() {
		return this.expireTime;
	}

	public final String getApplicationName() {
		return this.applicationName;
	}

	public final String getTitle() {
		return this.title;
	}

	public final String getIconUrl() {
		return this.iconUrl;
	}

	@Override
	public void serializeTo(Serializer parcel) throws IOException {
		Intrinsics.checkNotNullParameter(parcel, "s");
		parcel.writeInt(this.id);
		parcel.writeString(this.itemId);
		parcel.writeString(this.status);
		parcel.writeInt(this.price);
		parcel.writeInt(this.period);
		parcel.writeLong(this.createTime);
		parcel.writeLong(this.updateTime);
		parcel.writeLong(this.periodStartTime);
		parcel.writeString(this.iconUrl);
		parcel.writeString(this.title);
		parcel.writeString(this.applicationName);
		parcel.writeLong(this.expireTime);
		parcel.writeLong(this.trialExpireTime);
		parcel.writeInt(this.appId);
		parcel.writeBoolean(this.hasCancelReason);
		parcel.writeBoolean(this.isGame);
	}

	public static final class Companion {
		private Companion() {
		}

		public final SubscriptionItem2 fromJson(JSONObject json) {
			Intrinsics.checkNotNullParameter(json, "json");
			// Numeric keys that are missing or not numbers come back as 0 from optInt and optLong.
			int id = json.optInt("id");
			// A missing string key gives an empty string, not null, so the following non-null
			// check passes.
			String itemId = json.optString("item_id");
			Intrinsics.checkNotNullExpressionValue(itemId, "json.optString(\"item_id\")");
			String status = json.optString("status");
			Intrinsics.checkNotNullExpressionValue(status, "json.optString(\"status\")");
			int price = json.optInt("price");
			int period = json.optInt("period");
			long createTime = json.optLong("create_time");
			long updateTime = json.optLong("update_time");
			long periodStartTime = json.optLong("period_start_time");
			// The icon URL is read from the "photo_url" key.
			String iconUrl = json.optString("photo_url");
			Intrinsics.checkNotNullExpressionValue(iconUrl, "json.optString(\"photo_url\")");
			String title = json.optString("title");
			Intrinsics.checkNotNullExpressionValue(title, "json.optString(\"title\")");
			String applicationName = json.optString("application_name");
			Intrinsics.checkNotNullExpressionValue(applicationName, "json.optString(\"application_name\")");
			long expireTime = json.optLong("expire_time");
			long trialExpireTime = json.optLong("trial_expire_time");
			int appId = json.optInt("app_id");
			// Only whether a reason exists is kept; the reason text itself is dropped.
			String cancelReason = json.optString("cancel_reason");
			boolean hasCancelReason;
			// A cancel reason counts only when it is present and not blank, so a value of "   "
			// gives false.
			if (cancelReason != null && !StringExtensionsKt.isBlankSequence(cancelReason)) {
				hasCancelReason = true;
			} else {
				hasCancelReason = false;
			}

			// If "is_game" is absent, the item is treated as not a game.
			boolean isGame = json.optBoolean("is_game", false);
			return new SubscriptionItem2(id, itemId, status, price, period, createTime, updateTime, periodStartTime, iconUrl, title, applicationName, expireTime, trialExpireTime, appId, hasCancelReason, isGame);
		}

		/**
		 * The marker argument is ignored and only tells this constructor apart from the private
		 * one.
		 */
		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
