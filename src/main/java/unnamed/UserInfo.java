package unnamed;

/** Group info that GroupsApi.getGroupInfo loads; no member of it is called. */
public interface UserInfo {
}
