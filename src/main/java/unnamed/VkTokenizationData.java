/*
 * Pairs a TokenizationCard with a byte array, both required at construction, and builds equality,
 * hashing and text from the two.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class VkTokenizationData {
    private final TokenizationCard card;
    private final byte[] opc;

    public VkTokenizationData(TokenizationCard card, byte[] opc) {
        Intrinsics.checkNotNullParameter(card, "card");
        Intrinsics.checkNotNullParameter(opc, "opc");
        this.card = card;
        // The array is stored as passed, so later writes to it by the caller show up in hashCode
        // and toString.
        this.opc = opc;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VkTokenizationData)) {
            return false;
        }
        VkTokenizationData vkTokenizationData = (VkTokenizationData) other;
        if (!Intrinsics.areEqual(this.card, vkTokenizationData.card)) {
            return false;
        }
        // areEqual falls back to the array's own equals, which compares references, so two
        // instances holding equal bytes in different arrays are unequal.
        if (!Intrinsics.areEqual(this.opc, vkTokenizationData.opc)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The card hash times 31 plus the content hash of opc.
        return Arrays.hashCode(this.opc) + (this.card.hashCode() * 31);
    }

    @Override
    public String toString() {
        TokenizationCard tokenizationCard = this.card;
        String arrays = Arrays.toString(this.opc);
        StringBuilder sb = new StringBuilder("VkTokenizationData(card=");
        sb.append(tokenizationCard);
        sb.append(", opc=");
        sb.append(arrays);
        sb.append(")");
        return sb.toString();
    }
}
