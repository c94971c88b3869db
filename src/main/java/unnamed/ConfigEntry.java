/*
 * Models a named configuration value that can be written into a string map or rendered as
 * name=value. The base class stores the name and a boxed value. Each typed subclass also keeps its
 * own copy and overrides getValue to return it, so putInto and toString, which both call getValue,
 * see the subclass copy. Booleans go into the map as "1" or "0"; every other type goes through
 * String.valueOf.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Map;

public abstract class ConfigEntry<T> {
    public static final Companion Companion;
    private final String name;
    private final T value;

    protected ConfigEntry(String str, T t) {
        Intrinsics.checkNotNullParameter(str, "name");
        this.name = str;
        this.value = t;
    }

    public T getValue() {
        return this.value;
    }

    public final String getKey() {
        return this.name;
    }

    public void putInto(Map<String, String> map) {
        Intrinsics.checkNotNullParameter(map, "m");
        // String.valueOf turns a null value into the text "null", so a StringEntry holding null
        // still writes its key.
        map.put(this.name, String.valueOf(getValue()));
    }

    public String toString() {
        // Name and value are joined by '=' with no escaping; name "volume" and value 5 give
        // "volume=5".
        return this.name + '=' + getValue();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final class BooleanEntry extends ConfigEntry<Boolean> {
        private final boolean value;

        public BooleanEntry(String str, boolean z) {
            super(str, Boolean.valueOf(z));
            Intrinsics.checkNotNullParameter(str, "name");
            this.value = z;
        }

        @Override
        public Boolean getValue() {
            return Boolean.valueOf(this.value);
        }

        @Override
        public void putInto(Map<String, String> map) {
            Intrinsics.checkNotNullParameter(map, "m");
            // true is stored as "1" and false as "0", while toString on the same entry still
            // prints true or false.
            map.put(getKey(), getValue().booleanValue() ? "1" : "0");
        }
    }

    public static final class IntEntry extends ConfigEntry<Integer> {
        private final int value;

        public IntEntry(String str, int i) {
            super(str, Integer.valueOf(i));
            Intrinsics.checkNotNullParameter(str, "name");
            this.value = i;
        }

        @Override
        public Integer getValue() {
            return Integer.valueOf(this.value);
        }
    }

    public static final class LongEntry extends ConfigEntry<Long> {
        private final long value;

        public LongEntry(String str, long j) {
            super(str, Long.valueOf(j));
            Intrinsics.checkNotNullParameter(str, "name");
            this.value = j;
        }

        @Override
        public Long getValue() {
            return Long.valueOf(this.value);
        }
    }

    public static final class StringEntry extends ConfigEntry<String> {
        private final String value;

        public StringEntry(String str, String str2) {
            super(str, str2);
            Intrinsics.checkNotNullParameter(str, "name");
            this.value = str2;
        }

        @Override
        public String getValue() {
            return this.value;
        }
    }

    static {
        Companion = new Companion(null);
    }
}
