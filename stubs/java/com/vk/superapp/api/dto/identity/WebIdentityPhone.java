package com.vk.superapp.api.dto.identity;

import com.vk.core.serialize.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the VK SDK's WebIdentityPhone, which no registry serves (the tree's unnamed/WebIdentityPhone.java is the card
 * of another version, on RatingItem: LEFT-OUT.md says why its callers keep this one). Written from this tree's
 * callers: a phone card with its label, number and id; its JSON holds the label name and number.
 */
public final class WebIdentityPhone extends WebIdentityCard {
    public static final Serializer.Creator<WebIdentityPhone> CREATOR = new Serializer.Creator<WebIdentityPhone>() {
        @Override
        public WebIdentityPhone create(Serializer s) {
            return new WebIdentityPhone(s.<WebIdentityLabel>readStreamParcelable(WebIdentityLabel.class.getClassLoader()), s.readString(), s.readInt());
        }

        @Override
        public WebIdentityPhone[] newArray(int size) {
            return new WebIdentityPhone[size];
        }
    };

    private final WebIdentityLabel label;
    private final String phone;
    private final int id;

    public WebIdentityPhone(WebIdentityLabel label, String phone, int id) {
        this.label = label;
        this.phone = phone;
        this.id = id;
    }

    public WebIdentityPhone(JSONObject json) throws JSONException {
        this(new WebIdentityLabel(json.getJSONObject("label")), json.getString("number"), json.getInt("id"));
    }

    public String getPhone() {
        return phone;
    }

    public int getId() {
        return id;
    }

    @Override
    public WebIdentityLabel getCardLabel() {
        return label;
    }

    @Override
    public String getTitle() {
        return phone;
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
        return "phone";
    }

    @Override
    public JSONObject toJson() {
        try {
            return new JSONObject().put("label", label.getName()).put("number", phone);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void serializeTo(Serializer s) {
        s.writeStreamParcelable(label);
        s.writeString(phone);
        s.writeInt(id);
    }
}
