package unnamed;

/**
 * Each constant carries the same short code in its annotation and in its field, and getValue
 * returns the field.
 */
public enum GrammaticalCase {
    @CaseValue("nom")
    NOMINATIVE("nom"),
    @CaseValue("gen")
    GENITIVE("gen"),
    @CaseValue("dat")
    DATIVE("dat"),
    @CaseValue("acc")
    ACCUSATIVE("acc"),
    @CaseValue("ins")
    INSTRUMENTAL("ins"),
    @CaseValue("abl")
    PREPOSITIONAL("abl");

    private final String code;

    GrammaticalCase(String code) {
        this.code = code;
    }
    /**
     * @return the string code of this case
     */
    public final String getValue() {
        return code;
    }
}
