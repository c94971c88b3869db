/*
 * Enumerates three answer states; each one's Gson serialized name and its getValue() string are
 * the same lowercase text.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

public enum AnswerState {
	@SerializedName("none")
	NONE("none"),
	@SerializedName("online")
	ONLINE("online"),
	@SerializedName("answer_mark")
	ANSWER_MARK("answer_mark");

	private final String value;

	AnswerState(String value) {
		this.value = value;
	}

	public final String getValue() {
		return value;
	}
}
