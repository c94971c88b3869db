/*
 * Turns a map entry into "key_value" text. For example, entry ("a", "b") gives "a_b", and a null
 * key or value appears as "null". INSTANCE is the shared instance. The untyped invoke casts its
 * argument, so a non-entry throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

final class EntryFormatter extends Lambda implements Function1 {

    public static final EntryFormatter INSTANCE = new EntryFormatter();

    EntryFormatter() {
        super(1);
    }

    public final CharSequence invoke(Map.Entry<String, String> entry) {
        Intrinsics.checkNotNullParameter(entry, "<name for destructuring parameter 0>");
        return entry.getKey() + "_" + entry.getValue();
    }

    @Override
    public final Object invoke(Object obj) {
        return this.invoke((Map.Entry) obj);
    }
}
