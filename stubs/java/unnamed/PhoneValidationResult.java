package unnamed;

/** Stand-in of the VK SDK's answer to a phone check (the sign-in service is not rebuilt, it verifies no phone): AuthContract.validatePhone's result. */
public final class PhoneValidationResult {
}
