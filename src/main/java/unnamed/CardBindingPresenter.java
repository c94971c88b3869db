/*
 * Turns the account profile from ServiceRegistry's API into a Passport. loadData maps the profile
 * Single through buildCardState, which derives three things: a payment action from the card info,
 * a subscription state from the combo info, and a warning level from the status. It then wraps the
 * resulting CardState in Passport.NewPassport with a null second argument. Every display text is
 * read from string resources through the context held by ClientContext.INSTANCE.
 */
package unnamed;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

/**
 * Loads the card, subscription and warning state of the account.
 */
public class CardBindingPresenter implements GrabPriority {

    /**
     * String resources
     */
    @Deprecated
    private final static int OPEN_TEXT_RES = StringRes.OPEN_TEXT_RES;
    @Deprecated
    private final static int BIND_CARD_TEXT_RES = StringRes.BIND_CARD_TEXT_RES;
    @Deprecated
    private final static int PROCEED_DEFAULT_TEXT_RES = StringRes.PROCEED_DEFAULT_TEXT_RES;
    @Deprecated
    private final static int COMBO_ACTIVE_TEXT_RES = StringRes.COMBO_ACTIVE_TEXT_RES;

    private TrackDataSource2 currentState = new SuperappAccountDataSource();

    @Override
    public void setDataSource(TrackDataSource2 trackDataSource2) {
        this.currentState = trackDataSource2;
    }

    /**
     * Wraps the raw card number string as the mask without parsing it, so the mask holds whatever
     * getCardNumber returned.
     */
    private CardDigits extractCardDigits(ProfileResponse.CardInfo cardInfo) {
        return new CardDigits(cardInfo.getCardNumber());
    }

    /**
     * Gives three outcomes. A combo that is not available gives the shared EmptySubscription
     * instance, which carries no text. An available and active combo gives HasSubscription with
     * the active text. An available but inactive combo gives NoSubscription with the default
     * proceed text.
     */
    private SubscriptionState2 wrapSubscriptionState(ProfileResponse.ComboInfo comboInfo) {
        if (comboInfo.isAvailable()) {
            if (comboInfo.isActive()) {
                String activeText = ClientContext.INSTANCE.getContext().getString(COMBO_ACTIVE_TEXT_RES);
                return new SubscriptionState2.HasSubscription(activeText);
            } else {
                String defaultText = ClientContext.INSTANCE.getContext().getString(PROCEED_DEFAULT_TEXT_RES);
                return new SubscriptionState2.NoSubscription(defaultText);
            }
        } else {
            return SubscriptionState2.EmptySubscription.INSTANCE;
        }
    }

    /**
     * The order of checks decides the result. An OPEN card type wins even if the card is bound.
     * Otherwise an unbound card gives NotBound. A bound card shows its mask only for type DIGITS.
     * Any other bound card falls back to BindCard, which uses the same bind text as NotBound.
     */
    private PaymentAction wrapBindState(ProfileResponse.CardInfo cardInfo) {
        if (cardInfo.getType() == ProfileResponse.CardType.OPEN) {
            String openText = ClientContext.INSTANCE.getContext().getString(OPEN_TEXT_RES);
            return new PaymentAction.OpenAction(openText);
        } else if (!cardInfo.isBound()) {
            String bindText = ClientContext.INSTANCE.getContext().getString(BIND_CARD_TEXT_RES);
            return new PaymentAction.NotBound(bindText);
        } else {
            // The length check keeps an empty number from being formatted. For example, a bound
            // DIGITS card with number "" goes to the BindCard branch.
            if (cardInfo.getType() == ProfileResponse.CardType.DIGITS && (cardInfo.getCardNumber().length() > 0)) {
                CardDigits cardDigits = extractCardDigits(cardInfo);
                // The card number, passed through dropLastChars with a count of 4, becomes the
                // format argument of CARD_MASK_TEXT_RES.
                return new PaymentAction.HasCard(ClientContext.INSTANCE.getContext().getString(StringRes.CARD_MASK_TEXT_RES, StringExtensionsKt.dropLastChars(cardDigits.getCardMask(), 4)));
            } else {
                String bindText = ClientContext.INSTANCE.getContext().getString(BIND_CARD_TEXT_RES);
                return new PaymentAction.BindCard(bindText);
            }
        }
    }

    /**
     * Each part is derived independently from its own section of the response, and the four parts
     * are combined into one CardState.
     */
    private CardState buildCardState(ProfileResponse profileResponse) {
        ProfileShortInfo shortProfileResponse = profileResponse.getShortInfo();

        Profile profile = new Profile(shortProfileResponse);

        PaymentAction paymentAction = wrapBindState(profileResponse.getCardInfo());
        SubscriptionState2 subscriptionState = wrapSubscriptionState(profileResponse.getComboInfo());
        WarningLevel warningLevel;
        // NO_STATUS is treated the same as ALL_GOOD. Any other status throws ClientException,
        // which surfaces as an error of the Single because it is thrown inside map.
        switch (profileResponse.getStatus()) {
            case ALL_GOOD:
            case NO_STATUS:
                warningLevel = WarningLevel.NO_WARNING;
                break;
            case HAS_WARNINGS:
                warningLevel = WarningLevel.NORMAL_WARNING;
                break;
            case NO_PHONE:
                warningLevel = WarningLevel.CRITICAL_WARNING;
                break;
            default:
                throw (new ClientException());
        }

        CardState cardState = new CardState(profile, paymentAction, subscriptionState, warningLevel);

        return cardState;
    }

    /**
     * The map runs buildCardState on the emitted profile, so a missing status mapping or resource
     * lookup fails the Single rather than the caller.
     */
    private Single<CardState> loadDataInternal2() {
        return (Single<CardState>) ServiceRegistry.getApi().getAccount().getProfile().map(
                this::buildCardState
        );
    }

    @Override
    public Single<? extends Passport> loadData() {
        // The Passport is built with the CardState and a null second argument.
        return loadDataInternal2().map(cardState -> new Passport.NewPassport(cardState, null));
    }

    /**
     * A value holder whose equality and hash depend only on cardMask.
     */
    public static final class CardDigits {
        private final String cardMask;

        public CardDigits(String cardMask) {
            super();
            this.cardMask = cardMask;
        }

        public final String getCardMask() {
            return this.cardMask;
        }

        @Override
        public String toString() {
            return "CardDigits(cardMask=" + this.cardMask + ")";
        }

        @Override
        public int hashCode() {
            // Delegates to the mask's hash, so equal masks give equal hashes, as equals requires.
            return this.cardMask.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            // Returns true for the same reference and false for objects of another type. Otherwise
            // it compares the masks with Intrinsics.areEqual, which also treats two null masks as
            // equal.
            if (this != other) {
                if (other instanceof CardDigits) {
                    CardDigits otherDigits = (CardDigits) other;
                    if (!Intrinsics.areEqual(this.cardMask, otherDigits.cardMask)) {
                        return false;
                    }

                    return true;
                }

                return false;
            }

            return true;
        }
    }

}
