/*
 * Item with an id, name, image and cover URLs and an enabled flag. It is written to and read from
 * a Serializer stream through CREATOR and compared by id alone. toJson exports only the id and
 * name.
 */
package unnamed;

import com.vk.core.serialize.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

public class ParcelableItem extends Serializer.StreamParcelableAdapter {
    /**
     * CREATOR rebuilds items through the Serializer constructor and allocates typed arrays for
     * bulk reads.
     */
    public static final Serializer.Creator<ParcelableItem> CREATOR = new Serializer.Creator() {
        @Override
        public Object[] newArray(int i) {
            return new ParcelableItem[i];
        }

        @Override
        public Object create(Serializer parcel) {
            return new ParcelableItem(parcel);
        }
    };
    public String coverUrl;
    public boolean enabled;
    public int id;
    public String imageUrl;
    public String name;

    public ParcelableItem() {
    }

    @Override
    public String toString() {
        // Returns name unchanged, so the result is null for items made with the empty constructor.
        return this.name;
    }

    public ParcelableItem(int id, String name, String imageUrl, String coverUrl, boolean enabled) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
        this.coverUrl = coverUrl;
        this.enabled = enabled;
    }

    /**
     * Reads fields in exactly the order serializeTo writes them: id, name, imageUrl, coverUrl,
     * enabled. Changing one side without the other misreads the stream.
     */
    public ParcelableItem(Serializer parcel) {
        this.id = parcel.readInt();
        this.name = parcel.readString();
        this.imageUrl = parcel.readString();
        this.coverUrl = parcel.readString();
        this.enabled = parcel.readBoolean();
    }

    @Override
    public void serializeTo(Serializer parcel) {
        parcel.writeInt(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.imageUrl);
        parcel.writeString(this.coverUrl);
        parcel.writeBoolean(this.enabled);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only id decides equality, so two items with id 5 but different names are equal, which
        // matches hashCode returning the id.
        if (obj == null || getClass() != obj.getClass() || this.id != ((ParcelableItem) obj).id) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.id;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", this.id);
        json.put("name", this.name);
        return json;
    }
}
