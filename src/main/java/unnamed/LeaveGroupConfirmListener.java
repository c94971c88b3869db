/*
 * Bound to one handler and one group when the sheet is built. A click passes the group's id to the
 * handler's static runCheckMembership.
 */
package unnamed;

/** The leave button of LeaveGroupHandler's sheet: leaves the group. */
final class LeaveGroupConfirmListener implements WebAppBottomSheet.ClickListener {
    private final LeaveGroupHandler owner;
    private final JoinGroupRequest group;

    LeaveGroupConfirmListener(LeaveGroupHandler owner, JoinGroupRequest group) {
        this.owner = owner;
        this.group = group;
    }

    @Override
    public void onClick() {
        LeaveGroupHandler.runCheckMembership(owner, group.getGroupId());
    }
}
