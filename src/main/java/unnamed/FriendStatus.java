package unnamed;

public enum FriendStatus {
	/**
	 * Each SerialValue string must match its numeric value when constants are added.
	 */
	@SerialValue("0") NOT_A_FRIEND(0), 
	@SerialValue("1") OUTCOMING_REQUEST(1), 
	@SerialValue("2") INCOMING_REQUEST(2), 
	@SerialValue("3") IS_FRIEND(3);

	private final int value;

	FriendStatus(int value) {
		this.value = value;
	}

	public final int getValue() {
		return this.value;
	}

}
