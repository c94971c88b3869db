package unnamed;

/** Why an external OAuth service was opened (VkAuthMetaInfo keeps it by name). */
public enum OAuthGoal {
    AUTH,
    ACTIVATION,
    WIDGET_OAUTH
}
