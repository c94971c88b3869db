/*
 * Checks superapp API request objects without any network. Each test builds a request, compares
 * getMethod and getParams with a map built by the map helper, and passes parse a hand-written
 * JSONObject shaped like a server answer. HttpUtils.parseQuery is checked against the same kind of
 * map. Map equality ignores key order, so parameter order is only checked where keys are copied
 * into a list.
 */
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
import unnamed.CreateOrderRequest;
import unnamed.GetScopesRequest;
import unnamed.HttpUtils;
import unnamed.LoadState;
import unnamed.ShopOrderItem;
import unnamed.GetRecommendationsRequest;

/** The superapp API requests: the parameters each call sends and how each reads the server's answer. */
@RunWith(RobolectricTestRunner.class)
public class SuperappApiRequestTest {

    @Test
    public void scopesAreReadInServerOrderSkippingEmptyOnes() throws Exception {
        GetScopesRequest request = new GetScopesRequest("group");
        assertEquals("apps.getScopes", request.getMethod());
        // The single constructor argument is sent under the key "type".
        assertEquals(map("type", "group"), request.getParams());

        // Traced: "photos"→Photos, the entry with empty name and title adds nothing, "wall"→Wall,
        // the second "photos" replaces the value with Albums but keeps its first position, and the
        // entry with no name is stored under "".
        Map<String, ? extends String> scopes = request.parse(new JSONObject("{\"response\":{\"items\":["
                + "{\"name\":\"photos\",\"title\":\"Photos\"},"
                + "{\"name\":\"\",\"title\":\"\"},"
                + "{\"name\":\"wall\",\"title\":\"Wall\"},"
                + "{\"name\":\"photos\",\"title\":\"Albums\"},"
                + "{\"title\":\"No name\"}]}}"));
        // Copying keySet into a list makes the order part of the check: server order, with a
        // repeated key staying where it first appeared.
        assertEquals(Arrays.asList("photos", "wall", ""), new ArrayList<>(scopes.keySet()));
        assertEquals("Albums", scopes.get("photos"));
        assertEquals("No name", scopes.get(""));
    }

    @Test
    public void flagRequestsSendBooleansAsDigitsAndReadTheResponseFlag() throws Exception {
        AppRecommendRequest request = new AppRecommendRequest(42L, true);
        assertEquals("apps.recommend", request.getMethod());
        // The id is sent as decimal text and true as "1"; the line after shows false as "0".
        assertEquals(map("app_id", "42", "is_recommended", "1"), request.getParams());
        // The answer's integer "response" becomes the result: 1 gives true and 0 gives false.
        assertTrue(request.parse(new JSONObject("{\"response\":1}")));
        assertFalse(request.parse(new JSONObject("{\"response\":0}")));
        assertEquals("0", new AppRecommendRequest(1L, false).getParams().get("is_recommended"));
    }

    @Test
    public void optionalPlatformIsLeftOutWhenAbsent() {
        // A null platform leaves the "platform" key out entirely instead of sending an empty
        // value.
        assertEquals(map("count", "20", "offset", "40", "app_id", "5", "ref", "menu"),
                new GetRecommendationsRequest(null, 20, 40, 5, "menu").getParams());
        assertEquals(map("platform", "android", "count", "20", "offset", "0", "app_id", "5", "ref", "menu"),
                new GetRecommendationsRequest("android", 20, 0, 5, "menu").getParams());
    }

    @Test
    public void orderAnswerFillsDefaultsAndReadsItsImages() throws Exception {
        // The null third argument adds no parameter, so only app_id and item_id are sent.
        CreateOrderRequest request = new CreateOrderRequest(8L, "gold", null);
        assertEquals(map("app_id", "8", "item_id", "gold"), request.getParams());

        // Status "loaded" maps to LoadState.LOADED, and the fields missing from the answer take
        // defaults: balance 0, name "", auto-buy checked true and enabled false.
        ShopOrderItem order = request.parse(new JSONObject("{\"response\":{\"order_id\":12,\"item_id\":\"gold\","
                + "\"status\":\"loaded\",\"price\":30,\"images\":[{\"url\":\"https://x/a.png\",\"width\":64,\"height\":0}]}}"));
        assertEquals(12, order.getOrderId());
        assertEquals(LoadState.LOADED, order.getStatus());
        assertEquals(30, order.getPrice());
        assertEquals(0, order.getBalance());
        assertEquals("", order.getName());
        assertTrue(order.isAutoBuyChecked());
        assertFalse(order.isAutoBuyEnabled());
        assertEquals("https://x/a.png", order.getImages().getImage().getImages().get(0).getUrl());
        // An image given with height 0 reports a height of 100 once read.
        assertEquals(100, order.getImages().getImage().getImages().get(0).getHeight());

        // Status "new" maps to WAITING, and an answer with no "images" key leaves getImages null.
        ShopOrderItem waiting = request.parse(new JSONObject("{\"response\":{\"order_id\":1,\"item_id\":\"gold\",\"status\":\"new\"}}"));
        assertEquals(LoadState.WAITING, waiting.getStatus());
        assertEquals(null, waiting.getImages());
    }

    @Test
    public void formBodyIsReadAsPairsWithTheLastRepeatWinning() {
        // Traced: a=1, then "flag" with no '=' gives "", "b=x=y" keeps only "x" for b, and the
        // later a=3 replaces a=1.
        assertEquals(map("a", "3", "flag", "", "b", "x"), HttpUtils.INSTANCE.parseQuery("a=1&flag&b=x=y&a=3"));
    }

    /**
     * Reads its arguments as alternating key and value; an odd count would throw
     * ArrayIndexOutOfBoundsException at i + 1.
     */
    private static Map<String, String> map(String... keysAndValues) {
        Map<String, String> result = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            result.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return result;
    }
}
