/*
 * Calls AcceptanceHandler directly with JSON answers and reads the stored agreement back through
 * the auth contract in ServiceLocator. One test checks that true and false are stored as ACCEPTED
 * and NOT_ACCEPTED. The other checks that a null argument returns null and that a non-boolean
 * "accepted" throws JSONException. In both of those cases the ACCEPTED set first stays unchanged.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The VK SDK's sign-in flow handlers, driven with the work their callers hand them. */
@RunWith(RobolectricTestRunner.class)
public class VkAuthFlowTest {
    private static AuthContract.AgreementState agreement() {
        // Reads the shared contract on every call, so each check sees the latest stored state.
        return ServiceLocator.INSTANCE.getAuthContract().getAgreementState();
    }

    @Test
    public void acceptanceHandlerStoresTheAdsAgreement() throws Exception {
        Object answer = AcceptanceHandler.INSTANCE.invoke(new JSONObject().put("accepted", true));
        // The handler answers a stored agreement with result 1.
        assertEquals(1, ((JSONObject) answer).getInt("result"));
        assertEquals(AuthContract.AgreementState.ACCEPTED, agreement());

        AcceptanceHandler.INSTANCE.invoke(new JSONObject().put("accepted", false));
        assertEquals(AuthContract.AgreementState.NOT_ACCEPTED, agreement());
    }

    @Test
    public void acceptanceHandlerLeavesTheAgreementWithoutAnAnswer() throws Exception {
        AcceptanceHandler.INSTANCE.invoke(new JSONObject().put("accepted", true));

        assertNull(AcceptanceHandler.INSTANCE.invoke(null));
        try {
            AcceptanceHandler.INSTANCE.invoke(new JSONObject().put("accepted", "later"));
            fail("a non-boolean answer is refused");
        } catch (Exception e) {
            // Compares the exact class, so a subclass of JSONException would fail this check.
            assertEquals(JSONException.class, e.getClass());
        }
        assertEquals(AuthContract.AgreementState.ACCEPTED, agreement());
    }
}
