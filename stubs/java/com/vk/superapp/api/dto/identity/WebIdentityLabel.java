package com.vk.superapp.api.dto.identity;

import com.vk.core.serialize.Serializer;

import org.json.JSONObject;

/**
 * Stand-in for the VK SDK's WebIdentityLabel, which no registry serves. Written from this tree's
 * callers: the label of an identity card (RatingItem's cards too), an id and a name, read from the card's "label"
 * object.
 * A label the user typed has no id (0), which makes it custom.
 */
public final class WebIdentityLabel extends Serializer.StreamParcelableAdapter {
    public static final Serializer.Creator<WebIdentityLabel> CREATOR = new Serializer.Creator<WebIdentityLabel>() {
        @Override
        public WebIdentityLabel create(Serializer s) {
            return new WebIdentityLabel(s.readInt(), s.readString());
        }

        @Override
        public WebIdentityLabel[] newArray(int size) {
            return new WebIdentityLabel[size];
        }
    };

    private final int id;
    private final String name;

    public WebIdentityLabel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public WebIdentityLabel(JSONObject json) {
        this(json.optInt("id"), json.optString("name"));
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isCustom() {
        return id == 0;
    }

    @Override
    public void serializeTo(Serializer s) {
        s.writeInt(id);
        s.writeString(name);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WebIdentityLabel && ((WebIdentityLabel) other).id == id
                && java.util.Objects.equals(((WebIdentityLabel) other).name, name);
    }

    @Override
    public int hashCode() {
        return id * 31 + (name == null ? 0 : name.hashCode());
    }

    @Override
    public String toString() {
        return "WebIdentityLabel(id=" + id + ", name=" + name + ')';
    }
}
