/*
 * Checks generated API method builders with plain JUnit, no Android runtime. Each call returns an
 * ApiRequest that is cast to ApiRequestBuilder to read the parameters it will send. Its parser
 * reads a Gson JsonReader over a literal answer and unwraps the "response" object into a typed
 * result. Bad arguments throw IllegalArgumentException as soon as the request is built, before
 * anything is sent.
 */
package com.vk.superapp.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.gson.stream.JsonReader;
import com.vk.dto.common.id.UserId;

import java.io.StringReader;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

import unnamed.ApiRequest;
import unnamed.ApiRequestBuilder;
import unnamed.AuthCheckAccessRequest;
import unnamed.AuthCheckAccessResponse;
import unnamed.BaseBoolInt;
import unnamed.GroupMessagesRequests;
import unnamed.MessagesIsGroupAllowedResponse;

/** VK API methods built as ApiRequestBuilder: the parameters they send, their bounds, and the answers read through RootResponse. */
public class VkApiMethodTest {

    @Test
    public void checkAccessSendsOnlyGivenArgumentsAndReadsTheToken() throws Exception {
        ApiRequest<AuthCheckAccessResponse> request = new AuthCheckAccessRequest().checkAccess(7, null, "secret", null);
        assertEquals("auth.checkAccess", request.getMethod());
        // Of the four arguments, the two nulls add no keys; only client_id and password are sent.
        assertEquals(map("client_id", "7", "password", "secret"), ((ApiRequestBuilder<?>) request).getParams());

        // The parser reads the value under "response", so the token comes from the nested object.
        AuthCheckAccessResponse answer = request.getParser().transform(reader("{\"response\":{\"token\":\"t1\"}}"));
        assertEquals("t1", answer.getToken());
    }

    @Test
    public void groupMessagesCheckIdsAndKeyLengthAndJoinLists() throws Exception {
        GroupMessagesRequests requests = new GroupMessagesRequests();
        ApiRequest<?> allow = requests.allowMessagesFromGroup(new UserId(5), null, "k", null, Arrays.asList("promo", "news"), null);
        // The intents list is sent as one comma-joined value, "promo,news".
        assertEquals(map("group_id", "5", "key", "k", "intents", "promo,news"), ((ApiRequestBuilder<?>) allow).getParams());

        // A group id of 0 is refused while the request is being built.
        assertThrows(IllegalArgumentException.class,
                () -> requests.allowMessagesFromGroup(new UserId(0), null, null, null, null, null));
        // A key of 257 characters is refused, while the one-character key above is accepted.
        String longKey = String.join("", Collections.nCopies(257, "k"));
        assertThrows(IllegalArgumentException.class,
                () -> requests.allowMessagesFromGroup(new UserId(5), null, longKey, null, null, null));

        MessagesIsGroupAllowedResponse answer = requests.isMessagesFromGroupAllowed(new UserId(5), new UserId(9), null, null)
                .getParser().transform(reader("{\"response\":{\"is_allowed\":0,\"intents\":[\"promo\"]}}"));
        // An integer 0 for is_allowed is read as BaseBoolInt.NO.
        assertEquals(BaseBoolInt.NO, answer.getIsAllowed());
        assertEquals(Collections.singletonList("promo"), answer.getIntents());
    }

    /**
     * A new reader for each answer, since a JsonReader only reads forward once.
     */
    private static JsonReader reader(String json) {
        return new JsonReader(new StringReader(json));
    }

    /**
     * Same alternating key and value helper as in the other request tests; with assertEquals only
     * the pairs matter, not their order.
     */
    private static Map<String, String> map(String... keysAndValues) {
        Map<String, String> result = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            result.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return result;
    }
}
