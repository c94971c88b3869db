package unnamed;
import com.vk.core.serialize.Serializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parcelable scope entry. Name and title are always non-null, and description may be null.
 */
public final class VkAuthAppScope extends Serializer.StreamParcelableAdapter {
    public static final VkAuthAppScope.Companion Companion = new VkAuthAppScope.Companion((DefaultConstructorMarker)
            null);
    public static final Serializer.Creator<VkAuthAppScope> CREATOR = new Serializer.Creator() {
        @Override
        public Serializer.StreamParcelable[] newArray(int size) {
            return new VkAuthAppScope[size];
        }

        @Override
        public Serializer.StreamParcelable create(Serializer s) {
            Intrinsics.checkNotNullParameter(s, "s");
            // Fields are read in the order writeToParcel writes them: name, title, description. A
            // null name or title fails here.
            String name = s.readString();
            Intrinsics.checkNotNull(name);
            String title = s.readString();
            Intrinsics.checkNotNull(title);
            return new VkAuthAppScope(name, title, s.readString());
        }
    };
    private final String name;
    private final String title;
    private final String description;

    public final String getName() {
        return this.name;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getDescription() {
        return this.description;
    }

    @Override
    public void serializeTo(Serializer s) {
        Intrinsics.checkNotNullParameter(s, "s");
        // The write order must stay in step with createFromParcel, or fields are read into the
        // wrong slots.
        s.writeString(this.name);
        s.writeString(this.title);
        s.writeString(this.description);
    }

    @Override
    public String toString() {
        return "VkAuthAppScope(name=" + this.name + ", title=" + this.title + ", description=" + this.description +
                ")";
    }

    @Override
    public int hashCode() {
        int result = this.name.hashCode() * 31;
        result = HashUtils.combine(this.title, result, 31);
        // A null description adds 0, so a scope with no description still hashes.
        return result + (this.description == null ? 0 : this.description.hashCode());
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof VkAuthAppScope) {
                VkAuthAppScope other = (VkAuthAppScope) o;
                if (Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.title, other.title)
                        && Intrinsics.areEqual(this.description, other.description)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public VkAuthAppScope(String name, String title, String description) {
        super();
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(title, "title");
        this.name = name;
        this.title = title;
        this.description = description;
    }

    public static final class Companion {
        public final VkAuthAppScope parse(JSONObject json) throws JSONException {
            Intrinsics.checkNotNullParameter(json, "json");
            // optString gives "" when the key is absent. A missing or blank description is stored
            // as null, never as blank text.
            String description = json.optString("description");
            if (description != null &&
                    !StringExtensionsKt.isBlankSequence((CharSequence) description)) {
                // keep the non-blank description
            } else {
                description = null;
            }

            // getString throws JSONException when "name" is absent. A missing "title" becomes ""
            // instead.
            String name = json.getString("name");
            Intrinsics.checkNotNullExpressionValue(name, "json.getString(\"name\")");
            String title = json.optString("title");
            Intrinsics.checkNotNullExpressionValue(title, "json.optString(\"title\")");
            return new VkAuthAppScope(name, title, description);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
