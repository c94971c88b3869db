/*
 * A single shared mapping function that turns each available-service entry from the backend into
 * its store subscription name; loadAvailableSkus uses it to build the SKU ids sent to the store.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ru.pelraro.moosic.api.model.GsonAvailableSku;

final class SkuNameMapper extends Lambda<String>
            implements Function1<GsonAvailableSku, String> {
        public static final SkuNameMapper INSTANCE = new SkuNameMapper();

        SkuNameMapper() {
            super(1);
        }


        @Override
        public final String invoke(GsonAvailableSku it) {
            return it.getGoogleplaySubscriptionName();
        }
    }
