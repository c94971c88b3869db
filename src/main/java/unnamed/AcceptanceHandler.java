/*
 * Reads the boolean "accepted" field from a JSON argument, stores ACCEPTED or NOT_ACCEPTED as the
 * agreement state on the auth contract from ServiceLocator, and answers with {"result":1}. A null
 * argument returns null and leaves the state unchanged. Anything thrown, including checked JSON
 * errors, is rethrown as is.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

final class AcceptanceHandler extends Lambda implements Function1 {
    public static final AcceptanceHandler INSTANCE = new AcceptanceHandler();

    AcceptanceHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            JSONObject result;
            JSONObject params = (JSONObject) obj;
            if (params == null) {
                result = null;
            } else {
                // A missing or non-boolean "accepted" key throws JSONException before the state is
                // touched, and it reaches the caller through the catch below.
                boolean accepted = params.getBoolean("accepted");
                ServiceLocator.INSTANCE.getAuthContract()
                        .setAgreementState(accepted ? AuthContract.AgreementState.ACCEPTED : AuthContract.AgreementState.NOT_ACCEPTED);
                result = new JSONObject();
                result.put("result", 1);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. JSONException) unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
