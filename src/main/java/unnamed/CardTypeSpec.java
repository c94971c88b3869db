/*
 * Wraps a non-null card type string as a StyleRef built on the companion's default style and
 * exposes the string through a getter.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CardTypeSpec extends StyleRef {
    private final String cardType;

    public CardTypeSpec(String cardType) {
        super(StyleRef.Companion.getDefault());
        Intrinsics.checkNotNullParameter(cardType, "cardType");
        this.cardType = cardType;
    }

    public final String getCardType() {
        return cardType;
    }
}
