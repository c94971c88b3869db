package unnamed;

/** The criteria AppNavigator.showConfirmDialog confirms; no member of it is called. */
public interface LeaderboardData {
}
