package unnamed;

/** The service a sign-in came through (VkAuthMetaInfo keeps it by name). */
public enum AuthSource {
    VK,
    OK,
    MAILRU,
    FB,
    GOOGLE,
    ESIA
}
