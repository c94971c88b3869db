package unnamed;

/** Group info that GroupMessagesSubscription hands on; no member of it is called. */
public interface UserInfo {
}
