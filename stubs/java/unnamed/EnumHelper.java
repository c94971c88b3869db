package unnamed;

/**
 * Stand-in for the VK SDK's enum-reading helper of its Serializer, which the tree lacks. AuthMetaInfo only takes
 * its instance (the enum names are read and looked up by the caller itself).
 */
public final class EnumHelper {
    public static final EnumHelper instance = new EnumHelper();

    private EnumHelper() {
    }
}
