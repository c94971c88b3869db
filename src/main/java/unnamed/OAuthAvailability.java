/*
 * Reports which optional sign-in services are usable by checking whether each service's
 * implementation class can be loaded at runtime. A fixed, insertion-ordered map ties each service
 * to a class name. isAvailable checks one service and getAvailableServices checks all of them,
 * both through isClassAvailable.
 */
package unnamed;
import kotlin.collections.MapsKt;

import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class OAuthAvailability {
    public static final OAuthAvailability INSTANCE = new OAuthAvailability();
    /**
     * The linked map keeps the order MAILRU, OK, ESIA, and getAvailableServices preserves that
     * order in its result.
     */
    private static final Map<SecondaryAuth, String> classNameByService = MapsKt.linkedMapOf(TuplesKt.to(SecondaryAuth.MAILRU, "com.vk.oauth.mail.VkMailOAuthHelper"), TuplesKt.to(SecondaryAuth.OK, "com.vk.oauth.ok.VkOkAuthActivity"), TuplesKt.to(SecondaryAuth.ESIA, "com.vk.auth.oauth.esia.VkEsiaOauthManager"));

    private OAuthAvailability() {
    }

    public final boolean isAvailable(SecondaryAuth service) {
        Intrinsics.checkNotNullParameter(service, "service");
        String expandoBucket = classNameByService.get(service);
        // A service with no mapped class is treated as unavailable.
        if (expandoBucket == null) {
            return false;
        }
        return isClassAvailable(expandoBucket);
    }

    public final List<SecondaryAuth> getAvailableServices() {
        Map<SecondaryAuth, String> services = classNameByService;
        Map<SecondaryAuth, String> availableServices = new LinkedHashMap<>();
        for (Map.Entry<SecondaryAuth, String> entry : services.entrySet()) {
            if (INSTANCE.isClassAvailable(entry.getValue())) {
                availableServices.put(entry.getKey(), entry.getValue());
            }
        }
        ArrayList<SecondaryAuth> result = new ArrayList<>(availableServices.size());
        for (Map.Entry<SecondaryAuth, String> entry : availableServices.entrySet()) {
            result.add(entry.getKey());
        }
        return result;
    }

    private final boolean isClassAvailable(String value) {
        Object result;
        try {
            KotlinResult.Companion companion = KotlinResult.Companion;
            // Class.forName also initializes the class, so a failing static initializer also
            // counts as unavailable.
            Class.forName(value);
            result = KotlinResult.constructorImpl(Boolean.TRUE);
        } catch (Throwable th) {
            KotlinResult.Companion companion2 = KotlinResult.Companion;
            result = KotlinResult.constructorImpl(ResultFactory.createFailure(th));
        }
        Boolean fallback = Boolean.FALSE;
        return (Boolean) (KotlinResult.isFailureImpl(result) ? fallback : result);
    }
}
