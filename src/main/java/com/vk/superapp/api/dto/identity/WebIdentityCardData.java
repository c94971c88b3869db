/*
 * Holds a user's identity cards (phones, emails and addresses) together with country and city
 * lookup lists and per-type limits. It is built from a JSON object, from a Serializer stream or
 * from ready lists. Card operations pick a list by a type string of "phone", "email" or "address",
 * and most of them give an empty list, null or no change for any other string. The three card
 * lists are read and edited in place through getCards, saveCard and removeCard, while custom
 * labels are gathered only once, at construction, into labelsByType. serializeTo and the
 * Serializer constructor must keep the same order of the six lists.
 */
package com.vk.superapp.api.dto.identity;

import com.vk.core.serialize.Serializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import unnamed.WebIdentityAddress;
import unnamed.WebIdentityPhone;

public final class WebIdentityCardData extends Serializer.StreamParcelableAdapter {
    public static final Companion COMPANION = new Companion(null);
    /**
     * Rebuilds instances through the Serializer constructor, which reads the lists back in the
     * order serializeTo writes them.
     */
    public static final Serializer.Creator<WebIdentityCardData> CREATOR = new Serializer.Creator<WebIdentityCardData>() {
        @Override
        public WebIdentityCardData create(Serializer s) {
            Intrinsics.checkNotNullParameter(s, "s");
            return new WebIdentityCardData(s);
        }

        @Override
        public WebIdentityCardData[] newArray(int size) {
            return new WebIdentityCardData[size];
        }
    };
    private final List<WebIdentityAddress> addresses;
    private final List<WebCity> cities;
    private final List<WebCountry> countries;
    private final List<WebIdentityEmail> emails;
    /**
     * Custom labels per card type, filled only by the constructor; a type with no custom labels
     * has no key at all. It is not serialized, hashed or compared, because the constructor
     * rebuilds it from the cards.
     */
    private final HashMap<String, ArrayList<WebIdentityLabel>> labelsByType;
    private final List<WebIdentityLimit> limits;
    private final List<WebIdentityPhone> phones;

    /**
     * The lists are kept, not copied. getCards casts them to ArrayList, so callers should pass
     * ArrayList instances, and the lists must be mutable for saveCard, removeCard, addCountry and
     * addCity to work.
     */
    public WebIdentityCardData(List<WebIdentityPhone> phones, List<WebIdentityEmail> emails, List<WebIdentityAddress> addresses, List<WebCountry> countries, List<WebCity> cities, List<WebIdentityLimit> limits) {
        Intrinsics.checkNotNullParameter(phones, "phones");
        Intrinsics.checkNotNullParameter(emails, "emails");
        Intrinsics.checkNotNullParameter(addresses, "addresses");
        Intrinsics.checkNotNullParameter(countries, "countries");
        Intrinsics.checkNotNullParameter(cities, "cities");
        Intrinsics.checkNotNullParameter(limits, "limits");
        this.phones = phones;
        this.emails = emails;
        this.addresses = addresses;
        this.countries = countries;
        this.cities = cities;
        this.limits = limits;
        // Label collection reads the card lists through getCards, so it must run after the fields
        // are assigned. Later saveCard or removeCard calls do not refresh these labels.
        this.labelsByType = new HashMap<>();
        collectLabels("phone");
        collectLabels("email");
        collectLabels("address");
    }

    public WebIdentityCardData(JSONObject jo) throws JSONException {
        // All six arrays must be present, since getJSONArray throws JSONException for a missing
        // key; the Companion parsers return ArrayLists, as getCards expects.
        this(COMPANION.parsePhones(jo.getJSONArray("phones")), COMPANION.parseEmails(jo.getJSONArray("emails")), COMPANION.parseAddresses(jo.getJSONArray("addresses")), COMPANION.parseCountries(jo.getJSONArray("countries")), COMPANION.parseCities(jo.getJSONArray("cities")), COMPANION.parseLimits(jo.getJSONArray("limits")));
    }

    public final List<WebIdentityPhone> getPhones() {
        return this.phones;
    }

    public final List<WebIdentityEmail> getEmails() {
        return this.emails;
    }

    public final List<WebIdentityAddress> getAddresses() {
        return this.addresses;
    }

    /**
     * Returns the live backing list, so changes made through it alter this object; an unrecognised
     * type gets a new empty list on each call. The raw casts let each typed list be seen as a list
     * of the common card type.
     */
    public final ArrayList<WebIdentityCard> getCards(String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        int hashCode = type.hashCode();
        // Each hash constant is tested first and the equals call that follows confirms the string,
        // so a different string whose hash collides still falls through to the empty result.
        if (hashCode != -1147692044) {
            if (hashCode != 96619420) {
                if (hashCode == 106642798 && type.equals("phone")) {
                    return (ArrayList) this.phones;
                }
            } else if (type.equals("email")) {
                return (ArrayList) this.emails;
            }
        } else if (type.equals("address")) {
            return (ArrayList) this.addresses;
        }
        return new ArrayList<>();
    }

    /**
     * Returns the stored list itself when the type has custom labels, otherwise a new empty list,
     * so a caller never receives null.
     */
    public final ArrayList<WebIdentityLabel> getLabels(String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        if (!this.labelsByType.containsKey(type)) {
            return new ArrayList<>();
        }
        ArrayList<WebIdentityLabel> arrayList = this.labelsByType.get(type);
        Intrinsics.checkNotNull(arrayList);
        Intrinsics.checkNotNullExpressionValue(arrayList, "labels[type]!!");
        return arrayList;
    }

    // Returns the only phone with this id, or null when none or several match.
    public final WebIdentityPhone getPhoneById(int id) {
        Object obj;
        Iterator<WebIdentityPhone> it = this.phones.iterator();
        Object obj2 = null;
        boolean z = false;
        // The flag marks a first match, and a second match clears the result and stops the scan.
        // For ids 3, 5, 3, a lookup of 3 gives null and a lookup of 5 gives the phone with id 5.
        while (true) {
            if (!it.hasNext()) {
                obj = obj2;
                break;
            }
            obj = it.next();
            if (((WebIdentityPhone) obj).getId() == id) {
                if (z) {
                    obj = null;
                    break;
                }
                obj2 = obj;
                z = true;
            }
        }
        if (z) {
            return (WebIdentityPhone) obj;
        }
        return null;
    }

    // Returns the only email with this id, or null when none or several match.
    public final WebIdentityEmail getEmailById(int id) {
        Object obj;
        Iterator<WebIdentityEmail> it = this.emails.iterator();
        Object obj2 = null;
        boolean z = false;
        // Same single-match scan as for phones: a repeated id clears the result, and no match
        // leaves the flag false so that null is returned.
        while (true) {
            if (!it.hasNext()) {
                obj = obj2;
                break;
            }
            obj = it.next();
            if (((WebIdentityEmail) obj).getId() == id) {
                if (z) {
                    obj = null;
                    break;
                }
                obj2 = obj;
                z = true;
            }
        }
        if (z) {
            return (WebIdentityEmail) obj;
        }
        return null;
    }

    // Returns the only address with this id, or null when none or several match.
    public final WebIdentityAddress getAddressById(int id) {
        Object obj;
        Iterator<WebIdentityAddress> it = this.addresses.iterator();
        Object obj2 = null;
        boolean z = false;
        // Same single-match scan over addresses; the result is non-null only when exactly one
        // address carries the id.
        while (true) {
            if (!it.hasNext()) {
                obj = obj2;
                break;
            }
            obj = it.next();
            if (((WebIdentityAddress) obj).getId() == id) {
                if (z) {
                    obj = null;
                    break;
                }
                obj2 = obj;
                z = true;
            }
        }
        if (z) {
            return (WebIdentityAddress) obj;
        }
        return null;
    }

    /**
     * Dispatches to the per-type lookup, so the same single-match rule applies; an unknown type
     * gives null.
     */
    public final WebIdentityCard getCardById(String type, int id) {
        Intrinsics.checkNotNullParameter(type, "type");
        int hashCode = type.hashCode();
        if (hashCode != -1147692044) {
            if (hashCode != 96619420) {
                if (hashCode == 106642798 && type.equals("phone")) {
                    return getPhoneById(id);
                }
            } else if (type.equals("email")) {
                return getEmailById(id);
            }
        } else if (type.equals("address")) {
            return getAddressById(id);
        }
        return null;
    }

    // Returns the only country with this id, or null when none or several match.
    public final WebCountry getCountryById(int id) {
        Object obj;
        Iterator<WebCountry> it = this.countries.iterator();
        Object obj2 = null;
        boolean z = false;
        // Single-match scan over countries, comparing the public id field directly.
        while (true) {
            if (!it.hasNext()) {
                obj = obj2;
                break;
            }
            obj = it.next();
            if (((WebCountry) obj).id == id) {
                if (z) {
                    obj = null;
                    break;
                }
                obj2 = obj;
                z = true;
            }
        }
        if (z) {
            return (WebCountry) obj;
        }
        return null;
    }

    // Returns the only city with this id, or null when none or several match.
    public final WebCity getCityById(int id) {
        Object obj;
        Iterator<WebCity> it = this.cities.iterator();
        Object obj2 = null;
        boolean z = false;
        // Single-match scan over cities, comparing the public id field directly.
        while (true) {
            if (!it.hasNext()) {
                obj = obj2;
                break;
            }
            obj = it.next();
            if (((WebCity) obj).id == id) {
                if (z) {
                    obj = null;
                    break;
                }
                obj2 = obj;
                z = true;
            }
        }
        if (z) {
            return (WebCity) obj;
        }
        return null;
    }

    public final void addCountry(WebCountry country) {
        Intrinsics.checkNotNullParameter(country, "country");
        // indexOf uses equals, so a country equal to one already held is skipped rather than added
        // twice.
        if (this.countries.indexOf(country) == -1) {
            this.countries.add(country);
        }
    }

    public final void addCity(WebCity city) {
        Intrinsics.checkNotNullParameter(city, "city");
        // indexOf uses equals, so a city equal to one already held is skipped rather than added
        // twice.
        if (this.cities.indexOf(city) == -1) {
            this.cities.add(city);
        }
    }

    // Replaces a card with the same id in place, or appends it when there is none.
    public final void saveCard(WebIdentityCard identityCard) {
        Intrinsics.checkNotNullParameter(identityCard, "identityCard");
        // The index is that of the last card of the same type with the same id. Removing it and
        // reinserting at that index keeps the card's position: for phones with ids 1, 2, 4, saving
        // a phone with id 2 replaces slot 1, while a phone with id 7 is appended.
        int indexOfCard = indexOfCard(identityCard);
        if (indexOfCard != -1) {
            removeCard(identityCard.getType(), indexOfCard);
        }
        String type = identityCard.getType();
        int hashCode = type.hashCode();
        if (hashCode != -1147692044) {
            if (hashCode != 96619420) {
                // The cast relies on getType returning "phone" only for WebIdentityPhone cards.
                // For a type other than the three known ones nothing is stored.
                if (hashCode == 106642798 && type.equals("phone")) {
                    if (indexOfCard == -1) {
                        this.phones.add((WebIdentityPhone) identityCard);
                        return;
                    } else {
                        this.phones.add(indexOfCard, (WebIdentityPhone) identityCard);
                        return;
                    }
                }
            } else if (type.equals("email")) {
                if (indexOfCard == -1) {
                    this.emails.add((WebIdentityEmail) identityCard);
                    return;
                } else {
                    this.emails.add(indexOfCard, (WebIdentityEmail) identityCard);
                    return;
                }
            }
        } else if (type.equals("address")) {
            if (indexOfCard == -1) {
                this.addresses.add((WebIdentityAddress) identityCard);
                return;
            } else {
                this.addresses.add(indexOfCard, (WebIdentityAddress) identityCard);
                return;
            }
        }
    }

    public final void remove(WebIdentityCard card) {
        // A null card is ignored. For a phone, email or address card, a card with that id must be
        // present, since otherwise indexOfCard gives -1 and List.remove throws
        // IndexOutOfBoundsException.
        if (card == null) {
            return;
        }
        removeCard(card.getType(), indexOfCard(card));
    }

    // Index of the last card of the same type with the same id, or -1.
    private final int indexOfCard(WebIdentityCard card) {
        if (card == null) {
            return -1;
        }
        Iterable cards = getCards(card.getType());
        int cardId = card.getCardId();
        Iterator it = cards.iterator();
        int i2 = -1;
        int i3 = 0;
        // The whole list is scanned and each match overwrites the result, so with ids 4, 9, 4 a
        // card with id 4 yields index 2.
        while (it.hasNext()) {
            Object obj = (WebIdentityCard) it.next();
            int i4 = i3 + 1;
            // Guards against the counter wrapping past Integer.MAX_VALUE, raising an overflow
            // error instead of going on with a negative index.
            if (i3 < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            if (((WebIdentityCard) obj).getCardId() == cardId) {
                i2 = i3;
            }
            i3 = i4;
        }
        return i2;
    }

    // Requires exactly one limit of the given type.
    public final boolean isWithinLimit(String type) {
        Object obj;
        Intrinsics.checkNotNullParameter(type, "type");
        // Returns true once the number of cards of this type has reached or passed the limit's
        // max. With a max of 5, five phones give true and four give false.
        int size = getCards(type).size();
        Iterator<WebIdentityLimit> it = this.limits.iterator();
        Object obj2 = null;
        boolean z = false;
        while (true) {
            if (!it.hasNext()) {
                obj = obj2;
                break;
            }
            obj = it.next();
            if (Intrinsics.areEqual(((WebIdentityLimit) obj).getType(), type)) {
                if (z) {
                    obj = null;
                    break;
                }
                obj2 = obj;
                z = true;
            }
        }
        if (z) {
            obj2 = obj;
        }
        // With no matching limit, or with several, obj2 ends up null and checkNotNull throws,
        // which is why exactly one limit of the type is required.
        Intrinsics.checkNotNull(obj2);
        return size >= ((WebIdentityLimit) obj2).getMax();
    }

    /**
     * Unrecognised type strings are skipped, so an empty list, or one holding only unknown types,
     * returns false. The first requested known type that has no cards returns true.
     */
    public final boolean isAnyRequestedTypeEmpty(List<String> requestTypes) {
        Intrinsics.checkNotNullParameter(requestTypes, "requestTypes");
        Iterator<String> it = requestTypes.iterator();
        while (it.hasNext()) {
            String next = it.next();
            int hashCode = next.hashCode();
            if (hashCode != -1147692044) {
                if (hashCode != 96619420) {
                    if (hashCode == 106642798 && next.equals("phone") && this.phones.isEmpty()) {
                        return true;
                    }
                } else if (next.equals("email") && this.emails.isEmpty()) {
                    return true;
                }
            } else if (next.equals("address") && this.addresses.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps only custom labels, each once by equals, in order of first appearance. The map entry
     * is written only when at least one such label exists.
     */
    private final void collectLabels(String type) {
        Iterable cards = getCards(type);
        ArrayList<WebIdentityLabel> arrayList = new ArrayList<>();
        Iterator it = cards.iterator();
        while (it.hasNext()) {
            WebIdentityCard webIdentityCard = (WebIdentityCard) it.next();
            WebIdentityLabel label = webIdentityCard.getCardLabel();
            if (label.isCustom() && arrayList.indexOf(label) == -1) {
                arrayList.add(label);
            }
        }
        if (!arrayList.isEmpty()) {
            this.labelsByType.put(type, arrayList);
        }
    }

    /**
     * Position must lie within the list's bounds or List.remove throws; an unrecognised type
     * changes nothing.
     */
    public final void removeCard(String type, int position) {
        Intrinsics.checkNotNullParameter(type, "type");
        int hashCode = type.hashCode();
        if (hashCode != -1147692044) {
            if (hashCode != 96619420) {
                if (hashCode == 106642798 && type.equals("phone")) {
                    this.phones.remove(position);
                    return;
                }
            } else if (type.equals("email")) {
                this.emails.remove(position);
                return;
            }
        } else if (type.equals("address")) {
            this.addresses.remove(position);
        }
    }

    @Override
    public void serializeTo(Serializer s) throws IOException {
        Intrinsics.checkNotNullParameter(s, "s");
        s.writeList(this.phones);
        s.writeList(this.emails);
        s.writeList(this.addresses);
        s.writeList(this.countries);
        s.writeList(this.cities);
        s.writeList(this.limits);
    }

    @Override
    public String toString() {
        return "WebIdentityCardData(phones=" + this.phones + ", emails=" + this.emails + ", addresses=" + this.addresses + ", countries=" + this.countries + ", cities=" + this.cities + ", limits=" + this.limits + ")";
    }

    @Override
    public int hashCode() {
        // labelsByType is left out of hashing and equality because it is derived from the card
        // lists.
        return (((((((((this.phones.hashCode() * 31) + this.emails.hashCode()) * 31) + this.addresses.hashCode()) * 31) + this.countries.hashCode()) * 31) + this.cities.hashCode()) * 31) + this.limits.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WebIdentityCardData)) {
            return false;
        }
        WebIdentityCardData webIdentityCardData = (WebIdentityCardData) other;
        return Intrinsics.areEqual(this.phones, webIdentityCardData.phones) && Intrinsics.areEqual(this.emails, webIdentityCardData.emails) && Intrinsics.areEqual(this.addresses, webIdentityCardData.addresses) && Intrinsics.areEqual(this.countries, webIdentityCardData.countries) && Intrinsics.areEqual(this.cities, webIdentityCardData.cities) && Intrinsics.areEqual(this.limits, webIdentityCardData.limits);
    }

    /**
     * The parsers turn each JSON array into a new ArrayList, the list type that getCards casts to.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * A null array gives an empty list. Each element must be a JSON object or getJSONObject
         * throws JSONException; the same holds for every parser below.
         */
        public final ArrayList<WebIdentityPhone> parsePhones(JSONArray jSONArray) throws JSONException {
            ArrayList<WebIdentityPhone> arrayList = new ArrayList<>();
            if (jSONArray != null) {
                int length = jSONArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    Intrinsics.checkNotNullExpressionValue(jSONObject, "this.getJSONObject(i)");
                    arrayList.add(new WebIdentityPhone(jSONObject));
                }
            }
            return arrayList;
        }

        public final ArrayList<WebIdentityEmail> parseEmails(JSONArray jSONArray) throws JSONException {
            ArrayList<WebIdentityEmail> arrayList = new ArrayList<>();
            if (jSONArray != null) {
                int length = jSONArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    Intrinsics.checkNotNullExpressionValue(jSONObject, "this.getJSONObject(i)");
                    arrayList.add(new WebIdentityEmail(jSONObject));
                }
            }
            return arrayList;
        }

        public final ArrayList<WebIdentityAddress> parseAddresses(JSONArray jSONArray) throws JSONException {
            ArrayList<WebIdentityAddress> arrayList = new ArrayList<>();
            if (jSONArray != null) {
                int length = jSONArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    Intrinsics.checkNotNullExpressionValue(jSONObject, "this.getJSONObject(i)");
                    arrayList.add(new WebIdentityAddress(jSONObject));
                }
            }
            return arrayList;
        }

        public final ArrayList<WebCountry> parseCountries(JSONArray jSONArray) throws JSONException {
            ArrayList<WebCountry> arrayList = new ArrayList<>();
            if (jSONArray != null) {
                int length = jSONArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    Intrinsics.checkNotNullExpressionValue(jSONObject, "this.getJSONObject(i)");
                    // Countries are filled field by field, which requires an integer "id" and a
                    // string "title" in each element.
                    WebCountry webCountry = new WebCountry();
                    webCountry.id = jSONObject.getInt("id");
                    webCountry.title = jSONObject.getString("title");
                    arrayList.add(webCountry);
                }
            }
            return arrayList;
        }

        public final ArrayList<WebCity> parseCities(JSONArray jSONArray) throws JSONException {
            ArrayList<WebCity> arrayList = new ArrayList<>();
            if (jSONArray != null) {
                int length = jSONArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    Intrinsics.checkNotNullExpressionValue(jSONObject, "this.getJSONObject(i)");
                    arrayList.add(new WebCity(jSONObject));
                }
            }
            return arrayList;
        }

        public final ArrayList<WebIdentityLimit> parseLimits(JSONArray jSONArray) throws JSONException {
            ArrayList<WebIdentityLimit> arrayList = new ArrayList<>();
            if (jSONArray != null) {
                int length = jSONArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    Intrinsics.checkNotNullExpressionValue(jSONObject, "this.getJSONObject(i)");
                    arrayList.add(new WebIdentityLimit(jSONObject));
                }
            }
            return arrayList;
        }
    }

    public WebIdentityCardData(Serializer s) {
        // Reads the six lists in the order serializeTo writes them; each class loader lets the
        // Serializer rebuild that element type.
        this(s.readArrayList(WebIdentityPhone.class.getClassLoader()), s.readArrayList(WebIdentityEmail.class.getClassLoader()), s.readArrayList(WebIdentityAddress.class.getClassLoader()), s.readArrayList(WebCountry.class.getClassLoader()), s.readArrayList(WebCity.class.getClassLoader()), s.readArrayList(WebIdentityLimit.class.getClassLoader()));
    }
}
