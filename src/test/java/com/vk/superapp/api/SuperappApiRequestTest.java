package com.vk.superapp.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppRecommendRequest;
import unnamed.GetScopesRequest;
import unnamed.GetRecommendationsRequest;

/** The superapp API requests: the parameters each call sends and how each reads the server's answer. */
@RunWith(RobolectricTestRunner.class)
public class SuperappApiRequestTest {

    @Test
    public void scopesAreReadInServerOrderSkippingEmptyOnes() throws Exception {
        GetScopesRequest request = new GetScopesRequest("group");
        assertEquals("apps.getScopes", request.getMethod());
        assertEquals(map("type", "group"), request.getParams());

        Map<String, ? extends String> scopes = request.parse(new JSONObject("{\"response\":{\"items\":["
                + "{\"name\":\"photos\",\"title\":\"Photos\"},"
                + "{\"name\":\"\",\"title\":\"\"},"
                + "{\"name\":\"wall\",\"title\":\"Wall\"},"
                + "{\"name\":\"photos\",\"title\":\"Albums\"},"
                + "{\"title\":\"No name\"}]}}"));
        assertEquals(Arrays.asList("photos", "wall", ""), new ArrayList<>(scopes.keySet()));
        assertEquals("Albums", scopes.get("photos"));
        assertEquals("No name", scopes.get(""));
    }

    @Test
    public void flagRequestsSendBooleansAsDigitsAndReadTheResponseFlag() throws Exception {
        AppRecommendRequest request = new AppRecommendRequest(42L, true);
        assertEquals("apps.recommend", request.getMethod());
        assertEquals(map("app_id", "42", "is_recommended", "1"), request.getParams());
        assertTrue(request.parse(new JSONObject("{\"response\":1}")));
        assertFalse(request.parse(new JSONObject("{\"response\":0}")));
        assertEquals("0", new AppRecommendRequest(1L, false).getParams().get("is_recommended"));
    }

    @Test
    public void optionalPlatformIsLeftOutWhenAbsent() {
        assertEquals(map("count", "20", "offset", "40", "app_id", "5", "ref", "menu"),
                new GetRecommendationsRequest(null, 20, 40, 5, "menu").getParams());
        assertEquals(map("platform", "android", "count", "20", "offset", "0", "app_id", "5", "ref", "menu"),
                new GetRecommendationsRequest("android", 20, 0, 5, "menu").getParams());
    }

    private static Map<String, String> map(String... keysAndValues) {
        Map<String, String> result = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            result.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return result;
    }
}
