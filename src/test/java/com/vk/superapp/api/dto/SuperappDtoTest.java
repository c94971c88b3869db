/*
 * Builds SDK DTOs from literal JSON and checks the rules they keep, and round-trips some of them
 * through android.os.Parcel, which needs the Robolectric runtime. identityCard is the shared
 * fixture for the identity-card tests: three emails, two of which carry the same "work" label, one
 * country, and an email limit. Each parcel test writes an object, rewinds the parcel and reads it
 * back through CREATOR. The story-box and native-app tests check that bad JSON is refused with a
 * JSONException or a null result.
 */
package com.vk.superapp.api.dto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Parcel;

import com.vk.superapp.api.dto.identity.WebIdentityCardData;
import com.vk.superapp.api.dto.identity.WebIdentityLabel;
import com.vk.superapp.api.dto.story.WebStoryBox;
import com.vk.superapp.api.dto.widgets.actions.WebActionOpenNativeApp;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Rules the SDK's DTOs hold when they are read from the API's JSON and passed in parcels. */
@RunWith(RobolectricTestRunner.class)
public class SuperappDtoTest {

    private static WebIdentityCardData identityCard() throws JSONException {
        // The two "work" labels are identical (id 0), the third email has a "home" label with id
        // 5, and phones are empty on purpose.
        return new WebIdentityCardData(new JSONObject("{"
                + "\"phones\":[],"
                + "\"emails\":[{\"id\":1,\"email\":\"a@b.c\",\"label\":{\"id\":0,\"name\":\"work\"}},"
                + "{\"id\":2,\"email\":\"d@e.f\",\"label\":{\"id\":0,\"name\":\"work\"}},"
                + "{\"id\":3,\"email\":\"g@h.i\",\"label\":{\"id\":5,\"name\":\"home\"}}],"
                + "\"addresses\":[],\"countries\":[{\"id\":1,\"title\":\"Land\"}],\"cities\":[],"
                + "\"limits\":[{\"type\":\"email\",\"max\":3}]}"));
    }

    @Test
    public void identityCardKeepsCustomLabelsOnceAndFindsMissingTypes() throws JSONException {
        WebIdentityCardData card = identityCard();

        List<WebIdentityLabel> labels = card.getLabels("email");
        // Of the three email labels only one comes back, named "work": the duplicate appears once
        // and the "home" label is not in the list.
        assertEquals(1, labels.size());
        assertEquals("work", labels.get(0).getName());
        assertTrue(card.getLabels("phone").isEmpty());

        // True because "phone" has no entries; with "email" alone, which has three, the answer is
        // false.
        assertTrue(card.isAnyRequestedTypeEmpty(Arrays.asList("email", "phone")));
        assertFalse(card.isAnyRequestedTypeEmpty(Collections.singletonList("email")));
        // A type the card does not know is not counted as empty.
        assertFalse(card.isAnyRequestedTypeEmpty(Collections.singletonList("unknown")));
        assertEquals("d@e.f", card.getEmailById(2).getEmail());
        assertEquals("Land", card.getCountryById(1).getTitle());
        // An unknown id gives null rather than throwing.
        assertNull(card.getEmailById(9));
    }

    @Test
    public void identityCardSurvivesAParcel() throws JSONException {
        WebIdentityCardData card = identityCard();
        Parcel parcel = Parcel.obtain();
        card.writeToParcel(parcel, 0);
        // The parcel must be rewound to 0 after writing, or the read would start past the data.
        parcel.setDataPosition(0);
        WebIdentityCardData copy = WebIdentityCardData.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(3, copy.getEmails().size());
        assertEquals("g@h.i", copy.getEmailById(3).getEmail());
        // The label rule still holds on the copy: three emails kept, and one email label returned.
        assertEquals(1, copy.getLabels("email").size());
    }

    @Test
    public void storyBoxRejectsBothUrlAndBlob() throws JSONException {
        try {
            WebStoryBox.Companion.fromJson(new JSONObject("{\"background_type\":\"image\",\"url\":\"u\",\"blob\":\"b\"}"));
            // Only reached if fromJson did not throw; the JSONException caught below is what
            // passes the test.
            fail("url and blob together must be refused");
        } catch (JSONException expected) {
        }
    }

    @Test
    public void openNativeAppNeedsAPackageName() throws JSONException {
        // Without package_name fromJson returns null; a deep link alone is not enough.
        assertNull(WebActionOpenNativeApp.CREATOR.fromJson(new JSONObject("{\"deep_link\":\"app://x\"}")));
        WebActionOpenNativeApp action = WebActionOpenNativeApp.CREATOR.fromJson(new JSONObject("{\"package_name\":\"a.b\"}"));
        Parcel parcel = Parcel.obtain();
        action.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // The copy read back from the parcel must equal the action built from JSON.
        assertEquals(action, WebActionOpenNativeApp.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }
}
