package unnamed;

/** Stand-in of the VK SDK's API error checks, which the tree lacks: VK API error 17 is "validation required". */
public final class ApiErrorChecks {
    private ApiErrorChecks() {
    }

    public static boolean isValidationRequired(ApiException4 error) {
        return error.getCode() == 17;
    }
}
