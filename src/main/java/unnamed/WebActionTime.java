/*
 * Time action built either from JSON by Companion.fromJson or from a Serializer stream through
 * CREATOR, and written back by serializeTo. Style is required; timestamp, title and date are
 * optional, and type is fixed to ActionType.TIME. fromJson rejects unknown styles and rejects a
 * timestamp given together with a date. The stream form encodes an absent timestamp as -1.
 */
package unnamed;
import com.vk.core.serialize.Serializer;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Time action. Parcel order is style, timestampMs, title, date. The constructor from Serializer and
 * writeToParcel must keep this order in step.
 */
public final class WebActionTime extends WebAction {

	private final String style;
	private final Long timestampMs;
	private final String title;
	private final String date;
	/**
	 * Always TIME, so equals and hashCode leave it out because it cannot differ between instances.
	 */
	private final ActionType type;

	public WebActionTime(String style, Long timestampMs, String title, String date) {
		super();
		Intrinsics.checkNotNullParameter(style, "style");
		this.style = style;
		this.timestampMs = timestampMs;
		this.title = title;
		this.date = date;
		type = ActionType.TIME;
	}

	private static final String readStyle(Serializer parcel) {
		Intrinsics.checkNotNullParameter(parcel, "s");
		String style = parcel.readString();
		// A null style in the stream throws NullPointerException instead of building an action
		// without one.
		Intrinsics.checkNotNull(style);
		return style;
	}

	// -1 in the parcel marks an absent timestamp, as in fromJson.
	private static Long readTimestamp(Serializer parcel) {
		long ts = parcel.readLong();
		return ts == -1 ? null : Long.valueOf(ts);
	}

	public WebActionTime(Serializer parcel) {
		// Java evaluates the arguments left to right, so the four reads happen in stream order.
		this(readStyle(parcel), readTimestamp(parcel), parcel.readString(), parcel.readString());
	}

	@Override
	public void serializeTo(Serializer parcel) throws IOException {
		Intrinsics.checkNotNullParameter(parcel, "s");
		parcel.writeString(style);
		// Because -1 stands for null, a stored timestamp of exactly -1 reads back as null.
		parcel.writeLong(timestampMs != null ? timestampMs : -1L);
		parcel.writeString(title);
		parcel.writeString(date);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		boolean isWebActionTime = obj instanceof WebActionTime;
		if (!isWebActionTime) {
			return false;
		}
		if (isWebActionTime) {
			WebActionTime webActionTime = (WebActionTime) obj;
			if (!Intrinsics.areEqual(style, webActionTime.style)) {
				return false;
			}
			if (!Intrinsics.areEqual(timestampMs, webActionTime.timestampMs)) {
				return false;
			}
			if (!Intrinsics.areEqual(title, webActionTime.title)) {
				return false;
			}
			if (!Intrinsics.areEqual(date, webActionTime.date)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Computes ((style*31 + timestamp)*31 + title)*31 + date, counting null as 0. With all
		// three optional fields null, the result is style.hashCode() * 29791.
		int hashCode = style.hashCode() * 31;
		Long timestamp = timestampMs;
		int dateHash = 0;
		int hashCode2 = (hashCode + (timestamp == null ? 0 : timestamp.hashCode())) * 31;
		String titleValue = title;
		int hashCode3 = (hashCode2 + (titleValue == null ? 0 : titleValue.hashCode())) * 31;
		String dateValue = date;
		if (dateValue != null) {
			dateHash = dateValue.hashCode();
		}
		int result = hashCode3 + dateHash;
		return result;
	}

	@Override
	public String toString() {
		String style2 = style;
		Long timestampMs2 = timestampMs;
		String title2 = title;
		String date2 = date;
		return "WebActionTime(style=" + style2 + ", timestampMs=" + timestampMs2
				+ ", title=" + title2 + ", date=" + date2 + ")";
	}

	public static final class Companion {

		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		public final WebActionTime fromJson(JSONObject json) throws JSONException {
			Intrinsics.checkNotNullParameter(json, "json");
			// A missing style falls back to "date", which is in the supported list.
			String style = json.optString("style", "date");
			if (!ArraysKt.contains(getSupportedStyles(), style)) {
				throw new JSONException("Not supported style " + style);
			}
			// -1 doubles as the absent marker, so "timestamp_ms": -1 is treated like no timestamp
			// and never triggers the date check.
			long ts = json.optLong("timestamp_ms", -1);
			Long timestamp_ms = null;
			if (ts != -1) {
				timestamp_ms = ts;
			}
			String title = json.optString("title", null);
			String date = json.optString("date", null);
			// A timestamp and a date are mutually exclusive
			boolean hasBoth = timestamp_ms != null && date != null;
			if (hasBoth) {
				// A title may accompany either a timestamp or a date; only the timestamp and date
				// pair is refused.
				throw new JSONException("You can't pass both ");
			}
			Intrinsics.checkNotNullExpressionValue(style, "style");
			return new WebActionTime(style, timestamp_ms, title, date);
		}

		/**
		 * Builds a new six-entry array on each call. Style matching uses equals, so it is exact
		 * and case-sensitive.
		 */
		public final String[] getSupportedStyles() {
			return new String[]{"black", "white", "green", "text", "date", "memories"};
		}
	}

	public static final Companion companion = new Companion(null);
	/**
	 * Passes each stream to the Serializer constructor, which reads fields in serializeTo order.
	 */
	public static final Serializer.Creator<WebActionTime> CREATOR = new Serializer.Creator() {

		@Override
		public Serializer.StreamParcelable[] newArray(int size) {
			return new WebActionTime[size];
		}

		@Override
		public Serializer.StreamParcelable create(Serializer parcel) {
			Intrinsics.checkNotNullParameter(parcel, "s");
			return new WebActionTime(parcel);
		}
	};
}
