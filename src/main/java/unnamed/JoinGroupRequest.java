package unnamed;

/** A community as AppNavigator's group dialogs and the group handlers see it (GroupsApi.getGroupInfo loads it). */
public interface JoinGroupRequest {
    long getGroupId();

    /** Whether the user is a member of it. */
    boolean isMember();

    String getName();

    /** The URL of its photo of the given size, or null when it has none. */
    String getPhotoUrl(int size);
}
