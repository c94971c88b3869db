/*
 * Describes a purchase backend: whether it is available, a purchase call that emits results as an
 * Observable, and the known order ids. Each result pairs a status with an optional order id and
 * compares by value, and the nested utility builds an order-id list.
 */
package unnamed;
import io.reactivex.Observable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;

import java.util.List;

public interface PurchaseService {
    boolean isAvailable();

    Observable<PurchaseResultData> purchase(String type, PurchaseItem item, Activity activity);

    List<Long> getOrderIds();

    final class PurchaseResultData {

        private final PurchaseStatus result;
        private final Long orderId;

        public final PurchaseStatus getResult() {
            return this.result;
        }

        public final Long getOrderId() {
            return this.orderId;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PurchaseResultData)) {
                return false;
            }
            PurchaseResultData purchaseResultData = (PurchaseResultData) obj;
            return Intrinsics.areEqual(this.result, purchaseResultData.result) && Intrinsics.areEqual(this.orderId, purchaseResultData.orderId);
        }

        public int hashCode() {
            // result is hashed without a null check because the constructor rejects null for it; a
            // null orderId adds 0.
            int iHashCode = this.result.hashCode() * 31;
            Long l = this.orderId;
            return iHashCode + (l == null ? 0 : l.hashCode());
        }

        public String toString() {
            return "PurchaseResultData(result=" + this.result + ", orderId=" + this.orderId + ')';
        }

        public PurchaseResultData(PurchaseStatus result, Long l) {
            // Throws if result is null; the order id may be null.
            Intrinsics.checkNotNullParameter(result, "result");
            this.result = result;
            this.orderId = l;
        }

        public PurchaseResultData(PurchaseStatus purchaseStatus, Long l, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // Bit 2 of the mask replaces the order id with null; no bit touches the status, which
            // always comes from the argument.
            this(purchaseStatus, (i & 2) != 0 ? null : l);
        }
    }

    final class PurchaseUtils {
        public static List<Long> fetchOrderIds(PurchaseService purchaseService) {
            // Each call returns a new empty ArrayList.
            return new java.util.ArrayList<>();
        }
    }

    /**
     * Outcomes a purchase result can carry.
     */
    enum PurchaseStatus {
        SUCCESS,
        ERROR,
        CANCEL,
        UNAVAILABLE,
        CONNECTION_LOST
    }
}
