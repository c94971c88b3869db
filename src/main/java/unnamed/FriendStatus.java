package unnamed;

import com.google.gson.annotations.SerializedName;

public enum FriendStatus {
	/**
	 * Each SerializedName string must match its numeric value when constants are added.
	 */
	@SerializedName("0") NOT_A_FRIEND(0), 
	@SerializedName("1") OUTCOMING_REQUEST(1), 
	@SerializedName("2") INCOMING_REQUEST(2), 
	@SerializedName("3") IS_FRIEND(3);

	private final int value;

	FriendStatus(int value) {
		this.value = value;
	}

	public final int getValue() {
		return this.value;
	}

}
