package unnamed;

import io.reactivex.Single;

/**
 * Plain stand-in for the VK SDK's password strength check (done by the VK sign-up service, not rebuilt): it checks
 * the sign-up's length rule only, a shorter password is INVALID and any other OK.
 */
public final class PasswordValidator {
    private final int minLength;

    public PasswordValidator(SignUpFlow args) {
        this.minLength = args.getMinPasswordLength();
    }

    public Single<ValidationResult> validate(String password) {
        return Single.just(new ValidationResult(password.length() < minLength ? ValidationResult.Status.INVALID : ValidationResult.Status.OK, null));
    }
}
