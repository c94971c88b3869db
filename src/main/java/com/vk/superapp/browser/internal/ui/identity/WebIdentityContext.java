/*
 * Carries an identity request: the requested card types, the user's identity card data, the
 * requesting app, an int flag value and an optional mutable extra string. The object is written
 * and restored through the stream Serializer in a fixed field order, with the type list flattened
 * to one comma-joined string. Card lookups and statuses go through CardResolver, using the
 * caller's SharedPreferences and this object's card data. toJson turns the resolved card for each
 * requested type into a JSON answer.
 */
package com.vk.superapp.browser.internal.ui.identity;

import android.content.SharedPreferences;
import android.os.Parcelable;

import com.vk.core.serialize.Serializer;
import com.vk.superapp.api.dto.app.WebApiApplication;
import com.vk.superapp.api.dto.identity.WebCity;
import com.vk.superapp.api.dto.identity.WebCountry;
import com.vk.superapp.api.dto.identity.WebIdentityAddress;
import com.vk.superapp.api.dto.identity.WebIdentityCard;
import com.vk.superapp.api.dto.identity.WebIdentityCardData;
import com.vk.superapp.api.dto.identity.WebIdentityEmail;
import com.vk.superapp.api.dto.identity.WebIdentityPhone;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.CardResolver;
import unnamed.Collections;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class WebIdentityContext extends Serializer.StreamParcelableAdapter {
    public static final Companion Companion = new Companion(null);
    /**
     * Serializer-side factory. create rebuilds the object through the Serializer constructor, so
     * that constructor's reads must mirror serializeTo.
     */
    public static final Serializer.Creator<WebIdentityContext> CREATOR = new Serializer.Creator() {
        @Override
        public Serializer.StreamParcelable[] newArray(int size) {
            return new WebIdentityContext[size];
        }

        @Override
        public Serializer.StreamParcelable create(Serializer s) {
            Intrinsics.checkNotNullParameter(s, "s");
            return new WebIdentityContext(s);
        }
    };
    private final List<String> requestTypes;
    private final WebIdentityCardData identityCard;
    private final WebApiApplication app;
    private final int flags;
    /**
     * The only mutable field. It may be null and can be replaced through setExtra after
     * construction.
     */
    private String extra;

    public WebIdentityContext(Serializer s) {
        Intrinsics.checkNotNullParameter(s, "s");
        // Read order mirrors serializeTo: the flags int, the joined types, the card data, the app,
        // then extra. Reordering either side misreads every later value.
        int n = s.readInt();
        String joinedTypes = s.readString();
        // checkNotNull throws NullPointerException when the stream lacks the value. A truncated or
        // mismatched stream therefore fails here instead of producing a half-filled context.
        Intrinsics.checkNotNull(joinedTypes);
        // Splits the comma-joined string back into a list, e.g. "email,phone" gives [email,
        // phone]. An empty joined string comes back as a one-element list holding an empty string,
        // not an empty list. A type that itself contained a comma would split into two.
        List<String> types = StringsKt.split$default(joinedTypes, new String[]{","}, false, 0, 6, null);
        Serializer.StreamParcelable parcelable = s.readStreamParcelable(WebIdentityCardData.class.getClassLoader());
        Intrinsics.checkNotNull(parcelable);
        WebIdentityCardData cardData = (WebIdentityCardData) parcelable;
        Parcelable application = s.readParcelable(WebApiApplication.class.getClassLoader());
        Intrinsics.checkNotNull(application);
        this.requestTypes = types;
        this.identityCard = cardData;
        this.app = (WebApiApplication) application;
        this.flags = n;
        this.extra = s.readString();
    }

    public WebIdentityContext(List<String> requestTypes, WebIdentityCardData identityCard, WebApiApplication app, int flags, String extra) {
        Intrinsics.checkNotNullParameter(requestTypes, "requestTypes");
        Intrinsics.checkNotNullParameter(identityCard, "identityCard");
        Intrinsics.checkNotNullParameter(app, "app");
        this.requestTypes = requestTypes;
        this.identityCard = identityCard;
        this.app = app;
        this.flags = flags;
        this.extra = extra;
    }

    public WebIdentityContext(List requestTypes, WebIdentityCardData identityCard, WebApiApplication app, int flags, String extra, int mask, DefaultConstructorMarker marker) {
        // Default-argument bridge. Bit 16 of mask marks extra as omitted, so mask 16 forces extra
        // to null whatever value was passed; other bits change nothing here.
        this(requestTypes, identityCard, app, flags, (mask & 16) != 0 ? null : extra);
    }

    public final ArrayList<WebIdentityCard> findCards(String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return identityCard.getCards(type);
    }

    public final JSONObject toJson(SharedPreferences preferences) {
        try {
            Intrinsics.checkNotNullParameter(preferences, "preferences");
            // Returns null, not an empty object, whenever isComplete() is true, so callers must
            // handle a null result.
            if (isComplete()) {
                return null;
            }
            JSONObject json = new JSONObject();
            for (String type : requestTypes) {
                // Each requested type is resolved on its own. A type that resolves to no card is
                // skipped, and a card of any class other than the three handled below adds
                // nothing. A later card of the same class replaces the earlier key, because put
                // overwrites.
                WebIdentityCard card = CardResolver.INSTANCE.getCard(preferences, identityCard, type);
                if (card == null) {
                    continue;
                }
                if (card instanceof WebIdentityEmail) {
                    json.put("email", ((WebIdentityEmail) card).getEmail());
                    continue;
                }
                if (card instanceof WebIdentityPhone) {
                    json.put("phone", ((WebIdentityPhone) card).getPhone());
                    continue;
                }
                if (card instanceof WebIdentityAddress) {
                    JSONObject address = new JSONObject();
                    WebCountry country = this.identityCard.getCountryById(((WebIdentityAddress) card).getCountryId());
                    // Both the country and the city must be found in the card data. Otherwise
                    // checkNotNull throws NullPointerException, which the catch block passes
                    // straight on.
                    Intrinsics.checkNotNull(country);
                    address.put("country", country.getTitle());
                    WebCity city = this.identityCard.getCityById(((WebIdentityAddress) card).getCityId());
                    Intrinsics.checkNotNull(city);
                    address.put("city", city.getTitle());
                    address.put("specified_address", ((WebIdentityAddress) card).getSpecifiedAddress());
                    // postal_code is added only when non-empty, so an empty code leaves the key
                    // out. Example: requested types resolving to a phone and an address give
                    // {"phone":..., "address":{"country":..., "city":...,
                    // "specified_address":...}}.
                    if (((WebIdentityAddress) card).getPostalCode().length() > 0) {
                        address.put("postal_code", ((WebIdentityAddress) card).getPostalCode());
                    }
                    json.put("address", address);
                }
            }
            return json;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void serializeTo(Serializer s) throws IOException {
        Intrinsics.checkNotNullParameter(s, "s");
        s.writeInt(this.flags);
        // Flattens the type list with commas, the same separator the Serializer constructor splits
        // on.
        s.writeString(Collections.join(this.requestTypes, ",", null, 2, null));
        s.writeStreamParcelable(this.identityCard);
        s.writeParcelable(this.app);
        s.writeString(this.extra);
    }

    public final List<String> getRequestTypes() {
        return this.requestTypes;
    }

    public final WebApiApplication getApp() {
        return this.app;
    }

    public final int getFlags() {
        return this.flags;
    }

    public final WebIdentityCardData getIdentityCard() {
        return this.identityCard;
    }

    public final boolean hasCardOfType(String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        // The result comes only from the card data's isWithinLimit for this type; no preferences
        // are consulted.
        return identityCard.isWithinLimit(type);
    }

    public final int getCardStatus(SharedPreferences preferences, String type) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(type, "type");
        return CardResolver.INSTANCE.getStatus(preferences, identityCard, type);
    }

    public final void setExtra(String str) {
        extra = str;
    }

    public final long getAppId() {
        return app.getId();
    }

    public final boolean isComplete() {
        // Delegates entirely to the card data, passing the requested types. toJson uses this
        // result to decide whether to return null.
        return identityCard.isAnyRequestedTypeEmpty(requestTypes);
    }

    public final String getExtra() {
        return extra;
    }

    public final WebIdentityCard getCard(SharedPreferences preferences, String type) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(type, "type");
        return CardResolver.INSTANCE.getCard(preferences, identityCard, type);
    }

    // Passes checked exceptions (such as JSONException) through without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
