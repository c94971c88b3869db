/*
 * Pairs a FeedCard with the default StyleRef style; the card is set once at construction and is
 * never null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CardWrapper extends StyleRef {
    private final FeedCard card;

    public CardWrapper(FeedCard card) {
        super(StyleRef.Companion.getDefault());
        Intrinsics.checkNotNullParameter(card, "card");
        this.card = card;
    }

    public final FeedCard getCard() {
        return this.card;
    }
}
