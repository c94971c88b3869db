package unnamed;

public enum AccountInfoField {
    /**
     * Each constant carries the same string in its annotation and its value.
     */
    @ApiField("profile")
    PROFILE("profile"),
    @ApiField("email")
    EMAIL("email");
    
    private final String value;

    private AccountInfoField(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
