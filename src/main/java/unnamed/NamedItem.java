/*
 * Item with an id, name, label, description and selection flag that can pass through a Serializer
 * stream. serializeTo writes the fields in a fixed order, and the Serializer constructor, which
 * CREATOR uses, reads them back in that same order. Identity rests on sourceId alone.
 */
package unnamed;
import com.vk.core.serialize.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

public class NamedItem extends Serializer.StreamParcelableAdapter {
    /**
     * Rebuilds items through the Serializer constructor, which must mirror writeToParcel.
     */
    public static final Serializer.Creator<NamedItem> CREATOR = new Serializer.Creator() {
        @Override
        public final Object[] newArray(int i) {
            return new NamedItem[i];
        }

        @Override
        public final Object create(Serializer parcel) {
            return new NamedItem(parcel);
        }
    };
    public String description;
    public String label;
    public boolean selected;
    public int sourceId;
    public String name;

    /**
     * Leaves fields at their defaults: 0, null, null, null and false.
     */
    public NamedItem() {
    }


    public NamedItem(int id, String name, String label, String description, boolean selected) {
        this.sourceId = id;
        this.name = name;
        this.label = label;
        this.description = description;
        this.selected = selected;
    }

    public NamedItem(Serializer parcel2) {
        // The read order must match serializeTo exactly (int, three strings, then boolean), or
        // fields shift.
        this.sourceId = parcel2.readInt();
        this.name = parcel2.readString();
        this.label = parcel2.readString();
        this.description = parcel2.readString();
        this.selected = parcel2.readBoolean();
    }

    @Override
    public void serializeTo(Serializer parcel2) {
        parcel2.writeInt(sourceId);
        parcel2.writeString(name);
        parcel2.writeString(label);
        parcel2.writeString(description);
        parcel2.writeBoolean(selected);
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null || getClass() != obj.getClass()) {
            return false;
        } else {
            NamedItem namedItem = (NamedItem) obj;
            // Name, label, description and selected are ignored, so two items sharing an id are
            // equal.
            return sourceId == namedItem.sourceId;

        }

    }

    @Override
    public int hashCode() {
        // Uses the id itself, which stays consistent with equals.
        return sourceId;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("id", this.sourceId);
        // Label, description and selected are left out of the JSON.
        jsonObject.put("name", this.name);

        return jsonObject;
    }


    @Override
    public String toString() {
        // Returns the name, which is null for an item built with the no-argument constructor.
        return name;
    }
}
