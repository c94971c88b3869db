package com.vk.superapp.api.dto.identity;

import com.vk.core.serialize.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the VK SDK's WebIdentityAddress, which no registry serves (the tree's unnamed/WebIdentityAddress.java is the card
 * of another version, on RatingItem: LEFT-OUT.md says why its callers keep this one). Written from this tree's
 * callers: an address card with its label, full and specified address, postal code, and the ids of
 * the card, its city and its country; its JSON holds the label name, full address and postal code.
 */
public final class WebIdentityAddress extends WebIdentityCard {
    public static final Serializer.Creator<WebIdentityAddress> CREATOR = new Serializer.Creator<WebIdentityAddress>() {
        @Override
        public WebIdentityAddress create(Serializer s) {
            return new WebIdentityAddress(s.<WebIdentityLabel>readStreamParcelable(WebIdentityLabel.class.getClassLoader()),
                    s.readString(), s.readString(), s.readString(), s.readInt(), s.readInt(), s.readInt());
        }

        @Override
        public WebIdentityAddress[] newArray(int size) {
            return new WebIdentityAddress[size];
        }
    };

    private final WebIdentityLabel label;
    private final String fullAddress;
    private final String postalCode;
    private final String specifiedAddress;
    private final int id;
    private final int cityId;
    private final int countryId;

    public WebIdentityAddress(WebIdentityLabel label, String fullAddress, String postalCode, String specifiedAddress, int id, int cityId, int countryId) {
        this.label = label;
        this.fullAddress = fullAddress;
        this.postalCode = postalCode;
        this.specifiedAddress = specifiedAddress;
        this.id = id;
        this.cityId = cityId;
        this.countryId = countryId;
    }

    public WebIdentityAddress(JSONObject json) throws JSONException {
        this(new WebIdentityLabel(json.getJSONObject("label")), json.getString("full_address"), json.optString("postal_code"),
                json.optString("specified_address"), json.getInt("id"), json.optInt("city_id"), json.optInt("country_id"));
    }

    public int getId() {
        return id;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getSpecifiedAddress() {
        return specifiedAddress;
    }

    public int getCityId() {
        return cityId;
    }

    public int getCountryId() {
        return countryId;
    }

    @Override
    public WebIdentityLabel getCardLabel() {
        return label;
    }

    @Override
    public String getTitle() {
        return fullAddress;
    }

    @Override
    public String getSubtitle() {
        return label.getName();
    }

    @Override
    public int getCardId() {
        return id;
    }

    @Override
    public String getType() {
        return "address";
    }

    @Override
    public JSONObject toJson() {
        try {
            return new JSONObject().put("label", label.getName()).put("full_address", fullAddress).put("postal_code", postalCode);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void serializeTo(Serializer s) {
        s.writeStreamParcelable(label);
        s.writeString(fullAddress);
        s.writeString(postalCode);
        s.writeString(specifiedAddress);
        s.writeInt(id);
        s.writeInt(cityId);
        s.writeInt(countryId);
    }
}
