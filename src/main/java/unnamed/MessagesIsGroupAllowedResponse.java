/*
 * An immutable Gson-mapped response with an allowed flag, a list of intents and a list of
 * subscribe ids, each of which may be null. The marker constructor takes a bit mask that resets
 * chosen arguments to null, and the no-arg constructor uses it to null all three. equals, hashCode
 * and toString cover the three fields in declaration order.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MessagesIsGroupAllowedResponse {

    @SerializedName("is_allowed")
    private final BaseBoolInt isAllowed;

    @SerializedName("intents")
    private final List<String> intents;

    @SerializedName("subscribe_ids")
    private final List<Integer> subscribeIds;

    public MessagesIsGroupAllowedResponse() {
        // 7 is 1|2|4, so every argument takes its null default.
        this(null, null, null, 7, null);
    }

    public MessagesIsGroupAllowedResponse(BaseBoolInt isAllowed, List<String> intents, List<Integer> subscribeIds) {
        this.isAllowed = isAllowed;
        this.intents = intents;
        this.subscribeIds = subscribeIds;
    }

    // Each set bit of the mask replaces the matching argument with its default (null)
    public MessagesIsGroupAllowedResponse(BaseBoolInt isAllowed, List intents, List subscribeIds, int mask, DefaultConstructorMarker marker) {
        // For example, mask 2 keeps isAllowed and subscribeIds but sets intents to null.
        this((mask & 1) != 0 ? null : isAllowed, (mask & 2) != 0 ? null : intents, (mask & 4) != 0 ? null : subscribeIds);
    }

    public final BaseBoolInt getIsAllowed() {
        return this.isAllowed;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof MessagesIsGroupAllowedResponse)) {
            return false;
        } else {
            MessagesIsGroupAllowedResponse other = (MessagesIsGroupAllowedResponse)o;
            // isAllowed is compared by reference with !=. The two lists go through
            // Intrinsics.areEqual, which falls back to List.equals, element by element, when
            // neither is null.
            if (this.isAllowed != other.isAllowed) {
                return false;
            } else if (!Intrinsics.areEqual(this.intents, other.intents)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.subscribeIds, other.subscribeIds);
            }
        }
    }

    @Override
    public int hashCode() {
        // Null fields contribute 0, and each step multiplies by 31 before adding the next hash.
        // The instance from the no-arg constructor therefore hashes to (0*31 + 0)*31 + 0 = 0.
        int subscribeIdsHash = 0;
        BaseBoolInt isAllowed = this.isAllowed;
        int allowedHash;
        if (isAllowed != null) {
            allowedHash = isAllowed.hashCode();
        } else {
            allowedHash = 0;
        }

        int result = allowedHash * 31;
        List list = this.intents;
        int intentsHash;
        if (list != null) {
            intentsHash = list.hashCode();
        } else {
            intentsHash = 0;
        }

        result = (result + intentsHash) * 31;
        list = this.subscribeIds;
        if (list != null) {
            subscribeIdsHash = list.hashCode();
        }

        return result + subscribeIdsHash;
    }

    public final List<Integer> getSubscribeIds() {
        return this.subscribeIds;
    }

    public final List<String> getIntents() {
        return this.intents;
    }

    @Override
    public String toString() {
        BaseBoolInt isAllowed = this.isAllowed;
        List intents = this.intents;
        List subscribeIds = this.subscribeIds;
        return "MessagesIsMessagesFromGroupAllowedResponse(isAllowed=" + isAllowed + ", intents=" + intents + ", subscribeIds=" + subscribeIds + ")";
    }
}
