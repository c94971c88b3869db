package unnamed;

/** Stand-in of the VK SDK's enum-by-name reader, which the tree lacks: AuthMetaInfo takes its instance and reads its enums by name itself. */
public final class EnumHelper {
    public static final EnumHelper instance = new EnumHelper();

    private EnumHelper() {
    }
}
