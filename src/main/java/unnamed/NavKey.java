package unnamed;
import com.vk.core.serialize.Serializer;
import com.google.common.base.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Objects;

/**
 * Each key is written to Serializer as a single string and read back by its subclass's CREATOR.
 */
public abstract class NavKey extends Serializer.StreamParcelableAdapter {

    private NavKey() {
    }

    /**
     * Subclasses pass null. The marker is ignored.
     */
    public NavKey(DefaultConstructorMarker marker) {
        this();
    }

    public static final class NamedKey extends NavKey {
        private final String name;
        public static final NavKey.NamedKey.Companion Companion = new NavKey.NamedKey.Companion((DefaultConstructorMarker) null);
        public static final Serializer.Creator<NavKey.NamedKey> CREATOR = new Serializer.Creator<NavKey.NamedKey>() {
            @Override
            public NavKey.NamedKey create(Serializer s) {
                // A null string read from the parcel is accepted here, unlike PackageKey.
                return new NavKey.NamedKey(s.readString());
            }

            @Override
            public NamedKey[] newArray(int size) {
                return new NavKey.NamedKey[size];
            }
        };

        @Override
        public void serializeTo(Serializer s) {
            // Must write exactly one string, matching the single readString in CREATOR.
            s.writeString(this.name);
        }

        public final String getName() {
            return this.name;
        }

        public NamedKey(String name) {
            super((DefaultConstructorMarker) null);
            this.name = name;
        }

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }

    public static final class PackageKey extends NavKey {
        private final String packageName;
        public static final NavKey.PackageKey.Companion Companion = new NavKey.PackageKey.Companion((DefaultConstructorMarker) null);
        public static final Serializer.Creator<NavKey.PackageKey> CREATOR = new Serializer.Creator<PackageKey>() {
            @Override
            public PackageKey create(Serializer s) {
                // Throws NullPointerException if a null package name was written.
                return new NavKey.PackageKey(Objects.requireNonNull(s.readString()));
            }

            @Override
            public PackageKey[] newArray(int size) {
                return new PackageKey[size];
            }
        };

        @Override
        public void serializeTo(Serializer s) {
            s.writeString(this.packageName);
        }

        public final String getPackageName() {
            return this.packageName;
        }

        public PackageKey(String packageName) {
            super((DefaultConstructorMarker) null);
            this.packageName = packageName;
        }

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }
}
