package com.vk.superapp.api.dto.identity;

import com.vk.core.serialize.Serializer;

import org.json.JSONObject;

/**
 * Stand-in for the VK SDK's WebCity, which no registry serves. Written from this tree's callers: a
 * city of the identity data with its id and title.
 */
public final class WebCity extends Serializer.StreamParcelableAdapter {
    public static final Serializer.Creator<WebCity> CREATOR = new Serializer.Creator<WebCity>() {
        @Override
        public WebCity create(Serializer s) {
            return new WebCity(s.readInt(), s.readString());
        }

        @Override
        public WebCity[] newArray(int size) {
            return new WebCity[size];
        }
    };

    public final int id;
    private final String title;

    public WebCity(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public WebCity(JSONObject json) {
        this(json.optInt("id"), json.optString("title"));
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void serializeTo(Serializer s) {
        s.writeInt(id);
        s.writeString(title);
    }
}
