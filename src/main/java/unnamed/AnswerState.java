package unnamed;

/**
 * Each constant's value matches its serialized name; keep the two equal when adding constants.
 */
public enum AnswerState {
	@SerializedValue("none")
	NONE("none"),
	@SerializedValue("online")
	ONLINE("online"),
	@SerializedValue("answer_mark")
	ANSWER_MARK("answer_mark");

	private final String value;

	AnswerState(String value) {
		this.value = value;
	}

	public final String getValue() {
		return value;
	}
}
