package unnamed;

/** The gender a sign-up carries (SignUpData keeps it by name; UNDEFINED when none is known). */
public enum Gender {
    UNDEFINED,
    FEMALE,
    MALE
}
