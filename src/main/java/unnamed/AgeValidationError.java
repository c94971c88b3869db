/*
 * The three ways an age check can fail, each holding the string resource id of its message, read
 * through getTextId.
 */
package unnamed;

public enum AgeValidationError implements ValidationError {
    INCORRECT_DATE(StringRes.ageIncorrectDate),
    TOO_YOUNG(StringRes.ageTooYoung),
    TOO_OLD(StringRes.ageTooOld);
    
    private final int textId;

    AgeValidationError(int textId) {
        this.textId = textId;
    }

    public final int getTextId() {
        return this.textId;
    }
}
