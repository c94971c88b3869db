package com.vk.superapp.api.dto.identity;

import com.vk.core.serialize.Serializer;

import org.json.JSONObject;

/**
 * Stand-in for the VK SDK's WebIdentityCard, which no registry serves. Written from this tree's
 * callers (WebIdentityCardData, WebIdentityEmail, WebIdentityContext; the tree's phone and address cards extend it
 * through RatingItem): one card of the user's
 * identity data, of type "phone", "email" or "address", with its id, label, texts and JSON form.
 */
public abstract class WebIdentityCard extends Serializer.StreamParcelableAdapter {
    public abstract WebIdentityLabel getCardLabel();

    public abstract String getTitle();

    public abstract String getSubtitle();

    public abstract int getCardId();

    public abstract String getType();

    public abstract JSONObject toJson();
}
