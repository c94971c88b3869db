package unnamed;

/** A community as AppNavigator's group dialogs and the group handlers see it (GroupsApi.getGroupInfo loads it). */
public interface JoinGroupRequest {
    long getGroupId();

    /** Whether the user is a member of it. */
    boolean isMember();
}
