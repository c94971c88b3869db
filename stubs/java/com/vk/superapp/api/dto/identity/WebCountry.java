package com.vk.superapp.api.dto.identity;

import com.vk.core.serialize.Serializer;

/**
 * Stand-in for the VK SDK's WebCountry, which no registry serves. Written from this tree's callers:
 * a country of the identity data, whose id and title WebIdentityCardData fills in.
 */
public final class WebCountry extends Serializer.StreamParcelableAdapter {
    public static final Serializer.Creator<WebCountry> CREATOR = new Serializer.Creator<WebCountry>() {
        @Override
        public WebCountry create(Serializer s) {
            WebCountry country = new WebCountry();
            country.id = s.readInt();
            country.title = s.readString();
            return country;
        }

        @Override
        public WebCountry[] newArray(int size) {
            return new WebCountry[size];
        }
    };

    public int id;
    public String title;

    public String getTitle() {
        return title;
    }

    @Override
    public void serializeTo(Serializer s) {
        s.writeInt(id);
        s.writeString(title);
    }
}
