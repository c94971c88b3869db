package com.vk.superapp.api.dto.identity;

import com.vk.core.serialize.Serializer;

import org.json.JSONObject;

/**
 * Stand-in for the VK SDK's WebIdentityLimit, which no registry serves. Written from this tree's
 * callers: the most cards of one type ("phone", "email", "address") the user may keep.
 */
public final class WebIdentityLimit extends Serializer.StreamParcelableAdapter {
    public static final Serializer.Creator<WebIdentityLimit> CREATOR = new Serializer.Creator<WebIdentityLimit>() {
        @Override
        public WebIdentityLimit create(Serializer s) {
            return new WebIdentityLimit(s.readString(), s.readInt());
        }

        @Override
        public WebIdentityLimit[] newArray(int size) {
            return new WebIdentityLimit[size];
        }
    };

    private final String type;
    private final int max;

    public WebIdentityLimit(String type, int max) {
        this.type = type;
        this.max = max;
    }

    public WebIdentityLimit(JSONObject json) {
        this(json.optString("type"), json.optInt("max"));
    }

    public String getType() {
        return type;
    }

    public int getMax() {
        return max;
    }

    @Override
    public void serializeTo(Serializer s) {
        s.writeString(type);
        s.writeInt(max);
    }
}
