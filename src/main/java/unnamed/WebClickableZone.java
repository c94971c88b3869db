/*
 * Clickable zone holding the raw action type string, the parsed WebAction and an optional list of
 * ClickableArea. Companion.fromJson checks the type, parses the action from the same JSON object
 * and collects the areas. CREATOR rebuilds a zone from a Serializer stream; the stream order of
 * action type, action, then area list matches serializeTo. Equality and hashing cover all three
 * fields, and a null list counts as 0 in the hash.
 */
package unnamed;
import com.vk.core.serialize.Serializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WebClickableZone extends Serializer.StreamParcelableAdapter {

	private final String actionType;
	private final WebAction action;
	/**
	 * Null when the JSON had no clickable_area array; an empty array gives an empty list instead.
	 */
	private final List<ClickableArea> clickableArea;

	public WebClickableZone(String actionType, WebAction action, List<ClickableArea> clickableArea) {
		super();
		Intrinsics.checkNotNullParameter(actionType, "actionType");
		Intrinsics.checkNotNullParameter(action, "action");
		this.actionType = actionType;
		this.action = action;
		this.clickableArea = clickableArea;
	}

	private static final String readActionType(Serializer parcel) {
		Intrinsics.checkNotNullParameter(parcel, "s");
		String actionType = parcel.readString();
		// Throws NullPointerException on a null string, since actionType must be non-null.
		Intrinsics.checkNotNull(actionType);
		return actionType;
	}

	private static final WebAction readAction(Serializer parcel) {
		Serializer.StreamParcelable parcelable = parcel.readParcelable(WebAction.class.getClassLoader());
		// A null action in the stream throws NullPointerException. The cast assumes the stored
		// object is a WebAction.
		Intrinsics.checkNotNull(parcelable);
		return (WebAction) parcelable;
	}

	private static final List<ClickableArea> readClickableArea(Serializer parcel) {
		ClassLoader classLoader = ClickableArea.class.getClassLoader();
		// Throws before any list is read if ClickableArea has no class loader.
		Intrinsics.checkNotNull(classLoader);
		return parcel.readList(classLoader);
	}

	public WebClickableZone(Serializer parcel) {
		// Arguments are evaluated left to right, so the string, action and list are read in the
		// order serializeTo wrote them.
		this(readActionType(parcel), readAction(parcel), readClickableArea(parcel));
	}

	@Override
	public void serializeTo(Serializer parcel) throws IOException {
		Intrinsics.checkNotNullParameter(parcel, "s");
		parcel.writeString(actionType);
		parcel.writeParcelable(action);
		parcel.writeList(clickableArea);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		boolean isWebClickableZone = obj instanceof WebClickableZone;
		if (!isWebClickableZone) {
			return false;
		}
		if (isWebClickableZone) {
			WebClickableZone webClickableZone = (WebClickableZone) obj;
			if (!Intrinsics.areEqual(actionType, webClickableZone.actionType)) {
				return false;
			}
			if (!Intrinsics.areEqual(action, webClickableZone.action)) {
				return false;
			}
			if (!Intrinsics.areEqual(clickableArea, webClickableZone.clickableArea)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public int hashCode() {
		int hashCode = actionType.hashCode() * 31;
		// Computes (actionType*31 + action)*31 + list. With a null list the hash is
		// (actionType.hashCode()*31 + action.hashCode())*31.
		int hashCode2 = (action.hashCode() + hashCode) * 31;
		List<ClickableArea> list = clickableArea;
		return hashCode2 + (list == null ? 0 : list.hashCode());
	}

	@Override
	public String toString() {
		String actionType = this.actionType;
		WebAction action = this.action;
		List<ClickableArea> clickableArea = this.clickableArea;
		return "WebClickableZone(actionType=" + actionType + ", action=" + action + ", clickableArea=" + clickableArea + ")";
	}

	public static final class Companion {

		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		public final WebClickableZone fromJson(JSONObject json) throws JSONException {
			ActionType.Companion companion;
			Intrinsics.checkNotNullParameter(json, "json");
			// getString throws JSONException when action_type is absent, so this key is required.
			String actionTypeStr = json.getString("action_type");
			companion = ActionType.Companion;
			Intrinsics.checkNotNullExpressionValue(actionTypeStr, "actionType");
			ActionType actionType = companion.fromValue(actionTypeStr);
			// A null result from fromValue and a type whose isClickable is false are both refused
			// with a JSONException naming the raw string.
			boolean supported = actionType != null && actionType.isClickable();
			if (!supported) {
				throw new JSONException("Not supported action for clickable zone " + actionTypeStr);
			}
			WebActionParser webActionParser = WebActionParser.INSTANCE;
			// The parser receives the whole zone object, not a nested field.
			WebAction action = webActionParser.parse(json);
			JSONArray clickableAreaJson = json.optJSONArray("clickable_area");
			ArrayList<ClickableArea> clickableArea = null;
			if (clickableAreaJson != null) {
				clickableArea = new ArrayList<>(clickableAreaJson.length());
				int length = clickableAreaJson.length();
				for (int i = 0; i < length; i++) {
					// Entries that are not objects are skipped; for example, [{...}, 5, {...}]
					// yields two areas.
					JSONObject item = clickableAreaJson.optJSONObject(i);
					if (item != null) {
						Intrinsics.checkNotNullExpressionValue(item, "optJSONObject(i)");
						ClickableArea clickableArea2 = ClickableArea.companion.fromJson(item);
						clickableArea.add(clickableArea2);
					}
				}
			}
			// The raw string is stored, not the resolved ActionType.
			return new WebClickableZone(actionTypeStr, action, clickableArea);
		}
	}

	public static final Companion companion = new Companion(null);
	public static final Serializer.Creator<WebClickableZone> CREATOR = new Serializer.Creator() {

		@Override
		public Serializer.StreamParcelable[] newArray(int size) {
			return new WebClickableZone[size];
		}

		@Override
		public Serializer.StreamParcelable create(Serializer parcel) {
			Intrinsics.checkNotNullParameter(parcel, "s");
			return new WebClickableZone(parcel);
		}
	};
}
