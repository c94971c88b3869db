/*
 * Card networks distinguished here: Mastercard and Visa.
 */
package unnamed;

public enum CardBrand {
    MASTERCARD,
    VISA
}
