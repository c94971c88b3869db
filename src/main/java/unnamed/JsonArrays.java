/*
 * Converts an org.json JSONArray into a string list, a string array or an integer list. Each
 * function returns null for a null array rather than an empty result. Otherwise it walks the
 * indices in order and lets any JSONException from the array's accessors propagate.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public final class JsonArrays {
    public static final ArrayList<String> toStringList(JSONArray $this$toStringList) throws JSONException {
        ArrayList<String> result = null;
        if ($this$toStringList != null) {
            result = new ArrayList<>();
            int size = $this$toStringList.length();
            for (int i = 0; i < size; ++i) {
                // A JSON null element arrives as the non-null JSONObject.NULL, so it is kept and
                // added through toString. Numbers are added the same way: 3 becomes "3".
                Object obj = $this$toStringList.get(i);
                if (obj != null) {
                    Intrinsics.checkNotNullExpressionValue(obj, "this[i]");
                    result.add(obj.toString());
                }
            }
        }
        return result;
    }

    public static final String[] toStringArray(JSONArray $this$toStringArray) throws JSONException {
        String[] stringArray;
        if ($this$toStringArray != null) {
            stringArray = new String[$this$toStringArray.length()];
            int length = stringArray.length;
            for (int i = 0; i < length; ++i) {
                // Unlike toStringList, this reads each element with getString, so the conversion
                // follows that accessor's rules.
                stringArray[i] = $this$toStringArray.getString(i);
            }
        } else {
            stringArray = null;
        }
        return stringArray;
    }

    public static final ArrayList<Integer> toIntList(JSONArray $this$toIntList) throws JSONException {
        ArrayList arrayList = null;
        if ($this$toIntList != null) {
            // The list is preallocated to the array's length. getInt throws JSONException for an
            // element that cannot be read as an int, which abandons the whole list.
            ArrayList arrayList2 = new ArrayList($this$toIntList.length());
            int length = $this$toIntList.length();
            for (int i = 0; i < length; i++) {
                arrayList2.add($this$toIntList.getInt(i));
            }
            arrayList = arrayList2;
        }
        return arrayList;
    }
}
