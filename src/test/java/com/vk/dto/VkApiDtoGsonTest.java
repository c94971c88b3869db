/*
 * Reads and writes several API DTOs with Gson. JSON keys in snake_case fill the camel-case
 * getters, and an integer flag becomes a BaseBoolInt that takes part in value equality. Writing a
 * TypeSearchContextItem keeps its track code only up to a length limit. Reading uses one plain
 * Gson instance, while the writing test builds its own with a registered Tokens serializer and
 * serializeNulls.
 */
package com.vk.dto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import org.junit.Test;

import unnamed.AccountNavigationInfo;
import unnamed.BaseBoolInt;
import unnamed.BaseLikes;
import unnamed.Tokens;
import unnamed.TypeSearchContextItem;

/** The VK API DTOs as Gson reads and writes them through their own annotations and serializers. */
public class VkApiDtoGsonTest {

    private final Gson gson = new Gson();

    @Test
    public void readsFieldsUnderTheirApiNames() {
        AccountNavigationInfo info = gson.fromJson(
                "{\"first_name\":\"Ann\",\"last_name\":\"Lee\",\"phone\":\"+7 900\",\"photo_200\":\"https://x/p.jpg\"}",
                AccountNavigationInfo.class);
        assertEquals("Ann", info.getFirstName());
        assertEquals("Lee", info.getLastName());
        assertEquals("+7 900", info.getPhone());
        assertEquals("https://x/p.jpg", info.getPhoto200());
    }

    @Test
    public void readsIntFlagsAsBoolIntAndComparesByValue() {
        // user_likes 1 maps to BaseBoolInt.YES; the NO comparison below shows that equals looks at
        // the flag as well as the count.
        BaseLikes liked = gson.fromJson("{\"count\":5,\"user_likes\":1}", BaseLikes.class);
        assertEquals(new BaseLikes(5, BaseBoolInt.YES), liked);
        assertEquals(new BaseLikes(5, BaseBoolInt.YES).hashCode(), liked.hashCode());
        assertNotEquals(new BaseLikes(5, BaseBoolInt.NO), gson.fromJson("{\"count\":5,\"user_likes\":1}", BaseLikes.class));
        // An empty object equals the no-argument constructor's value, so missing keys leave the
        // defaults in place.
        assertEquals(new BaseLikes(), gson.fromJson("{}", BaseLikes.class));
    }

    @Test
    public void trackCodeIsWrittenOnlyWithinItsLengthLimit() {
        // serializeNulls makes a dropped track code show up as an explicit JSON null, which the
        // over-long case below checks for.
        Gson statGson = new GsonBuilder().registerTypeAdapter(Tokens.class, new Tokens.Serializer()).serializeNulls().create();
        JsonObject shortCode = statGson.toJsonTree(new TypeSearchContextItem("abc")).getAsJsonObject();
        assertEquals("abc", shortCode.get("track_code").getAsString());

        // A 257-character string: new char[257] starts as NUL characters, and each is replaced by
        // 'x'.
        String longCode = new String(new char[257]).replace('\0', 'x');
        JsonObject tooLong = statGson.toJsonTree(new TypeSearchContextItem(longCode)).getAsJsonObject();
        assertTrue(tooLong.get("track_code").isJsonNull());
        // Only the key track_code is written; the Java field name never appears as a key in the
        // output.
        assertFalse(tooLong.has("trackCode"));

        // Dropping one character gives 256, which is still written, so 256 is the longest track
        // code kept.
        String limit = longCode.substring(1);
        assertEquals(limit, statGson.toJsonTree(new TypeSearchContextItem(limit)).getAsJsonObject().get("track_code").getAsString());
    }
}
