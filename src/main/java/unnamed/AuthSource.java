package unnamed;

/** The service a sign-in came through (VkAuthMetaInfo keeps it by name). */
public enum AuthSource {
    VK,
    OK,
    MAILRU,
    FB,
    GOOGLE,
    ESIA;

    /** The service's name as the API and the silent sign-ins give it. */
    public String getServiceName() {
        return name().toLowerCase(java.util.Locale.US);
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        /** The service that issued a silent sign-in: VK where it names none, null for one unknown here. */
        public AuthSource fromItem(com.vk.silentauth.SilentAuthInfo item) {
            String name = item.getServiceName();
            if (name == null) {
                return VK;
            }
            for (AuthSource source : values()) {
                if (source.name().equalsIgnoreCase(name)) {
                    return source;
                }
            }
            return null;
        }
    }
}
