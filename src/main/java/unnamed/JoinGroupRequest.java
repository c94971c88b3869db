package unnamed;

/** The group of AppNavigator's group dialogs and results; no member of it is called through this type yet. */
public interface JoinGroupRequest {
}
